// Compile-only signature stub: j0.Updater stands for androidx.compose.runtime.Updater; build input only, never on the run-time class path.
package j0;

public final class Updater {
    public static androidx.compose.runtime.Composer a(androidx.compose.runtime.Composer composer) {
        throw null;
    }

    public static void b(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
    }
}
