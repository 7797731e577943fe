// Compile-only signature stub: b2.y_2 stands for androidx.compose.ui.text.font.FontWeight; build input only, never on the run-time class path.
package b2;

public final class y_2 {
    public static final a_2 y = null;

    public static final class a_2 {
        public y_2 c() {
            throw null;
        }

        public y_2 e() {
            throw null;
        }

        public y_2 f() {
            throw null;
        }
    }
}
