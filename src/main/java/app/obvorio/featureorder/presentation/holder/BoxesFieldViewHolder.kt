/*
 * Binds a single order box row in three screens: delivery, picking and unpicking. Every bind goes
 * through setupBoxByOwnerType, which picks the icon, label and chip text from the box owner.
 * Delivery and unpicking rows are static and show only an optional bottom divider. Picking rows
 * also show quantity progress and open the callback while the box is not yet complete.
 */
package app.obvorio.featureorder.presentation.holder

import android.view.View

import androidx.annotation.DrawableRes

import app.obvorio.common.utils.CommonUtils
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner

class BoxesFieldViewHolder(binding: FieldCheckboxItemBinding) : CheckboxFieldViewHolder(binding) {

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface ItemClickCallback {
        fun onItemClicked()
    }

    private fun setupBox(@DrawableRes image: Int, text: String, numberImage: String) {
        setImage(image)
        setText(text, R.attr.text1Color)
        setImageText(numberImage, R.attr.chipTextColor)
    }

    /**
     * HUB boxes use the hub icon with the box number in the chip. The EAPTEKA owner puts the
     * number inside the label text and a fixed string in the chip. UNKNOWN, DIRECT_WAREHOUSE and
     * PARTNER share the generic box icon. Any other owner leaves the image and texts as the
     * previous bind set them.
     */
    private fun setupBoxByOwnerType(boxInfo: OrderBoxInfo) {
        when (boxInfo.owner) {
            OrderBoxOwner.HUB -> {
                setupBox(
                    image = R.drawable.ic_box_hub_item,
                    text = context.getString(R.string.delivery_order_boxing_boxes_item),
                    numberImage = boxInfo.number
                )
            }
            OrderBoxOwner.EAPTEKA -> {
                setupBox(
                    image = R.drawable.ic_package_item,
                    text = context.getString(
                        R.string.delivery_order_apteka_box_number_item,
                        boxInfo.number
                    ),
                    numberImage = context.getString(R.string.delivery_order_eapteka_package_image_text)
                )
            }
            OrderBoxOwner.UNKNOWN, OrderBoxOwner.DIRECT_WAREHOUSE, OrderBoxOwner.PARTNER -> {
                setupBox(
                    image = R.drawable.ic_box_item,
                    text = context.getString(R.string.delivery_order_boxing_boxes_item),
                    numberImage = boxInfo.number
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    fun bindDeliveryContent(boxInfo: OrderBoxInfo, hasDivider: Boolean) {
        setupBoxByOwnerType(boxInfo)

        checkbox.visibility = View.GONE
        divider.visibility = View.GONE
        bottomDivider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }

    fun bindPickingContent(boxInfo: OrderBoxInfo, itemListener: ItemClickCallback?) {
        // A box stays clickable while the actual quantity differs from the expected one. For
        // example, 2 of 3 is clickable and 3 of 3 is not, and so is 4 of 3.
        val isBoxClickable = boxInfo.quantityActual != boxInfo.quantityExpected
        checkbox.visibility = View.GONE
        divider.visibility = View.VISIBLE
        // Removes any color filter left on the image before the box is set up again.
        image.clearColorFilter()

        setupBoxByOwnerType(boxInfo)
        setProgress(isBoxClickable, boxInfo.quantityActual, boxInfo.quantityExpected)
        // The keyboard is hidden on every tap. The callback runs only if getClickable() is true at
        // tap time, so it follows the setClickable call made just below.
        rootView.setOnClickListener {
            CommonUtils.hideKeyboard(context, itemView)
            if (getClickable() && itemListener != null) {
                itemListener.onItemClicked()
            }
        }
        setClickable(isBoxClickable)
    }

    fun bindUnpickingContent(boxInfo: OrderBoxInfo, hasDivider: Boolean) {
        setupBoxByOwnerType(boxInfo)

        checkbox.visibility = View.GONE
        divider.visibility = View.GONE
        bottomDivider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }
}
