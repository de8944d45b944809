/*
 * Draws a full-width row holding an optional 24dp icon followed by a text label, both in the
 * theme's primary text colour, with 16dp padding above and below. The caller's modifier comes
 * first in the chain, so anything it adds, such as a background, also covers the padded area.
 * Three previews show the header with an icon, with a white background passed in through the
 * modifier, and without an icon.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

/**
 * When drawableRes is null, only the text is drawn. There is no spacer, so the text sits right
 * against the icon.
 */
@Composable
fun DSStorageSubHeader(
    subHeaderText: String,
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int? = null
) {
    // Top alignment lines up the tops of the icon and the text rather than centring them
    // vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 16.dp,
            ),
        verticalAlignment = Alignment.Top
    ) {
        drawableRes?.let {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it. The tint recolours the drawable to match the text colour.
            Icon(
                modifier = Modifier.height(24.dp).width(24.dp),
                painter = painterResource(drawableRes),
                contentDescription = null,
                tint = DSTheme.colors.text_1
            )
        }
        Text(
            text = subHeaderText,
            style = DSTheme.typography.body.mediumS18H22,
            color = DSTheme.colors.text_1
        )
    }
}

@Preview(name = "StorageSubHeader", showBackground = true)
@Composable
private fun DSStorageSubHeaderPreview() {
    DSStorageSubHeader(
        subHeaderText = stringResource(id = R.string.orders_collection_running_picking_client_header),
        modifier = Modifier,
        drawableRes = R.drawable.ic_freezing,
    )
}

/**
 * The background sits before fillMaxWidth and padding in the chain, so it fills the whole width
 * and the 16dp vertical padding too.
 */
@Preview(name = "Prop_Background", showBackground = true)
@Composable
private fun DSStorageSubHeaderWhiteBackgroundPreview() {
    DSStorageSubHeader(
        subHeaderText = stringResource(id = R.string.orders_collection_running_picking_client_header),
        modifier = Modifier
            .background(color = DSTheme.colors.colorWhite),
        drawableRes = R.drawable.ic_freezing,
    )
}

@Preview(name = "StorageSubHeader_without_icon", showBackground = true)
@Composable
private fun DSStorageSubHeaderWithNoIconPreview() {
    DSStorageSubHeader(
        subHeaderText = stringResource(id = R.string.orders_collection_running_picking_client_header),
    )
}
