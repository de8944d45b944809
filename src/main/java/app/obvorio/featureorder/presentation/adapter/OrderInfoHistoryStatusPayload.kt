/*
 * Holds one history-status item by pairing a history section with its order history details.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection

data class OrderInfoHistoryStatusPayload(
    val section: OrderHistorySection,
    val orderHistoryDetails: OrderHistoryDetails
)
