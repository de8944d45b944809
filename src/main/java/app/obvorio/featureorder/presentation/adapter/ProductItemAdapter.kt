/*
 * Binds a plain list of order products to rows showing name, photo and tags. A divider separates
 * the rows, and a click hands the product to the adapter's itemClickListener.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldProductItemBinding
import app.obvorio.coreui.holder.ProductFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import javax.inject.Inject

class ProductItemAdapter @Inject constructor(private val imageLoader: ImageLoader) :
    AbstractAdapter<OrderProductItem>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentProduct = list[position]
        val productItemHolder = holder as ProductFieldViewHolder
        val tags = mutableListOf<TagChip>()
        // Tags go in a fixed order: the marked-product tag, then a category tag for kitchen or
        // farm products when getCategoryTag returns one, then the 18+ tag.
        if (currentProduct.product.isMarked) {
            tags.add(OrderTagChips.getMarkedProductImageTag())
        }
        if (currentProduct.product.isKitchenCategory || currentProduct.product.isFarmCategory) {
            val tag =
                getCategoryTag(
                    context = productItemHolder.context,
                    category = currentProduct.product.nomenclatureCategory,
                    isLoadingPlaceholder = false
                )
            if (tag != null) {
                tags.add(tag)
            }
        }
        if (currentProduct.product.isHasAgeRestrictionCategory) {
            tags.add(OrderTagChips.get18PlusTag())
        }
        productItemHolder.bindContent(
            label = currentProduct.product.name,
            imageUri = currentProduct.product.photo,
            tags = tags
        )
        // Only the last row omits its divider: with three items, positions 0 and 1 show it and
        // position 2 does not.
        productItemHolder.divider = position != itemCount - 1
        // The listener captures this bind's product, so a recycled holder reports its current
        // item.
        productItemHolder.setClickListener { _ ->
            itemClickListener.onItemClicked(currentProduct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ProductFieldViewHolder(
            binding = FieldProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            imageLoader = imageLoader
        )
    }

}
