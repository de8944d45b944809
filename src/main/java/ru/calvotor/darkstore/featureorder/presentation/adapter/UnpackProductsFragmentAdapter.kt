/*
 * Renders the product-unpacking list: headers, per-stratum count subheaders, product rows and a
 * notice. Each field's UnpackViewType ordinal is the view type. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts both the holder and the value by that type. Product
 * rows use the inner PickingItemViewHolder, which reads the adapter's imageLoader and list. A tap
 * on a product row reaches the field's callback only when both the adapter-wide clickable flag and
 * the row's own clickable flag are true.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.UnpackProductsFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.PickingStratumViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips

class UnpackProductsFragmentAdapter(private val imageLoader: ImageLoader)
    : AbstractAdapter<UnpackProductsFragmentField>() {
    /**
     * Adapter-wide gate for product-row clicks. It is checked at tap time, so a change takes
     * effect without rebinding.
     */
    var clickable = true

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (UnpackProductsFragmentField.UnpackViewType.values()[viewType]) {
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACK_STRATUM_COUNT_SUBHEADER -> {
                val binding = FieldComposeViewItemBinding.inflate(inflater, parent, false)
                PickingStratumViewHolder(binding)
            }
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                PickingItemViewHolder(binding)
            }
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_NOTICE -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM -> {
                val item = holder as PickingItemViewHolder
                val pickingItem = field.value as OrderProductItem
                // Keeps this holder out of RecyclerView's recycle pool, so a product row's holder
                // is not taken from the pool to bind another position.
                item.setIsRecyclable(false)
                item.bindContent(pickingItem, position)
                // The keyboard is hidden on every tap, even when the click is then ignored.
                item.setClickListener({
                    CommonUtils.hideKeyboard(item.context, item.itemView)
                    if (clickable && item.clickable) {
                        field.clickCallback?.onFieldClicked()
                    }
                })
                // This is set after the listener but read only inside it when the row is tapped. A
                // row stays clickable only while its counts differ: expected 3 with actual 2 gives
                // true, and actual 3 gives false.
                item.clickable = pickingItem.quantityActual != pickingItem.quantityExpected
            }
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_HEADER -> {
                val item = holder as HeaderFieldViewHolder
                item.setTextValue(field.value as Int)
            }
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACK_STRATUM_COUNT_SUBHEADER -> {
                val item = holder as PickingStratumViewHolder
                // name is a string resource id, resolved here with the holder's context before
                // binding.
                val stratumData = field.value as UnpackStratumFieldValue
                item.bindContent(
                    item.context.getString(stratumData.name),
                    stratumData.quantityActual,
                    stratumData.quantityExpected
                )
            }
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_NOTICE -> {
                val item = holder as TextFieldViewHolder
                // The notice row is not clickable and has no divider. Its top padding comes from
                // delivery_info_top_padding, while the other sides keep their padding.
                item.clickable = false
                item.setHeaderValue(field.value as Int)
                item.divider = false
                item.content.setPadding(
                    item.content.paddingLeft,
                    item.context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                    item.content.paddingRight,
                    item.content.paddingBottom
                )
            }
        }
    }

    /**
     * Declared inner so it can use the adapter's imageLoader and list.
     */
    inner class PickingItemViewHolder(binding: RowEditOrderBinding)
        : EditProductFieldViewHolder(binding) {
        fun bindContent(pickingItem: OrderProductItem, position: Int) {
            // setProgress receives the expected count first, then the actual count, the name and a
            // theme attribute for the text color.
            this.setProgress(
                pickingItem.quantityExpected,
                pickingItem.quantityActual,
                pickingItem.product.name,
                R.attr.text1Color)
            // Tags are added in a fixed order: marked, caliber for weighted products, kitchen,
            // farm and 18+. Each is added only when its product flag is set, and an empty list is
            // passed when none apply.
            val chips: MutableList<TagChip> = mutableListOf()
            if (pickingItem.product.isMarked) {
                chips.add(OrderTagChips.markedProductImageTag)
            }
            if (pickingItem.product.isWeightingProduct) {
                chips.add(
                    OrderTagChips.getCaliberTag(
                        this.context, pickingItem.product.measurements
                    )
                )
            }
            if (pickingItem.product.isKitchenCategory) {
                chips.add(OrderTagChips.partnerKitchenImageTag)
            }
            if (pickingItem.product.isFarmCategory) {
                chips.add(OrderTagChips.farmImageTag)
            }
            if (pickingItem.product.isHasAgeRestrictionCategory) {
                chips.add(OrderTagChips.get18PlusTag())
            }
            this.setTags(chips)
            this.setLabelMinLines(2)
            imageLoader.display(pickingItem.product.photo, image, R.drawable.ic_placeholder_carrot_80)
            this.editable = false
            this.divider = false
            // The bottom line is hidden only at lastIndex - 1. With 5 items, lastIndex is 4, so
            // the row at position 3 has no bottom line, while every other position, including 4,
            // shows it.
            this.bottomLineDivider = position != list.lastIndex - 1
        }
    }
}
