/*
 * Immutable pair of a history section and its details; as a data class, equals, hashCode and copy
 * compare both fields.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection

data class OrderInfoHistoryStatusPayload(
    val section: OrderHistorySection,
    val orderHistoryDetails: OrderHistoryDetails
)
