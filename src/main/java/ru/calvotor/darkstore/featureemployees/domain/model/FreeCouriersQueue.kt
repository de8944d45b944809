/*
 * Parcelable wrapper around the courier list; isEmptyCollections is true exactly when that list is
 * empty.
 */
package ru.calvotor.darkstore.featureemployees.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeCouriersQueue(
  val queue: List<FreeCourier>) : Parcelable {

    val isEmptyCollections: Boolean
        get() = queue.isEmpty()
}
