/*
 * Parcelable amount paired with its unit, which ProductMeasurements converts to kilograms.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class ProductMeasurementsWeight(
    val value: BigDecimal,
    val unit: ProductMeasurementsUnit
) : Parcelable
