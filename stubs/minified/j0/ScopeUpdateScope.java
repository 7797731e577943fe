// Compile-only signature stub: j0.ScopeUpdateScope stands for androidx.compose.runtime.ScopeUpdateScope; build input only, never on the run-time class path.
package j0;

public interface ScopeUpdateScope {
    void updateScope(kotlin.jvm.functions.Function2 block);
}
