/*
 * Parcelable pair of an order id and an optional order part id, so it can travel in a Bundle.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdminDeliveryOrderRefuseForm(
    val orderId: String,
    val orderPartId: String?
) : Parcelable
