/*
 * Carries raw weight thresholds in kilograms, copied unchanged into domain weight settings.
 */
package ru.calvotor.darkstore.featuresettings.data.model

import java.math.BigDecimal

data class OrdersWeightSettingsResponse(
    val displayLevelInKilograms: BigDecimal,
    val warningLevelInKilograms: BigDecimal
)
