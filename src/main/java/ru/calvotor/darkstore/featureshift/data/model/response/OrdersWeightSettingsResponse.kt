/*
 * Two order-weight thresholds in kilograms, held as BigDecimal so decimal values stay exact.
 */
package ru.calvotor.darkstore.featureshift.data.model.response

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OrdersWeightSettingsResponse(
    val displayLevelInKilograms: BigDecimal,
    val warningLevelInKilograms: BigDecimal
)
