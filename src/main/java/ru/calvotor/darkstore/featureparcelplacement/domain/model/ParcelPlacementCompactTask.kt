/*
 * Short form of a placement task: id, status, parcel count and an optional responsible profile,
 * which can be null. It is Parcelable for passing in a Bundle.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

@Parcelize
data class ParcelPlacementCompactTask(
    val taskId: String,
    val status: ParcelPlacementTaskStatus,
    val parcelsQuantity: Int,
    val responsible: UserProfile?,
) : Parcelable
