/*
 * Carries the raw settings payload that the mapper turns into domain settings.
 */
package ru.calvotor.darkstore.featuresettings.data.model

data class DarkstoreSettingsResponse(
    val features: List<String>,
    val ordersWeight: OrdersWeightSettingsResponse,
    val hasPickup: Boolean
)
