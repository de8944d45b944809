/*
 * Combines a history section with history details; two instances are equal only when both fields
 * are equal.
 */
package app.obvorio.featureorder.presentation.adapter

import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection

data class OrderInfoTaskHistoryItemPayload(
    val section: OrderHistorySection,
    val orderHistoryDetails: OrderHistoryDetails
)
