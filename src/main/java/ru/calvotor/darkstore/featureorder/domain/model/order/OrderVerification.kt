/*
 * Parcelable order verification holding a nullable SMS code hash.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderVerification(val smsCodeHash: String?): Parcelable
