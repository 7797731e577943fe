// Compile-only signature stub: q0.c_2 stands for androidx.compose.runtime.internal.ComposableLambdaKt; build input only, never on the run-time class path.
package q0;

public final class c_2 {
    public static androidx.compose.runtime.internal.ComposableLambda c(int key, boolean tracked, Object block) {
        throw null;
    }
}
