/*
 * Renders the rows of a picking screen in a RecyclerView: a header, comments, warnings, picked
 * products, hub boxes, a temperature mode, oversized products and promos. getItemViewType turns
 * each field's viewType into its enum ordinal, and onCreateViewHolder turns that ordinal back into
 * the enum to inflate the matching holder. onBindViewHolder then casts both the holder and the
 * field's value to the types that row kind expects. Product rows register with viewBinderHelper
 * under their itemId, so their swipe-reveal state is tracked per product, and their clicks go to
 * the field's callbacks. The two inner holders fill product and promo content and read the
 * adapter's list to decide the last-row divider.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldCommentBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInformerBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.CommentFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderBoxInfo
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderProductOversized
import app.obvorio.featureorder.domain.model.order.OrderPromoItem
import app.obvorio.featureorder.presentation.adapter.item.PickingFragmentField
import app.obvorio.featureorder.presentation.adapter.item.PickingFragmentField.FieldSwipeClickCallback
import app.obvorio.featureorder.presentation.adapter.item.PickingFragmentField.PickingViewType
import app.obvorio.featureorder.presentation.holder.BoxesFieldViewHolder
import app.obvorio.featureorder.presentation.holder.BoxesFieldViewHolder.ItemClickCallback
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import app.obvorio.featureorder.presentation.utils.getTemperatureMode
import app.obvorio.featureorder.presentation.utils.getTemperatureModeImg

import javax.inject.Inject

/**
 * The injected ImageLoader loads product photos for both the oversized rows and the picked-item
 * rows.
 */
