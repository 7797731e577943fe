// Compile-only signature stub: a1.f0_2 stands for androidx.compose.ui.graphics.Color; build input only, never on the run-time class path.
package a1;

public final class f0_2 {
    public static final a_2 b = null;

    public static final class a_2 {
        public long e() {
            return 0L;
        }
    }
}
