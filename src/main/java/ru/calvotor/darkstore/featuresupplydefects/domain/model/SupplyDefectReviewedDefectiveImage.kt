/*
 * Holds the id and URL of one reviewed defective image and moves them through a Parcel as two
 * strings, id first, then URL.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SupplyDefectReviewedDefectiveImage(
    val imageId: String,
    val imageUrl: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyDefectReviewedDefectiveImage> {
        override fun createFromParcel(parcel: Parcel): SupplyDefectReviewedDefectiveImage {
            // Reads in the order writeToParcel wrote; both fields are non-nullable, so a null
            // string stops at the !! assertion.
            return SupplyDefectReviewedDefectiveImage(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SupplyDefectReviewedDefectiveImage?> {
            return arrayOfNulls(size)
        }
    }
}
