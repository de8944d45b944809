/*
 * Comment row holder: the text starts clamped to one line, and a button expands or collapses it by
 * animating the TextView's maxLines. setTextValue binds new text, resets to the collapsed state,
 * and after layout hides the button if the text fits on one line. setTextExpanded runs the
 * animation. While it runs the button cannot be clicked, and the label, icon rotation and
 * isExpanded change only when it ends. The animator is kept so that a new call or a rebind cancels
 * the running one first.
 */
package ru.calvotor.darkstore.coreui.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.view.isVisible
import kotlin.math.abs
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentCollapsedBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

class CommentCollapsedFieldViewHolder(
   private val binding: FieldCommentCollapsedBinding
) : AbstractAdapter.ViewHolder(binding.root) {

   val rootView: ViewGroup by lazy { binding.root }
   val context: Context by lazy { binding.root.context }

   private val text: TextView by lazy { binding.fieldCommentValue }
   private val button: ViewGroup by lazy { binding.fieldCommentButton }
   private val buttonText: TextView by lazy { binding.fieldCommentButtonText }
   private val buttonIcon: ImageView by lazy { binding.fieldCommentButtonIcon }

   private val collapsedMaxLines: Int = 1

   private var isExpanded: Boolean = false

   init {
      button.setOnClickListener {
         try {
            setTextExpanded(!isExpanded)
         } catch (e: Exception) {
            Log.ec(e)
         }
      }
   }

   private var animator: ObjectAnimator? = null

   fun setTextExpanded(expanded: Boolean) {
      animator?.cancel()
      // The target depends only on the current maxLines, not on expanded. From the one collapsed
      // line it grows to lineCount; from anything else it shrinks back to one line.
      val toMaxLines = if (text.maxLines == collapsedMaxLines) {
         text.lineCount
      } else {
         collapsedMaxLines
      }
      // Example: 6 lines gives |6 - 1| * 10 = 50 ms, the same in both directions; single-line text
      // gives 0 ms.
      val duration = abs(text.lineCount - collapsedMaxLines) * ANIMATION_DURATION_MULTIPLIER

      animator = ObjectAnimator.ofInt(text, "maxLines", toMaxLines)
      animator?.duration = duration
      animator?.addListener(object : Animator.AnimatorListener {

         // Animator.cancel() on a running animator also fires onAnimationEnd, so a cancelled run
         // still sets isExpanded and makes the button clickable again.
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

         override fun onAnimationStart(animation: Animator) {
            button.isClickable = false
         }

         override fun onAnimationCancel(animation: Animator) = Unit
         override fun onAnimationRepeat(animation: Animator) = Unit
      })
      animator?.start()
   }

   fun setTextValue(value: String?) {
      animator?.cancel()
      text.maxLines = collapsedMaxLines
      isExpanded = false
      buttonText.setText(R.string.order_item_comment_expand)
      buttonIcon.rotation = EXPAND_ROTATION_DEGREES
      button.isClickable = true
      text.text = value

      // lineCount is only valid after layout, so the check is posted to run after the new text is
      // measured.
      text.post {
         val canBeExpanded = text.lineCount > collapsedMaxLines
         button.isVisible = canBeExpanded
      }
   }

   companion object {
      private const val COLLAPSE_ROTATION_DEGREES: Float = 180f
      private const val EXPAND_ROTATION_DEGREES: Float = 0f
      private const val ANIMATION_DURATION_MULTIPLIER: Long = 10L
   }
}
