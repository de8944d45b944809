/*
 * Holds the comment and numeric reason for cancelling a task and makes them Parcelable by hand.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable

data class TaskCancellationForm(
    var comment: String?,
    var reasonValue: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The comment is written before the reason. createFromParcel reads them in that same order,
     * and a null comment comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(comment)
        out.writeInt(reasonValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskCancellationForm> = object : Parcelable.Creator<TaskCancellationForm> {
            override fun createFromParcel(parcel: Parcel) = TaskCancellationForm(
                comment = parcel.readString(),
                reasonValue = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<TaskCancellationForm>(size)
        }
    }
}
