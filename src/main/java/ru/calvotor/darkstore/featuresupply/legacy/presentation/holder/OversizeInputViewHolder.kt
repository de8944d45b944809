/*
 * Reuses the defect-product layout to show the quantity of an oversize item. The layout is given a
 * top margin, the quantity row is shown, the reason row is hidden, and the quantity is written in
 * pieces.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldProductDefectBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize

class OversizeInputViewHolder(binding: FieldProductDefectBinding) : DefectProductViewHolder(binding) {
    fun bindContent(oversize: SupplyOversize) {
        rootView.setPadding(
            rootView.paddingLeft,
            context.resources.getDimension(R.dimen.supply_part_margin_top).toInt(),
            rootView.paddingRight,
            rootView.paddingBottom
        )
        setQuantityVisibility(true)
        setReasonVisibility(false)
        setQuantityLabel(R.string.supply_field_part_quantity)
        // The quantity is converted with toString, so it appears exactly as stored.
        setQuantityValue(R.string.supply_item_unit_pc, oversize.quantity.toString(), false)
    }
}
