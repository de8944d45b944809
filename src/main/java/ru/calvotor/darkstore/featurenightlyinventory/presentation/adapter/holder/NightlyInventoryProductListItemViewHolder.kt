/*
 * Binds a product row with its photo, name, counted, planned and per-iteration quantities, plus an
 * optional tap action and swipe edit action. Each branch in bindContent undoes what the other
 * sets, so a recycled row drops the previous product's values and handlers. The divider visibility
 * is a separate property that bindContent leaves alone.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryProductListItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo

class NightlyInventoryProductListItemViewHolder(
    private val binding: NightlyInventoryProductListItemBinding,
    private val imageLoader: ImageLoader
) : AbstractAdapter.ViewHolder(binding.root) {

    fun bindContent(
        productInfo: NightlyInventoryProductInfo,
        clickHandler: (() -> Unit)? = null,
        editHandler: (() -> Unit)? = null
    ) {
        imageLoader.display(
            productInfo.productDetails.photo,
            binding.productFieldImage, R.drawable.ic_placeholder_carrot_80
        )
        binding.productFieldLabel.text = productInfo.productDetails.name
        if (productInfo.countedQuantity != null) {
            binding.productFieldAmount.text = productInfo.countedQuantity.toString()
            binding.productFieldAmount.isVisible = true
        } else {
            // INVISIBLE rather than GONE keeps the amount's space, so the row does not shift when
            // nothing has been counted.
            binding.productFieldAmount.visibility = View.INVISIBLE
        }
        if (productInfo.plannedQuantity != null) {
            binding.productFieldPlannedAmount.text =
                productInfo.plannedQuantity.toString()
            binding.groupProductFieldPlannedAmount.visibility = View.VISIBLE
        } else {
            binding.groupProductFieldPlannedAmount.visibility = View.GONE
        }
        // After isNullOrEmpty, the else branch can use the list without a null check, and [4, 6]
        // shows as "4; 6".
        if (productInfo.iterationsQuantities.isNullOrEmpty()) {
            binding.groupProductFieldCountedAmount.visibility = View.GONE
        } else {
            binding.groupProductFieldCountedAmount.visibility = View.VISIBLE
            binding.productFieldCountedAmount.text =
                productInfo.iterationsQuantities.joinToString("; ")
        }

        if (clickHandler != null) binding.layoutProductInfoContent.setOnClickListener { clickHandler() }
        else binding.layoutProductInfoContent.apply {
            // setOnClickListener marks a view clickable even for a null listener, so clickability
            // is reset after it.
            setOnClickListener(null)
            isClickable = false
        }

        if (editHandler != null) {
            // Unlocking drag lets the root be swiped to reveal the edit button, which closes the
            // root with animation before running editHandler.
            binding.root.setLockDrag(false)
            binding.editBtn.setOnClickListener {
                binding.root.close(true)
                editHandler()
            }
        } else {
            // The root is locked and closed without animation, so a recycled row does not stay
            // open with no edit action.
            binding.root.setLockDrag(true)
            binding.root.close(false)
            binding.editBtn.setOnClickListener(null)
        }
    }

    var divider: Boolean
        get() = binding.productFieldDivider.isVisible
        set(value) {
            binding.productFieldDivider.isVisible = value
        }
}
