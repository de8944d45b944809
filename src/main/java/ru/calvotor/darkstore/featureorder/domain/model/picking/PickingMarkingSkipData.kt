/*
 * Carries one skipped marking scan (item id, product name and chosen reason id) across Android
 * Parcel boundaries. writeToParcel writes the fields as string, string, int, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 */
package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Parcel
import android.os.Parcelable

/**
 * Данные для пропуска сканирования маркировки
 * @param itemId - id позиции
 * @param productName - наименование товара
 * @param reasonId - id причины пропуска
 */
data class PickingMarkingSkipData(
    val itemId: String,
    val productName: String,
    val reasonId: Int

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(productName)
        parcel.writeInt(reasonId)

    }

    companion object CREATOR : Parcelable.Creator<PickingMarkingSkipData> {

        override fun createFromParcel(parcel: Parcel): PickingMarkingSkipData {
            // The !! on both strings holds because writeToParcel only writes the non-null itemId
            // and productName.
            return PickingMarkingSkipData(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PickingMarkingSkipData?> {
            return arrayOfNulls(size)
        }
    }
}
