/*
 * Parcelable pair of reason id and text, so it can travel in a Bundle.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyTaskReason(
    val reasonId: String,
    val reason: String
) : Parcelable
