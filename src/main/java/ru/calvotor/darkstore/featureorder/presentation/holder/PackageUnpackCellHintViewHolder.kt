/*
 * Shows one hint line whose text comes from a string resource. from inflates the layout
 * unattached. setTextRes must be called on each bind, because nothing else sets the text.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_order.databinding.LayoutHolderParcelHintBinding

class PackageUnpackCellHintViewHolder(
    val binding: LayoutHolderParcelHintBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }

    private val text: TextView by lazy { binding.text }

    fun setTextRes(@StringRes textRes: Int) {
        // getText keeps any styled spans from the resource, which getString would drop.
        text.text = context.getText(textRes)
    }

    companion object {
        fun from(parent: ViewGroup): PackageUnpackCellHintViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return PackageUnpackCellHintViewHolder(LayoutHolderParcelHintBinding.inflate(inflater, parent, false))
        }
    }
}
