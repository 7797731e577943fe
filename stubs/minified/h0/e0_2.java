// Compile-only signature stub: h0.e0_2 stands for androidx.compose.material3.MaterialThemeKt; build input only, never on the run-time class path.
package h0;

public final class e0_2 {
    public static void a(m_2 colorScheme, androidx.compose.material3.Shapes shapes, c1_2 typography, kotlin.jvm.functions.Function2 content, j0.j_2 composer, int changed, int defaults) {
    }
}
