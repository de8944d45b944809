/*
 * Binds a read-only section header in the supply history list: a label plus a count line. The
 * three public bind methods each build their two strings and pass them to one private bindContent.
 * That method sets the padding and text styling and turns the row into a non-editable,
 * non-clickable, imageless row with only a bottom divider.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R

class HistoryHeaderViewHolder(binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

    /**
     * The same vertical dimension is used for both top and bottom padding, and only the label's
     * left padding is replaced. The fields that were already set are kept.
     */
    private fun bindContent(headerText: String, infoText: String) {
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
        setLabelText(headerText, R.attr.text2Color)
        setCountText(infoText, R.attr.text2Color, R.style.text_body_regular_18_24)
        // These flags come from EditProductFieldViewHolder. They are reset on every bind so that a
        // recycled row never keeps its editable or clickable state.
        editable = false
        clickable = false
        hasImage = false
        divider = false
        bottomLineDivider = true
    }

    /**
     * headerLabel defaults to the accepted-tab string. The oversize subheader is chosen only when
     * countOversize is positive. For example, count 7 with countOversize 0 falls back to the plain
     * subheader formatted with 7.
     */
    fun bindContentHub(count: Int, countOversize: Int, headerLabel: Int = R.string.supply_pager_accepted) {
        val label = context.getString(headerLabel)
        val quantity = if (countOversize > 0) {
            context.getString(
                R.string.supply_history_boxes_oversize_subheader,
                count,
                countOversize
            )
        } else {
            context.getString(R.string.supply_history_boxes_subheader, count)
        }

        bindContent(label, quantity)
    }

    fun bindContentPackage(count: Int, headerLabel: Int = R.string.supply_pager_accepted) {
        val label = context.getString(headerLabel)
        // count is passed twice: once to pick the plural form and once as the format argument.
        val quantity = context.resources.getQuantityString(R.plurals.packages, count, count)

        bindContent(label, quantity)
    }

    fun bindContentProducts(acceptedCount: Int, plannedCount: Int, headerLabel: Int = R.string.supply_pager_accepted) {
        val text = context.getString(headerLabel)
        // The subheader gets two format arguments, accepted first and planned second.
        val quantityText = context.getString(R.string.supply_subheader_text, acceptedCount, plannedCount)

        bindContent(text, quantityText)
    }
}
