// Compile-only signature stub: androidx.compose.ui.platform.x0_2 stands for androidx.compose.ui.platform.CompositionLocalsKt; build input only, never on the run-time class path.
package androidx.compose.ui.platform;

public final class x0_2 {
    public static androidx.compose.runtime.ProvidableCompositionLocal<?> e() {
        throw null;
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal<?> i() {
        throw null;
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal<?> l() {
        throw null;
    }
}
