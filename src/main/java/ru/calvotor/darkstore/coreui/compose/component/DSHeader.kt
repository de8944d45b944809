/*
 * Draws a heading in the theme's bold headline style with 16 dp of space below it, from either a
 * string resource or plain text; the resource overload resolves its text and hands off to the text
 * overload, which alone holds the padding and style.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSHeader(
    @StringRes id: Int,
    color: Color = DSTheme.colors.text_1,
) {
    // The color is passed on so that a caller's override is kept through the hand-off.
    DSHeader(stringResource(id), color)
}

@Preview(showBackground = true)
@Composable
fun DSHeaderPreview() {
    DSHeader(
        "Заголовок"
    )
}

@Composable
fun DSHeader(
    text: String,
    color: Color = DSTheme.colors.text_1,
) {
    Text(
        modifier = Modifier.padding(bottom = 16.dp),
        text = text,
        style = DSTheme.typography.headline.boldS44H48,
        color = color
    )
}
