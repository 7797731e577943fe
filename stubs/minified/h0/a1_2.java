// Compile-only signature stub: h0.a1_2 stands for androidx.compose.material3.TextKt; build input only, never on the run-time class path.
package h0;

public final class a1_2 {
    public static void b(String text, v0.g_2 modifier, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, h2.h_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kotlin.jvm.functions.Function1 onTextLayout, w1.f0_2 style, j0.j_2 composer, int changed, int changed1, int defaults) {
    }
}
