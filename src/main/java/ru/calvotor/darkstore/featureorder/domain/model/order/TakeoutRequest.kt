/*
 * Parcelable takeout request: whether one was made, plus an optional comment.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakeoutRequest(
    val requested: Boolean,
    val comment: String?,
) : Parcelable
