/*
 * Carries a product and a count as a Parcelable, writing and reading its fields by hand in one
 * fixed order.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

data class OrderHistoryOversizedItem(
    val product: OrderProduct,
    val quantity: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderHistoryOversizedItem> {
        /**
         * Reads in the same order writeToParcel writes: the product first, through its generated
         * creator, then the count. Swapping these would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): OrderHistoryOversizedItem {
            return OrderHistoryOversizedItem(
                parcelableCreator<OrderProduct>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderHistoryOversizedItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        product.writeToParcel(out, flags)
        out.writeInt(quantity)
    }
}
