/*
 * Draws a full-width toolbar strip with a tinted icon followed by a text label on a background
 * color chosen by the caller. The string-resource overload resolves the text and delegates to the
 * plain-text overload, which builds the row. Only the icon responds to taps, and it invokes
 * callback.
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

/**
 * Resolves strRes with stringResource during composition and passes the result unchanged to the
 * String overload.
 */
@Composable
fun DSTextStartIconToolbar(
    @DrawableRes drawableRes: Int,
    colorBackground: Color,
    @StringRes strRes: Int,
    callback: () -> Unit
) =
    DSTextStartIconToolbar(drawableRes, colorBackground, stringResource(strRes), callback)

@Composable
fun DSTextStartIconToolbar(
    @DrawableRes drawableRes: Int,
    colorBackground: Color,
    text: String,
    callback: () -> Unit
) =
    Row(
        Modifier
            .fillMaxWidth()
            .background(color = colorBackground)
            .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 16.dp)
    ) {
        // Only the icon is clickable, and its ripple is unbounded, so it spreads as a circle past
        // the icon's bounds instead of being clipped to them.
        Icon(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(
                    indication = ripple(
                        bounded = false,
                        color = DSTheme.colors.text_1
                    ),
                    interactionSource = remember { MutableInteractionSource() }
                ) { callback() },
            tint = DSTheme.colors.text_3
        )
        // The 12dp start padding keeps the label apart from the icon, and both are centered
        // vertically inside the row's 10dp top and bottom padding.
        Text(
            text,
            Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            color = DSTheme.colors.text_2,
            style = DSTheme.typography.button.mediumS20H24,
        )
    }
