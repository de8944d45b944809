/*
 * Renders a rounded informer banner whose layout depends on the Informer subtype. Instruction
 * subtypes can get a leading icon, arrow subtypes swap between their text and a hidden message
 * when tapped, and close subtypes show a close icon in the top-end corner. DSInformer creates one
 * isOpen state per call site and works out isInstruction. DSExactInfromer then adds the slide
 * animation and the toggle click for arrow subtypes, and InformerBox draws the box, text and icons
 * from that state. The same MutableState object is passed down the chain, so the toggle and the
 * reads all see one value.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.models.Informer

@Composable
fun DSInformer(
    modifier: Modifier,
    informer: Informer,
    drawableRes: Int? = null,
    backgroundColor: Color? = null,
    iconTint: Color? = null
) {
    // remember keeps the flag across recompositions of this call site, and it starts true, so
    // every informer first appears in its open state.
    val isOpen = remember { mutableStateOf(true) }
    // Only these three subtypes count as instructions; the flag decides whether the leading icon
    // and the 12dp text inset are used in InformerBox.
    val isInstruction = informer is Informer.InstructionCloseInformer
            || informer is Informer.InstructionStaticInformer
            || informer is Informer.InstructionArrowInformer

    // Close informers are drawn only while isOpen is true, so once the flag becomes false the
    // whole banner leaves the composition; every other subtype is drawn whatever the flag holds.
    if (informer is Informer.InformerClose) {
        if (isOpen.value) DSExactInfromer(
            modifier,
            informer,
            isInstruction,
            isOpen,
            drawableRes,
            backgroundColor,
            iconTint
        )
    } else DSExactInfromer(
        modifier,
        informer,
        isInstruction,
        isOpen,
        drawableRes,
        backgroundColor,
        iconTint
    )
}

/**
 * Chooses between the animated, tappable form for arrow informers and a plain InformerBox for the
 * rest; both branches pass the same arguments on.
 */
@Composable
fun DSExactInfromer(
    modifier: Modifier,
    informer: Informer,
    isInstruction: Boolean,
    isOpen: MutableState<Boolean>,
    drawableRes: Int?,
    backgroundColor: Color?,
    iconTint: Color?
) {
    if (informer is Informer.InformerArrow) {
        // SlideInOutAnimation receives the current isOpen value as its first argument and the box
        // as its content.
        SlideInOutAnimation(isOpen.value) {
            InformerBox(
                modifier = modifier.clickable {
                    // Each tap flips isOpen, and InformerBox reads the flag to swap the text for
                    // hiddenMessage and to drop the arrow icon, so one tap shows the hidden
                    // message and the next brings the text back.
                    isOpen.value = !isOpen.value
                },
                informer = informer,
                isInstruction = isInstruction,
                isOpen = isOpen,
                drawableRes = drawableRes,
                backgroundColor = backgroundColor,
                iconTint = iconTint
            )
        }
    } else InformerBox(
        modifier = modifier,
        informer = informer,
        isInstruction = isInstruction,
        isOpen = isOpen,
        drawableRes = drawableRes,
        backgroundColor = backgroundColor,
        iconTint = iconTint
    )
}

