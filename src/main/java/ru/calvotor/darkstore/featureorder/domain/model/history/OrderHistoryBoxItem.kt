/*
 * Parcelable, content-compared record of one history box: number, owner, quantity and temperature
 * mode.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

/**
 * Parcelize serializes every constructor property, so any new field needs a parcelable type.
 */
@Parcelize
data class OrderHistoryBoxItem(
    val number: String,
    val owner: OrderBoxOwner,
    val quantity: Int,
    val temperatureMode: TemperatureMode,
): Parcelable
