/*
 * Receives delete, quantity-edit and edit-disabled events for an order product item; the first two
 * also carry the item's adapter position.
 */
package app.obvorio.featureorder.presentation.adapter.callbacks

import app.obvorio.featureorder.domain.model.order.OrderProductItem

interface EditOrderProductItemHolderCallback {

    fun onDeleteProductChanged(item: OrderProductItem, adapterPosition: Int)
    fun onEditProductChanged(item: OrderProductItem, expectedQuantity: Int, adapterPosition: Int)
    fun onEditProductDisabled(item: OrderProductItem)
}
