// Compile-only signature stub: kd.a_2 stands for javax.inject.Provider; build input only, never on the run-time class path.
package kd;

public interface a_2<T> {
    T get();
}
