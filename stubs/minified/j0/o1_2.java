// Compile-only signature stub: j0.o1_2 stands for androidx.compose.runtime.SkippableUpdater; build input only, never on the run-time class path.
package j0;

public final class o1_2<T> {
    public static <T> o1_2<T> a(j_2 composer) {
        throw null;
    }

    public static j_2 b(j_2 composer) {
        throw null;
    }
}
