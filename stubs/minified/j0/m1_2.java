// Compile-only signature stub: j0.m1_2 stands for androidx.compose.runtime.ScopeUpdateScope; build input only, never on the run-time class path.
package j0;

public interface m1_2 {
    void a(kotlin.jvm.functions.Function2 block);
}
