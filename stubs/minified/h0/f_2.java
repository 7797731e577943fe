// Compile-only signature stub: h0.f_2 stands for androidx.compose.material3.ButtonDefaults; build input only, never on the run-time class path.
package h0;

public final class f_2 {
    public static final f_2 a = null;

    public float d() {
        return 0f;
    }

    public float e() {
        return 0f;
    }
}
