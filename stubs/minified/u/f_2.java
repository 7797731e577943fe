// Compile-only signature stub: u.f_2 stands for androidx.compose.foundation.layout.BoxKt; build input only, never on the run-time class path.
package u;

public final class f_2 {
    public static o1.h0_2 h(v0.b_2 alignment, boolean propagateMinConstraints, j0.j_2 composer, int changed) {
        throw null;
    }
}
