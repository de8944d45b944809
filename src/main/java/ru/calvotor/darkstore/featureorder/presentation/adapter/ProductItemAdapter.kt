/*
 * Shows order products as rows with a name, photo and tag chips, using one view type and one
 * holder kind for every row. Each bind builds the tag list from the product's flags, draws a
 * divider under every row except the last, and hands the bound item to the adapter's item click
 * listener.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldProductItemBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.ProductFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips

internal class ProductItemAdapter(private val imageLoader: ImageLoader) :
    AbstractAdapter<OrderProductItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ProductFieldViewHolder(
            FieldProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            imageLoader
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productField = list[position]
        (holder as ProductFieldViewHolder).run {
            // Tags are added in a fixed order: marked, kitchen, farm, then age restriction, so a
            // product with none of these flags gets an empty list.
            val tagList = mutableListOf<TagChip>()
            if (productField.product.isMarked) {
                tagList.add(OrderTagChips.markedProductImageTag)
            }
            if (productField.product.isKitchenCategory) {
                tagList.add(OrderTagChips.partnerKitchenImageTag)
            }
            if (productField.product.isFarmCategory) {
                tagList.add(OrderTagChips.farmImageTag)
            }
            if (productField.product.isHasAgeRestrictionCategory) {
                tagList.add(OrderTagChips.get18PlusTag())
            }

            bindContent(productField.product.name, productField.product.photo, tagList)
            // With itemCount 3, rows 0 and 1 get a divider and row 2 does not.
            divider = position != itemCount - 1
            setClickListener { this@ProductItemAdapter.itemClickListener.onItemClicked(productField) }
        }
    }
}
