/*
 * Draws one full-width sub-header row for a date group in an order list. Its text uses the theme's
 * body style, in the error colour when isExpired is true and the normal text colour otherwise.
 */
package ru.calvotor.darkstore.featureorder.presentation.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun OrdersListDateGroupSubHeader(text: String, isExpired: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 4.dp)
    ) {
        Text(
            modifier = Modifier
                .defaultMinSize(minHeight = 22.dp)
                .align(Alignment.CenterVertically),
            text = AnnotatedString(text),
            color = if (isExpired) {
                DSTheme.colors.error
            } else {
                DSTheme.colors.text_1
            },
            style = DSTheme.typography.body.regularS22H26
        )
    }
}

@Composable
@Preview
fun OrdersListDateGroupSubHeaderPreview() {
    // Preview only. With isExpired false it shows the text_1 colour; set it to true to see the
    // error colour.
    OrdersListDateGroupSubHeader(text = "Соберите до 12:00", isExpired = false)
}
