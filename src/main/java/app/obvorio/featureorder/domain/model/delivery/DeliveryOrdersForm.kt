/*
 * Holds a list of order strings, Parcelable and Serializable so it can be put in a Bundle.
 */
package app.obvorio.featureorder.domain.model.delivery

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryOrdersForm(
    val orders: List<String>
): Parcelable, Serializable
