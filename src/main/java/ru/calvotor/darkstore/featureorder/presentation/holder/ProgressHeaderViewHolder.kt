/*
 * Turns the shared product field row into a read-only progress header. bindContent sets paddings,
 * writes the label and count texts, and turns off editing, clicks, the image and the middle
 * divider while keeping the bottom line. bindOrderInfo and bindPickingProgress build header and
 * content strings from OrderDetails and then call bindContent.
 */
package ru.calvotor.darkstore.featureorder.presentation.holder

import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails

open class ProgressHeaderViewHolder(binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

    fun bindContent(headerString: String, contentString: String?) {
        // Only the vertical padding changes; the left and right values are read back so they stay
        // as they were.
        content.setPadding(
            content.paddingLeft,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt(),
            content.paddingRight,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt()
        )
        label.setPadding(
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_horizontal).toInt(),
            label.paddingTop,
            label.paddingRight,
            label.paddingBottom
        )
        setLabelText(headerString, R.attr.text2Color)
        setCountText(contentString, R.attr.text2Color, R.style.text_body_regular_18_24)
        // Clears any letter spacing the count style may carry.
        count.letterSpacing = 0f
        editable = false
        clickable = false
        hasImage = false
        divider = false
        bottomLineDivider = true
    }


    fun bindOrderInfo(orderDetails: OrderDetails) {
        val header = context.getString(R.string.order_info_items_header)
        // Uses the number of product entries and the total quantity. For example, 3 products
        // totalling 7 units pass 3 and 7 to the format string.
        val content = context.getString(R.string.order_info_items_header_progress,
            orderDetails.products.size,
            orderDetails.productsQuantity)
        bindContent(header, content)
    }


    fun bindPickingProgress(orderDetails: OrderDetails) {

        // Sums over all products. For example, actual quantities 2 and 1 with expected 2 and 3
        // give 3 and 5 for the format string.
        val quantityActual = orderDetails.products.sumOf { it.quantityActual }
        val quantityExpected = orderDetails.products.sumOf { it.quantityExpected }

        // Only the root's top padding is set; the other sides are read back unchanged.
        rootView.setPadding(
            rootView.paddingLeft,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt(),
            rootView.paddingRight,
            rootView.paddingBottom
        )

        val header = context.getString(R.string.picking_edit_progress_label)
        val content = context.resources.getString(
            R.string.picking_item_quantity_format,
            quantityActual,
            quantityExpected
        )
        bindContent(header, content)
    }
}
