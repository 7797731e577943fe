// Compile-only signature stub: k2.q_2 stands for androidx.compose.ui.unit.LayoutDirection; build input only, never on the run-time class path.
package k2;

public final class q_2 {
}
