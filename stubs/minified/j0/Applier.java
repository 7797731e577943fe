// Compile-only signature stub: j0.Applier stands for androidx.compose.runtime.Applier; build input only, never on the run-time class path.
package j0;

public interface Applier {
}
