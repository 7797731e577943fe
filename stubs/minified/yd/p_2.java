// Compile-only signature stub: yd.p_2 stands for kotlin.jvm.internal.Intrinsics; build input only, never on the run-time class path.
package yd;

public final class p_2 {
    public static void g(Object value, String name) {
    }
}
