/*
 * Parcelable customer holding only a phone number, which may be null.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCustomer(val phone: String?) : Parcelable
