/*
 * Shows an empty-list placeholder in Compose by hosting the view-based HiveEmptyListView. The
 * factory creates the view and sets its image and text once, and update sets them again, so new
 * resource ids passed on recomposition reach the existing view. The preview renders it with sample
 * resources.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView

@Composable
fun DSEmptyListPlaceholder(modifier: Modifier = Modifier, @DrawableRes imgRes: Int, @StringRes strResId: Int) {
    // The Box always fills the available space and does not use the caller's modifier; that
    // modifier goes to the hosted view, followed by centring and 32 dp padding.
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                HiveEmptyListView(context).apply {
                    setEmptyListImg(imgRes = imgRes)
                    setEmptyListText(strResId = strResId)
                }
            },
            modifier = modifier
                .align(Alignment.Center)
                .padding(all = 32.dp),
            update = { view ->
                view.setEmptyListImg(imgRes = imgRes)
                view.setEmptyListText(strResId = strResId)
            }
        )
    }
}

//region:: PREVIEW
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DSEmptyListPlaceholderPreview() {
    // Top padding and background come before the placeholder's own 32 dp padding in the chain, so
    // the background also covers that padding.
    DSEmptyListPlaceholder(
        modifier = Modifier
            .padding(top = 15.dp)
            .background(color = DSTheme.colors.backgroundList),
        imgRes = R.drawable.ic_empty_list_cat,
        strResId = R.string.order_empty_list
    )
}
//endregion
