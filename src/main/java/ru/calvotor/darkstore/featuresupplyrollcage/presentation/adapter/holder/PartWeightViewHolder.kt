/*
 * Binds a quantity row in kilogram mode that shows a part's weight items as chips in place of the
 * hint chips. It forwards weight deletions and part selection to the caller's callback. Each bind
 * replaces the held weight list with the payload's list, then passes a copy of it, together with
 * the selected flag, to the base view.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder

class PartWeightViewHolder(
    val binding: FieldProductPartQuantityBinding,
) : GoodsPartQuantityViewHolder(binding) {

    /**
     * Cleared and refilled on every bind, so weight items from a part bound earlier never remain.
     */
    private var handleWeightItems = arrayListOf<BigDecimal>()

    /**
     * @param weightCallback receives weight item deletions and part weight selection
     */
    fun bindContentAsWeight(
        productPayload: PartWeightPayload,
        weightCallback: GoodsQuantityViewCallback,
    ) {

        weightAmountType = GoodsPartQuantityViewHolder.UnitType.KILOGRAM

        handleWeightItems.clear()
        handleWeightItems.addAll(productPayload.partWeights)
        itemsChipsVisibility = true
        hintChipGroupVisibility = false
        setGoodsQuantityListener(object : GoodsQuantityViewCallback {
            override fun onQuantityChanged(quantity: String?, position: Int) {
                TODO("Not yet implemented")
            }

            override fun onDeletedWeightItem(item: BigDecimal) {
                weightCallback.onDeletedWeightItem(item)
            }

            override fun onSelectedPartWeight() {
                weightCallback.onSelectedPartWeight()
            }
        })
        setQuantityKilogramValue(handleWeightItems.toList(), productPayload.isSelected)
        // Top and bottom padding are set to zero, while the side padding is kept.
        binding.partQuantityLayout.setPadding(
            binding.partQuantityLayout.paddingLeft,
            0,
            binding.partQuantityLayout.paddingRight,
            0
        )
    }

    data class PartWeightPayload(
        val partWeights: List<BigDecimal>,
        val isSelected: Boolean,
    )
}
