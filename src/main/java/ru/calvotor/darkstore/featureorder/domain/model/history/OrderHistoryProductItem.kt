/*
 * Pairs a product with an ordered count and a second count, packed into a Parcel by hand.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

data class OrderHistoryProductItem(
    val orderedQuantity: Int,
    val product: OrderProduct,
    val quantity: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderHistoryProductItem> {
        /**
         * Reads orderedQuantity, then the product through its generated creator, then quantity,
         * matching writeToParcel's order. The two Int fields sit on either side of the product, so
         * reordering any read misaligns everything after it.
         */
        override fun createFromParcel(parcel: Parcel): OrderHistoryProductItem {
            return OrderHistoryProductItem(
                parcel.readInt(),
                parcelableCreator<OrderProduct>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderHistoryProductItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(orderedQuantity)
        product.writeToParcel(out, flags)
        out.writeInt(quantity)
    }
}
