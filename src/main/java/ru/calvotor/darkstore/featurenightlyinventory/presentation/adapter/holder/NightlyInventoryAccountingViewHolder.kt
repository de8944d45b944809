/*
 * Binds one quantity row: a label, plus a quantity text made by inserting either one count or
 * several counts joined by "; " into the nightly_inventory_piece_pattern string resource.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder

import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryAccountingQuantityItemBinding

class NightlyInventoryAccountingViewHolder(
    private val binding: NightlyInventoryAccountingQuantityItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    /**
     * Lazily returns the root ConstraintLayout itself, not an Android Context.
     */
    val context: ConstraintLayout by lazy { binding.root }

    fun bindQuantity(quantity: Int) {
        binding.quantity.text = String.format(
            binding.root.resources.getString(
                R.string.nightly_inventory_piece_pattern,
                quantity.toString()
            )
        )
    }

    /**
     * For [3, 5] the pattern receives "3; 5", and an empty list passes an empty string.
     */
    fun bindQuantityList(quantities: List<Int>) {
        binding.quantity.text = String.format(
            binding.root.resources.getString(
                R.string.nightly_inventory_piece_pattern,
                quantities.joinToString("; ")
            )
        )
    }

    var label: String
    get() = binding.label.text.toString()
    set(label) {
        binding.label.text = label
    }
}
