// Compile-only signature stub of androidx.compose.ui.window.AndroidDialog_androidKt in the minified
// types WikiDialogKt passes (j0.Composer, app.ui.functions.*): build input, never on the run-time class path.
package androidx.compose.ui.window;

public final class AndroidDialog_androidKt {
    public static void Dialog(app.ui.functions.Function0 onDismissRequest, DialogProperties properties, app.ui.functions.Function2 content, j0.Composer composer, int changed, int defaults) {
    }
}
