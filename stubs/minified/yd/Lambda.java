// Compile-only signature stub: yd.Lambda stands for kotlin.jvm.internal.Lambda; build input only, never on the run-time class path.
package yd;

public abstract class Lambda {
    public Lambda(int arity) {
    }
}
