package ru.calvotor.darkstore.featureorder.presentation.adapter.callbacks

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem

/**
 * Callback interface for user interactions with edit order product item holders
 */
interface EditOrderProductItemHolderCallback {
    /**
     * Unlike the other three callbacks, onEditProductDisabled receives no position, so the
     * receiver can identify the row only through item.
     */
    fun onEditProductChanged(item: OrderProductItem, newCount: Int, position: Int)
    fun onEditProductDisabled(item: OrderProductItem)
    fun onDeleteProductChanged(item: OrderProductItem, position: Int)
    /**
     * Only screens that offer dropping an item handle it; the order edit screen does not.
     */
    fun onDropProductChanged(item: OrderProductItem, position: Int) = Unit
}
