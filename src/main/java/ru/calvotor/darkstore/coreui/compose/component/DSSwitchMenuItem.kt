/*
 * Draws a full-width settings row with a label at the start and a switch at the end. The row keeps
 * no checked state: the caller supplies isChecked and must pass the new value back for the switch
 * to move. Tapping the row or the switch both call clickListener with the requested state.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun DSSwitchMenuItem(
    @StringRes stringRes: Int,
    isChecked: Boolean,
    clickListener: (Boolean) -> Unit
) {
    // A row tap inverts the current value, so with isChecked false it calls clickListener(true).
    // The interaction source is remembered so the ripple keeps the same source across
    // recompositions.
    Box(Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(
            indication = ripple(
                bounded = true,
                color = DSTheme.colors.text_1
            ),
            interactionSource = remember { MutableInteractionSource() },
            onClick = { clickListener(!isChecked) }
        )
    ) {
        // The label has a fixed 290dp width and sits at the start, centered vertically, while the
        // switch shares the same Box at the end.
        Text(
            stringResource(stringRes),
            modifier = Modifier
                .width(290.dp)
                .padding(
                    horizontal = 16.dp,
                    vertical = 20.dp
                )
                .align(Alignment.CenterStart),
            color = DSTheme.colors.text_1,
            style = DSTheme.typography.body.regularS22H26
        )
        // Takes the new value from the Switch rather than inverting isChecked, so both paths
        // report the requested state the same way.
        Switch(
            checked = isChecked,
            onCheckedChange = {
                clickListener(it)
            },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = DSTheme.colors.colorWhite,
                checkedTrackColor = DSTheme.colors.primaryShadow,
                uncheckedThumbColor = DSTheme.colors.colorWhite,
                uncheckedTrackColor = DSTheme.colors.text_2,
            )
        )
    }
}
