/*
 * Draws one selectable row of a list: a small caption above a larger value, with a check mark
 * beside the value when it is selected and a divider below unless it is the last row. The whole
 * block is one click target that reports taps through the callback. The caller keeps the selection
 * state and passes it back in as isSelected, so the look changes only when the caller recomposes
 * this item with a new value.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
internal fun HeaderItem(
    headerText: String,
    text: String,
    isLast: Boolean,
    isSelected: Boolean,
    callback: () -> Unit,
) {
    // fillMaxSize makes the Column take all the space its parent allows, so the ripple and the
    // click area cover the whole item, not just the text. The MutableInteractionSource is
    // remembered so that recompositions of this item reuse it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = DSTheme.colors.text_1),
                onClick = callback
            )
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = headerText,
            style = DSTheme.typography.body.regularS18H24,
            color = DSTheme.colors.text_2
        )
        // The value row drops the top padding because the caption above already has it. Its 16dp
        // bottom padding matches the caption's 16dp top padding, so the content sits evenly
        // between the item's edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 16.dp, end = 16.dp)
        ) {
            // Weights 8 and 1 split the row's width into nine parts, so the value gets eight
            // ninths. On a row 288dp wide after padding, that is 256dp for the text and 32dp for
            // the trailing slot. The 32dp minimum height keeps short values as tall as the check
            // icon.
            Text(
                modifier = Modifier
                    .defaultMinSize(minHeight = 32.dp)
                    .align(Alignment.CenterVertically)
                    .weight(weight = 8f),
                text = AnnotatedString(text),
                style = DSTheme.typography.body.regularS22H26,
                color = if (isSelected) DSTheme.colors.primary else DSTheme.colors.text_1
            )
            if (isSelected) {
                Image(modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
                    .height(32.dp)
                    .width(32.dp)
                    .weight(weight = 1f)
                    .align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_check_32dp),
                    contentDescription = null)
            } else {
                // An empty Box takes the same one-ninth slot as the icon, so the value's width and
                // wrapping stay the same whether or not the item is selected.
                Box(modifier = Modifier.weight(1f))
            }
        }
        // The last item draws no divider, so a list of these items shows dividers only between
        // rows.
        if (!isLast) Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = colorResource(id = R.color.calvotor_divider)
        )
    }
}
