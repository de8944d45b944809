/*
 * Parcelable supply box record holding number, owner and temperature mode, plus an acceptance flag
 * changed in place; analytics parameters come from the number.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

@Parcelize
data class SupplyBoxInfo(
    /**
     * Значение mutable
     */
    var isAccepted: Boolean,
    val number: String,
    val owner: SupplyBoxOwner,
    val temperatureMode: TemperatureMode,
) : Parcelable {
    /**
     * Rebuilt on each read; for example, number "A1" yields item_id=A1.
     */
    val analyticParams: Map<String, String>
        get() = mapOf("item_id" to number)
}
