// Compile-only signature stub: v0.Alignment stands for androidx.compose.ui.Alignment; build input only, never on the run-time class path.
package v0;

public interface Alignment {
    Companion Companion = null;

    final class Companion {
        public androidx.compose.ui.Alignment.Horizontal h() {
            throw null;
        }
    }
}
