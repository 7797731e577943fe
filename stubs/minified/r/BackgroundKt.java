// Compile-only signature stub: r.BackgroundKt stands for androidx.compose.foundation.BackgroundKt; build input only, never on the run-time class path.
package r;

public final class BackgroundKt {
    public static androidx.compose.ui.Modifier b(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape, int mask, Object marker) {
        throw null;
    }
}
