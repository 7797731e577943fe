// Compile-only signature stub: h0.TextKt stands for androidx.compose.material3.TextKt; build input only, never on the run-time class path.
package h0;

public final class TextKt {
    public static void b(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, h2.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kotlin.jvm.functions.Function1 onTextLayout, w1.TextStyle style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
    }
}
