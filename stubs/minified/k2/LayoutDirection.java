// Compile-only signature stub: k2.LayoutDirection stands for androidx.compose.ui.unit.LayoutDirection; build input only, never on the run-time class path.
package k2;

public final class LayoutDirection {
}
