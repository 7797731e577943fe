// Compile-only signature stub: j0.MutableState stands for androidx.compose.runtime.MutableState; build input only, never on the run-time class path.
package j0;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
