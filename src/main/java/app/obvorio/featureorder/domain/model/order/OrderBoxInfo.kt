/*
 * A parcelable box record holding the owner, temperature mode and expected and actual quantities,
 * where quantityActual is the only mutable field.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBoxInfo(
    val itemId: String,
    val number: String,
    val owner: OrderBoxOwner,
    var quantityActual: Int,
    val quantityExpected: Int,
    val temperatureMode: TemperatureMode
): Parcelable {
    /**
     * Analytics get only itemId, never the quantities.
     */
    fun getAnalyticParams(): Map<String, String> = mapOf("item_id" to itemId)
}
