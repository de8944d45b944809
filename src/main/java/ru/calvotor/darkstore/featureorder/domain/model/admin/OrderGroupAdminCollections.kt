/*
 * Holds twenty lists of OrderGroupAdmin, sorted by stage (picking, unpicking, delivery, hub
 * delivery, acceptance) and by state, and carries them across Android Parcel boundaries.
 * writeToParcel writes each list as a count followed by its elements, and Creator.createFromParcel
 * reads them back in the same fixed order. The two sequences must change together whenever a field
 * is added, removed or reordered. The empty checks report whether the whole set, or one stage's
 * lists, hold no groups.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

import android.os.Parcel
import android.os.Parcelable

/**
 * Every list defaults to empty, so a no-argument instance is valid and isEmptyCollections returns
 * true for it.
 */
data class OrderGroupAdminCollections(
    val adminPickingAssigned: List<OrderGroupAdmin> = emptyList(),
    val adminUnpickingAssigned: List<OrderGroupAdmin> = emptyList(),
    val adminDeliveryAssigned: List<OrderGroupAdmin> = emptyList(),
    val adminHubDeliveryAssigned: List<OrderGroupAdmin> = emptyList(),
    val adminAcceptanceAssigned: List<OrderGroupAdmin> = emptyList(),
    val hubDeliveryAcceptanceWaiting: List<OrderGroupAdmin> = emptyList(),
    val hubDeliveryRunning: List<OrderGroupAdmin> = emptyList(),
    val hubDeliveryPending: List<OrderGroupAdmin> = emptyList(),
    val hubDeliveryWaiting: List<OrderGroupAdmin> = emptyList(),
    val deliveryRunning: List<OrderGroupAdmin> = emptyList(),
    val deliveryPending: List<OrderGroupAdmin> = emptyList(),
    val deliveryWaiting: List<OrderGroupAdmin> = emptyList(),
    val pickingRunning: List<OrderGroupAdmin> = emptyList(),
    val pickingWaiting: List<OrderGroupAdmin> = emptyList(),
    val hubPickingRunning: List<OrderGroupAdmin> = emptyList(),
    val hubPickingWaiting: List<OrderGroupAdmin> = emptyList(),
    val unpickingRunning: List<OrderGroupAdmin> = emptyList(),
    val unpickingWaiting: List<OrderGroupAdmin> = emptyList(),
    val acceptanceRunning: List<OrderGroupAdmin> = emptyList(),
    val acceptanceWaiting: List<OrderGroupAdmin> = emptyList()
) : Parcelable {

    class Creator : Parcelable.Creator<OrderGroupAdminCollections> {
        override fun createFromParcel(parcel: Parcel): OrderGroupAdminCollections {
            // Reads one count, then that many elements, so a list written as 2 followed by two
            // groups comes back with exactly those two groups in their written order.
            fun readAdminList(): List<OrderGroupAdmin> {
                val size = parcel.readInt()
                val result = ArrayList<OrderGroupAdmin>(size)
                repeat(size) {
                    // Elements are read straight through OrderGroupAdmin.CREATOR because the
                    // writer stores no class name before each element.
                    result += OrderGroupAdmin.CREATOR.createFromParcel(parcel)
                }
                return result
            }

            // Kotlin evaluates named arguments in the order they are written, so this order is the
            // read order and must match the writeAdminList calls in writeToParcel one for one.
            return OrderGroupAdminCollections(
                adminPickingAssigned = readAdminList(),
                adminUnpickingAssigned = readAdminList(),
                adminDeliveryAssigned = readAdminList(),
                adminHubDeliveryAssigned = readAdminList(),
                adminAcceptanceAssigned = readAdminList(),
                hubDeliveryAcceptanceWaiting = readAdminList(),
                hubDeliveryRunning = readAdminList(),
                hubDeliveryPending = readAdminList(),
                hubDeliveryWaiting = readAdminList(),
                deliveryRunning = readAdminList(),
                deliveryPending = readAdminList(),
                deliveryWaiting = readAdminList(),
                pickingRunning = readAdminList(),
                pickingWaiting = readAdminList(),
                hubPickingRunning = readAdminList(),
                hubPickingWaiting = readAdminList(),
                unpickingRunning = readAdminList(),
                unpickingWaiting = readAdminList(),
                acceptanceRunning = readAdminList(),
                acceptanceWaiting = readAdminList()
            )
        }

        /**
         * Gives the platform an array of nulls that it fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<OrderGroupAdminCollections?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a size prefix and then each element's own parcel data; readAdminList depends on
        // this exact layout.
        fun writeAdminList(list: List<OrderGroupAdmin>) {
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }

        writeAdminList(adminPickingAssigned)
        writeAdminList(adminUnpickingAssigned)
        writeAdminList(adminDeliveryAssigned)
        writeAdminList(adminHubDeliveryAssigned)
        writeAdminList(adminAcceptanceAssigned)
        writeAdminList(hubDeliveryAcceptanceWaiting)
        writeAdminList(hubDeliveryRunning)
        writeAdminList(hubDeliveryPending)
        writeAdminList(hubDeliveryWaiting)
        writeAdminList(deliveryRunning)
        writeAdminList(deliveryPending)
        writeAdminList(deliveryWaiting)
        writeAdminList(pickingRunning)
        writeAdminList(pickingWaiting)
        writeAdminList(hubPickingRunning)
        writeAdminList(hubPickingWaiting)
        writeAdminList(unpickingRunning)
        writeAdminList(unpickingWaiting)
        writeAdminList(acceptanceRunning)
        writeAdminList(acceptanceWaiting)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGroupAdminCollections> = Creator()
    }

    /**
     * True only when all twenty lists are empty. The five stage checks below cover 5 + 3 + 4 + 5 +
     * 3 = 20 lists with no overlap, so this matches all five of them returning true.
     */
    fun isEmptyCollections(): Boolean =
        adminPickingAssigned.isEmpty() &&
            adminUnpickingAssigned.isEmpty() &&
            adminDeliveryAssigned.isEmpty() &&
            adminHubDeliveryAssigned.isEmpty() &&
            adminAcceptanceAssigned.isEmpty() &&
            hubDeliveryAcceptanceWaiting.isEmpty() &&
            hubDeliveryRunning.isEmpty() &&
            hubDeliveryPending.isEmpty() &&
            hubDeliveryWaiting.isEmpty() &&
            deliveryRunning.isEmpty() &&
            deliveryPending.isEmpty() &&
            deliveryWaiting.isEmpty() &&
            pickingRunning.isEmpty() &&
            pickingWaiting.isEmpty() &&
            hubPickingRunning.isEmpty() &&
            hubPickingWaiting.isEmpty() &&
            unpickingRunning.isEmpty() &&
            unpickingWaiting.isEmpty() &&
            acceptanceRunning.isEmpty() &&
            acceptanceWaiting.isEmpty()

    /**
     * Picking also counts the hubPicking lists, but no hub delivery lists.
     */
    fun isPickingEmptyCollections(): Boolean =
        adminPickingAssigned.isEmpty() &&
            pickingRunning.isEmpty() &&
            pickingWaiting.isEmpty() &&
            hubPickingRunning.isEmpty() &&
            hubPickingWaiting.isEmpty()

    fun isUnpickingEmptyCollections(): Boolean =
        adminUnpickingAssigned.isEmpty() && unpickingRunning.isEmpty() && unpickingWaiting.isEmpty()

    fun isDeliveryEmptyCollections(): Boolean =
        adminDeliveryAssigned.isEmpty() &&
            deliveryRunning.isEmpty() &&
            deliveryPending.isEmpty() &&
            deliveryWaiting.isEmpty()

    /**
     * hubDeliveryAcceptanceWaiting counts toward hub delivery here, not toward acceptance.
     */
    fun isHubDeliveryEmptyCollections(): Boolean =
        adminHubDeliveryAssigned.isEmpty() &&
            hubDeliveryAcceptanceWaiting.isEmpty() &&
            hubDeliveryRunning.isEmpty() &&
            hubDeliveryPending.isEmpty() &&
            hubDeliveryWaiting.isEmpty()

    /**
     * Covers only the three acceptance lists, so a pending hubDeliveryAcceptanceWaiting group
     * leaves this true.
     */
    fun isAcceptanceEmptyCollections(): Boolean =
        adminAcceptanceAssigned.isEmpty() &&
            acceptanceRunning.isEmpty() &&
            acceptanceWaiting.isEmpty()
}
