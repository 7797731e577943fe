/*
 * Draws a tab's heading in titleLarge through the shared ItemText, with 5 dp above and below.
 */
package torveria

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dradetec.ItemText

/**
 * The heading above a tab's list: its name, centred.
 */
@Composable
fun SectionHeader(header: String) {
    // fillMaxWidth gives the box the whole row, so contentAlignment centres the text across it.
    Box(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ItemText(
            text = header,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
