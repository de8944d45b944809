/*
 * Parcelable phone settings: an optional replacement number, and whether to use it.
 */
package ru.calvotor.darkstore.common.interfaces.account

import android.os.Parcelable

interface IUserPhoneSettings : Parcelable {
    val replacementNumber: String?
    val useReplacementNumber: Boolean
}
