// Compile-only signature stub: t1.e_2 stands for androidx.compose.ui.res.StringResources_androidKt; build input only, never on the run-time class path.
package t1;

public final class e_2 {
    public static String b(int id, j0.j_2 composer, int changed) {
        throw null;
    }
}
