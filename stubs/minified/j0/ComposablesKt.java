// Compile-only signature stub: j0.ComposablesKt stands for androidx.compose.runtime.ComposablesKt; build input only, never on the run-time class path.
package j0;

public final class ComposablesKt {
    public static void invalidApplier() {
    }
}
