// Compile-only signature stub: h0.i0_2 stands for androidx.compose.material3.ProgressIndicatorKt; build input only, never on the run-time class path.
package h0;

public final class i0_2 {
    public static void a(v0.g_2 modifier, long color, float strokeWidth, j0.j_2 composer, int changed, int defaults) {
    }
}
