/*
 * Adjusts a single divider view's height and side margins by editing its layout params. Both
 * methods cast those params to FrameLayout.LayoutParams, so the divider must sit directly in a
 * FrameLayout, or the cast throws.
 */
package app.obvorio.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldDividerBinding

class DividerFieldViewHolder(
    private val binding: FieldDividerBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }
    val context: Context by lazy { binding.root.context }
    val divider: View by lazy { binding.divider }

    fun setDividerHeight(height: Int) {
        val params = divider.layoutParams as FrameLayout.LayoutParams
        params.height = height
        // Assigning the params back makes the view request a new layout, so the height change
        // takes effect.
        divider.layoutParams = params
    }

    /**
     * Убирает горизонтальные отступы разделителя.
     */
    fun setEdgelessMargin() {
        val params = divider.layoutParams as FrameLayout.LayoutParams
        params.leftMargin  = 0
        params.rightMargin = 0
        divider.layoutParams = params
    }
}
