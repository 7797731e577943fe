// Compile-only signature stub: u.h_2 stands for androidx.compose.foundation.layout.BoxScopeInstance; build input only, never on the run-time class path.
package u;

public final class h_2 {
    public static final h_2 a = null;
}
