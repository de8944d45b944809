/*
 * Parcelable view of a signed-in profile: session id, identity, roles, warehouse and contact data,
 * and analytics parameters, with role-check helpers.
 */
package app.obvorio.common.interfaces.account

import android.os.Parcelable
import app.obvorio.common.data.account.Account
import java.util.UUID

interface IAccount : Parcelable {
    val sid: UUID?
    val profileId: String
    val name: String
    val roles: List<Account.ProfileRole>
    val address: String
    val warehouseId: String
    val mobile: String
    val analyticParams: Map<String, String>

    fun hasDeliveryRole(): Boolean
    fun hasAdminRole(): Boolean
}
