/*
 * Models one worker shift: its id, start time, warehouse, role, permission list, address, hub flag
 * and closed flag. The role checks and permission checks read only `role` and `permissions`, while
 * `analyticParams` reads the closed flag to decide which values it reports. `writeToParcel` and
 * `Creator.createFromParcel` must stay in lockstep, because the parcel carries no field names,
 * only a fixed order of values. `CREATOR` exposes that reader to Android so the shift can travel
 * between components.
 */
package ru.calvotor.darkstore.featureshift.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.common.data.account.Account.ProfilePermission
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

data class UserShift(
    override val shiftId: String?,
    override val startedAt: Date?,
    override val warehouseId: String?,
    override val role: ProfileRole?,
    override val permissions: List<ProfilePermission>,
    override val address: String?,
    override val hub: Boolean,
    override val isClosed: Boolean,
    override val warehouseSettings: DarkstoreSettings? = null
) : IUserShift, Parcelable {

    // Empty shift started now, with no role and no permissions
    constructor() : this(
        shiftId = null,
        startedAt = Date(),
        warehouseId = null,
        role = null,
        permissions = emptyList(),
        address = null,
        hub = false,
        isClosed = false,
        warehouseSettings = null
    )

    /**
     * The cast lets the nullable values pass as `Map<String, String>`, so readers can still get
     * null values from this map.
     */
    @Suppress("UNCHECKED_CAST")
    override val analyticParams: Map<String, String>
        get() = (if (isClosed) {
            // A closed shift still sends the same three keys, but every value is null, so no stale
            // shift data is reported.
            mapOf(
                "shift_id" to null,
                "shift_warehouse" to null,
                "shift_warehouse_id" to null,
            )
        } else {
            mapOf(
                "shift_id" to shiftId,
                "shift_warehouse" to address,
                "shift_warehouse_id" to warehouseId,
            )
        }) as Map<String, String>

    /**
     * A null start time stays null, and the conversion is skipped.
     */
    override fun getLocalStartedAt(): Date? = startedAt?.let { DateUtils.toLocaleDate(it) }

    override val isGoodsManager: Boolean get() {
        return ProfileRole.GOODS_MANAGER == role
    }

    override val isStoreAdmin: Boolean get() {
        return ProfileRole.DARKSTORE_ADMIN == role
    }

    /**
     * A revisor counter is also a counter, so this is true for both `COUNTER` and
     * `REVISOR_COUNTER`.
     */
    override val isInventoryCounter: Boolean get() {
        return ProfileRole.COUNTER == role || isInventoryRevisor()
    }

    override fun isInventoryRevisor(): Boolean {
        return ProfileRole.REVISOR_COUNTER == role
    }

    override fun hasDeliveryPermission(): Boolean {
        return permissions.contains(ProfilePermission.DELIVERY)
    }

    override fun hasHubDeliveryPermission(): Boolean {
        return permissions.contains(ProfilePermission.HUB_DELIVERY)
    }

    override fun hasPickingPermission(): Boolean {
        return permissions.contains(ProfilePermission.PICKING)
    }

    override fun hasReceivingPermission(): Boolean {
        return permissions.contains(ProfilePermission.RECEIVING)
    }

    override fun hasGoodsOperationsPermission(): Boolean {
        return permissions.contains(ProfilePermission.GOODS_OPERATIONS)
    }

    override fun hasManagementPermission(): Boolean {
        return permissions.contains(ProfilePermission.MANAGEMENT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format, and `createFromParcel` must read in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shiftId)
        out.writeSerializable(startedAt)
        out.writeString(warehouseId)
        // The role is written as a presence flag and then the enum name. A null role writes only
        // 0, and a set role writes 1 followed by, for example, "GOODS_MANAGER".
        if (role == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(role.name)
        }
        // The list is written as a count and then the names. For example, [DELIVERY, PICKING]
        // writes 2, "DELIVERY", "PICKING".
        out.writeInt(permissions.size)
        for (permission in permissions) {
            out.writeString(permission.name)
        }
        out.writeString(address)
        out.writeInt(if (hub) 1 else 0)
        out.writeInt(if (isClosed) 1 else 0)
        out.writeParcelable(warehouseSettings, flags)
    }

    class Creator : Parcelable.Creator<UserShift> {

        override fun createFromParcel(parcel: Parcel): UserShift {
            val shiftId = parcel.readString()
            // A null date was written as a null serializable, so the nullable cast keeps it null.
            val startedAt = parcel.readSerializable() as Date?
            val warehouseId = parcel.readString()
            // A 0 flag means no role name follows. Any other value means a name string follows.
            val role = if (parcel.readInt() == 0)
                null
            else
                ProfileRole.valueOf(parcel.readString()!!)
            val numberOfPermissions = parcel.readInt()
            // The list is pre-sized with the count written by `writeToParcel`.
            val permissions = ArrayList<ProfilePermission>(numberOfPermissions)
            repeat(numberOfPermissions) {
                permissions.add(ProfilePermission.valueOf(parcel.readString()!!))
            }
            val address = parcel.readString()
            val hub = parcel.readInt() != 0
            val isClosed = parcel.readInt() != 0
            // The class loader of `UserShift` is passed so the nested `DarkstoreSettings` can be
            // found when it is unparceled.
            val warehouseSettings = parcel.readParcelable<DarkstoreSettings>(UserShift::class.java.classLoader)
            return UserShift(
                shiftId,
                startedAt,
                warehouseId,
                role,
                permissions,
                address,
                hub,
                isClosed,
                warehouseSettings
            )
        }

        override fun newArray(size: Int): Array<UserShift?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserShift> = Creator()
    }
}
