// Compile-only signature stub: b2.l0_2 stands for androidx.compose.ui.text.font.SystemFontFamily; build input only, never on the run-time class path.
package b2;

public abstract class l0_2 extends l_2 {
}
