/*
 * Parcelable phone settings: a flag for whether to use a replacement number, and that number,
 * which may be null.
 */
package app.obvorio.common.interfaces.account

import android.os.Parcelable

interface IUserPhoneSettings : Parcelable {
    val useReplacementNumber: Boolean
    val replacementNumber: String?
}
