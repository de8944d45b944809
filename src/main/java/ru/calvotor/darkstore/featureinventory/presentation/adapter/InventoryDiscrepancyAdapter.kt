/*
 * Renders a discrepancy screen as a RecyclerView list of InventoryDiscrepancyFragmentField items,
 * each choosing its row kind by viewType: header, product section title or product record.
 * getItemViewType exposes the enum ordinal, onCreateViewHolder turns that ordinal back into the
 * enum to build the matching holder, and onBindViewHolder casts both the holder and the field's
 * untyped value according to the same enum. Spacing and dividers depend on neighbouring rows, read
 * from the adapter's list by position.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryDiscrepancyItem
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryDiscrepancyFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.holder.InventoryProductSectionViewHolder

/**
 * Адаптер - список карточек с расхождениями
 */
internal class InventoryDiscrepancyAdapter(
        private val imageLoader: ImageLoader
) : AbstractAdapter<InventoryDiscrepancyFragmentField>() {

    /**
     * The ordinal is the view type; reordering ViewType entries changes the ints but stays
     * consistent because onCreateViewHolder decodes them with values() of the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }


    /**
     * The casts assume value matches the row kind: an Int string resource for headers and section
     * titles, an InventoryDiscrepancyItem for product records; a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fragmentField = list[position]
        when (fragmentField.viewType) {

            InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_HEADER -> {
                val headerVH = holder as HeaderFieldViewHolder
                headerVH.setTextValue(fragmentField.value as Int)
            }

            InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_PRODUCT_SECTION_TITLE -> {
                val sectionTitleVH = holder as InventoryProductSectionViewHolder
                sectionTitleVH.setHeaderValue(
                        textRes = fragmentField.value as Int,
                        styleRes = R.style.text_body_medium_18_22
                )
                // The section title's divider is made visible on every bind.
                sectionTitleVH.divider.visibility = View.VISIBLE
                // В зависимости от наличия товаров выше, меняем отступ сверху
                val hasProductRecords = list.getOrNull(position - 1)?.viewType ==
                        InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_PRODUCT_RECORD
                // At position 0 getOrNull returns null, so a leading section title gets the
                // smaller padding_s top padding, while a title right after a product record gets
                // padding_xxl. Both branches set the top padding explicitly because a recycled
                // holder keeps whatever padding its previous bind left.
                if (hasProductRecords) {
                    sectionTitleVH.contentLayout.setPadding(
                            sectionTitleVH.contentLayout.paddingLeft,
                            sectionTitleVH.context.resources.getDimension(R.dimen.padding_xxl).toInt(),
                            sectionTitleVH.contentLayout.paddingRight,
                            sectionTitleVH.contentLayout.paddingBottom,
                    )
                } else {
                    sectionTitleVH.contentLayout.setPadding(
                            sectionTitleVH.contentLayout.paddingLeft,
                            sectionTitleVH.context.resources.getDimension(R.dimen.padding_s).toInt(),
                            sectionTitleVH.contentLayout.paddingRight,
                            sectionTitleVH.contentLayout.paddingBottom,
                    )
                }
            }

            InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_PRODUCT_RECORD -> {
                val discrepancyItem = fragmentField.value as InventoryDiscrepancyItem
                val recordViewHolder = holder as ProductFieldViewHolder
                // Если после этого элемента идут еще товары, то помечаем, что нужен разделитель
                val needDivider = list.getOrNull(position + 1)?.viewType ==
                        InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_PRODUCT_RECORD
                // The last record before a section title or the end of the list gets no divider;
                // for records at positions 3, 4 and 5 followed by a title at 6, only 3 and 4 get
                // dividers.
                recordViewHolder.divider = needDivider
                // The quantity is shown through toString, with no formatting or unit.
                recordViewHolder.bindContent(
                        name = discrepancyItem.productInfo.name,
                        imageUrl = discrepancyItem.productInfo.photo,
                        amount = discrepancyItem.quantity.toString()
                )
                // Проставим label для snf товара
                recordViewHolder.bindIsForSaleLabel(discrepancyItem.isNotForSale)
                // The click listener runs the field's callback, if it carries one.
                recordViewHolder.setClickListener {
                    fragmentField.clickCallback?.invoke()
                }
            }
        }
    }


    /**
     * All three ViewType values are handled, so the when needs no else; a viewType outside the
     * enum range would throw ArrayIndexOutOfBoundsException from values().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (InventoryDiscrepancyFragmentField.ViewType.values()[viewType]) {

            InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))
            }

            InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_PRODUCT_SECTION_TITLE -> {
                InventoryProductSectionViewHolder.from(parent)
            }

            InventoryDiscrepancyFragmentField.ViewType.INVENTORY_DISCREPANCY_PRODUCT_RECORD -> {
                ProductFieldViewHolder(FieldProductItemBinding.inflate(layoutInflater, parent, false), imageLoader)
            }
        }
    }

}
