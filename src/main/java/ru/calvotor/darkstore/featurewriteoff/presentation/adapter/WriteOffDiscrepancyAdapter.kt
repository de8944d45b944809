/*
 * Shows a write-off discrepancy list made of four row kinds described by
 * WriteOffDiscrepancyFragmentField. getItemViewType returns the ViewType ordinal, and
 * onCreateViewHolder maps it back with values(), so the enum's order is the only link between the
 * two. onBindViewHolder casts both the holder and field.value for each kind. Headers, labels and
 * section titles carry an Int string resource, while product records carry a
 * WriteOffDiscrepancyItem; a value of the wrong type throws ClassCastException. Top padding and
 * dividers depend on the neighbouring rows, so the order of the list decides the spacing.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featureinventory.presentation.holder.InventoryProductSectionViewHolder
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffDiscrepancyItem
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffDiscrepancyFragmentField

class WriteOffDiscrepancyAdapter(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<WriteOffDiscrepancyFragmentField>() {

    /**
     * The ordinal is the view type, so reordering the enum changes these numbers.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_HEADER -> {
                // This cast matches because onCreateViewHolder built a HeaderFieldViewHolder for
                // this same ordinal.
                holder as HeaderFieldViewHolder
                holder.setTextValue(field.value as Int)
            }
            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_LABEL -> {
                holder as TextFieldViewHolder
                holder.setHeaderValue(field.value as Int)
                // Label rows are passive text with no divider, and both flags are reset on every
                // bind because holders are reused.
                holder.clickable = false
                holder.divider = false
                // A label directly under a header gets the hint top padding. Any other predecessor
                // gets the other top padding, including none at position 0, where getOrNull(-1)
                // returns null. Left, right and bottom padding keep their current values.
                if (list.getOrNull(position - 1)?.viewType == WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_HEADER)
                    holder.content.setPadding(holder.content.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.write_off_task_planing_hint_write_off_top).toInt(),
                        holder.content.paddingRight,
                        holder.content.paddingBottom)
                else
                    holder.content.setPadding(
                        holder.content.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.padding_login_inputs_top).toInt(),
                        holder.content.paddingRight,
                        holder.content.paddingBottom
                    )

            }

            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_SECTION_TITLE -> {
                (holder as InventoryProductSectionViewHolder).apply {
                    headerView.setText(field.value as Int)
                    divider.visibility = View.VISIBLE
                    // A section title that follows a product record gets the extra-large top gap
                    // that separates groups. A title after anything else, or at the top of the
                    // list, gets the small gap.
                    when (list.getOrNull(position - 1)?.viewType) {
                        WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_RECORD ->
                            contentLayout.setPadding(
                                contentLayout.paddingLeft,
                                context.resources.getDimension(R.dimen.padding_xxl).toInt(),
                                contentLayout.paddingRight,
                                contentLayout.paddingBottom
                            )
                        else ->
                            contentLayout.setPadding(
                                contentLayout.paddingLeft,
                                context.resources.getDimension(R.dimen.padding_s).toInt(),
                                contentLayout.paddingRight,
                                contentLayout.paddingBottom
                            )
                    }
                }
            }

            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_RECORD -> {
                holder as ProductFieldViewHolder
                val item = field.value as WriteOffDiscrepancyItem
                // The divider is drawn only between consecutive product records, so the last
                // record of a run, or the last row of the list, has none.
                val displayDivider = when (list.getOrNull(position + 1)?.viewType) {
                    WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_RECORD -> true
                    else -> false
                }
                holder.divider = displayDivider
                // The quantity is shown as its plain toString form, with no unit or formatting.
                holder.bindContent(
                    item.productInfo.name,
                    item.productInfo.photo,
                    item.quantity.toString()
                )
                // A field without a callback gets an empty listener, replacing any left by a recycled row.
                val clickCallback = field.clickCallback
                if (clickCallback != null) {
                    holder.setClickListener { clickCallback.invoke() }
                } else {
                    holder.setClickListener { }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A viewType outside the enum's range throws ArrayIndexOutOfBoundsException from values().
        return when (WriteOffDiscrepancyFragmentField.ViewType.values()[viewType]) {
            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_HEADER ->
                FieldHeaderListBinding.inflate(inflater, parent, false)
                    .let { HeaderFieldViewHolder(it) }

            // Section titles are built by the holder's own factory from the parent instead of by
            // inflating a binding here.
            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_SECTION_TITLE ->
                InventoryProductSectionViewHolder.from(parent)

            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_PRODUCT_RECORD ->
                FieldProductItemBinding.inflate(inflater, parent, false).let { ProductFieldViewHolder(it, imageLoader) }

            // Label rows reuse the text-attribute layout, and onBindViewHolder makes them
            // non-clickable with no divider.
            WriteOffDiscrepancyFragmentField.ViewType.WRITE_OFF_DISCREPANCY_LABEL ->
                FieldTextAttributeBinding.inflate(inflater, parent, false)
                    .let { TextFieldViewHolder(it) }
        }
    }
}
