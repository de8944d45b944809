/*
 * Parcelable record of a name, phone and user id, with Parcel code generated by Parcelize.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyTaskResponsible(
    val fullName: String,
    val phone: String,
    val userId: String,
) : Parcelable
