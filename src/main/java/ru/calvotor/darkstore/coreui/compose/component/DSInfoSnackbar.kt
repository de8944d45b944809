/*
 * Shows a message in a snackbar with 12 dp rounded corners. The text is centered across the full
 * width. By default the container and content colors are the theme's text and background colors
 * swapped, so the bar stands out from the screen behind it.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSInfoSnackbar(
    message: String,
    containerColor: Color = DSTheme.colors.text_1,
    contentColor: Color = DSTheme.colors.background,
) {
    Snackbar(
        containerColor = containerColor,
        contentColor = contentColor,
        shape = RoundedCornerShape(12.dp)
    ) {
        // Filling the width lets Center alignment place the text in the middle of the bar rather
        // than at its start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The text is limited to five lines, so a longer message is cut off instead of making
            // the bar taller.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = message,
                style = DSTheme.typography.button.regularS20H24,
                maxLines = 5
            )
        }
    }
}
