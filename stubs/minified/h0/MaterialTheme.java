// Compile-only signature stub: h0.MaterialTheme stands for androidx.compose.material3.MaterialTheme; build input only, never on the run-time class path.
package h0;

public final class MaterialTheme {
    public static final MaterialTheme INSTANCE = null;

    public m_2 getColorScheme(androidx.compose.runtime.Composer composer, int changed) {
        throw null;
    }

    public c1_2 getTypography(androidx.compose.runtime.Composer composer, int changed) {
        throw null;
    }
}
