// Compile-only signature stub: j0.l_2 stands for androidx.compose.runtime.ComposerKt; build input only, never on the run-time class path.
package j0;

public final class l_2 {
    public static boolean O() {
        return false;
    }

    public static void Z(int key, int dirty1, int dirty2, String info) {
    }

    public static void Y() {
    }
}
