/*
 * Parcelable model that pairs a courier's user profile with an optional release date.
 */
package ru.calvotor.darkstore.featureemployees.domain.model

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

@Parcelize
data class FreeCourier(
    val releaseDate: Date?,
    val user: UserProfile,
) : Parcelable
