// Compile-only signature stub: o1.ContentScale stands for androidx.compose.ui.layout.ContentScale; build input only, never on the run-time class path.
package o1;

public interface ContentScale {
    Companion Companion = null;

    final class Companion {
        public ContentScale c() {
            throw null;
        }
    }
}
