/*
 * Shows a comment collapsed to one line, with a button that animates it out to its full line count
 * and back. setTextValue binds new text and resets the holder to the collapsed state. The button's
 * click listener calls setTextExpanded, which animates maxLines with an ObjectAnimator and swaps
 * the button label and icon rotation when the animation ends. isExpanded and animator are the
 * state shared by both paths.
 */
package app.obvorio.coreui.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.obvorio.common.utils.Log
import app.obvorio.coreui.R
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCommentCollapsedBinding
import app.obvorio.coreui.widget.HiveAppNoScrollTextView
import app.obvorio.coreui.widget.HiveAppTextView
import kotlin.math.abs

class CommentCollapsedFieldViewHolder(
    private val binding: FieldCommentCollapsedBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Updated only when an animation ends or on rebind, so during an animation it still holds the
     * previous state.
     */
    private var isExpanded = false
    val rootView: ViewGroup by lazy { binding.root }
    private val text: HiveAppNoScrollTextView by lazy { binding.fieldCommentValue }
    private val button: ViewGroup by lazy { binding.fieldCommentButton }
    private val buttonText: HiveAppTextView by lazy { binding.fieldCommentButtonText }
    private val buttonIcon: ImageView by lazy { binding.fieldCommentButtonIcon }
    private val collapsedMaxLines = 1
    val context: Context by lazy { binding.root.context }

    /**
     * The running maxLines animation, if any; it is cancelled before another one starts or the
     * holder is rebound.
     */
    private var animator: ObjectAnimator? = null

    init {
        // Errors from the toggle are logged rather than thrown out of the click handler.
        button.setOnClickListener {
            try {
                setTextExpanded(!isExpanded)
            } catch (e: Exception) {
                Log.ec(e)
            }
        }
    }

    /**
     * The target line count comes from the current maxLines, not from expanded; expanded only
     * decides the state, label and icon applied when the animation ends.
     */
    fun setTextExpanded(expanded: Boolean) {
        animator?.cancel()
        // A maxLines of 1 expands to every laid-out line; any other value returns to one line.
        val targetLines = if (text.maxLines == collapsedMaxLines) {
            text.lineCount
        } else {
            collapsedMaxLines
        }
        // Duration grows with the number of lines being shown or hidden
        val duration = abs(text.lineCount - collapsedMaxLines) * ANIMATION_DURATION_MULTIPLIER

        // Example: a 6-line comment animates for (6 - 1) * 10 = 50 ms in either direction.
        animator = ObjectAnimator.ofInt(text, "maxLines", targetLines).apply {
            this.duration = duration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Clicks are blocked until the animation ends, so a second toggle cannot start
                    // mid-animation.
                    button.isClickable = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    isExpanded = expanded
                    if (isExpanded) {
                        buttonText.setText(R.string.order_item_comment_collapse)
                        buttonIcon.rotation = COLLAPSE_ROTATION_DEGREES
                    } else {
                        buttonText.setText(R.string.order_item_comment_expand)
                        buttonIcon.rotation = EXPAND_ROTATION_DEGREES
                    }
                    button.isClickable = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    // No action needed
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // No action needed
                }
            })
        }

        animator?.start()
    }

    fun setTextValue(textValue: String?) {
        // Cancel comes first, so the collapsed state, label and icon set below are the values that
        // remain.
        animator?.cancel()
        text.maxLines = collapsedMaxLines
        isExpanded = false
        buttonText.setText(R.string.order_item_comment_expand)
        buttonIcon.rotation = EXPAND_ROTATION_DEGREES
        button.isClickable = true
        text.text = textValue
        // lineCount is only known after layout, so the button's visibility is set in a posted
        // runnable; it shows only when the text wraps past one line.
        text.post {
            button.visibility = if (text.lineCount > collapsedMaxLines) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        private const val ANIMATION_DURATION_MULTIPLIER = 10L
        private const val COLLAPSE_ROTATION_DEGREES = 180f
        private const val EXPAND_ROTATION_DEGREES = 0f
    }
}
