/*
 * Carries a nullable expiration period in days, so callers must handle null.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyProductsExpirationsResponse(
    val expirationPeriodDays: Int?
)
