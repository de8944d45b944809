/*
 * Carries one order warehouse as a single payload value for the adapter.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.task.OrderWarehouse

data class OrderInfoTaskWarehousePayload(
    val warehouse: OrderWarehouse
)
