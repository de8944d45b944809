/*
 * Holds the views of an address-box field row for an AbstractAdapter list and does no binding
 * itself; callers fill them. Each view reference is resolved from the binding on first access and
 * cached after that.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.chip.ChipGroup

import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_order.databinding.FieldAddressBoxBinding

class PackagePickingUpViewHolder(
    val binding: FieldAddressBoxBinding
) :
    AbstractAdapter.ViewHolder(binding.root) {
    val chipGroup: ChipGroup by lazy { binding.itemsChipGroup }
    val rootView: ViewGroup by lazy { binding.root }
    val tvBarcode: TextView by lazy { binding.tvBarcode }
    val tvAmount: TextView by lazy { binding.tvAmount }
    val tvMask: View by lazy { binding.attributeMask }
    val divider: View by lazy { binding.attributeDivider }
}
