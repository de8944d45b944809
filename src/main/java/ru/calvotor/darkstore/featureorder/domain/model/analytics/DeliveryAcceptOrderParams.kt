/*
 * Analytics record pairing one order id with whether it was selected.
 */
package ru.calvotor.darkstore.featureorder.domain.model.analytics

data class DeliveryAcceptOrderParams(val orderId: String, val selected: Boolean)
