/*
 * Groups compact order tasks into eight lists, a pending and a running list for each of four kinds
 * of work, and answers whether a kind, or everything, is empty. It also packs itself into an
 * Android Parcel by hand. writeToParcel emits each list as an int count followed by its task
 * records, and Creator reads them back in the same fixed order to rebuild the object.
 */
package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact

/**
 * Every list defaults to empty, so callers can set only the kinds they have.
 */
data class PickingTasksCollections(
    val pickingPending: List<OrderTaskCompact> = emptyList(),
    val pickingRunning: List<OrderTaskCompact> = emptyList(),

    val acceptancePending: List<OrderTaskCompact> = emptyList(),
    val acceptanceRunning: List<OrderTaskCompact> = emptyList(),

    val hubPickingPending: List<OrderTaskCompact> = emptyList(),
    val hubPickingRunning: List<OrderTaskCompact> = emptyList(),

    val unpickingPending: List<OrderTaskCompact> = emptyList(),
    val unpickingRunning: List<OrderTaskCompact> = emptyList()
) : Parcelable {

    // Методы для проверки пустоты коллекций
    val isPickingEmptyCollections: Boolean
        get() = pickingPending.isEmpty() && pickingRunning.isEmpty()

    val isAcceptanceEmptyCollections: Boolean
        get() = acceptancePending.isEmpty() && acceptanceRunning.isEmpty()

    val isHubPickingEmptyCollections: Boolean
        get() = hubPickingPending.isEmpty() && hubPickingRunning.isEmpty()

    val isUnpickingEmptyCollections: Boolean
        get() = unpickingPending.isEmpty() && unpickingRunning.isEmpty()

    /**
     * True only when all eight lists are empty, the same as all four per-kind checks being true at
     * once.
     */
    val isEmptyCollections: Boolean
        get() = pickingPending.isEmpty() && pickingRunning.isEmpty() &&
                acceptancePending.isEmpty() && acceptanceRunning.isEmpty() &&
                hubPickingPending.isEmpty() && hubPickingRunning.isEmpty() &&
                unpickingPending.isEmpty() && unpickingRunning.isEmpty()

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must mirror createFromParcel exactly, since the Parcel carries no field
     * names. For example, two picking-pending tasks and nothing else give int 2, two task records,
     * then seven zero counts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pickingPending.size)
        pickingPending.forEach { it.writeToParcel(out, flags) }
        out.writeInt(pickingRunning.size)
        pickingRunning.forEach { it.writeToParcel(out, flags) }

        out.writeInt(acceptancePending.size)
        acceptancePending.forEach { it.writeToParcel(out, flags) }
        out.writeInt(acceptanceRunning.size)
        acceptanceRunning.forEach { it.writeToParcel(out, flags) }

        out.writeInt(hubPickingPending.size)
        hubPickingPending.forEach { it.writeToParcel(out, flags) }
        out.writeInt(hubPickingRunning.size)
        hubPickingRunning.forEach { it.writeToParcel(out, flags) }

        out.writeInt(unpickingPending.size)
        unpickingPending.forEach { it.writeToParcel(out, flags) }
        out.writeInt(unpickingRunning.size)
        unpickingRunning.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<PickingTasksCollections> {
        override fun createFromParcel(parcel: Parcel): PickingTasksCollections {
            // Named arguments are evaluated in the order written, so each readInt and its list are
            // read in write order. List(n) runs the lambda n times, each call consuming one task
            // record, and a zero count reads nothing.
            return PickingTasksCollections(
                pickingPending = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                pickingRunning = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                acceptancePending = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                acceptanceRunning = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                hubPickingPending = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                hubPickingRunning = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                unpickingPending = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) },
                unpickingRunning = List(parcel.readInt()) { OrderTaskCompact.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<PickingTasksCollections?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where Android looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PickingTasksCollections> = Creator()
    }
}
