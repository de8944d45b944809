/*
 * Makes an element clickable with no press indication, ignoring clicks within 300 ms of the last
 * accepted one; the accepted time is remembered per composition.
 */
package ru.calvotor.darkstore.coreui.utils.extentions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Анти спам для клика
 */
@Suppress("DEPRECATION")
fun Modifier.noRippleClickable(onClick: () -> Unit = {}): Modifier = composed {
    var latest by remember { mutableStateOf(0L) }
    val longPressDuration = 300
    val interactionSource = remember { MutableInteractionSource() }

    clickable(
        interactionSource = interactionSource,
        indication = null
    ) {
        val now = System.currentTimeMillis()
        // Since latest starts at 0, the first click passes; clicks at 1000 and 1200 ms run onClick
        // once, and one at 1300 runs it again.
        if (now - latest >= longPressDuration) {
            onClick()
            latest = now
        }
    }
}
