// Compile-only signature stub: w1.f0_2 stands for androidx.compose.ui.text.TextStyle; build input only, never on the run-time class path.
package w1;

/**
 * The constructor here ignores every argument, unlike Compose's TextStyle, which keeps them as the
 * style's attributes.
 */
public final class f0_2 extends TextStyle {
    public f0_2(long color, long fontSize, b2.y_2 fontWeight, androidx.compose.ui.text.font.FontStyle fontStyle, androidx.compose.ui.text.font.FontSynthesis fontSynthesis, b2.l_2 fontFamily, String fontFeatureSettings, long letterSpacing, androidx.compose.ui.text.style.BaselineShift baselineShift, androidx.compose.ui.text.style.TextGeometricTransform textGeometricTransform, androidx.compose.ui.text.intl.LocaleList localeList, long background, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.graphics.Shadow shadow, androidx.compose.ui.text.style.TextAlign textAlign, androidx.compose.ui.text.style.TextDirection textDirection, long lineHeight, androidx.compose.ui.text.style.TextIndent textIndent, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
