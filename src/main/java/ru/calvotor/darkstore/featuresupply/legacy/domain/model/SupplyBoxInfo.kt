/*
 * Describes one supply box by number, owner and temperature mode, with a mutable acceptance flag
 * and analytics parameters.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

@Parcelize
data class SupplyBoxInfo(
    var isAccepted: Boolean,
    val number: String,
    val owner: SupplyBoxOwner,
    val temperatureMode: TemperatureMode,
) : Parcelable {

    /**
     * Rebuilt on each read; number "42" yields a map holding "item_id" to "42".
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "item_id" to number,
        )
}
