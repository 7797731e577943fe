// Compile-only signature stub: u.p0_2 stands for androidx.compose.foundation.layout.RowScope; build input only, never on the run-time class path.
package u;

public interface p0_2 {
}
