/*
 * Has the same fields as OrderInfoHistoryStatusPayload, but the generated equals checks the class,
 * so instances of the two types are never equal.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection

data class OrderInfoTaskHistoryItemPayload(
    val section: OrderHistorySection,
    val orderHistoryDetails: OrderHistoryDetails
)
