// Compile-only signature stub: t1.c_2 stands for androidx.compose.ui.res.PainterResources_androidKt; build input only, never on the run-time class path.
package t1;

public final class c_2 {
    public static androidx.compose.ui.graphics.painter.Painter d(int id, j0.j_2 composer, int changed) {
        throw null;
    }
}
