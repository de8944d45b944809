/*
 * Builds an empty spacer row whose height and background are set after creation. Instances come
 * only from from(), which inflates the layout with the parent but does not attach it. Inflating
 * against the parent gives the root layout params, which both height setters read, change and
 * assign back so the new height takes effect.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import ru.calvotor.darkstore.core_ui.databinding.LayoutSpacingBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

class SpacingViewHolder private constructor(binding: LayoutSpacingBinding) :
    AbstractAdapter.ViewHolder(binding.root) {

  private val context: Context by lazy { binding.root.context }
  private val root: LinearLayout by lazy { binding.root }

  fun setBackgroundColor(@ColorInt color: Int) {
    root.setBackgroundColor(color)
  }

  fun setHeight(@DimenRes heightRes: Int) {
    val layoutParams = root.layoutParams
    // getDimension returns pixels, and toInt truncates, so 12.75px becomes 12.
    layoutParams.height = context.resources.getDimension(heightRes).toInt()
    root.layoutParams = layoutParams
  }

  fun setHeightDp(heightDp: Float) {
    val layoutParams = root.layoutParams
    // Converts dp to pixels using the display density, so 8dp at density 2.0 gives 16px, and 8.5dp
    // at density 1.5 gives 12.75px, truncated to 12.
    layoutParams.height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        heightDp,
        context.resources.displayMetrics
    ).toInt()
    root.layoutParams = layoutParams
  }

  companion object {

    fun from(parent: ViewGroup): SpacingViewHolder {
      // Passing parent with attachToRoot false creates parent-derived layout params while leaving
      // the view for the adapter to attach.
      val binding = LayoutSpacingBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
      )

      return SpacingViewHolder(binding)
    }
  }
}
