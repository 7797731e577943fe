// Compile-only signature stub: e1.c_2 stands for androidx.compose.ui.graphics.vector.ImageVector; build input only, never on the run-time class path.
package e1;

public final class c_2 {
}
