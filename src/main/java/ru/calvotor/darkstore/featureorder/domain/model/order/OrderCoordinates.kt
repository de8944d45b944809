/*
 * Parcelable latitude/longitude pair of Floats; toString joins them with a comma and no space,
 * e.g. 55.75,37.62.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCoordinates(val latitude: Float, val longitude: Float) : Parcelable {

    override fun toString(): String = "$latitude,$longitude"
}
