// Compile-only signature stub: u.SizeKt stands for androidx.compose.foundation.layout.SizeKt; build input only, never on the run-time class path.
package u;

public final class SizeKt {
    public static v0.Modifier i(v0.Modifier modifier, float fraction, int mask, Object marker) {
        throw null;
    }

    public static v0.Modifier k(v0.Modifier modifier, float fraction, int mask, Object marker) {
        throw null;
    }

    public static v0.Modifier o(v0.Modifier modifier, float size) {
        throw null;
    }

    public static v0.Modifier A(v0.Modifier modifier, androidx.compose.ui.Alignment.Horizontal align, boolean unbounded, int mask, Object marker) {
        throw null;
    }
}
