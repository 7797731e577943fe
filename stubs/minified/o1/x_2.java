// Compile-only signature stub: o1.x_2 stands for androidx.compose.ui.layout.LayoutKt; build input only, never on the run-time class path.
package o1;

public final class x_2 {
    public static kotlin.jvm.functions.Function3 a(v0.g_2 modifier) {
        throw null;
    }
}
