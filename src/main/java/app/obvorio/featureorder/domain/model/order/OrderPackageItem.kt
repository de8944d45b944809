/*
 * Parcelable record of a package item that compares the expected quantity against the actual
 * quantity.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPackageItem(
    val barcode: String,
    val displayId: String,
    val itemId: String,
    var quantityActual: Int,
    val quantityExpected: Int
):Parcelable{
    val analyticParams: Map<String, String>get() = mapOf("item_id" to itemId)

}
