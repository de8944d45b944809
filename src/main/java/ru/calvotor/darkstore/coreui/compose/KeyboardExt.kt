/*
 * Exposes keyboard visibility as Compose state by checking, on each global layout pass, how much
 * of the root view lies below the visible window frame.
 */
package ru.calvotor.darkstore.coreui.compose

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/**
 * через подписку на OnGlobalLayoutListener отслеживаем, виден ли на экране клавиатура
 */
@Composable
fun keyboardAsState(): State<Keyboard> {
    // Remembered across recompositions, and Closed until a layout pass reports otherwise.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // Pixels hidden under the visible frame. For example, a root height of 2000 with a
            // frame bottom of 1600 gives 400, which is above the 300 threshold, so the state
            // becomes Opened.
            val scopeKeypadRect = screenHeight - r.bottom
            keyboardState.value = when {
                scopeKeypadRect > screenHeight * 0.15 -> {
                    Keyboard.Opened
                }
                else -> {
                    Keyboard.Closed
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        // Detaching the listener when the view changes or the effect leaves composition stops
        // layout callbacks from writing to this state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }
    return keyboardState
}
