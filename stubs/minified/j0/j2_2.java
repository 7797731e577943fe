// Compile-only signature stub: j0.j2_2 stands for androidx.compose.runtime.Updater; build input only, never on the run-time class path.
package j0;

public final class j2_2 {
    public static j_2 a(j_2 composer) {
        throw null;
    }

    public static void b(j_2 composer, Object value, kotlin.jvm.functions.Function2 block) {
    }
}
