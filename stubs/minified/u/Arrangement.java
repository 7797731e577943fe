// Compile-only signature stub: u.Arrangement stands for androidx.compose.foundation.layout.Arrangement; build input only, never on the run-time class path.
package u;

public final class Arrangement {
    public static final Arrangement INSTANCE = null;

    public androidx.compose.foundation.layout.Arrangement.Vertical g() {
        throw null;
    }
}
