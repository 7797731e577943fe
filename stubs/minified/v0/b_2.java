// Compile-only signature stub: v0.b_2 stands for androidx.compose.ui.Alignment; build input only, never on the run-time class path.
package v0;

public interface b_2 {
    a_2 a = null;

    final class a_2 {
        public b_2 c() {
            throw null;
        }
    }
}
