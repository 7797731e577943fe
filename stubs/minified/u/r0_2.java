// Compile-only signature stub: u.r0_2 stands for androidx.compose.foundation.layout.SizeKt; build input only, never on the run-time class path.
package u;

public final class r0_2 {
    public static v0.g_2 i(v0.g_2 modifier, float fraction, int mask, Object marker) {
        throw null;
    }

    public static v0.g_2 k(v0.g_2 modifier, float fraction, int mask, Object marker) {
        throw null;
    }

    public static v0.g_2 o(v0.g_2 modifier, float size) {
        throw null;
    }
}
