/*
 * Shows the second-pass product list as RecyclerView rows of two kinds, headers and product items,
 * built from ProductListFragmentField items. As in the scan adapter, getItemViewType reports the
 * ViewType ordinal, and onCreateViewHolder maps it back to inflate the matching holder.
 * onBindViewHolder then casts the holder and the item's value to the types that kind expects.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.NightlyInventoryProductListItemBinding
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.holder.NightlyInventoryProductListItemViewHolder
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductListFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductListFragmentField.ViewType
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductListFragmentField.ViewType.HEADER
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductListFragmentField.ViewType.PRODUCT

/**
 * imageLoader is handed only to product item holders.
 */
internal class NightlyInventorySecondPassProductsAdapter(
    private val imageLoader: ImageLoader,
) : SwipeableAbstractAdapter<ProductListFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        return (list[position] as ProductListFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        // The context comes from the bound row's own view and is used to resolve the header's
        // string resource.
        val context = holder.itemView.context
        val field = list[position] as ProductListFragmentField
        when (field.viewType) {
            HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    textStyle = R.style.text_headline_bold_32_36
                    // The header value is a string resource id, resolved here into text before it
                    // is set; a value that is not an Int throws ClassCastException.
                    setTextValue(context.getString(field.value as Int))
                }
            }
            PRODUCT -> {
                (holder as NightlyInventoryProductListItemViewHolder).apply {
                    // Both the click handler and the edit handler are passed through from the
                    // item, and no divider is set in this list.
                    bindContent(
                        productInfo = field.value as NightlyInventoryProductInfo,
                        clickHandler = field.onItemClick,
                        editHandler = field.onEditClick,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A view type outside the enum's range throws an index error; each new ViewType constant
        // needs a branch here and in onBindViewHolder.
        return when (ViewType.values()[viewType]) {
            HEADER -> HeaderFieldViewHolder(
                binding = FieldHeaderListBinding.inflate(inflater, parent, false),
            )
            PRODUCT -> NightlyInventoryProductListItemViewHolder(
                binding = NightlyInventoryProductListItemBinding.inflate(inflater, parent, false),
                imageLoader = imageLoader,
            )
        }
    }
}
