/*
 * Fills a radio-image field row with an order's bag info: a fixed bags caption, the bag number in
 * the image chip and a bag icon. The checkbox and top divider are always hidden, and only the
 * bottom divider follows the caller's flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.view.View

import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBagsInfo

class BagsFieldViewHolder(binding: FieldRadioImageItemBinding) :
    RadioImageFieldViewHolder(binding) {

    fun bindContent(bagsInfo: OrderBagsInfo, showBottomDivider: Boolean) {
        setText(
            textRes = R.string.shipping_order_bags_item,
            colorAttrRes = R.attr.text1Color
        )
        setImageText(
            text = bagsInfo.number,
            colorAttrRes = R.attr.hubBagsTextColor
        )
        setImage(R.drawable.ic_bags_item)
        checkbox.visibility = View.GONE

        divider.visibility = View.GONE
        bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }
}
