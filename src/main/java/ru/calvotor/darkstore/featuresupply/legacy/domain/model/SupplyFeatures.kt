/*
 * Carries six supply feature flags, a seventh flag for defect editing and two BigDecimal limits,
 * and passes them through an Android Parcel. writeToParcel and Creator.createFromParcel must keep
 * the same order: the first six booleans as ints, then the weight limit and the piece-quantity
 * limit as serializable values, then defectsAreEditable last. Reading the values in any other
 * order would put values into the wrong fields.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SupplyFeatures(
    val quantity: Boolean,
    val part: Boolean,
    val defect: Boolean,
    val partialAcceptance: Boolean,
    val excess: Boolean,
    val editableAfterCompletion: Boolean,
    val maxAllowedWeight: BigDecimal,
    val maxAllowedPieceQuantity: BigDecimal,
    val defectsAreEditable: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (quantity) 1 else 0)
        out.writeInt(if (part) 1 else 0)
        out.writeInt(if (defect) 1 else 0)
        out.writeInt(if (partialAcceptance) 1 else 0)
        out.writeInt(if (excess) 1 else 0)
        out.writeInt(if (editableAfterCompletion) 1 else 0)
        // Both limits are read back with a non-null BigDecimal cast, which matches their non-null
        // field types.
        out.writeSerializable(maxAllowedWeight)
        out.writeSerializable(maxAllowedPieceQuantity)
        out.writeInt(if (defectsAreEditable) 1 else 0)
    }

    class Creator : Parcelable.Creator<SupplyFeatures> {
        // распаковываем объект
        override fun createFromParcel(parcel: Parcel): SupplyFeatures = SupplyFeatures(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SupplyFeatures?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * This is an Int and is not referenced within this class, while maxAllowedPieceQuantity is
         * a BigDecimal, so a caller using it as a default has to convert it.
         */
        const val DEFAULT_MAX_ALLOWED_PIECE_QUANTITY = 50000

        @JvmField
        val CREATOR: Parcelable.Creator<SupplyFeatures> = Creator()
    }
}
