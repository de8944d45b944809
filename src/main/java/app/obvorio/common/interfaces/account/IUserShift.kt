/*
 * Parcelable description of a user's work shift: its id, two start times, a closed flag, optional
 * permissions, warehouse, address and role, plus analytics parameters and permission checks.
 */
package app.obvorio.common.interfaces.account

import android.os.Parcelable
import app.obvorio.common.data.account.Account
import java.util.Date

interface IUserShift : Parcelable {
    val shiftId: String?
    val startedAt: Date
    val localStartedAt: Date
    val isClosed: Boolean
    /**
     * Nullable, so a shift may carry no permission list at all, and callers must handle that case.
     */
    val permissions: List<Account.ProfilePermission>?
    val warehouseId: String?
    val address: String?
    val role: Account.ProfileRole?
    val analyticParams: Map<String, String>

    fun hasPickingPermission(): Boolean
    fun hasDeliveryPermission(): Boolean
    fun hasManagementPermission(): Boolean
    fun hasReceivingPermission(): Boolean
    fun hasHubDeliveryPermission(): Boolean
    fun hasGoodsOperationsPermission(): Boolean
}
