/*
 * Renders one selectable product row in the search list. createFrom inflates the layout. bind sets
 * the divider, loads the image through the given ImageLoader, marks the selection by text color
 * and a check icon, and attaches the click callback. Each property bind touches is set on every
 * call, so a recycled row keeps nothing from its previous product.
 */
package ru.calvotor.darkstore.featureproducts.presentation.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.feature_products.databinding.ItemProductSearchItemBinding
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductListItem

class ProductItemViewHolder(
    val binding: ItemProductSearchItemBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    fun bind(
        product: ProductListItem.Product,
        imageLoader: ImageLoader,
        showDivider: Boolean,
        itemClickListener: () -> Unit,
    ) {
        binding.divider.isVisible = showDivider

        imageLoader.display(
            url = product.productImageUri,
            imageView = binding.productImageView,
            placeholderRes = R.drawable.ic_placeholder_carrot_80,
        )

        // Selected items use the theme's primaryColor attribute and others use text1Color.
        val textColorAttr = if (product.isSelected) R.attr.primaryColor else R.attr.text1Color

        binding.productNameTextView.setTextColor(binding.root.context.getColorByAttr(textColorAttr))
        binding.productNameTextView.text = product.productName

        // isInvisible keeps the icon's space, so the text stays put, while the divider above is
        // removed with GONE.
        binding.checkImageView.isInvisible = !product.isSelected

        // This replaces any listener from an earlier bind, so only the latest callback fires.
        binding.root.setOnClickListener { itemClickListener() }
    }
    companion object {
        fun createFrom(parent: ViewGroup): ProductItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemProductSearchItemBinding.inflate(inflater, parent, false)
            return ProductItemViewHolder(binding)
        }
    }
}
