/*
 * Fills a display-only history header row with a label and a one-line summary of counts. Each
 * public bind method builds the summary string from its own numbers. It then hands both strings to
 * bindContent, which sets padding, text style and flags on the inherited row views.
 */
package app.obvorio.featuresupply.presentation.holder

import androidx.annotation.StringRes
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.featuresupply.R

class HistoryHeaderViewHolder(binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

    fun bindContentPackage(
        quantity: Int,
        @StringRes headerLabel: Int = R.string.supply_pager_accepted,
    ) {
        // The quantity is passed twice: once to pick the plural form and once as the format
        // argument. So a quantity of 1 selects the singular form and prints 1.
        bindContent(
            headerString = context.getString(headerLabel),
            headerProgress = context.resources.getQuantityString(
                R.plurals.packages,
                quantity,
                quantity
            )
        )
    }

    fun bindContentProducts(
        orderLines: Int,
        orderQuantity: Int,
        @StringRes headerLabel: Int = R.string.supply_pager_accepted,
    ) {
        bindContent(
            headerString = context.getString(headerLabel),
            headerProgress = context.getString(
                R.string.supply_subheader_text,
                orderLines,
                orderQuantity
            )
        )
    }

    fun bindContentHub(
        boxesQuantity: Int,
        oversizeQuantity: Int,
        @StringRes headerLabel: Int = R.string.supply_pager_accepted,
        isEapteka: Boolean = false,
    ) {
        bindContent(
            headerString = context.getString(headerLabel),
            headerProgress = when {
                isEapteka -> context.getString(R.string.supply_item_packages, boxesQuantity)
                oversizeQuantity > 0 -> {
                    context.getString(
                        R.string.supply_history_boxes_oversize_subheader,
                        boxesQuantity,
                        oversizeQuantity
                    )
                }
                else -> context.getString(R.string.supply_history_boxes_subheader, boxesQuantity)
            }
        )
    }

    private fun bindContent(headerString: String, headerProgress: String) {
        // Top and bottom use the same dimension, truncated from float pixels to Int. Left and
        // right padding are kept as they are.
        content.setPadding(
            content.paddingLeft,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt(),
            content.paddingRight,
            context.resources.getDimension(R.dimen.picking_edit_progress_padding_vertical).toInt()
        )
        label.setPadding(
            context.resources
                .getDimension(R.dimen.picking_edit_progress_padding_horizontal).toInt(),
            label.paddingTop,
            label.paddingRight,
            label.paddingBottom
        )
        val textColorAttr = R.attr.text2Color
        setLabelText(headerString, textColorAttr)
        setCountText(headerProgress, textColorAttr, R.style.text_body_regular_18_24)
        // The header takes no input: no editing, no click, no image and no inner divider, only the
        // bottom line.
        setEditable(false)
        setClickable(false)
        setHasImage(false)
        setDivider(false)
        setBottomLineDivider(true)
    }
}
