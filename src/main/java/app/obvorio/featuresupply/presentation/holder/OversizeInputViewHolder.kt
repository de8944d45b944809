/*
 * Reuses the defect field layout to show an oversize item's quantity in pieces, with the reason
 * field hidden and extra top padding.
 */
package app.obvorio.featuresupply.presentation.holder

import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldProductDefectBinding
import app.obvorio.featuresupply.domain.model.SupplyOversize

class OversizeInputViewHolder(binding: FieldProductDefectBinding) : DefectProductViewHolder(binding) {

    fun bindContent(
        oversize: SupplyOversize,
    ) {
        rootView.setPadding(
            rootView.paddingLeft,
            context.resources.getDimension(R.dimen.supply_part_margin_top).toInt(),
            rootView.paddingRight,
            rootView.paddingBottom
        )

        quantityVisibility = true
        reasonVisibility = false
        setQuantityLabel(R.string.supply_field_part_quantity)
        // The quantity is shown as plain text from toString, with the pieces unit label.
        setQuantityValue(
            quantityMeasure = R.string.supply_item_unit_pc,
            quantity = oversize.quantity.toString(),
            isDirty = false
        )
    }
}
