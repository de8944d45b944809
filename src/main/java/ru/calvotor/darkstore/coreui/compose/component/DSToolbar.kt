/*
 * Draws a full-width toolbar row with a title on the left and a clickable trailing icon on the
 * right. The overload that takes resource ids resolves the optional title and background, then
 * hands off to the overload that takes a String, which lays out the row. Tapping the icon calls
 * the caller's callback and shows an unbounded ripple.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSToolbar(
    @StringRes toolbarTitle: Int?,
    @DrawableRes trailingIcon: Int,
    colorBackground: Color? = null,
    callback: () -> Unit
) {
    // A null title id gives an empty title, and a null background falls back to the theme's
    // transparent colour.
    DSToolbar(
        toolbarTitle = toolbarTitle?.let { stringResource(id = it) }.orEmpty(),
        trailingIcon = trailingIcon,
        colorBackground = colorBackground ?: DSTheme.colors.transparent,
        callback = callback
    )
}

@Composable
fun DSToolbar(
    toolbarTitle: String,
    @DrawableRes trailingIcon: Int,
    colorBackground: Color,
    callback: () -> Unit
) {
    // The row has no end padding because the icon adds its own 16dp end padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorBackground)
            .padding(
                start = 16.dp,
                top = 18.dp,
                bottom = 16.dp
            ),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the title all the width the icon leaves, which pushes the icon to the
        // right edge.
        Text(
            text = toolbarTitle,
            modifier = Modifier.weight(1f),
            color = DSTheme.colors.text_1,
            style = DSTheme.typography.button.mediumS20H24
        )
        // The icon overrides the row's top alignment and centres itself vertically. Its
        // interaction source is remembered so it survives recomposition.
        Icon(
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, color = DSTheme.colors.text_1),
                    onClick = { callback.invoke() }
                ),
            painter = painterResource(id = trailingIcon),
            contentDescription = "contentDescription",
            tint = DSTheme.colors.text_1
        )
    }
}
