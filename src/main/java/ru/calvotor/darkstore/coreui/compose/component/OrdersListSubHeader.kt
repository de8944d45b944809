/*
 * Shows a large bold section title read from a string resource, with an item count after it in a
 * second colour. The preview below renders it with a count of five.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun OrdersListSubHeader(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    count: Int,
) {
    val title = stringResource(textRes)
    // The title and the count get separate colours, text_1 and text_2, so the number stands apart
    // from the title.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = DSTheme.colors.text_1)) {
            append(title)
        }
        // A count of zero or less adds nothing, so the title stands alone. A count of 5 appends "
        // 5", and the leading space separates the number from the title.
        if (count > 0) {
            withStyle(SpanStyle(color = DSTheme.colors.text_2)) {
                append(" $count")
            }
        }
    }
    // The caller's modifier goes on the Row, not the Text. Outer placement and spacing therefore
    // come from the caller, while the Text keeps its own 32dp minimum height and 8dp end padding.
    Row(modifier = modifier) {
        Text(
            text = text,
            style = DSTheme.typography.headline.boldS32H36,
            modifier = Modifier
                .defaultMinSize(minHeight = 32.dp)
                .padding(end = 8.dp),
        )
    }
}

@Composable
@Preview
private fun OrdersListSubHeaderPreview() {
    OrdersListSubHeader(
        textRes = R.string.order_history_list_header,
        count = 5
    )
}
