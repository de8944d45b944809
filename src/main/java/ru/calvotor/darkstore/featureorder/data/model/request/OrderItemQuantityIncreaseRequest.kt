/*
 * Holds an increment plus an optional ignore reason that defaults to null when omitted.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderItemQuantityIncreaseRequest(
    val increment: Int,
    val identificationIgnoreReason: OrderProductIdentificationIgnoreReasonRequest? = null
)
