/*
 * Parcelable box record holding an owner, a temperature mode, a nullable partner id, an expected
 * count and a mutable actual count.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBoxInfo(
    val itemId: String,
    val number: String,
    val owner: OrderBoxOwner,
    var quantityActual: Int,
    val quantityExpected: Int,
    val temperatureMode: TemperatureMode,
    val partnerId: String?,
) : Parcelable {

    /**
     * A new map is built on each read, holding only item_id.
     */
    val analyticParams: Map<String, String>
        get() = mapOf("item_id" to itemId)
}
