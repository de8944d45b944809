/*
 * Animates content whenever visible changes, combining a fade, a horizontal expand or shrink and a
 * horizontal slide, with the slide direction set by visible.
 */
package ru.calvotor.darkstore.coreui.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.runtime.Composable

@Composable
fun SlideInOutAnimation(
    visible: Boolean,
    animationDuration: Int = 400,
    content: @Composable () -> Unit
) {
    // With visible true and content 100 px wide, entering content starts at 1000 px and leaving
    // content ends at -1000 px; false mirrors this. Fades stay at 550 ms whatever
    // animationDuration is.
    AnimatedContent(
        targetState = visible,
        transitionSpec = {
            (fadeIn(tween(550)) + expandHorizontally() + slideInHorizontally(
                animationSpec = tween(animationDuration),
                initialOffsetX = { if (visible) it * 10 else it * -10 })) with (fadeOut(tween(550)) + shrinkHorizontally() + slideOutHorizontally(
                animationSpec = tween(animationDuration),
                targetOffsetX = { if (visible) -it * 10 else it * 10 }))
        },
        content = {
            content()
        },
        label = "SlideInOutAnimation"
    )
}
