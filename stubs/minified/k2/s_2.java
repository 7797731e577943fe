// Compile-only signature stub: k2.s_2 stands for androidx.compose.ui.unit.TextUnitKt; build input only, never on the run-time class path.
package k2;

public final class s_2 {
    public static long c(double value) {
        return 0L;
    }

    public static long d(int value) {
        return 0L;
    }
}
