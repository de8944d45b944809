/*
 * Shows an order's bag count as a read-only checkbox-style row, with a fixed label, the bag number
 * in the image chip, and a bag icon.
 */
package app.obvorio.featureorder.presentation.holder

import android.view.View

import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderBagsInfo

class BagsFieldViewHolder(
    binding: FieldCheckboxItemBinding
) : CheckboxFieldViewHolder(binding) {

    fun bindContent(bagsInfo: OrderBagsInfo, hasDivider: Boolean) {

        setText(R.string.shipping_order_bags_item, R.attr.text1Color)
        setImageText(bagsInfo.number, R.attr.hubBagsTextColor)
        setImage(R.drawable.ic_bags_item)

        // The checkbox and top divider are always hidden. Only the bottom divider follows
        // hasDivider.
        checkbox.visibility = View.GONE
        divider.visibility = View.GONE
        bottomDivider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }
}
