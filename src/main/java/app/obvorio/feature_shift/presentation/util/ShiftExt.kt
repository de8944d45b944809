/*
 * Maps each account profile role to the string resource for its shift label, giving null for an
 * unknown role.
 */
package app.obvorio.feature_shift.presentation.util

import app.obvorio.common.data.account.Account
import app.obvorio.feature_shift.R

/**
 * As a when expression over the enum it must cover every role, so a new role will not compile
 * until it gets a branch here.
 */
fun getRoleRes(role: Account.ProfileRole): Int? {
    return when(role) {
        Account.ProfileRole.DARKSTORE_ADMIN -> R.string.shift_role_admin
        Account.ProfileRole.PICKER -> R.string.shift_role_picker
        Account.ProfileRole.FORWARDER -> R.string.shift_role_forwarder
        Account.ProfileRole.DELIVERYMAN -> R.string.shift_role_deliveryman
        Account.ProfileRole.GOODS_MANAGER -> R.string.shift_role_goods_manager
        Account.ProfileRole.UNKNOWN -> null
    }
}
