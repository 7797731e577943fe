// Compile-only signature stub: h2.h_2 stands for androidx.compose.ui.text.style.TextAlign; build input only, never on the run-time class path.
package h2;

public final class h_2 {
    public static final a_2 b = null;

    public static h_2 g(int value) {
        throw null;
    }

    public static final class a_2 {
        public int a() {
            return 0;
        }
    }
}
