/*
 * One parcel in a placement task, with its location, container and problem flags. @Parcelize
 * generates the Parcelable code, so it can travel in a Bundle.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parcel(
    val parcelId: String,
    val parcelNumber: String?,
    val barcode: String,
    val temperatureMode: ParcelTemperatureMode,
    val receivedAt: Date?,
    val cellNumber: String?,
    val packageContainerBarcode: String?,
    val isDefective: Boolean,
    val barcodeIsUnreadable: Boolean,
    val isUnplanned: Boolean,
    val isAbsent: Boolean
) : Parcelable
