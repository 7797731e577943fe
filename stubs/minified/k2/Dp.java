// Compile-only signature stub: k2.Dp stands for androidx.compose.ui.unit.Dp; build input only, never on the run-time class path.
package k2;

public final class Dp {
    public static float n(float value) {
        return value;
    }
}
