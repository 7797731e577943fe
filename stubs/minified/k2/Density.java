// Compile-only signature stub: k2.Density stands for androidx.compose.ui.unit.Density; build input only, never on the run-time class path.
package k2;

public interface Density {
}
