// Compile-only signature stub: yd.Intrinsics stands for kotlin.jvm.internal.Intrinsics; build input only, never on the run-time class path.
package yd;

public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String name) {
    }
}
