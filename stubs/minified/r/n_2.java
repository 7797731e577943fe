// Compile-only signature stub: r.n_2 stands for androidx.compose.foundation.DarkThemeKt; build input only, never on the run-time class path.
package r;

public final class n_2 {
    public static boolean a(j0.j_2 composer, int changed) {
        return false;
    }
}
