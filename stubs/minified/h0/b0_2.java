// Compile-only signature stub: h0.b0_2 stands for androidx.compose.material3.IconKt; build input only, never on the run-time class path.
package h0;

public final class b0_2 {
    public static void a(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, v0.g_2 modifier, long tint, j0.j_2 composer, int changed, int defaults) {
    }

    public static void b(e1.c_2 imageVector, String contentDescription, v0.g_2 modifier, long tint, j0.j_2 composer, int changed, int defaults) {
    }
}
