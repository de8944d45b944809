/*
 * Holds an OAuth-style token pair with its absolute expiry date and makes it Parcelable by writing
 * the fields in a fixed order that Creator reads back.
 */
package ru.calvotor.darkstore.app.domain.model.account

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken

data class AccessToken(
    override val accessToken: String?,
    override val expiresIn: Long,
    override val refreshToken: String?,
    override val tokenType: String?,
    override val expiredDate: Date
) : IAccessToken, Parcelable {
    /**
     * With a null token and expiry set to now, this object reports isAuthorized false and is
     * already expired.
     */
    constructor() : this(null, 0L, null, null, Date())

    override val isAuthorized: Boolean get() = accessToken != null
    /**
     * Only expiredDate counts, not expiresIn; with expiry at 1000 ms and the current time at 999
     * ms this is false, and from 1000 ms on it is true.
     */
    override val isExpired: Boolean get() = Date().time - expiredDate.time >= 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(accessToken)
            writeLong(expiresIn)
            writeString(refreshToken)
            writeString(tokenType)
            writeSerializable(expiredDate)
        }
    }

    class Creator : Parcelable.Creator<AccessToken> {
        override fun createFromParcel(parcel: Parcel) = AccessToken(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date
        )

        override fun newArray(size: Int): Array<AccessToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
