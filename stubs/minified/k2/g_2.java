// Compile-only signature stub: k2.g_2 stands for androidx.compose.ui.unit.Dp; build input only, never on the run-time class path.
package k2;

public final class g_2 {
    public static float n(float value) {
        return value;
    }
}
