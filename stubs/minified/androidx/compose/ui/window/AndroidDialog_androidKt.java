// Compile-only signature stub of androidx.compose.ui.window.AndroidDialog_androidKt in the minified
// type WikiDialogKt passes (j0.Composer): build input, never on the run-time class path.
package androidx.compose.ui.window;

public final class AndroidDialog_androidKt {
    public static void Dialog(kotlin.jvm.functions.Function0 onDismissRequest, DialogProperties properties, kotlin.jvm.functions.Function2 content, j0.Composer composer, int changed, int defaults) {
    }
}
