/*
 * Holds one user's shift so it can be passed as a Parcelable and used through IUserShift.
 * Permission checks test whether the permissions list contains a value. Analytics parameters come
 * from the shift fields and are blanked once the shift is closed.
 */
package app.obvorio.feature_shift.domain.model

import android.os.Parcelable
import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.DateUtils
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class UserShift(
    override val shiftId: String?,
    override val startedAt: Date,
    override val warehouseId: String?,
    override val role: Account.ProfileRole?,
    override val permissions: List<Account.ProfilePermission>,
    override val address: String?,
    override val isClosed: Boolean,
) : IUserShift, Parcelable {
    /**
     * An empty, open shift that starts at construction time and has no permissions, so every
     * permission check returns false.
     */
    constructor() : this(
        shiftId = null,
        startedAt = Date(),
        warehouseId = null,
        role = null,
        permissions = emptyList(),
        address = null,
        isClosed = false,
    )

    /**
     * Duplicates in the list change nothing, and an empty list denies every permission.
     */
    override fun hasGoodsOperationsPermission() =
        permissions.contains(Account.ProfilePermission.GOODS_OPERATIONS)
    override fun hasReceivingPermission() =
        permissions.contains(Account.ProfilePermission.RECEIVING)

    override fun hasHubDeliveryPermission() =
        permissions.contains(Account.ProfilePermission.HUB_DELIVERY)

    override fun hasDeliveryPermission() =
        permissions.contains(Account.ProfilePermission.DELIVERY)
    override fun hasPickingPermission() =
        permissions.contains(Account.ProfilePermission.PICKING)
    override fun hasManagementPermission() =
        permissions.contains(Account.ProfilePermission.MANAGEMENT)

    /**
     * A closed shift still returns all three keys, with null values, so a closed shift "s1"
     * reports shift_id as null.
     */
    override fun getAnalyticParams() = if(isClosed) mapOf(
        "shift_id" to null,
        "shift_warehouse" to null,
        "shift_warehouse_id" to null,
    ) else mapOf(
        "shift_id" to shiftId,
        "shift_warehouse" to address,
        "shift_warehouse_id" to warehouseId,
    )


    override fun getLocalStartedAt() = DateUtils.toLocaleDate(startedAt)
}
