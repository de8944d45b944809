/*
 * Parcelable value holding a confirmation code's length and delay in milliseconds.
 */
package app.obvorio.hive.domain.model.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationCode(
    val codeLength: Int,
    val delayMillis: Long,
) : Parcelable
