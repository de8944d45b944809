/*
 * Parcelable holder of a responsible user's id, full name and phone.
 */
package app.obvorio.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderResponsible(
    val userId: String,
    val fullName: String,
    val phone: String,
) : Parcelable
