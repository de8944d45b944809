/*
 * Draws one selectable row of a search list: the text, a check icon on the right when selected,
 * and an inset divider below unless the row is last. The whole column is a single click target
 * that runs the callback with a bounded ripple in the theme text colour. Selection and position
 * come from the caller, and the item holds no state of its own.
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

@Composable
fun SearchItem(
    text: String,
    isLast: Boolean,
    isSelected: Boolean,
    callback: () -> Unit,
) {
    // The clickable sits on the column, so taps on the divider area also run the callback; the
    // interaction source is remembered so it survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = DSTheme.colors.text_1, bounded = true),
                onClick = callback
            ), content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 20.dp),
            ) {
                // Weights split the row width nine ways, with 8 parts for the text and 1 for the
                // trailing slot; a 360 dp row minus 32 dp of padding gives the text about 291 dp.
                Text(
                    text = AnnotatedString(text),
                    modifier = Modifier
                        .defaultMinSize(minHeight = 32.dp)
                        .align(Alignment.CenterVertically)
                        .weight(8f),
                    color = if (isSelected) DSTheme.colors.primary else DSTheme.colors.text_1,
                    style = DSTheme.typography.body.regularS18H24
                )
                if (isSelected) {
                    Image(
                        modifier = Modifier
                            .defaultMinSize(32.dp, 32.dp)
                            .height(32.dp)
                            .width(32.dp)
                            .weight(1f)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.ic_check_32dp),
                        contentDescription = null
                    )
                } else {
                    // An empty box with the same weight as the icon keeps the text width unchanged
                    // when selection toggles.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    )
                }

            }
            if (!isLast){
                // Inset 16 dp on both sides to line up with the row's horizontal padding.
                Divider(
                    Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    colorResource(id = R.color.calvotor_divider)
                )
            }
        })
}
