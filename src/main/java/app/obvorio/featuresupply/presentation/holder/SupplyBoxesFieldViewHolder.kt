/*
 * Shows one supply box as a clickable list row whose icon, caption and icon text depend on the box
 * owner. bindContent sets up the row and its click handler, and setupBoxByOwnerType picks the
 * resources. setupBox then writes them to the inherited checkbox row views, whose checkbox is
 * hidden.
 */
package app.obvorio.featuresupply.presentation.holder

import android.view.View
import androidx.annotation.DrawableRes
import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyBoxInfo
import app.obvorio.featuresupply.domain.model.SupplyBoxOwner

class SupplyBoxesFieldViewHolder(binding: FieldCheckboxItemBinding) :
    CheckboxFieldViewHolder(binding) {

    fun bindContent(
        boxInfo: SupplyBoxInfo,
        itemListener: ItemClickCallback?,
    ) {
        setupBoxByOwnerType(boxInfo)
        checkbox.visibility = View.GONE
        divider.visibility = View.VISIBLE
        setClickable(true)
        // The keyboard is hidden on every tap, before the clickable check, so it also happens
        // while the row is not clickable.
        rootView.setOnClickListener {
            CommonUtils.hideKeyboard(context, this.itemView)
            // clickable is read at tap time, so a later setClickable(false) stops the callback
            // without replacing the listener.
            if (!clickable)
                return@setOnClickListener
            itemListener?.onItemClicked()
        }
    }

    private fun setupBoxByOwnerType(boxInfo: SupplyBoxInfo) {
        when (boxInfo.owner) {
            SupplyBoxOwner.HUB -> setupBox(
                image = R.drawable.ic_box_hub_item,
                text = context.getString(R.string.delivery_order_boxing_boxes_item),
                number = boxInfo.number
            )

            // For Eapteka the box number goes into the caption and the icon shows a fixed text.
            // HUB and UNKNOWN instead show the number on the icon.
            SupplyBoxOwner.EAPTEKA -> setupBox(
                image = R.drawable.ic_package_item,
                text = context.getString(
                    R.string.delivery_order_apteka_box_number_item,
                    boxInfo.number
                ),
                number = context.getString(R.string.delivery_order_eapteka_package_image_text)
            )

            SupplyBoxOwner.UNKNOWN -> setupBox(
                image = R.drawable.ic_box_item,
                text = context.getString(R.string.delivery_order_boxing_boxes_item),
                number = boxInfo.number
            )

            else -> Unit
        }
    }

    private fun setupBox(
        @DrawableRes image: Int,
        text: String,
        number: String,
    ) {
        setImage(image)
        setText(text, R.attr.text1Color)
        setImageText(number, R.attr.chipTextColor)
    }

    interface ItemClickCallback {
        fun onItemClicked()
    }
}
