// Compile-only signature stub: j0.e_2 stands for androidx.compose.runtime.Applier; build input only, never on the run-time class path.
package j0;

public interface e_2 {
}
