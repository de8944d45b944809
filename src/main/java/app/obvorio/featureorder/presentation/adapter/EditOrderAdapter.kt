/*
 * Renders an order-editing list of header rows, picking or delivery product rows and progress
 * header rows, each chosen by its field's view type ordinal. onCreateViewHolder maps that ordinal
 * back to the enum to inflate a binding and holder. onBindViewHolder casts each field's value and
 * callback to the types that view type implies. Product rows go through EditOrderViewHolder, which
 * runs bindContent for the image and swipe setup, then builds tag chips and quantity controls that
 * report edits through the callback. progressList and isEditOrder are read at bind time, so they
 * must be set before rows are bound.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProduct
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.picking.PickingProgressItem
import app.obvorio.featureorder.presentation.adapter.callbacks.EditOrderProductItemHolderCallback
import app.obvorio.featureorder.presentation.adapter.item.OrderEditFragmentField
import app.obvorio.featureorder.presentation.holder.ProgressHeaderViewHolder
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import javax.inject.Inject

class EditOrderAdapter @Inject constructor(private val imageLoader: ImageLoader) :
    SwipeableAbstractAdapter<OrderEditFragmentField>() {


    /**
     * Matched to picking rows by itemId; a picking row with no matching entry shows only its name
     * and hides the count view.
     */
    var progressList = emptyList<PickingProgressItem>()
    /**
     * Gates swiping, the counter and the plus and minus buttons on every product row. Partner
     * products in picking rows are always bound as not editable, whatever this holds.
     */
    var isEditOrder: Boolean = true

    /**
     * onCreateViewHolder indexes OrderEditViewType.values() with this number, so both methods must
     * use the same enum for the mapping to hold.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        // A viewType outside the enum's ordinal range throws ArrayIndexOutOfBoundsException here.
        when (OrderEditFragmentField.OrderEditViewType.values()[viewType]) {
            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(from, parent, false)
                return HeaderFieldViewHolder(binding)
            }
            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_ITEM,
            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM -> {
                val binding = RowEditOrderBinding.inflate(from, parent, false)
                return EditOrderViewHolder(binding)
            }
            // Progress headers reuse the product row binding, wrapped in ProgressHeaderViewHolder
            // instead of EditOrderViewHolder.
            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_PROGRESS, OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_PROGRESS -> {

                val binding = RowEditOrderBinding.inflate(from, parent, false)
                return ProgressHeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        when (item.viewType) {
            // A header field's value must be an Int, or the cast throws ClassCastException.
            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_HEADER -> (holder as HeaderFieldViewHolder).setTextValue(
                item.value as Int,
            )

            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM -> {
                holder as EditOrderViewHolder
                val value = item.value as OrderProductItem
                // A holder marked not recyclable is not reused for another position, so the
                // listeners and swipe binding set below stay with this row.
                holder.isRecyclable = false

                // isLastItem counts delivery rows across the whole list, not this row's position.
                // It is true only when one delivery row or none exists, so with three delivery
                // rows it is false for each of them.
                holder.bindContentDelivery(
                    value,
                    item.fieldCallback as EditOrderProductItemHolderCallback,
                    isEditOrder,
                    isLastItem = list.filter { it.viewType == OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM }.size <= 1,
                    adapterPosition = holder.adapterPosition,
                )

                // The delete listener is installed only when more than one delivery row exists. It
                // closes this row's swipe layout by itemId, then reports the deletion with the
                // holder's current adapter position.
                if (!(list.filter { it.viewType == OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM }.size <= 1)) {
                    holder.setClickListener {
                        viewBinderHelper.closeLayout(value.itemId)
                        (item.fieldCallback as EditOrderProductItemHolderCallback).onDeleteProductChanged(
                            value,
                            holder.adapterPosition
                        )
                    }
                }



                // The swipe layout's open or closed state is tied to the item's itemId, and only
                // when the root view is a SwipeRevealLayout.
                if (holder.rootView is SwipeRevealLayout) {
                    viewBinderHelper.bind(holder.rootView as SwipeRevealLayout, value.itemId)
                }

            }

            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_ITEM -> {
                holder as EditOrderViewHolder
                val value = item.value as OrderProductItem
                holder.isRecyclable = false
                // This is null when no progress entry shares the itemId; bindContentPicking then
                // shows a plain label.
                val progressItem =
                    progressList.find { it.itemId == value.itemId }

                val isPartner = value.product.isPartner

                // For partner products, isEditOrder is forced to false, which turns off swiping,
                // the counter and the plus button.
                holder.bindContentPicking(
                    value,
                    item.fieldCallback as EditOrderProductItemHolderCallback,
                    isEditOrder = (if (isPartner) {
                        false
                    } else {
                        isEditOrder
                    }),
                    isLastItem = list.filter { it.viewType == OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_ITEM }.size <= 1,
                    progress = progressItem,
                    adapterPosition = holder.adapterPosition,
                )
                val isLast =
                    list.filter { it.viewType == OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_ITEM }.size <= 1

                // No delete listener is set for a partner product or for the only picking row.
                if (!isLast && !isPartner) {
                    holder.setClickListener {
                        viewBinderHelper.closeLayout(value.itemId)
                        (item.fieldCallback as EditOrderProductItemHolderCallback).onDeleteProductChanged(
                            value,
                            holder.adapterPosition
                        )
                    }
                }

                if (holder.rootView is SwipeRevealLayout) {
                    viewBinderHelper.bind(holder.rootView as SwipeRevealLayout, value.itemId)
                }
            }
            // Both progress view types expect OrderDetails. Picking shows picking progress, and
            // delivery shows order info.
            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_PROGRESS -> {
                holder as ProgressHeaderViewHolder
                val value = item.value as OrderDetails
                holder.isRecyclable = false
                holder.bindPickingProgress(value)
            }

            OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_PROGRESS -> {
                holder as ProgressHeaderViewHolder
                val value = item.value as OrderDetails
                holder.isRecyclable = false
                holder.bindOrderInfo(value)
            }

        }
    }

    /**
     * Declared inner so it can use the adapter's imageLoader.
     */
    inner class EditOrderViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        fun bindContent(
            orderProduct: OrderProduct,
            isEditOrder: Boolean,
            isLastItem: Boolean
        ) {

            imageLoader.display(
                orderProduct.photo,
                image,
                R.drawable.ic_placeholder_carrot_80
            )


            // A row can be swiped only while editing and when other rows of its kind exist. For
            // example, isEditOrder true with isLastItem true gives a row that cannot be swiped.
            setSwipeable(!isLastItem && isEditOrder)
            setLabelMinLines(2)
            setDivider(false)
            bottomLineDivider = true

            // Every product row is set editable; whether the buttons work is decided later by
            // setEditControl.
            setEditable(true)
        }

        fun bindContentDelivery(
            productItem: OrderProductItem,
            listener: EditOrderProductItemHolderCallback,
            isEditOrder: Boolean,
            isLastItem: Boolean,
            adapterPosition: Int,
        ) {
            bindContent(productItem.product, isEditOrder, isLastItem)

            setLabelText(productItem.product.name)

            // Delivery edits quantityActual, capped at quantityExpected. Actual 2 with expected 3
            // enables plus; actual 3 with expected 3 disables it.
            val plusEnabled =
                productItem.quantityActual < productItem.quantityExpected && isEditOrder
            // While editing, minus is off only for the sole row whose quantity is 1 or less. A
            // sole row at 1 therefore cannot be brought to zero here.
            val minusEnabled = isEditOrder && (!isLastItem || productItem.quantityActual > 1)

            // Marked products can never be decreased on delivery rows.
            val minusButtonEnabled = if (productItem.product.isMarked) {
                false
            } else {
                minusEnabled
            }
            // Chips are added in this order: marked, then a kitchen or farm category chip when
            // getCategoryTag returns one, then 18+.
            buildList {
                if (productItem.product.isMarked) {
                    add(OrderTagChips.getMarkedProductImageTag())
                }
                if (productItem.product.isKitchenCategory ||productItem.product.isFarmCategory) {
                    val chip =
                        getCategoryTag(context, productItem.product.nomenclatureCategory, false)
                    chip?.let {
                        add(it)
                    }
                }

                if (productItem.product.isHasAgeRestrictionCategory) {
                    add(OrderTagChips.get18PlusTag())
                }

            }.let { tags = it }

            // Each click passes quantityActual plus or minus 1 together with the adapterPosition
            // captured at bind time, not the position at click time.
            setEditControl(productItem.quantityActual,
                counterEnabled = isEditOrder,
                plusEnabled = plusEnabled,
                minusEnabled = minusButtonEnabled,
                onPlusClick = {
                    listener.onEditProductChanged(
                        productItem,
                        productItem.quantityActual + 1,
                        adapterPosition
                    )
                },
                onMinusClick = {
                    if (minusButtonEnabled) {
                        // When minus is disabled, a click reports onEditProductDisabled and does
                        // not change the quantity.
                        listener.onEditProductChanged(
                            productItem,
                            productItem.quantityActual - 1,
                            adapterPosition
                        )
                    } else {
                        listener.onEditProductDisabled(productItem)
                    }
                })

            // Only marked products get their minus button made non-clickable in the disabled
            // state.
            if (productItem.product.isMarked && !minusButtonEnabled) setMinusBtnClickableDisabled(
                true
            )
        }

        fun bindContentPicking(
            productItem: OrderProductItem,
            listener: EditOrderProductItemHolderCallback,
            isEditOrder: Boolean,
            isLastItem: Boolean,
            progress: PickingProgressItem? = null,
            adapterPosition: Int,
        ) {
            bindContent(productItem.product, isEditOrder, isLastItem)

            // With a progress entry, the name is shown through setProgress along with the range
            // and value. Without one, the name goes to the label and the count view is hidden.
            progress?.let {
                setProgress(
                    it.progressRange,
                    it.progressValue,
                    productItem.product.name,
                )
            } ?: run {
                setLabelText(productItem.product.name)
                count.visibility = View.GONE
            }

            // Picking edits quantityExpected, capped at orderedQuantity. Expected 4 with ordered 5
            // enables plus; expected 5 with ordered 5 disables it.
            val plusEnabled =
                productItem.quantityExpected < productItem.orderedQuantity && isEditOrder

            // The same sole-row rule as delivery applies, but to quantityExpected. A sole row
            // expecting 1 cannot be decreased.
            val minusEnabled = isEditOrder && (!isLastItem || productItem.quantityExpected > 1)

            // Partner products can never be decreased; marked ones only down to the actual quantity
            val minusButtonEnabled = if (productItem.product.isPartner) {
                false
            } else if (productItem.product.isMarked) {
                // Expected 3 with actual 2 leaves minus enabled, while expected 2 with actual 2
                // disables it.
                minusEnabled && productItem.quantityExpected > productItem.quantityActual
            } else {
                minusEnabled
            }

            // Chips appear in this order: marked, kitchen category, locked for partner products,
            // farm category, then 18+.
            buildList {
                if (productItem.product.isMarked) {
                    add(OrderTagChips.getMarkedProductImageTag())
                }
                if (productItem.product.isKitchenCategory) {
                    val chip =
                        getCategoryTag(context, productItem.product.nomenclatureCategory, false)
                    chip?.let {
                        add(it)
                    }
                }
                if (productItem.product.isPartner) {
                    add(OrderTagChips.getLockedTag())
                }
                if (productItem.product.isFarmCategory) {
                    val chip =
                        getCategoryTag(context, productItem.product.nomenclatureCategory, false)
                    chip?.let {
                        add(it)
                    }
                }

                if (productItem.product.isHasAgeRestrictionCategory) {
                    add(OrderTagChips.get18PlusTag())
                }
            }.let { tags = it }

            // The counter shows quantityExpected, and clicks pass that value plus or minus 1 with
            // the adapterPosition captured at bind time.
            setEditControl(productItem.quantityExpected,
                counterEnabled = isEditOrder,
                plusEnabled = plusEnabled,
                minusEnabled = minusButtonEnabled,
                onPlusClick = {
                    listener.onEditProductChanged(
                        productItem,
                        productItem.quantityExpected + 1,
                        adapterPosition
                    )
                },
                onMinusClick = {
                    if (minusButtonEnabled) {
                        // The decrement is reported only when minusButtonEnabled is true.
                        // Otherwise the click is reported as onEditProductDisabled.
                        listener.onEditProductChanged(
                            productItem,
                            productItem.quantityExpected - 1,
                            adapterPosition
                        )
                    } else {
                        listener.onEditProductDisabled(productItem)
                    }
                })

            // Partner and marked products whose minus is disabled both get a non-clickable minus
            // button. A marked product with minus enabled is left unchanged.
            if (productItem.product.isPartner && !minusButtonEnabled) setMinusBtnClickableDisabled(
                true
            )
            if (productItem.product.isMarked && !minusButtonEnabled) setMinusBtnClickableDisabled(
                true
            )

        }
    }

}
