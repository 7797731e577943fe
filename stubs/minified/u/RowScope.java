// Compile-only signature stub: u.RowScope stands for androidx.compose.foundation.layout.RowScope; build input only, never on the run-time class path.
package u;

public interface RowScope {
}
