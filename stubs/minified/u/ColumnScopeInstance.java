// Compile-only signature stub: u.ColumnScopeInstance stands for androidx.compose.foundation.layout.ColumnScopeInstance; build input only, never on the run-time class path.
package u;

public final class ColumnScopeInstance {
    public static final ColumnScopeInstance INSTANCE = null;
}
