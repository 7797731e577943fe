/*
 * Copies the characters of any CharSequence into an AnnotatedString and, for Spanned input,
 * re-creates the supported spans over the same ranges.
 */
package dradetec

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Spanned text (parsed HTML or a styled string resource) as an AnnotatedString: bold, italic and
 * underline spans become styles, URL spans clickable links drawn in [linkStyle].
 */
fun CharSequence.toAnnotatedString(linkStyle: SpanStyle? = null): AnnotatedString = buildAnnotatedString {
    val source = this@toAnnotatedString
    // The plain text goes in first and unchanged, so each span's start and end offsets index the
    // same characters in the result.
    append(source.toString())
    // A plain String has no spans and comes back as unstyled text.
    if (source !is Spanned) return@buildAnnotatedString
    // Asking for Any returns every span; kinds not matched below, such as colour spans, are
    // dropped.
    source.getSpans(0, source.length, Any::class.java).forEach { span ->
        val start = source.getSpanStart(span)
        val end = source.getSpanEnd(span)
        // Style bits are tested separately: BOLD_ITALIC has both bits set and yields bold plus
        // italic, while NORMAL yields a span with neither.
        when (span) {
            is URLSpan -> addLink(LinkAnnotation.Url(span.url, TextLinkStyles(linkStyle)), start, end)
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is StyleSpan -> addStyle(
                SpanStyle(
                    fontWeight = if (span.style and Typeface.BOLD != 0) FontWeight.Bold else null,
                    fontStyle = if (span.style and Typeface.ITALIC != 0) FontStyle.Italic else null
                ), start, end
            )
        }
    }
}
