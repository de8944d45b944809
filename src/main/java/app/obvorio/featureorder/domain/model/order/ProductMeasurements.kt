/*
 * Gives a product's weight in kilograms from an optional weight and its unit. Kilograms pass
 * through, grams and tons go through the conversion helpers, and a missing weight or UNKNOWN unit
 * yields zero.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import app.obvorio.featureorder.presentation.utils.getKilogramsByGrams
import app.obvorio.featureorder.presentation.utils.getKilogramsByTons
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ProductMeasurements(
    val weight: ProductMeasurementsWeight?,
): Parcelable {
    val productWeightKilograms: BigDecimal
        get() {
            val weight = weight ?: return BigDecimal.ZERO
            return when (weight.unit) {
                ProductMeasurementsUnit.KILOGRAMS -> weight.value
                ProductMeasurementsUnit.GRAMS -> getKilogramsByGrams(weight.value)
                ProductMeasurementsUnit.TONS -> getKilogramsByTons(weight.value)
                // Zero is also returned when the conversion result is null.
                ProductMeasurementsUnit.UNKNOWN -> BigDecimal.ZERO
            } ?: BigDecimal.ZERO
        }
}
