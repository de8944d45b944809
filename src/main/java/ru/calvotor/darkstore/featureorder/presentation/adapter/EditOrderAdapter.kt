/*
 * Shows an order being edited as a RecyclerView list of OrderEditFragmentField entries, where each
 * entry's viewType selects its holder and fixes the runtime type of its value and fieldCallback.
 * getItemViewType exposes the enum ordinal, onCreateViewHolder turns it back into the enum to
 * inflate a holder, and onBindViewHolder casts the value and passes it to the holder's bind
 * methods. Product rows can be swiped open; viewBinderHelper keys their swipe state by itemId, and
 * the delete and drop buttons report to the field's callback. The public progressList and
 * isEditOrder are read only while binding, so changing them affects a row only once it is bound
 * again.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingProgressItem
import ru.calvotor.darkstore.featureorder.presentation.adapter.callbacks.EditOrderProductItemHolderCallback
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderEditFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderEditFragmentField.OrderEditViewType
import ru.calvotor.darkstore.featureorder.presentation.holder.ProgressHeaderViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips

/**
 * The inner holder uses imageLoader for product photos and settingsContract for the kitchen lock
 * tag.
 */
class EditOrderAdapter(
    private val imageLoader: ImageLoader,
    private val settingsContract: SettingsApiContract
) :
    SwipeableAbstractAdapter<OrderEditFragmentField>() {
    /**
     * Picking rows look up their progress here by itemId; a row with no match is bound without a
     * progress count.
     */
    var progressList: List<PickingProgressItem> = listOf()
    /**
     * When false, bindContent turns off swiping and the quantity buttons are disabled for every
     * product row.
     */
    var isEditOrder: Boolean = true

    /**
     * onCreateViewHolder maps this ordinal back with values()[viewType], so both methods rely on
     * the declaration order of OrderEditViewType.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            OrderEditViewType.ORDER_EDIT_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }
            //used both picking item and delivery item
            OrderEditViewType.ORDER_EDIT_PICKING_ITEM,
            OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM -> {
                (holder as EditOrderViewHolder).run {
                    val productItem = field.value as OrderProductItem
                    // Stops RecyclerView from recycling this product holder, so its listeners and
                    // swipe binding stay tied to this one row.
                    setIsRecyclable(false)
                    // counts only the items of the same kind as the bound one
                    val isSingleProduct = list.filter {
                        it.viewType == field.viewType
                    }.size <= 1

                    when (field.viewType) {
                        OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM -> {
                            bindContentDelivery(
                                productItem,
                                field.fieldCallback as EditOrderProductItemHolderCallback,
                                isEditOrder,
                                isSingleProduct,
                                adapterPosition
                            )
                            // With a single delivery row no delete listener is set here, so the
                            // last delivery product can't be removed by swiping.
                            if (!isSingleProduct) {
                                val onDeleteClickListener = View.OnClickListener {
                                    // The swipe layout is closed first so it does not stay open
                                    // over a row the callback removes or changes.
                                    viewBinderHelper.closeLayout(productItem.itemId)
                                    (field.fieldCallback as EditOrderProductItemHolderCallback).onDeleteProductChanged(
                                        productItem, (holder as EditOrderViewHolder).adapterPosition
                                    )
                                }
                                // This replaces any delete listener that bindContentDelivery set
                                // for a marked product.
                                setClickListener(deleteListener = onDeleteClickListener)
                            }
                        }
                        else -> {
                            // A null result makes bindContentPicking show only the name and hide
                            // the count view.
                            val pickingProgressItem: PickingProgressItem? = progressList.firstOrNull {
                                it.itemId == productItem.itemId
                            }
                            // Items not from the dark store get editing switched off and receive
                            // no delete or drop listener below.
                            val isDelivery = !productItem.isFromDarkStore()
                            bindContentPicking(
                                productItem,
                                field.fieldCallback as EditOrderProductItemHolderCallback,
                                !isDelivery && isEditOrder,
                                isSingleProduct,
                                pickingProgressItem,
                                adapterPosition
                            )
                            if (!isDelivery) {
                                val onDeleteClickListener = View.OnClickListener {
                                    viewBinderHelper.closeLayout(productItem.itemId)
                                    (field.fieldCallback as EditOrderProductItemHolderCallback).onDeleteProductChanged(
                                        productItem, (holder as EditOrderViewHolder).adapterPosition
                                    )
                                }
                                val onDropClickListener = View.OnClickListener {
                                    viewBinderHelper.closeLayout(productItem.itemId)
                                    (field.fieldCallback as EditOrderProductItemHolderCallback).onDropProductChanged(
                                        productItem, (holder as EditOrderViewHolder).adapterPosition
                                    )
                                }
                                // With one picking row, a marked product with quantityActual 2
                                // gets the drop listener, and an unmarked one gets no listener;
                                // with several rows every product gets delete.
                                val onClickListener = if (!isSingleProduct) onDeleteClickListener else null
                                setClickListener(
                                    deleteListener = if (isSingleProduct &&
                                        productItem.product.isMarked && productItem.quantityActual > 0
                                    ) onDropClickListener else onClickListener
                                )
                            }
                        }
                    }

                    // Binding by itemId ties the open or closed swipe state to the product, not to
                    // the adapter position.
                    if (rootView is SwipeRevealLayout) {
                        viewBinderHelper.bind(rootView as SwipeRevealLayout, productItem.itemId)
                    }
                }
            }
            OrderEditViewType.ORDER_EDIT_PICKING_PROGRESS -> {
                (holder as ProgressHeaderViewHolder).run {
                    val orderDetails = field.value as OrderDetails
                    // The progress header is kept out of recycling in the same way as the product
                    // rows.
                    setIsRecyclable(false)
                    bindPickingProgress(orderDetails)
                }
            }
            OrderEditViewType.ORDER_EDIT_DELIVERY_PROGRESS -> {
                (holder as ProgressHeaderViewHolder).run {
                    val orderDetails = field.value as OrderDetails
                    setIsRecyclable(false)
                    bindOrderInfo(orderDetails)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // A viewType outside the enum's range throws here instead of producing a holder.
        return when (OrderEditViewType.values()[viewType]) {
            OrderEditViewType.ORDER_EDIT_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            OrderEditViewType.ORDER_EDIT_PICKING_ITEM,
            OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                EditOrderViewHolder(binding)
            }
            OrderEditViewType.ORDER_EDIT_PICKING_PROGRESS,
            OrderEditViewType.ORDER_EDIT_DELIVERY_PROGRESS -> {
                // Both progress headers reuse the product-row layout and differ only in the bind
                // method called on them.
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                ProgressHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Declared inner so the bind methods can use the adapter's imageLoader and settingsContract.
     */
    inner class EditOrderViewHolder(
        binding: RowEditOrderBinding
    ) : EditProductFieldViewHolder(binding) {

        /**
         * Sets up what delivery and picking rows share: the photo with a carrot placeholder, a
         * two-line label, a bottom divider, and swiping only when editing with more than one
         * product.
         */
        fun bindContent(
            orderProduct: OrderProduct,
            isEditOrder: Boolean,
            isSingleProduct: Boolean
        ) {
            imageLoader.display(
                orderProduct.photo, image, R.drawable.ic_placeholder_carrot_80
            )
            swipeable = !isSingleProduct && isEditOrder
            setLabelMinLines(2)
            divider = false
            bottomLineDivider = true
            editable = true
        }

        fun bindContentDelivery(
            productItem: OrderProductItem,
            listener: EditOrderProductItemHolderCallback,
            isEditOrder: Boolean,
            isSingleProduct: Boolean,
            position: Int
        ) {
            bindContent(productItem.product, isEditOrder, isSingleProduct)
            val product = productItem.product
            setLabelText(product.name)
            // Plus needs editing, an unmarked product and fewer actual than expected; actual 2 of
            // expected 3 enables it, and 3 of 3 disables it.
            val plusBtnEnabled = !(product.isMarked ||
                    productItem.quantityActual >= productItem.quantityExpected) && isEditOrder
            // Minus needs editing and either more rows than one or actual above 1, so the single
            // product can't be reduced to zero.
            var minusBtnEnabled = isEditOrder && (!isSingleProduct || productItem.quantityActual > 1)
            if (product.isMarked) {
                // A marked product also needs at least as many identification marks as its actual
                // quantity, or no marks at all with a quantity of zero or less; actual 3 with 2
                // marks disables minus.
                minusBtnEnabled = minusBtnEnabled &&
                        (productItem.identificationMarks.size >= productItem.quantityActual ||
                                productItem.identificationMarks.size == 0 &&
                                productItem.quantityActual <= 0)
            }
            val tags: MutableList<TagChip> = mutableListOf()
            if (product.isMarked) tags.add(OrderTagChips.markedProductImageTag)
            if (product.isWeightingProduct) tags.add(
                OrderTagChips.getCaliberTag(
                    context, product.measurements
                )
            )
            if (product.isKitchenCategory) tags.add(OrderTagChips.partnerKitchenImageTag)
            if (product.isFarmCategory) tags.add(OrderTagChips.farmImageTag)
            if (product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())
            setTags(tags)
            // Clicks on a disabled button still arrive here and go to onEditProductDisabled, so
            // the callback can react to a blocked change.
            setEditControl(
                productItem.quantityActual, isEditOrder, plusBtnEnabled, minusBtnEnabled, {
                    if (plusBtnEnabled) listener.onEditProductChanged(
                        productItem, productItem.quantityActual + 1, position
                    )
                    else listener.onEditProductDisabled(productItem)
                }, {
                    if (minusBtnEnabled) listener.onEditProductChanged(
                        productItem, productItem.quantityActual - 1, position
                    )
                    else listener.onEditProductDisabled(productItem)
                })
            // Marked products in a list of several rows also get a delete listener that reports
            // the position given at bind time.
            if (productItem.product.isMarked && !isSingleProduct) {
                editable = true
                setClickListener(deleteListener = View.OnClickListener {
                    listener.onDeleteProductChanged(productItem, position)
                })
            }
        }

        fun bindContentPicking(
            productItem: OrderProductItem,
            listener: EditOrderProductItemHolderCallback,
            isEditOrder: Boolean,
            isSingleProduct: Boolean,
            pickingProgressItem: PickingProgressItem? = null,
            position: Int
        ) {
            bindContent(productItem.product, isEditOrder, isSingleProduct)
            // With progress data, the name is shown through setProgress together with the range
            // and value.
            if (pickingProgressItem != null) {
                setProgress(
                    pickingProgressItem.progressRange,
                    pickingProgressItem.progressValue, productItem.product.name
                )
            } else {
                setLabelText(productItem.product.name)
                count.visibility = View.GONE
            }

            // In picking, quantityExpected is the value edited, and plus is enabled only while it
            // stays below the ordered quantity.
            val plusBtnEnabled =
                productItem.quantityExpected < productItem.orderedQuantity && isEditOrder
            var minusBtnEnabled =
                isEditOrder && (!isSingleProduct || productItem.quantityExpected > 1)
            // A marked product can be reduced only while none of it has been picked, that is,
            // while quantityActual is 0.
            if (productItem.product.isMarked) {
                minusBtnEnabled = minusBtnEnabled && productItem.quantityActual == 0
            }
            // Minus is always disabled for items that are not from the dark store, whatever the
            // checks above decided.
            if (!productItem.isFromDarkStore()) {
                minusBtnEnabled = false
            }
            val tags: MutableList<TagChip> = mutableListOf()
            if (productItem.product.isMarked) tags.add(OrderTagChips.markedProductImageTag)
            if (productItem.product.isWeightingProduct)
                tags.add(OrderTagChips.getCaliberTag(context, productItem.product.measurements))
            // The locked tag marks items from outside the dark store, and kitchen products when
            // the settings report a dark-store kitchen.
            if (!productItem.isFromDarkStore() ||
                (productItem.product.isKitchenCategory && settingsContract.settings.hasDarkstoreKitchen()))
                tags.add(OrderTagChips.lockedTag)
            if (productItem.product.isFarmCategory) tags.add(OrderTagChips.farmImageTag)
            if (productItem.product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())
            setTags(tags)
            setEditControl(
                productItem.quantityExpected,
                isEditOrder,
                plusBtnEnabled,
                minusBtnEnabled,
                { listener.onEditProductChanged(
                    productItem, productItem.quantityExpected + 1, position) },
                {
                    // The check happens at click time, so a disabled minus reports
                    // onEditProductDisabled and does not change the quantity.
                    if (minusBtnEnabled) {
                        listener.onEditProductChanged(
                            productItem, productItem.quantityExpected - 1, position)
                    } else listener.onEditProductDisabled(productItem)
                })
            // minusBtnClickableDisabled is only set to true in this method and never cleared here.
            if (!productItem.isFromDarkStore() && !minusBtnEnabled) {
                minusBtnClickableDisabled = true
            }
            if (productItem.product.isMarked && !minusBtnEnabled) {
                minusBtnClickableDisabled = true
            }
        }
    }
}
