/*
 * Wraps a single expiration period in days, which is nullable.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyProductsExpirationsResponse(
    val expirationPeriodDays: Int?,
)
