// Compile-only signature stub: h0.ButtonDefaults stands for androidx.compose.material3.ButtonDefaults; build input only, never on the run-time class path.
package h0;

public final class ButtonDefaults {
    public static final ButtonDefaults INSTANCE = null;

    public androidx.compose.material3.ButtonColors a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        throw null;
    }
}
