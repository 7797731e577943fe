package dradetec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle

// Kotlin names of the composables that exist only in compiled form (ItemTextKt, FlagImageKt).


@Composable
fun ItemText(text: String?, style: TextStyle) = ItemTextKt.itemText(text, style, currentComposer, 0)

@Composable
fun FlagImage(imgUrl: String) = FlagImageKt.flagImage(imgUrl, currentComposer, 0)
