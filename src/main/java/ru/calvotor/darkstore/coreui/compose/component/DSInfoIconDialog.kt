/*
 * Shows a full-screen modal result dialog built from a DSDialogType: a dimmed backdrop, a card
 * with a close icon, an image, a title and one or two speed lines. DSInfoIconDialog keeps its own
 * open flag in remembered state. Tapping the backdrop or the close icon clears the flag, which
 * removes the dialog from composition and, through a LaunchedEffect keyed on the flag, runs the
 * callback. DSImageDialogSpeedDescription draws a centred heading over a formatted speed. It is
 * reused for the current speed and, only for WorseResultDialog, for the fastest speed.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable

@Composable
fun DSImageDialogSpeedDescription(titleRes: Int, speed: Float) {
    // String.format uses the default locale and rounds to two decimals, then any dot becomes a
    // comma, so 3.456f shows as "3,46". Where the locale already writes a comma, the replace
    // changes nothing.
    val roundSpeed = String.format("%.2f", speed).replace(".", ",")
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.fillMaxWidth(),
        color = DSTheme.colors.text_1,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.body.regularS18H24,
    )

    // The formatted speed fills the placeholder of the icon_dialog_result string.
    Text(
        text = stringResource(R.string.icon_dialog_result, roundSpeed),
        modifier = Modifier.fillMaxWidth(),
        color = DSTheme.colors.text_1,
        textAlign = TextAlign.Center,
        style = DSTheme.typography.headline.boldS20H24,
    )
}

@Composable
fun DSInfoIconDialog(type: DSDialogType, callback: () -> Unit) {
    val margin = 16.dp
    val iconSizeMarginSize = 32.dp
    val bottomMarginSize = 20.dp

    // Starts true, so the dialog shows on first composition. The shown code only ever sets it to
    // false, so once closed it stays closed for as long as this state is remembered.
    var isOpenDialog by remember { mutableStateOf(true) }
    // On first composition the key is true and the effect does nothing. When either dismiss path
    // sets the flag to false, the key changes and the effect runs again, calling callback once for
    // that change.
    LaunchedEffect(isOpenDialog) {
        if (!isOpenDialog) {
            callback()
        }
    }
    if (isOpenDialog) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.colorBlack.copy(alpha = 0.6f))
                .padding(horizontal = margin)
                .noRippleClickable { isOpenDialog = false },
            contentAlignment = Alignment.Center,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(margin))
                        .border(ButtonDefaults.outlinedButtonBorder, RoundedCornerShape(margin))
                        .background(DSTheme.colors.backgroundShadow)
                        .noRippleClickable { Unit }
                        .padding(start = margin, end = margin, top = bottomMarginSize),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Remembered so the close icon's ripple keeps its interaction state across
                    // recompositions.
                    val buttonInteractionSource = remember { MutableInteractionSource() }
                    Icon(
                        painter = painterResource(R.drawable.ic_close_32dp),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(iconSizeMarginSize)
                                .defaultMinSize(iconSizeMarginSize, iconSizeMarginSize)
                                .clickable(buttonInteractionSource, ripple()) {
                                    isOpenDialog = false
                                }
                                .align(Alignment.End),
                        tint = DSTheme.colors.text_2,
                    )
                    Spacer(Modifier.fillMaxWidth().height(bottomMarginSize))
                    // The drawable, title and speed all come from type.data, so every DSDialogType
                    // variant must supply them.
                    Image(
                        painter = painterResource(type.data.image),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    Spacer(Modifier.fillMaxWidth().height(margin))
                    Text(
                        text = stringResource(type.data.titleRes),
                        color = DSTheme.colors.text_1,
                        textAlign = TextAlign.Center,
                        style = DSTheme.typography.headline.boldS26H32,
                    )
                    Spacer(Modifier.fillMaxWidth().height(margin))

                    DSImageDialogSpeedDescription(
                        R.string.icon_dialog_speed_description,
                        type.data.speed,
                    )

                    // The type check smart-casts type, so fastestSpeed can be read as a second
                    // speed line that only this variant shows.
                    if (type is DSDialogType.WorseResultDialog) {
                        Spacer(Modifier.height(margin))
                        DSImageDialogSpeedDescription(
                            R.string.icon_dialog_result_fastest,
                            type.fastestSpeed,
                        )
                    }
                    // Bottom gap of the card, matching the close icon's size.
                    Spacer(Modifier.height(iconSizeMarginSize))
                }
            }
        }
    }
}
