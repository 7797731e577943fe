// Compile-only signature stub: f0.b_2 stands for androidx.compose.material.icons.filled.InfoKt; build input only, never on the run-time class path.
package f0;

public final class b_2 {
    public static e1.c_2 a(d0.a_2.b_2 icons) {
        throw null;
    }
}
