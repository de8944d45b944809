/*
 * Parcelable product record whose acceptance flag is mutable while all other fields stay fixed, so
 * it can pass between Android components.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import java.math.BigDecimal
import java.util.UUID

@Parcelize
data class SupplyOversize(
    var isAccepted: Boolean,
    val productId: UUID,
    val quantity: BigDecimal,
    val temperatureMode: TemperatureMode,
    val name: String?,
    val photo: String?,
    val barcodes: List<String>
) : Parcelable {

    /**
     * Rebuilt on every read; product_name maps to null when name is null.
     */
    val analyticParams
        get() = mapOf(
            "product_id" to productId.toString(),
            "product_name" to name
        )
}
