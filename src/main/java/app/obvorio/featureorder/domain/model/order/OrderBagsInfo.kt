/*
 * A parcelable bag record holding an item id and a number, which can be passed through Android
 * bundles.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBagsInfo(
    val itemId: String,
    val number: String
): Parcelable {
    /**
     * Only itemId goes into the analytics map under the key "item_id".
     */
    fun getAnalyticParams(): Map<String, String> = mapOf("item_id" to itemId)
}
