/*
 * Renders one order box in a radio-image field row for the delivery, picking, self-pickup and
 * unpicking flows. Each bind method sets the icon, caption and chip text through
 * setupBoxByOwnerType or setupBox, then sets checkbox and divider visibility. The picking variant
 * also shows actual-versus-expected progress. It forwards clicks to the caller's ItemClickCallback
 * only while the box is incompletely picked.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import android.view.View

import androidx.annotation.DrawableRes

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner

class BoxesFieldViewHolder(binding: FieldRadioImageItemBinding) :
    RadioImageFieldViewHolder(binding) {

    /**
     * Applies icon, main caption and chip text in one step; callers decide which string goes in
     * which slot.
     */
    private fun setupBox(
        @DrawableRes iconRes: Int,
        textRes: String,
        imageText: String
    ) {
        setImage(iconRes)
        setText(
            fieldText = textRes,
            colorAttrRes = R.attr.text1Color
        )
        setImageText(
            text = imageText,
            colorAttrRes = R.attr.chipTextColor
        )
    }

    /**
     * HUB gets the hub icon; PARTNER, DARK_KITCHEN and UNKNOWN get the plain box icon.
     * isMegaMarketRequired defaults to false, so only callers passing true can reach the package
     * variant.
     */
    private fun setupBoxByOwnerType(
        boxInfo: OrderBoxInfo,
        isMegaMarketRequired: Boolean = false,
    ) {
        when (boxInfo.owner) {
            OrderBoxOwner.HUB -> {
                setupBox(
                    R.drawable.ic_box_hub_item,
                    context.getString(R.string.delivery_order_boxing_boxes_item),
                    boxInfo.number
                )
            }
            OrderBoxOwner.PARTNER,
            OrderBoxOwner.DARK_KITCHEN,
            OrderBoxOwner.UNKNOWN -> {
                setupBox(
                    R.drawable.ic_box_item,
                    context.getString(R.string.delivery_order_boxing_boxes_item),
                    boxInfo.number
                )
            }
            OrderBoxOwner.DIRECT_WAREHOUSE -> {
                if (isMegaMarketRequired) {
                    // Here the roles swap: the box number becomes the caption and the mega-market
                    // label goes into the chip.
                    setupBox(
                        R.drawable.ic_package_item,
                        boxInfo.number,
                        context.getString(R.string.delivery_order_boxing_mega_market_box_item)
                    )
                } else {
                    setupBox(
                        R.drawable.ic_box_item,
                        context.getString(R.string.delivery_order_boxing_boxes_item),
                        boxInfo.number
                    )
                }
            }
        }
    }

    fun bindDeliveryContent(
        boxInfo: OrderBoxInfo,
        showBottomDivider: Boolean
    ) {
        setupBoxByOwnerType(boxInfo)
        checkbox.visibility = View.GONE

        divider.visibility = View.GONE
        bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }

    fun bindPickingContent(
        boxInfo: OrderBoxInfo,
        callback: ItemClickCallback?
    ) {
        // Any mismatch counts as incomplete, including over-picking. For example, 3 of 5 is
        // incomplete and 5 of 5 is not.
        val isIncompletePicking = boxInfo.quantityActual != boxInfo.quantityExpected

        checkbox.visibility = View.GONE

        divider.visibility = View.VISIBLE

        // Removes any color filter on the icon before the new image is set, since the holder can
        // be rebound to another box.
        image.clearColorFilter()
        setupBoxByOwnerType(boxInfo)

        setProgress(isIncompletePicking, boxInfo.quantityActual, boxInfo.quantityExpected)
        // The listener reads clickable at tap time, so setting it after the listener still governs
        // clicks. The keyboard is hidden on every tap, even when the callback is skipped.
        rootView.setOnClickListener {
            CommonUtils.hideKeyboard(context, itemView)
            if (clickable) callback?.onItemClicked()
        }
        clickable = isIncompletePicking
    }

    /**
     * Only the box number is known here, so the plain box icon and caption are used whatever the
     * owner.
     */
    fun bindSelfPickupContent(
        boxNumber: String,
        showBottomDivider: Boolean
    ) {
        setupBox(
            R.drawable.ic_box_item,
            context.getString(R.string.delivery_order_boxing_boxes_item),
            boxNumber
        )
        checkbox.visibility = View.GONE

        divider.visibility = View.GONE
        bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }

    fun bindUnpickingContent(
        boxInfo: OrderBoxInfo,
        isMegaMarketRequired: Boolean,
        showBottomDivider: Boolean
    ) {
        setupBoxByOwnerType(boxInfo, isMegaMarketRequired)
        checkbox.visibility = View.GONE

        divider.visibility = View.GONE
        bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }

    interface ItemClickCallback {
        fun onItemClicked()
    }
}
