/*
 * Adapter row holder that shows a heading above a left and a right quantity. Each is a string
 * property that reads from and writes straight to the bound views, so callers never touch the
 * binding's child views.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffTotalQuntityBinding

class TotalQuantityViewHolder(
    val binding: WriteOffTotalQuntityBinding
) : AbstractAdapter.ViewHolder(binding.root) {
    /**
     * Resolved on first access; it is the same view that is passed to the base holder.
     */
    val rootView: ConstraintLayout by lazy {
        binding.root
    }

    val context: Context by lazy {
        rootView.context
    }

    var heading:String
        get() = binding.heading.text.toString()
        set(value) {
            binding.heading.setText(value)
        }

    var headingVisible:Boolean
        get() = binding.heading.isVisible
        set(value) {
            // Setting false hides the heading as GONE, so it frees its space.
            binding.heading.isVisible = value
        }

    var leftQuantity:String
        get() = binding.leftQuantity.text.toString()
        set(value) {
            binding.leftQuantity.setText(value)
        }

    var rightQuantity:String
        get() = binding.rightQuantity.text.toString()
        set(value) {
            binding.rightQuantity.setText(value)
        }
}
