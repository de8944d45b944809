/*
 * Renders one row with a parcel label on the left and a counter on the right. Both texts switch to
 * a lighter theme color when isEnabled is false. Three previews show the normal, long-label and
 * disabled cases.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSParcel(
    modifier: Modifier = Modifier,
    parcelText: String,
    counter: String,
    isEnabled: Boolean
) {
    // The caller's modifier comes first, and full width plus 20dp vertical padding are chained
    // after it. There is no horizontal padding, so the row lines up with its container's edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 20.dp,
                end = 0.dp,
                bottom = 20.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the fixed 58dp counter. A long label
        // wraps to two lines and is then cut with an ellipsis instead of pushing the counter off
        // the row.
        Text(
            modifier = Modifier
                .weight(1f),
            text = parcelText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = DSTheme.typography.button.mediumS22H26,
            color = if (isEnabled) DSTheme.colors.text_1 else DSTheme.colors.text_3,
        )

        // The fixed width keeps the counter column the same size on every row, whatever its text,
        // with the text centered inside it.
        Text(
            modifier = Modifier
                .width(58.dp)
                .wrapContentHeight(),
            text = counter,
            textAlign = TextAlign.Center,
            style = DSTheme.typography.number.boldS20H24,
            color = if (isEnabled) DSTheme.colors.text_1 else DSTheme.colors.text_3,
        )
    }
}

@Preview
@Composable
private fun DSParcelPreview() {
    DSParcel(
        parcelText = "RP87653403457836476",
        counter = "0/1",
        isEnabled = true
    )
}

@Preview
@Composable
private fun DSParcelLongTextPreview() {
    DSParcel(
        parcelText = "RP87653403457836476442343242243432",
        counter = "0/1",
        isEnabled = true
    )
}

@Preview
@Composable
private fun DSParcelDisabledPreview() {
    DSParcel(
        parcelText = "RP87653403457836476",
        counter = "0/1",
        isEnabled = false
    )
}
