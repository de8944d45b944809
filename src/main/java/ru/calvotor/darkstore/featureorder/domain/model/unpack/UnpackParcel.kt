/*
 * Parcelable data for one parcel being unpacked; id, barcode and temperature mode are required,
 * while parcel number and cell number may be null.
 */
package ru.calvotor.darkstore.featureorder.domain.model.unpack

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

@Parcelize
data class UnpackParcel(
    val parcelId: String,
    val parcelNumber: String?,
    val barcode: String,
    val temperatureMode: TemperatureMode,
    val cellNumber: String?) : Parcelable
