/*
 * Parcelable bag record with an item id and number; analytics maps expose only itemId.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderBagsInfo(
    val itemId: String,
    val number: String,
) : Parcelable {

    val analyticParams: Map<String, String>
        get() = mapOf("item_id" to itemId)
}
