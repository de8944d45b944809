/*
 * Binds a read-only row that shows a label and a package count, built on the shared edit-product
 * row holder.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.holder

import androidx.annotation.StringRes
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R

class PackageQuantityViewHolder(binding: RowEditOrderBinding) :
    EditProductFieldViewHolder(binding) {

    fun bindContent(
        @StringRes labelRes: Int,
        count: Int
    ) {
        // These inherited flags make the row display-only: bottom line shown, and no editing,
        // image, divider or clicks.
        bottomLineDivider = true
        editable = false
        hasImage = false
        divider = false
        clickable = false

        setLabelText(labelRes)
        // The count is formatted into a string resource rather than shown as a bare number.
        setCountText(context.getString(R.string.supply_item_packages_from_warehouse, count))
    }
}
