package ru.calvotor.darkstore.coreui.animation

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat

/**
 * Flashes the view's background in the given colour: it fades in to half opacity and out again
 * within SELECTION_ANIMATE_DURATION, then the view gets its own background back.
 */
class AnimationSelectProductItemBackground(
    private val view: View,
    @ColorRes private val colorRes: Int,
) {

    // Callers make a new instance per flash, so a flash still running on the view is found by its
    // drawable, which carries the view's own background.
    private class Highlight(color: Int, val original: Drawable?) : ColorDrawable(color)

    fun startAnimation() {
        val originalBackground = view.background.let { if (it is Highlight) it.original else it }
        val highlight = Highlight(ContextCompat.getColor(view.context, colorRes), originalBackground)
        view.background = highlight
        ValueAnimator.ofFloat(
            SELECTION_ANIMATE_GONE_ALPHA,
            SELECTION_ANIMATE_HALF_VISIBLE_ALPHA,
            SELECTION_ANIMATE_GONE_ALPHA,
        ).apply {
            duration = SELECTION_ANIMATE_DURATION
            addUpdateListener {
                highlight.alpha = ((it.animatedValue as Float) * 255 * SELECTION_ANIMATE_VISIBLE_ALPHA).toInt()
            }
            doOnEnd { view.background = originalBackground }
            start()
        }
    }
}
