/*
 * Draws a full-width tappable menu entry: a title line over a secondary line, both read from
 * string resources. A ripple shows on each tap and the given listener runs on each click.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSMenuItem(
    @StringRes titleRes: Int,
    @StringRes secondaryRes: Int,
    clickListener: () -> Unit
) {
    // remember keeps the same interaction source across recompositions. The clickable and its
    // ripple indication share it to track press state.
    val rippleInteractionSource = remember { MutableInteractionSource() }
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(
            interactionSource = rippleInteractionSource,
            indication = ripple(),
            onClick = { clickListener() }
        )) {
        // The title has top padding and no bottom padding, and the secondary text below has the
        // reverse. The two lines sit flush together, with 20dp above and below the pair.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ), text = stringResource(titleRes),
            color = DSTheme.colors.text_1,
            style = DSTheme.typography.body.regularS22H26
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 20.dp
                ), text = stringResource(secondaryRes),
            color = DSTheme.colors.primary,
            style = DSTheme.typography.body.regularS18H24
        )
    }
}
