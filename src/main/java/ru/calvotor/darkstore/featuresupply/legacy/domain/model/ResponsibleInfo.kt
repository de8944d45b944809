/*
 * Bundles a responsible user's id, full name and phone into one parcelable value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponsibleInfo(val userId: String, val fullName: String, val phone: String): Parcelable
