// Compile-only signature stub: w1.TextStyle stands for androidx.compose.ui.text.TextStyle; build input only, never on the run-time class path.
package w1;

/** Open here only so that w1.f0_2, the same real class, can be used where a TextStyle is asked. */
public class TextStyle {
}
