// Compile-only signature stub: u.h0_2 stands for androidx.compose.foundation.layout.PaddingKt; build input only, never on the run-time class path.
package u;

public final class h0_2 {
    public static v0.g_2 i(v0.g_2 modifier, float all) {
        throw null;
    }
}
