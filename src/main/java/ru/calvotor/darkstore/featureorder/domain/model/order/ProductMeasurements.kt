/*
 * Converts a product's optional weights into BigDecimal amounts in fixed units: the main weight
 * into kilograms, and the minimum and mean weights into grams. Each conversion switches on the
 * weight's unit and calls the unit helpers. A null weight or an UNKNOWN unit gives zero.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

import ru.calvotor.darkstore.featureorder.presentation.utils.getGramsByKilograms
import ru.calvotor.darkstore.featureorder.presentation.utils.getGramsByTons
import ru.calvotor.darkstore.featureorder.presentation.utils.getKilogramsByGrams
import ru.calvotor.darkstore.featureorder.presentation.utils.getKilogramsByTons

@Parcelize
data class ProductMeasurements(
    val weight: ProductMeasurementsWeight?,
    val minWeight: ProductMeasurementsWeight?,
    val meanWeight: ProductMeasurementsWeight?
): Parcelable {

    /**
     * A missing weight or an UNKNOWN unit yields zero rather than null, so a caller sees zero both
     * when there is no weight and when the weight is really zero. Grams pass through unchanged.
     */
    private fun ProductMeasurementsWeight?.getWeightingGramsWeight(): BigDecimal {
        return this?.run {
            when (unit) {
                ProductMeasurementsUnit.KILOGRAMS -> getGramsByKilograms(value)
                ProductMeasurementsUnit.GRAMS -> value
                ProductMeasurementsUnit.TONS -> getGramsByTons(value)
                ProductMeasurementsUnit.UNKNOWN -> BigDecimal.ZERO
            }
        } ?: BigDecimal.ZERO
    }

    /**
     * Follows the same rules as the grams helper but converts to kilograms, so kilograms pass
     * through as given.
     */
    val productWeightKilograms: BigDecimal
        get() =  weight?.run {
            when (unit) {
                ProductMeasurementsUnit.KILOGRAMS -> value
                ProductMeasurementsUnit.GRAMS -> getKilogramsByGrams(value)
                ProductMeasurementsUnit.TONS -> getKilogramsByTons(value)
                ProductMeasurementsUnit.UNKNOWN -> BigDecimal.ZERO
            }
        } ?: BigDecimal.ZERO

    val productMinWeightInGrams: BigDecimal
        get() = minWeight.getWeightingGramsWeight()

    val productMeanWeightInGrams: BigDecimal
        get() = meanWeight.getWeightingGramsWeight()
}
