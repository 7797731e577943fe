// Compile-only signature stub: u.PaddingKt stands for androidx.compose.foundation.layout.PaddingKt; build input only, never on the run-time class path.
package u;

public final class PaddingKt {
    public static v0.Modifier i(v0.Modifier modifier, float all) {
        throw null;
    }

    public static v0.Modifier k(v0.Modifier modifier, float horizontal, float vertical, int mask, Object marker) {
        throw null;
    }
}
