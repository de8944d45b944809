/*
 * Shows a delivery package row: the caption is formatted with the given display id, the chip shows
 * a fixed package label and the icon is the package drawable. The checkbox and top divider stay
 * hidden, and the bottom divider appears only when showBottomDivider is true.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.view.View

import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.feature_order.R

class PackageFieldViewHolder(binding: FieldRadioImageItemBinding) :
    RadioImageFieldViewHolder(binding) {

    fun bindContent(displayId: String, showBottomDivider: Boolean) {
        setText(
            fieldText = context.getString(R.string.delivery_order_package_item, displayId),
            colorAttrRes = R.attr.text1Color
        )
        setImageText(
            text = context.getString(R.string.delivery_order_package_image_text),
            colorAttrRes = R.attr.chipTextColor
        )
        setImage(R.drawable.ic_package_item)
        checkbox.visibility = View.GONE

        divider.visibility = View.GONE
        bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }
}
