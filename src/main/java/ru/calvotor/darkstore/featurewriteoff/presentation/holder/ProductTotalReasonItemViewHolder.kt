/*
 * Shows one label-value line of a write-off total. bindContent resolves the label from a string
 * resource id and sets the value text exactly as passed.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.holder

import android.content.Context
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductReasonItemLayoutBinding

class ProductTotalReasonItemViewHolder(
    val binding: WriteOffProductReasonItemLayoutBinding
) : AbstractAdapter.ViewHolder(
    binding.root
) {
    val context: Context by lazy { binding.root.context }

    fun bindContent(lableRes: Int, value: String) {
        binding.label.text = context.resources.getString(lableRes)
        binding.value.text = value
    }
}
