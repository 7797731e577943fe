// Compile-only signature stub: d0.a_2 stands for androidx.compose.material.icons.Icons (with Icons.Filled); build input only, never on the run-time class path.
package d0;

public final class a_2 {
    public static final class b_2 {
        public static final b_2 a = null;
    }
}
