/*
 * Shows one string resource as text in a 300dp-wide box with 16dp start and end padding, styled
 * from the theme. The preview renders it with a picking-header string.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSSubHeader(@StringRes strRes: Int) {
    // Width is applied before padding, so the padding sits inside the 300dp and leaves 300 − 16 −
    // 16 = 268dp for the text itself.
    Text(
        modifier = Modifier
            .width(300.dp)
            .padding(start = 16.dp, end = 16.dp),
        text = stringResource(id = strRes),
        color = DSTheme.colors.text_1,
        style = DSTheme.typography.body.regularS18H24
    )
}

@Preview
@Composable
private fun DSSubHeaderPreview() {
    DSSubHeader(strRes = R.string.orders_collection_running_picking_client_header)
}
