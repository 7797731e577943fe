// Compile-only signature stub: u.PaddingKt stands for androidx.compose.foundation.layout.PaddingKt; build input only, never on the run-time class path.
package u;

public final class PaddingKt {
    public static androidx.compose.ui.Modifier i(androidx.compose.ui.Modifier modifier, float all) {
        throw null;
    }

    public static androidx.compose.ui.Modifier k(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int mask, Object marker) {
        throw null;
    }
}
