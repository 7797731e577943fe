// Compile-only signature stub: a1.h0_2 stands for androidx.compose.ui.graphics.ColorKt; build input only, never on the run-time class path.
package a1;

public final class h0_2 {
    public static long d(long color) {
        return color;
    }
}
