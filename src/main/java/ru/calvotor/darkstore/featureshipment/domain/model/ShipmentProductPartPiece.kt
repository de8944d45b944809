/*
 * Models a product part counted in whole pieces and sends it through an Android Parcel.
 * writeToParcel and CREATOR must handle the same fields in the same order.
 */
package ru.calvotor.darkstore.featureshipment.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ShipmentProductPartPiece(
    var quantity: Int,
    override var productionDate: Date,
    override var bestBeforeDate: Date,
    override var stocksQuantity: Int = 0
) : ShipmentProductPart(productionDate, bestBeforeDate, stocksQuantity) {

    /**
     * Piece parts report their stored quantity directly as the item count.
     */
    override val itemQuantity: Int get() = quantity

    override fun describeContents(): Int = 0

    /**
     * The write order is quantity, production date, best-before date, then stock count.
     * createFromParcel reads the fields back in exactly this order, so any change must be made in
     * both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(quantity)
        out.writeSerializable(productionDate)
        out.writeSerializable(bestBeforeDate)
        out.writeInt(stocksQuantity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentProductPartPiece> {

            override fun createFromParcel(parcel: Parcel): ShipmentProductPartPiece {
                return ShipmentProductPartPiece(
                    quantity = parcel.readInt(),
                    productionDate = parcel.readSerializable() as Date,
                    bestBeforeDate = parcel.readSerializable() as Date,
                    stocksQuantity = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ShipmentProductPartPiece?> = arrayOfNulls(size)
        }
    }
}
