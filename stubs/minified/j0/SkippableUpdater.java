// Compile-only signature stub: j0.SkippableUpdater stands for androidx.compose.runtime.SkippableUpdater; build input only, never on the run-time class path.
package j0;

public final class SkippableUpdater<T> {
    public static <T> SkippableUpdater<T> a(androidx.compose.runtime.Composer composer) {
        throw null;
    }

    public static androidx.compose.runtime.Composer b(androidx.compose.runtime.Composer composer) {
        throw null;
    }
}
