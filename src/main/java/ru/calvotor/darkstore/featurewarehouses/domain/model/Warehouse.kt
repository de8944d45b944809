/*
 * Holds a warehouse's id, name and selection flag, and implements Parcelable by hand so a
 * warehouse can be carried in Android bundles and intents.
 */
package ru.calvotor.darkstore.featurewarehouses.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Warehouse(val id: String, val name: String, val isSelected: Boolean = false) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<Warehouse> {
        override fun createFromParcel(parcel: Parcel): Warehouse {
            // Fields are read in the order writeToParcel writes them, and any nonzero int counts
            // as selected. A null string throws here because of the !! operator.
            return Warehouse(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Warehouse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Warehouse> = Creator()
    }
}
