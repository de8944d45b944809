/*
 * Parcelable value record holding a user id, full name and phone, all required and non-null.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderResponsible(
    val userId: String,
    val fullName: String,
    val phone: String
) : Parcelable
