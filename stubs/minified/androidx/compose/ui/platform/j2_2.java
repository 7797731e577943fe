// Compile-only signature stub: androidx.compose.ui.platform.j2_2 stands for androidx.compose.ui.platform.ViewConfiguration; build input only, never on the run-time class path.
package androidx.compose.ui.platform;

public interface j2_2 {
}
