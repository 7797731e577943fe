// Compile-only signature stub: j0.ComposerKt stands for androidx.compose.runtime.ComposerKt; build input only, never on the run-time class path.
package j0;

public final class ComposerKt {
    public static boolean isTraceInProgress() {
        return false;
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
    }

    public static void traceEventEnd() {
    }
}
