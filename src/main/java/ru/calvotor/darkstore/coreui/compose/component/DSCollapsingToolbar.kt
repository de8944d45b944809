/*
 * Draws a full-width toolbar with a title that fades in once a lazy list scrolls past its first
 * item, and a clickable trailing icon. The first overload turns a nullable string resource id and
 * a nullable background into concrete values, then passes them to the second overload, which does
 * the drawing. The fade state is derived from the caller's LazyListState and then animated.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.coreui.compose.theme.DSTheme

/**
 * A null toolbarTitle gives an empty title string rather than omitting the Text. A null
 * colorBackground gives DSTheme's transparent color.
 */
@Composable
fun DSCollapsingToolbar(
    toolbarTitle: Int? = null,
    @DrawableRes trailingIcon: Int,
    colorBackground: Color? = null,
    titleModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    titleColor: Color = DSTheme.colors.text_1,
    titleStyle: TextStyle = DSTheme.typography.button.mediumS20H24,
    listState: LazyListState,
    callback: () -> Unit,
) {
    val title = toolbarTitle?.let { stringResource(it) } ?: ""
    val background = colorBackground ?: DSTheme.colors.transparent

    DSCollapsingToolbar(
        toolbarTitle = title,
        trailingIcon = trailingIcon,
        colorBackground = background,
        titleModifier = titleModifier,
        iconModifier = iconModifier,
        titleColor = titleColor,
        titleStyle = titleStyle,
        listState = listState,
        callback = callback
    )
}

@Composable
fun DSCollapsingToolbar(
    toolbarTitle: String,
    @DrawableRes trailingIcon: Int,
    colorBackground: Color,
    titleModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    titleColor: Color,
    titleStyle: TextStyle,
    listState: LazyListState,
    callback: () -> Unit,
) {
    // True once the list has scrolled past its first item; the title fades in then
    val firstItemVisible by remember {
        // derivedStateOf recomposes readers only when the boolean flips, not on every index
        // change. For example, scrolling from index 3 to index 4 keeps it true and triggers
        // nothing.
        derivedStateOf {
            listState.firstVisibleItemIndex != 0
        }
    }

    // The alpha animates between 0 and 1 with the default spec each time the target flips.
    // Scrolling to index 1 moves it toward 1f, and scrolling back to index 0 fades it out again.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (firstItemVisible) 1f else 0f,
        label = "alpha",
    )

    // The Box gives its children no alignment, so where the title and icon sit relative to each
    // other comes only from titleModifier and iconModifier.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorBackground)
            .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 16.dp),
    ) {
        Text(
            text = toolbarTitle,
            modifier = titleModifier
                .graphicsLayer {
                    // Setting alpha inside the graphicsLayer lambda reads the animated value in
                    // the drawing phase, so the fade does not recompose the Text on every frame.
                    this.alpha = animatedAlpha
                },
            color = titleColor,
            style = titleStyle,
        )

        // The remembered interaction source keeps its ripple state across recompositions. The
        // click ripple is unbounded and tinted with the same text_1 color as the icon.
        Icon(
            modifier = Modifier
                .composed { iconModifier }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, color = DSTheme.colors.text_1),
                    onClick = callback
                ),
            painter = painterResource(id = trailingIcon),
            contentDescription = "contentDescription",
            tint = DSTheme.colors.text_1,
        )
    }
}
