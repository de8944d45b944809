/*
 * Parcelable setting with one flag telling whether pickup is available.
 */
package ru.calvotor.darkstore.common.interfaces.account

import android.os.Parcelable

interface ISelfPickupSettings : Parcelable{
    val hasPickup: Boolean
}
