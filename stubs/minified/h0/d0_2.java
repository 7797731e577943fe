// Compile-only signature stub: h0.d0_2 stands for androidx.compose.material3.MaterialTheme; build input only, never on the run-time class path.
package h0;

public final class d0_2 {
    public static final d0_2 a = null;

    public m_2 a(j0.j_2 composer, int changed) {
        throw null;
    }

    public c1_2 c(j0.j_2 composer, int changed) {
        throw null;
    }
}