class PickingFragmentAdapter @Inject constructor
(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<PickingFragmentField>() {

    var clickable: Boolean = true

    // The ordinal is the contract with onCreateViewHolder, which indexes PickingViewType.values()
    // with it, so both methods must use the same enum.
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    // Each branch casts item.value without checking, so a field whose value does not match its
    // viewType throws ClassCastException here. Every bind also logs the item.
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position]
        Log.d(item.toString())

        when (item.viewType) {
            PickingViewType.VIEW_HEADER_PICKING -> {
                holder as HeaderFieldViewHolder
                holder.setTextValue(item.value as Int)
            }

            // When the comment has a warning, its top padding is set to 0 so it sits directly
            // under the warning row. The else case leaves the current padding as it is.
            PickingViewType.VIEW_PICKING_COMMENT -> {
                holder as CommentFieldViewHolder
                val value = item.value as CommentFieldValue
                holder.setTextString(value.textValue)

                if (value.hasWarning) {
                    with(holder.rootView) {
                        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                    }
                }
            }

            // textValue is a string resource id, resolved through the holder's context. When
            // hasComment is set, the bottom padding shrinks to padding_xs so the warning sits
            // close to the comment that follows it.
            PickingViewType.VIEW_PICKING_WARNING -> {
                holder as InformerFieldViewHolder
                val value = item.value as WarningFieldValue
                holder.setTextString(
                    holder.context.getString(value.textValue)
                )

                holder.setBackground(R.drawable.informer_instruction_background)
                holder.setIcon(R.drawable.ic_truck)

                if (value.hasComment) {
                    with(holder.rootView) {
                        val padding = holder.context.resources.getDimension(R.dimen.padding_xs).toInt()
                        setPadding(paddingLeft, paddingTop, paddingRight, padding)
                    }
                }
            }

            // Uses the same informer layout as VIEW_PICKING_WARNING, but with the message
            // background and no setIcon call.
            PickingViewType.VIEW_PARTNER_PICKING_WARNING -> {
                holder as InformerFieldViewHolder
                val value = item.value as WarningFieldValue
                holder.setTextString(
                    holder.context.getString(value.textValue)
                )

                holder.setBackground(R.drawable.informer_message_background)

                if (value.hasComment) {
                    with(holder.rootView) {
                        val padding = holder.context.resources.getDimension(R.dimen.padding_xs).toInt()
                        setPadding(paddingLeft, paddingTop, paddingRight, padding)
                    }
                }
            }

            PickingViewType.VIEW_PICKING_ITEM -> {
                holder as PickingItemViewHolder
                val value = item.value as OrderProductItem

                // The holder is kept out of the recycle pool, so the per-row listeners and swipe
                // binding set below are not carried over to another position.
                holder.isRecyclable = false

                holder.bindContent(value, position)

                // Closes this item's swipe layout before forwarding, so the row does not stay open
                // after the edit action.
                val onSwipeEditClickListener = View.OnClickListener {
                    CommonUtils.hideKeyboard(holder.context, holder.itemView)

                    viewBinderHelper.closeLayout(value.itemId)

                    if (item.fieldCallback is FieldSwipeClickCallback) {
                        (item.fieldCallback as FieldSwipeClickCallback).onFieldEditClicked();
                    }
                }

                // Edit is turned off only for a marked product that is fully picked. For example,
                // with isMarked, quantityActual 3 and orderedQuantity 3, no edit listener is
                // passed. With quantityActual 2, edit stays on.
                val enableSwipeEdit = !(value.product.isMarked && value.quantityActual == value.orderedQuantity)
                // Delete is offered only while more than one product row exists, so the last
                // product cannot be swiped away. A list with a header and one item row counts 1,
                // and null is passed. The count is recomputed over the whole list on every bind.
                val enableSwipeDelete = list.filter { it.viewType == PickingViewType.VIEW_PICKING_ITEM }.let { it.size > 1 }

                // holder.adapterPosition is read when the click happens, not at bind time, so the
                // position reported is the row's current place in the list.
                val onSwipeDeleteClickListener = View.OnClickListener {
                    viewBinderHelper.closeLayout(value.itemId)

                    if (item.fieldCallback is FieldSwipeClickCallback) {
                        (item.fieldCallback as FieldSwipeClickCallback).onFieldDeleteClicked(holder.adapterPosition);
                    }
                }

                // Row clicks are forwarded only while holder.clickable is true. That value is read
                // at click time, so the assignment further down still takes effect.
                val onItemClickListener = View.OnClickListener {
                    viewBinderHelper.closeLayout(value.itemId)

                    CommonUtils.hideKeyboard(holder.context, holder.itemView)

                    if (holder.clickable) {
                        item.clickCallback?.onFieldClicked()
                    }
                }

                // Binding under value.itemId matches the ids used by closeLayout in the listeners
                // above, which lets them close this exact row.
                if (holder.rootView is SwipeRevealLayout) {
                    viewBinderHelper.bind((holder.rootView as SwipeRevealLayout), value.itemId)
                }

                // A null listener disables the matching swipe action in the holder.
                holder.setClickListener(
                    onItemClickListener,
                    if (enableSwipeEdit) onSwipeEditClickListener else null,
                    if (enableSwipeDelete) onSwipeDeleteClickListener else null
                )

                // A row stays clickable only while the picked quantity differs from the expected
                // one. For example, with expected 5 and actual 5, clicks are ignored.
                holder.clickable = value.quantityActual != value.quantityExpected

                // Swiping needs the adapter's editable flag to be on. Partner products are never
                // swipeable.
                holder.setSwipeable(editable && !value.product.isPartner)
            }

            PickingViewType.VIEW_PICKING_HUB_BOX -> {
                holder as BoxesFieldViewHolder
                val value = item.value as OrderBoxInfo

                holder.isRecyclable = false

                // An anonymous ItemClickCallback adapts the box holder's click to the field's
                // clickCallback.
                holder.bindPickingContent(
                    value,
                    object : ItemClickCallback {
                        override fun onItemClicked() {
                            item.clickCallback?.onFieldClicked()
                        }
                    }
                )
            }

            PickingViewType.VIEW_PICKING_HUB_TEMP_MODE -> {
                holder as CheckboxFieldViewHolder

                val value = item.value as HubTempModeFieldValue

                // текст способа хранения и доставки
                with(holder) {
                    // If getTemperatureMode returns null, setText is skipped and the holder keeps
                    // whatever text it had before.
                    getTemperatureMode(
                        context = context,
                        tempMode = value.tempMode
                    )?.let { tempMode ->
                        setText(
                            value = tempMode,
                            colorAttr = R.attr.text1Color,
                            typography = R.style.text_subtitle_bold_20_24
                        )
                    }

                    // The mode icon is tinted with text1Color so it matches the text.
                    image.setColorFilter(getColorByAttr(holder.context, R.attr.text1Color))
                    setImage(getTemperatureModeImg(holder.context, value.tempMode))

                    // The checkbox layout is reused only for display: the checkbox and divider are
                    // hidden, and the mask marks a mode that has already been picked.
                    checkbox.isVisible = false

                    divider.isVisible = false

                    mask.isVisible = value.modePicked
                }
            }

            // An oversized product is shown read-only: it is not editable, not swipeable, and has
            // only the kitchen-category and 18+ tags.
            PickingViewType.VIEW_PICKING_HUB_OVERSIZED -> {
                holder as EditProductFieldViewHolder
                val value = item.value as OrderProductOversized

                holder.isRecyclable = false

                with(holder) {
                    setProgress(value.quantityExpected, value.quantityActual, value.product.name, R.attr.text1Color)

                    val tagChips = arrayListOf<TagChip>()

                    if (value.product.isKitchenCategory) {
                        getCategoryTag(
                            context = context,
                            categoryName = value.product.nomenclatureCategory,
                            onlyIcon = false
                        )?.let(tagChips::add)
                    }

                    if (value.product.isHasAgeRestrictionCategory) {
                        tagChips.add(OrderTagChips.get18PlusTag())
                    }

                    setTags(tagChips)

                    setLabelMinLines(2)
                    imageLoader.display(value.product.photo, image, R.drawable.ic_placeholder_carrot_80)

                    setEditable(false)

                    setDivider(true)

                    setSwipeable(false)
                }

                // Unlike picked items, oversized rows are always clickable, so every click goes to
                // clickCallback.
                holder.clickable = true

                val onItemClickListener = View.OnClickListener {
                    CommonUtils.hideKeyboard(holder.context, holder.itemView)

                    if (holder.clickable) {
                        item.clickCallback?.onFieldClicked()
                    }
                }

                holder.setClickListener(onItemClickListener)
            }

            PickingViewType.VIEW_PICKING_PROMOS -> {
                holder as PickingPromoViewHolder

                val value = item.value as OrderPromoItem

                // Kept out of the recycle pool, like the other rows that set listeners at bind
                // time.
                holder.isRecyclable = false

                // Every promo row except the last in the whole list gets a bottom line.
                holder.setBottomLineDivider(position != list.lastIndex)
                holder.setDivider(false)

                holder.bindContent(value)

                val onItemClickListener = View.OnClickListener {
                    CommonUtils.hideKeyboard(holder.context, holder.itemView)

                    if (holder.clickable) {
                        item.clickCallback?.onFieldClicked()
                    }
                }

                holder.setClickListener(onItemClickListener)

                // Uses the same rule as picked items: clicks are forwarded only while actual
                // differs from expected.
                holder.clickable = value.quantityActual != value.quantityExpected
            }

            else -> { }
        }
    }

    // values()[viewType] inverts getItemViewType. Because the when covers every enum constant, no
    // else branch is needed. Both warning types share the informer layout, and four row kinds
    // share RowEditOrderBinding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val viewLayoutInflater = LayoutInflater.from(parent.context)
        return when (PickingViewType.values()[viewType]) {
            PickingViewType.VIEW_HEADER_PICKING -> HeaderFieldViewHolder(FieldHeaderListBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_COMMENT -> CommentFieldViewHolder(FieldCommentBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_WARNING -> InformerFieldViewHolder(FieldInformerBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PARTNER_PICKING_WARNING -> InformerFieldViewHolder(FieldInformerBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_ITEM -> PickingItemViewHolder(RowEditOrderBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_HUB_BOX -> BoxesFieldViewHolder(FieldCheckboxItemBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_HUB_TEMP_MODE -> CheckboxFieldViewHolder(FieldCheckboxItemBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_HUB_OVERSIZED -> EditProductFieldViewHolder(RowEditOrderBinding.inflate(viewLayoutInflater, parent, false))
            PickingViewType.VIEW_PICKING_PROMOS -> PickingPromoViewHolder(RowEditOrderBinding.inflate(viewLayoutInflater, parent, false))
        }
    }

    // An inner class, so it can reach the adapter's imageLoader and list.
    inner class PickingItemViewHolder(
        binding: RowEditOrderBinding
    ) : EditProductFieldViewHolder(binding) {

        fun bindContent(
            pickingItem: OrderProductItem,
            position: Int
        ) {

            // Tags are added in a fixed order: marked, kitchen category, partner lock, farm
            // category, then 18+. Kitchen and farm both call getCategoryTag with the same
            // category, so a product with both flags gets that tag twice.
            with(pickingItem) {
                val tagChips = arrayListOf<TagChip>()

                if (product.isMarked) {
                    tagChips.add(OrderTagChips.getMarkedProductImageTag())
                }

                if (product.isKitchenCategory) {
                    getCategoryTag(
                        context = context,
                        categoryName = product.nomenclatureCategory,
                        onlyIcon = false
                    )?.let(tagChips::add)
                }

                if (product.isPartner) {
                    tagChips.add(OrderTagChips.getLockedTag())
                }

                if (product.isFarmCategory) {
                    getCategoryTag(
                        context = context,
                        categoryName = product.nomenclatureCategory,
                        onlyIcon = false
                    )?.let(tagChips::add)
                }

                if (product.isHasAgeRestrictionCategory) {
                    tagChips.add(OrderTagChips.get18PlusTag())
                }

                setTags(tagChips)

                // Shows expected versus actual quantity next to the product name.
                setProgress(quantityExpected, quantityActual, product.name, R.attr.text1Color)

                setLabelMinLines(2)
                imageLoader.display(product.photo, image, R.drawable.ic_placeholder_carrot_80)

                setEditable(false)

                setDivider(false)
                // The last row of the adapter's whole list gets no bottom line. Any other row gets
                // one.
                setBottomLineDivider(position != this@PickingFragmentAdapter.list.lastIndex)
            }
        }

    }

    // An inner class that reuses the product row layout to show a promo without an image.
    inner class PickingPromoViewHolder(
        binding: RowEditOrderBinding
    ) : EditProductFieldViewHolder(binding) {

        fun bindContent(
            promoItem: OrderPromoItem
        ) {
            with(promoItem) {
                // The first description is marked whenever the picked count differs from the
                // expected count.
                setProgress(
                    signFirstDescr = quantityActual != quantityExpected,
                    valueFirst = quantityActual,
                    valueSecond = quantityExpected,
                    promotionDescription = description
                )

                // The same vertical dimension is used for both top and bottom, so the content is
                // padded evenly.
                content.setPadding(
                    content.paddingLeft,
                    context.resources.getDimension(R.dimen.picking_instruction_padding_vertical).toInt(),
                    content.paddingRight,
                    context.resources.getDimension(R.dimen.picking_instruction_padding_vertical).toInt()
                )

                // Only the label's left padding is replaced. Its other sides keep their current
                // values.
                label.setPadding(
                    context.resources.getDimension(R.dimen.picking_instruction_padding_horizontal).toInt(),
                    label.paddingTop,
                    label.paddingRight,
                    label.paddingBottom
                )
            }

            setEditable(false)
            setHasImage(false)
        }
    }
}
