// Compile-only signature stub: u.u0_2 stands for androidx.compose.foundation.layout.SpacerKt; build input only, never on the run-time class path.
package u;

public final class u0_2 {
    public static void a(v0.g_2 modifier, j0.j_2 composer, int changed) {
    }
}
