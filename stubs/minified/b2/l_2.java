// Compile-only signature stub: b2.l_2 stands for androidx.compose.ui.text.font.FontFamily; build input only, never on the run-time class path.
package b2;

public abstract class l_2 {
    public static final a_2 y = null;

    public static final class a_2 {
        public l0_2 a() {
            throw null;
        }
    }
}
