// Compile-only signature stub: v0.Modifier stands for androidx.compose.ui.Modifier; build input only, never on the run-time class path.
package v0;

public interface Modifier {
    Companion Companion = null;

    final class Companion implements Modifier {
    }
}
