/*
 * Supply evaluation that can be passed between Android components in a Parcel: a rating, the
 * chosen reason ids, attachment ids and an optional comment. writeToParcel and CREATOR must handle
 * the fields in the same order.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationSupply(
    val rating: String,
    val reasonIds: List<String>,
    val attachmentIds: List<String>,
    val comment: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order createFromParcel reads them back; of the four, only comment
     * may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rating)
        out.writeStringList(reasonIds)
        out.writeStringList(attachmentIds)
        out.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationSupply> = object : Parcelable.Creator<EvaluationSupply> {
            // Reads the fields in write order. The !! on rating and on both lists throws if the
            // parcel held null there, while comment stays nullable.
            override fun createFromParcel(parcel: Parcel): EvaluationSupply {
                return EvaluationSupply(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EvaluationSupply?> {
                return arrayOfNulls(size)
            }
        }
    }

}
