// Compile-only signature stub: j0.h_2 stands for androidx.compose.runtime.ComposablesKt; build input only, never on the run-time class path.
package j0;

public final class h_2 {
    public static void c() {
    }
}
