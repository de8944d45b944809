/*
 * Holds a user account and makes it Parcelable so it can be passed through Android Parcels.
 * writeToParcel and Creator.createFromParcel must read and write the same fields in the same
 * order. Roles are encoded as a count followed by each enum constant name. The role checks and
 * analyticParams are derived from the stored fields.
 */
package ru.calvotor.darkstore.common.data.account

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import ru.calvotor.darkstore.common.interfaces.account.IAccount

class Account(
    override val sid: UUID?,
    override val profileId: String,
    override val name: String,
    override val address: String?,
    override val warehouseId: String?,
    override val mobile: String,
    override val roles: List<ProfileRole>,
) : IAccount, Parcelable {

    /**
     * Builds an empty account: sid is null, but address and warehouseId are empty strings rather
     * than null, and roles is empty, so every has*Role check returns false.
     */
    constructor() : this(null, "", "", "", "", "", emptyList())

    /**
     * Builds a new map on each read, holding the mobile and profileId values.
     */
    override val analyticParams: Map<String, String>
        get() = mapOf(
            "profile_mobile" to mobile,
            "profile_id" to profileId
        )

    /**
     * !none is the same as any, so this returns true if at least one role matches; for example,
     * roles [PICKER, COUNTER] give hasPickerRole true and hasAdminRole false.
     */
    override fun hasAdminRole() = !roles.none { it == ProfileRole.DARKSTORE_ADMIN }
    override fun hasPickerRole() = !roles.none { it == ProfileRole.PICKER }
    override fun hasDeliveryRole() = !roles.none { it == ProfileRole.DELIVERYMAN }
    override fun hasGoodsManagerRole() = !roles.none { it == ProfileRole.GOODS_MANAGER }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // UUID is Serializable, so a null or non-null sid round-trips through writeSerializable
        // and readSerializable.
        out.writeSerializable(sid)
        out.writeString(profileId)
        out.writeString(name)
        out.writeString(address)
        out.writeString(warehouseId)
        out.writeString(mobile)
        // The count must come first because the reader uses it to know how many names follow;
        // roles [PICKER, COUNTER] are written as 2, "PICKER", "COUNTER".
        out.writeInt(roles.size)
        roles.forEach { out.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }

    class Creator : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Fields are read in the same order as writeToParcel writes them
            return Account(
                sid = parcel.readSerializable() as UUID?,
                profileId = parcel.readString()!!,
                name = parcel.readString()!!,
                address = parcel.readString(),
                warehouseId = parcel.readString(),
                mobile = parcel.readString()!!,
                roles = parcel.let { parc ->
                    val size = parc.readInt()
                    // ProfileRole.valueOf throws IllegalArgumentException for a name with no
                    // matching constant, so renaming a constant breaks reading parcels written
                    // under the old name.
                    buildList(size) { repeat(size) { add(ProfileRole.valueOf(parc.readString()!!)) } }
                },
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

    enum class ProfilePermission {
        PICKING,
        DELIVERY,
        HUB_DELIVERY,
        MANAGEMENT,
        RECEIVING,
        GOODS_OPERATIONS,
        UNKNOWN
    }

    enum class ProfileRole {
        GOODS_MANAGER,
        DELIVERYMAN,
        FORWARDER,
        DARKSTORE_ADMIN,
        PICKER,
        KITCHEN_OPERATOR,
        SENIOR_KITCHEN_OPERATOR,
        STORE_REVIEWER,
        REVISOR_COUNTER,
        COUNTER,
        UNKNOWN
    }
}
