/*
 * Declares the single callback that adds a manually entered weight to a product part.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation

import java.math.BigDecimal

interface RollCageManualWeightContract {
    fun addWeightToProductPart(weight: BigDecimal)
}
