/*
 * Holds one bag number as a Parcelable; the number is kept as text.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderHistoryBagsInfo(
    val number: String
) : Parcelable
