// Compile-only signature stub: h0.ButtonColors stands for androidx.compose.material3.ButtonColors; build input only, never on the run-time class path.
package h0;

public final class ButtonColors {
}
