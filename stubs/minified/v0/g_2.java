// Compile-only signature stub: v0.g_2 stands for androidx.compose.ui.Modifier; build input only, never on the run-time class path.
package v0;

public interface g_2 {
    a_2 v_3 = null;

    final class a_2 implements g_2 {
    }
}
