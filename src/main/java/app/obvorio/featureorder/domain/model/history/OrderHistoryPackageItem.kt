/*
 * Parcelable package entry with a display id and quantity. It is a plain class, so equals compares
 * references, not fields.
 */
package app.obvorio.featureorder.domain.model.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderHistoryPackageItem(
    val displayId: String,
    val quantity: Int
) : Parcelable
