/*
 * Shows the products to unpack as header, product and notice rows, chosen by each
 * UnpackProductsFragmentField's view-type ordinal. The inner PickingItemViewHolder binds product
 * rows. It reads the adapter's list to decide the bottom line and uses the adapter's image loader
 * for photos. Clicking a product row hides the keyboard and then forwards to the item's click
 * callback only while clickable is true.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.presentation.adapter.item.UnpackProductsFragmentField
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag

import javax.inject.Inject

class UnpackProductsFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
) : AbstractAdapter<UnpackProductsFragmentField>() {

    var clickable: Boolean = true

    /**
     * onCreateViewHolder maps this ordinal back through entries[viewType], so both rely on the
     * UnpackViewType order.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = list[position]
        Log.d(currentItem.toString())
        // The holder and currentItem.value are cast to the types each branch expects, and a
        // mismatch throws ClassCastException.
        when (currentItem.viewType) {
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(currentItem.value as Int)
            }

            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_ITEM -> {
                val value = currentItem.value as OrderProductItem
                (holder as PickingItemViewHolder).apply {
                    // Keeps this holder out of RecyclerView's recycle pool while the flag stays
                    // false, so it is not reused for another position.
                    isRecyclable = false
                    bindContent(value, position)
                    setClickListener {
                        // The keyboard is hidden on every click, even when the callback is then
                        // skipped.
                        CommonUtils.hideKeyboard(context, itemView)

                        if (clickable) {
                            currentItem.clickCallback?.onFieldClicked()
                        }
                    }

                    // Although this is assigned after the listener, the listener reads clickable
                    // at click time; a row with 3 of 3 items sets it to false, and 2 of 3 sets it
                    // to true.
                    clickable = !(value.quantityActual == value.quantityExpected)
                }
            }

            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_NOTICE -> {
                val value = currentItem.value as Int
                (holder as TextFieldViewHolder).apply {
                    // Notice rows never react to clicks; they get extra top padding from a
                    // dimension resource and keep their other padding.
                    setClickable(false)
                    setHeaderValue(value)
                    isDivider = false
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Because this when is an expression, every UnpackViewType needs a branch, and an
        // out-of-range ordinal throws.
        return when (UnpackProductsFragmentField.UnpackViewType.entries[viewType]) {
            UnpackProductsFragmentField.UnpackViewType.VIEW_UNPACKING_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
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

    /**
     * Declared inner so it can reach the adapter's imageLoader and list.
     */
    inner class PickingItemViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        fun bindContent(pickingItem: OrderProductItem, position: Int) {
            // Passes the expected quantity before the actual one, along with the product name and
            // a theme color attribute for the text.
            setProgress(
                pickingItem.quantityExpected,
                pickingItem.quantityActual,
                pickingItem.product.name,
                R.attr.text1Color
            )



            // Chips are added in a fixed order: marked, kitchen category, farm category, then age
            // restriction.
            val tags = mutableListOf<TagChip>()

            if (pickingItem.product.isMarked) {
                tags.add(OrderTagChips.markedProductImageTag)
            }

            if (pickingItem.product.isKitchenCategory) {
                // getCategoryTag can return null, and then no chip is added; a product flagged as
                // both kitchen and farm asks for its category tag twice.
                val tag = getCategoryTag(context, pickingItem.product.nomenclatureCategory, false)
                if (tag != null) tags.add(tag)
            }

            if (pickingItem.product.isFarmCategory) {
                val tag = getCategoryTag(context, pickingItem.product.nomenclatureCategory, false)
                if (tag != null) tags.add(tag)
            }

            if (pickingItem.product.isHasAgeRestrictionCategory) {
                tags.add(OrderTagChips.get18PlusTag())
            }

            setTags(tags)
            setLabelMinLines(2)
            imageLoader.display(
                pickingItem.product.photo, image, R.drawable.ic_placeholder_carrot_80
            )
            editable = false
            isDivider = false
            // With 5 items lastIndex is 4, so only position 3 loses its bottom line, and every
            // other row, including the last, keeps it.
            this.bottomLineDivider = position != list.lastIndex - 1
        }
    }

}
