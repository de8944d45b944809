/*
 * Parcelable pair of order-weight thresholds in kilograms, held as BigDecimal.
 */
package ru.calvotor.darkstore.common.interfaces.account

import android.os.Parcelable

import java.math.BigDecimal

interface IOrdersWeightSettings : Parcelable {
    val displayLevelInKilograms: BigDecimal
    val warningLevelInKilograms: BigDecimal
}
