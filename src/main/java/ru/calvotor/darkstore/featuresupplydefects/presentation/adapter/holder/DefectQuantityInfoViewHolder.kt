/*
 * Shows a read-only text row. Its header comes from a resource id, and its value formats the
 * business and defective quantities into one string in a bold caption style.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply_defects.R

class DefectQuantityInfoViewHolder(
    binding: FieldTextAttributeBinding
) : TextFieldViewHolder(binding) {

    fun bindContent(header: Int, businessQuantity: Int, defectiveQuantity: Int, showDivider: Boolean = false) {
        // Each bind sets clickable and divider again, so a recycled holder does not keep the
        // previous row's state.
        clickable = false
        divider = showDivider
        setHeaderValue(header)
        setTextValue(
            context.getString(R.string.supply_defects_info_quantity_value, businessQuantity, defectiveQuantity),
            styleRes = R.style.text_caption_bold_30_32
        )
    }
}
