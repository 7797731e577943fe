// Compile-only signature stub: yd.q_2 stands for kotlin.jvm.internal.Lambda; build input only, never on the run-time class path.
package yd;

public abstract class q_2 {
    public q_2(int arity) {
    }
}
