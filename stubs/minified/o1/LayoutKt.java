// Compile-only signature stub: o1.LayoutKt stands for androidx.compose.ui.layout.LayoutKt; build input only, never on the run-time class path.
package o1;

public final class LayoutKt {
    public static kotlin.jvm.functions.Function3 materializerOf(androidx.compose.ui.Modifier modifier) {
        throw null;
    }
}
