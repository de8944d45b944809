/*
 * Renders a supply discrepancy list of SupplyDiscrepancyFragmentField items, where each field's
 * viewType picks one of four row kinds: header, product section title, product record or notice.
 * getItemViewType hands out the enum ordinal, and onCreateViewHolder maps it back to the enum to
 * inflate the matching holder. onBindViewHolder casts both the holder and the field's untyped
 * value according to the same viewType. Title padding and record dividers depend on the
 * neighbouring items, so they are worked out again on every bind.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldSubheaderProductsBinding
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDiscrepancyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDiscrepancyFragmentField.ViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.ProductRecordPayload

class SupplyDiscrepancyAdapter(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<SupplyDiscrepancyFragmentField>() {

    /**
     * The view type is the enum ordinal, and onCreateViewHolder indexes ViewType.values() with it,
     * so both methods must use the same enum order.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemViewType = ViewType.values()[viewType]
        return when (itemViewType) {
            ViewType.VIEW_DISCREPANCY_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(layoutInflater, parent, false),
            )
            // Section titles reuse the holder nested in SupplyTaskFragmentAdapter and are restyled
            // at bind time.
            ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE -> SupplyTaskFragmentAdapter.ProductSubheaderViewHolder(
                FieldSubheaderProductsBinding.inflate(layoutInflater, parent, false),
            )
            ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD -> ProductFieldViewHolder(
                FieldProductItemBinding.inflate(layoutInflater, parent, false),
                imageLoader,
            )
            ViewType.VIEW_DISCREPANCY_NOTICE -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(layoutInflater, parent, false),
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val discrepancyField = list[position]
        when (discrepancyField.viewType) {
            ViewType.VIEW_DISCREPANCY_HEADER -> with(holder as HeaderFieldViewHolder) {
                // For a header, value must be an Int, which is passed as textRes; a value of any
                // other type throws ClassCastException.
                setTextValue(textRes = discrepancyField.value as Int)
            }
            ViewType.VIEW_DISCREPANCY_PRODUCT_SECTION_TITLE -> with(
                holder as SupplyTaskFragmentAdapter.ProductSubheaderViewHolder,
            ) {
                headerView.setText(discrepancyField.value as Int)
                // The text appearance is applied on every bind, so the title style holds no matter
                // how the shared holder was set up before.
                TextViewCompat.setTextAppearance(
                    headerView,
                    R.style.text_subtitle_bold_20_24,
                )
                // Image and divider visibility are set on every bind, so a recycled holder never
                // shows a state left over from an earlier row.
                image.visibility = View.GONE
                divider.visibility = View.VISIBLE
                // At position 0, getOrNull returns null, so a title at the top of the list gets
                // the smaller padding_s.
                val prevItem = list.getOrNull(position - 1)
                // A title right after a product record gets a larger top padding
                if (prevItem?.viewType == ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD) {
                    // Only the top padding changes; left, right and bottom keep the layout's
                    // current values.
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_xxl).toInt(),
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom,
                    )
                } else {
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom,
                    )
                }
            }
            ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD -> with(
                holder as ProductFieldViewHolder,
            ) {
                // A record's value must be a ProductRecordPayload; its quantity holds both the
                // product info and the amount.
                val payload = discrepancyField.value as ProductRecordPayload
                val record = payload.quantity
                val nextItem = list.getOrNull(position + 1)
                // A divider is drawn only when the next item is also a record. For example, in
                // record, record, title, the first record gets a divider and the second does not;
                // the last item in the list never gets one.
                divider = (
                    nextItem?.viewType == ViewType.VIEW_DISCREPANCY_PRODUCT_RECORD
                )
                bindContent(
                    name = record.productInfo.name,
                    imageUrl = record.productInfo.photo,
                    amount = record.quantity.toPlainString(),
                )
                // The not-for-sale label is set on every bind from the payload, so its state
                // always matches the current row.
                bindIsForSaleLabel(payload.isNotForSale)
                // Every row sets its listener, so a recycled holder never keeps another row's
                // callback; rows without a clickCallback do nothing on tap.
                setClickListener { discrepancyField.clickCallback?.invoke() }
            }
            ViewType.VIEW_DISCREPANCY_NOTICE -> with(holder as TextFieldViewHolder) {
                // A notice takes its Int value as the header text and is shown with no click
                // handling and no divider.
                setHeaderValue(headerValue = discrepancyField.value as Int)
                clickable = false
                divider = false
                // The top padding comes from supply_discrepancy_notice_padding_top on each bind;
                // the other sides keep their current values.
                content.setPadding(
                    content.paddingLeft,
                    context.resources.getDimension(R.dimen.supply_discrepancy_notice_padding_top)
                        .toInt(),
                    content.paddingRight,
                    content.paddingBottom,
                )
            }
        }
    }
}
