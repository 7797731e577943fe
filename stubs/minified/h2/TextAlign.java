// Compile-only signature stub: h2.TextAlign stands for androidx.compose.ui.text.style.TextAlign; build input only, never on the run-time class path.
package h2;

public final class TextAlign {
    public static final Companion Companion = null;

    public static TextAlign g(int value) {
        throw null;
    }

    public static final class Companion {
        public int a() {
            return 0;
        }

        public int c() {
            return 0;
        }
    }
}