@Composable
fun InformerBox(
    modifier: Modifier,
    informer: Informer,
    isInstruction: Boolean,
    isOpen: MutableState<Boolean>,
    drawableRes: Int?,
    backgroundColor: Color?,
    iconTint: Color?
) {
    // Only InstructionArrowInformer gets a fixed 80dp height; the other subtypes size to their
    // content.
    val heightModifier = if (informer is Informer.InstructionArrowInformer)
        Modifier.height(80.dp)
        else Modifier.wrapContentHeight()

    val isArrow = (informer is Informer.InformerArrow)
    // Modifier order matters here: the height and the 16dp rounded clip come before the caller's
    // modifier, so a background passed in, as the previews do, is painted inside the rounded shape
    // and clipped to it.
    Box(
        modifier = Modifier
            .then(heightModifier)
            .clip(RoundedCornerShape(16.dp))
            .composed { modifier },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {

            // The leading icon needs both an instruction subtype and a drawable; with drawableRes
            // null nothing is drawn, though the text still keeps its 12dp start inset.
            if (isInstruction && drawableRes != null)
                // A null backgroundColor falls back to the theme instruction colour, and a null
                // iconTint falls back to a fixed colour.
                Icon(
                    painter = painterResource(id = drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .defaultMinSize(36.dp, 36.dp)
                        .align(Alignment.CenterVertically)
                        .background(backgroundColor ?: DSTheme.colors.instruction),
                    tint = iconTint ?: Color(0xFF1E88E5)
                )

            // An arrow informer toggled to closed shows hiddenMessage instead of text; the cast
            // follows from the isArrow check in the same condition.
            if (isArrow && !isOpen.value) {
                // weight(1f) gives the text all the width the icons leave free, so the trailing
                // arrow stays at the row's end, and longer text is cut after two lines.
                Text(
                    text = (informer as Informer.InformerArrow).hiddenMessage,
                    style = DSTheme.typography.body.regularS18H24,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = if (isInstruction) 12.dp else 0.dp,
                            end = 16.dp
                        )
                        .align(Alignment.CenterVertically),
                    color = DSTheme.colors.text_1,
                    maxLines = 2,
                )
            } else
                Text(
                    text = informer.text,
                    style = DSTheme.typography.body.regularS18H24,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = if (isInstruction) 12.dp else 0.dp,
                            end = 16.dp
                        )
                        .align(Alignment.CenterVertically),
                    color = DSTheme.colors.text_1,
                    maxLines = 2,
                )

            // The arrow icon appears only in the open state, which mirrors the text swap above.
            if (isArrow && isOpen.value) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_long),
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .defaultMinSize(26.dp, 26.dp)
                        .align(Alignment.CenterVertically),
                    tint = DSTheme.colors.text_1
                )
            }
        }

        // The close icon sits outside the Row and is aligned to the Box's top-end corner, moved
        // 6dp inward on both axes, so it overlaps the padded content instead of taking row width.
        if (informer is Informer.InformerClose && isOpen.value) {
            // The interaction source is remembered only while the icon is in composition, and it
            // feeds an unbounded ripple that can spread past the 26dp icon.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = painterResource(id = R.drawable.ic_close_32dp),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .defaultMinSize(26.dp, 26.dp)
                    .offset(x = (-6).dp, 6.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(
                            bounded = false
                        )
                    ) {
                        // Closing is handed to the informer's callback; this click does not change
                        // isOpen itself.
                        informer.closeCallback()
                    },
                tint = DSTheme.colors.text_1
            )
        }
    }
}

/**
 * Each preview supplies its background through the modifier, which InformerBox clips to the
 * rounded shape.
 */
@Preview
@Composable
private fun DSInstructionInformerPreview() {

    // No drawableRes is passed, so even this instruction informer draws no leading icon, only the
    // text with its 12dp inset.
    DSInformer(
        modifier = Modifier.background(DSTheme.colors.instruction),
        informer = Informer.InstructionCloseInformer("Выберите один или несколько заказов") {
        }
    )
}

@Preview
@Composable
private fun DSInfoCloseInformerPreview() {

    DSInformer(
        modifier = Modifier.background(DSTheme.colors.backgroundShadow),
        informer = Informer.InfoCloseInformer("Часть заказа соберёт партнёр") {
        }
    )
}

@Preview
@Composable
private fun DSInfoCloseInformerDarkPreview() {

    DSInformer(
        modifier = Modifier.background(DSTheme.colors.text_4),
        informer = Informer.InfoCloseInformer("В заказе есть товары партнёра “Ромашка”") {
        }
    )
}

@Preview
@Composable
private fun DSInfoArrowInformerDarkPreview() {

    // The arrow preview passes two strings and an empty callback; tapping it in interactive mode
    // flips the shared isOpen flag.
    DSInformer(
        modifier = Modifier.background(DSTheme.colors.text_4),
        informer = Informer.InfoArrowInformer(
            "Часть заказа соберёт партнёр",
            "В заказе есть товары партнёра “Ромашка”"
        ) { }
    )
}
