/*
 * Carries a product's ID, name, optional photo string, expiry period in days, barcodes,
 * temperature mode and marking flag. Parcelize generates the Parcelable code, so it can travel in
 * a Bundle.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

@Parcelize
data class ProductFilterInfo(
    val productId: String,
    val name: String,
    val photo: String?,
    val expirationPeriodDays: Int,
    val barcodes: List<String>,
    val temperatureMode: TemperatureMode,
    val isMarked: Boolean
) : Parcelable
