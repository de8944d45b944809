/*
 * Carries the expected length of a confirmation code and a delay in milliseconds, and makes them
 * Parcelable through a hand-written Creator.
 */
package ru.calvotor.darkstore.app.domain.model.account

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.common.data.IConfirmationCode

data class ConfirmationCode(
    override val codeLength: Int,
    override val delayMillis: Long
) : IConfirmationCode, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The int is written before the long, and createFromParcel must read them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(codeLength)
            writeLong(delayMillis)
        }
    }

    class Creator : Parcelable.Creator<ConfirmationCode> {
        override fun createFromParcel(parcel: Parcel) = ConfirmationCode(
            parcel.readInt(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<ConfirmationCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
