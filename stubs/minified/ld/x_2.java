// Compile-only signature stub: ld.x_2 stands for kotlin.Unit; build input only, never on the run-time class path.
package ld;

public final class x_2 {
    public static final x_2 a = null;
}
