// Compile-only signature stub: q0.ComposableLambdaKt stands for androidx.compose.runtime.internal.ComposableLambdaKt; build input only, never on the run-time class path.
package q0;

public final class ComposableLambdaKt {
    public static androidx.compose.runtime.internal.ComposableLambda composableLambdaInstance(int key, boolean tracked, Object block) {
        throw null;
    }

    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(j0.Composer composer, int key, boolean tracked, Object block) {
        throw null;
    }
}
