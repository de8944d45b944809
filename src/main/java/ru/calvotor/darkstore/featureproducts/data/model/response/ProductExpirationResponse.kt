/*
 * Carries a product's expiration period in days, and that period may be null.
 */
package ru.calvotor.darkstore.featureproducts.data.model.response

data class ProductExpirationResponse(
    val expirationPeriodDays: Int?
)
