/*
 * A Compose row that shows a label at the start and an actual-over-expected count at the end, both
 * in the same theme text style and color. Space between them is pushed apart by SpaceBetween, and
 * both texts keep a 32 dp minimum height so that single-line rows line up. The preview renders it
 * with fixed sample values.
 */
package ru.calvotor.darkstore.coreui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun OrderStratumCountFieldView(
    modifier: Modifier = Modifier,
    text: String,
    quantityActual: Int,
    quantityExpected: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Row measures the unweighted count first. Because fill is false, the label then takes
        // only the width it needs, up to what is left, so a long label wraps instead of pushing
        // the count off the row.
        Text(
            modifier = Modifier.defaultMinSize(minHeight = 32.dp).weight(1f, fill = false),
            text = text,
            style = DSTheme.typography.body.mediumS18H22,
            color = DSTheme.colors.text_2,
        )
        Text(
            modifier = Modifier.defaultMinSize(minHeight = 32.dp),
            text = stringResource(
                R.string.picking_item_quantity_format,
                quantityActual,
                quantityExpected,
            ),
            style = DSTheme.typography.body.mediumS18H22,
            color = DSTheme.colors.text_2,
        )
    }
}

@Preview
@Composable
fun OrderStratumCountFieldViewPreview() {
    OrderStratumCountFieldView(
        text = "Партнёры",
        quantityActual = 1,
        quantityExpected = 3,
    )
}
