/*
 * User profile value with id, full name and phone number, made Parcelable by @Parcelize.
 */
package ru.calvotor.darkstore.feature_profiles.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfile(
    val profileId: String,
    val userFullName: String,
    val phoneNumber: String
) : Parcelable
