/*
 * Renders a non-editable header row with a label and a progress count. bindContent applies the
 * padding, the texts and the non-interactive state. bindOrderInfo and bindPickingProgress each
 * compute their own header and progress strings from OrderDetails and then hand them to
 * bindContent.
 */
package app.obvorio.featureorder.presentation.holder

import app.obvorio.coreui.R as CommonUI
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails

open class ProgressHeaderViewHolder(
    binding: RowEditOrderBinding,
) : EditProductFieldViewHolder(binding) {

    fun bindContent(headerString: String, headerProgress: String?) {
        // The same vertical dimension is used for both top and bottom padding of the content, and
        // the horizontal padding is kept.
        content.setPadding(
            content.paddingLeft,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt(),
            content.paddingRight,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt(),
        )
        label.setPadding(
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_horizontal).toInt(),
            label.paddingTop,
            label.paddingRight,
            label.paddingBottom,
        )
        setLabelText(headerString, R.attr.text2Color)
        setCountText(headerProgress, R.attr.text2Color, R.style.text_body_regular_18_24)
        count.letterSpacing = 0.0f
        // The header row is read-only: no editing, no clicks, no image, and only a bottom line
        // divider.
        setEditable(false)
        setClickable(false)
        setHasImage(false)
        setDivider(false)
        setBottomLineDivider(true)
    }

    fun bindOrderInfo(orderDetails: OrderDetails) {
        val header = context.getString(R.string.order_info_items_header)
        // Shows the number of product lines next to the total product quantity. For example, 3
        // products with productsQuantity 7 are formatted with 3 and 7.
        val progress = context.getString(
            R.string.order_info_items_header_progress,
            orderDetails.products.size,
            orderDetails.productsQuantity
        )
        bindContent(header, progress)
    }

    fun bindPickingProgress(orderDetails: OrderDetails) {
        // Sums across all products. For example, products at 2 of 3 and 1 of 1 give 3 of 4, and an
        // empty product list gives 0 of 0.
        val actual = orderDetails.products.sumOf { it.quantityActual }
        val expected = orderDetails.products.sumOf { it.quantityExpected }

        // Only the root's top padding is changed here. bindContent then sets the inner content
        // padding as well.
        rootView.setPadding(
            rootView.paddingLeft,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt(),
            rootView.paddingRight,
            rootView.paddingBottom,
        )
        val header = context.getString(R.string.picking_edit_progress_label)
        val progress = context.resources.getString(
            CommonUI.string.picking_item_quantity_format,
            actual,
            expected
        )
        bindContent(header, progress)
    }
}
