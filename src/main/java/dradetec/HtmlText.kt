/*
 * Renders HTML or a styled string resource as a Compose Text: the markup becomes a Spanned,
 * toAnnotatedString turns its links into clickable annotations, and Text draws it with the given
 * style, size and alignment.
 */
package dradetec

import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat

/**
 * Shows the HTML [text], or the string [resource] when no text is given, with its links clickable.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String? = null,
    @StringRes resource: Int = 0,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    urlSpanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    textAlign: TextAlign? = null
) {
    // A non-null text wins even when empty; only null falls back to the resource, so one of the
    // two must be given. Compact mode keeps blocks tight and trimEnd drops trailing whitespace
    // such as the newline after a closing paragraph.
    val spanned = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd() }
        ?: LocalContext.current.resources.getText(resource)
    Text(spanned.toAnnotatedString(urlSpanStyle), modifier, fontSize = fontSize, textAlign = textAlign, style = style)
}
