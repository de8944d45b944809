/*
 * Parcelable wrapper holding a single string field, smsCodeHash.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderVerification(
    val smsCodeHash: String,
) : Parcelable
