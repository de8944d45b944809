/*
 * Parcelable promo line: free-text description plus quantity, with no OrderProduct attached.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryPromoItem(
    val description: String,
    val quantity: Int
) : Parcelable
