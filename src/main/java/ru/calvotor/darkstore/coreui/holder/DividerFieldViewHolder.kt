/*
 * Form row holder for a divider that lets callers make the divider span the full width or change
 * its thickness. Both methods edit the divider's layout params and assign them back, which is what
 * makes the view apply the change.
 */
package ru.calvotor.darkstore.coreui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ru.calvotor.darkstore.core_ui.databinding.FieldDividerBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter

/**
 * ViewHolder для строки формы с разделителем
 */
class DividerFieldViewHolder(private val binding: FieldDividerBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val context: Context by lazy {
        binding.root.context
    }

    val divider: View by lazy {
        binding.divider
    }

    fun setEdgelessMargin() {
        // The cast requires the divider's direct parent to be a FrameLayout; any other parent
        // makes it throw.
        val params = divider.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        divider.layoutParams = params
    }

    /**
     * The height is in pixels, which is the unit layout params use.
     */
    fun setDividerHeight(height: Int) {
        val params = divider.layoutParams as FrameLayout.LayoutParams
        params.height = height
        divider.layoutParams = params
    }
}
