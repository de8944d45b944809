/*
 * Settings returned by both settings endpoints: feature names, order-weight thresholds and a
 * pickup flag.
 */
package ru.calvotor.darkstore.featureshift.data.model.response

import androidx.annotation.Keep

@Keep
data class UserSettingsResponse(
    val features: List<String>,
    val ordersWeight: OrdersWeightSettingsResponse,
    val hasPickup: Boolean
)
