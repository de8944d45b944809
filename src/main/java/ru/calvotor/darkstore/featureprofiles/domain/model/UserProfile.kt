/*
 * Immutable user profile record; @Parcelize generates its Parcelable code, so it can travel in
 * Android Bundles.
 */
package ru.calvotor.darkstore.featureprofiles.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfile(
    val profileId: String,
    val userFullName: String,
    val phoneNumber: String,
) : Parcelable
