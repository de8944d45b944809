/*
 * Parcelable contract for a user's work shift: where it runs, the role and permission list it
 * grants, its start time and closed state, and the warehouse settings tied to it. Callers can gate
 * features through the boolean permission and role checks instead of inspecting the raw role and
 * permission values. Both the role and the warehouse settings may be null.
 */
package ru.calvotor.darkstore.common.interfaces.account

import android.os.Parcelable

import java.util.Date

import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings

interface IUserShift : Parcelable {
    val shiftId: String?
    val warehouseId: String?
    val address: String?
    val hub: Boolean
    val role: Account.ProfileRole?
    val startedAt: Date?
    fun getLocalStartedAt(): Date?
    val isClosed: Boolean
    val permissions: List<Account.ProfilePermission>
    val analyticParams: Map<String, String>

    fun hasReceivingPermission(): Boolean
    fun hasHubDeliveryPermission(): Boolean
    fun hasPickingPermission(): Boolean
    fun hasDeliveryPermission(): Boolean
    fun hasManagementPermission(): Boolean
    fun hasGoodsOperationsPermission(): Boolean


    val isStoreAdmin: Boolean
    val isGoodsManager: Boolean
    val isInventoryCounter: Boolean
    fun isInventoryRevisor(): Boolean
    val warehouseSettings: IDarkstoreSettings?

}
