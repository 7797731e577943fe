// Compile-only signature stub: u.SizeKt stands for androidx.compose.foundation.layout.SizeKt; build input only, never on the run-time class path.
package u;

public final class SizeKt {
    public static androidx.compose.ui.Modifier i(androidx.compose.ui.Modifier modifier, float fraction, int mask, Object marker) {
        throw null;
    }

    public static androidx.compose.ui.Modifier k(androidx.compose.ui.Modifier modifier, float fraction, int mask, Object marker) {
        throw null;
    }

    public static androidx.compose.ui.Modifier o(androidx.compose.ui.Modifier modifier, float size) {
        throw null;
    }

    public static androidx.compose.ui.Modifier A(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Horizontal align, boolean unbounded, int mask, Object marker) {
        throw null;
    }
}
