/*
 * Shows one supply box as a radio-image list row. bindContent sets the icon and texts from the box
 * owner, hides the checkbox and shows the divider. It also wires a row click that always hides the
 * keyboard and then notifies the callback only when one was given and the row is still clickable.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.view.View
import androidx.annotation.DrawableRes
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxOwner

class SupplyBoxesFieldViewHolder(binding: FieldRadioImageItemBinding) : RadioImageFieldViewHolder(binding) {

    interface ItemClickCallback{
        fun onItemClicked()
    }

    private fun setupBox(@DrawableRes drawableId: Int, title: String, subtitle: String) {
        setImage(drawableId)
        setText(title, R.attr.text1Color)
        setImageText(subtitle, R.attr.chipTextColor)
    }

    /**
     * HUB and UNKNOWN use the same title and both show the box number as the subtitle, so only the
     * icon differs. Any other owner sets nothing here.
     */
    private fun setupBoxByOwnerType(boxInfo: SupplyBoxInfo) {
        when (boxInfo.owner) {
            SupplyBoxOwner.HUB -> setupBox(R.drawable.ic_box_hub_item,
                context.getString(R.string.delivery_order_boxing_boxes_item), boxInfo.number)

            SupplyBoxOwner.UNKNOWN -> setupBox(R.drawable.ic_box_item,
                context.getString(R.string.delivery_order_boxing_boxes_item), boxInfo.number)

            else -> {}
        }
    }

    fun bindContent(boxInfo: SupplyBoxInfo, callback: ItemClickCallback?) {
        setupBoxByOwnerType(boxInfo)
        checkbox.visibility = View.GONE
        divider.visibility = View.VISIBLE
        clickable = true

        // clickable is read when the click happens, not when the row is bound, so setting it false
        // after binding stops the callback without rebinding. With a null callback a click only
        // hides the keyboard.
        rootView.setOnClickListener {
            CommonUtils.hideKeyboard(context, itemView)
            if (clickable && callback != null) {
                callback.onItemClicked()
            }
        }
    }
}
