/*
 * Describes the mode a product editor runs in, as a Parcelable so it can travel in Android
 * arguments. Task-based modes, adding or editing a product under a task id, carry any
 * INightlyInventoryProduct. Discrepancy editing carries an iteration id and a
 * NightlyInventoryProductDiscrepancy, which also serves as the product. Each concrete class writes
 * its fields in a fixed order, and its CREATOR reads them back in that same order, so the two must
 * always change together.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.model

import android.os.Parcel
import android.os.Parcelable

import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDiscrepancy

sealed class EditorMode : Parcelable {
    abstract val isFirstIteration: Boolean
    abstract val product: INightlyInventoryProduct

    sealed class TaskBased : EditorMode() {
        abstract val taskId: String

        class Add(
            override val isFirstIteration: Boolean,
            override val taskId: String,
            override val product: INightlyInventoryProduct,
        ) : TaskBased(),
            Parcelable {

            /**
             * No file descriptors are written, so the content flags are zero.
             */
            override fun describeContents() = 0

            /**
             * Writes the flag as 1 or 0, then the task id, then the product with its class name,
             * so readParcelable can rebuild the concrete product type.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(if (isFirstIteration) 1 else 0)
                    writeString(taskId)
                    writeParcelable(product, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Add> = object : Parcelable.Creator<Add> {
                    // Reads in write order; any nonzero int becomes true, and a null task id or
                    // product throws NullPointerException.
                    override fun createFromParcel(parcel: Parcel) = Add(
                        isFirstIteration = parcel.readInt() != 0,
                        taskId = parcel.readString()!!,
                        product = parcel.readParcelable(Add::class.java.classLoader)!!
                    )
                    override fun newArray(size: Int) = arrayOfNulls<Add>(size)
                }
            }
        }

        class Edit(
            override val isFirstIteration: Boolean,
            override val taskId: String,
            override val product: INightlyInventoryProduct,
        ) : TaskBased(),
            Parcelable {

            override fun describeContents() = 0

            /**
             * Same layout as Add (flag, task id, product), and the Edit CREATOR below depends on
             * this order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(if (isFirstIteration) 1 else 0)
                    writeString(taskId)
                    writeParcelable(product, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Edit> = object : Parcelable.Creator<Edit> {
                    override fun createFromParcel(parcel: Parcel) = Edit(
                        isFirstIteration = parcel.readInt() != 0,
                        taskId = parcel.readString()!!,
                        product = parcel.readParcelable(Edit::class.java.classLoader)!!
                    )
                    override fun newArray(size: Int) = arrayOfNulls<Edit>(size)
                }
            }
        }
    }

    class EditDiscrepancy(
        override val isFirstIteration: Boolean,
        val iterationId: String,
        val discrepancy: NightlyInventoryProductDiscrepancy,
    ) : EditorMode(),
        Parcelable {

        /**
         * The discrepancy doubles as the product, so its type must implement
         * INightlyInventoryProduct.
         */
        override val product get() = discrepancy

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(if (isFirstIteration) 1 else 0)
                writeString(iterationId)
                // Written inline without a class name, so the reader must know the concrete type,
                // and CREATOR reads it back with the discrepancy's own creator.
                discrepancy.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditDiscrepancy> {

                override fun createFromParcel(parcel: Parcel) = EditDiscrepancy(
                    isFirstIteration = parcel.readInt() != 0,
                    iterationId = parcel.readString()!!,
                    discrepancy = NightlyInventoryProductDiscrepancy.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<EditDiscrepancy>(size)
            }
        }
    }
}
