/*
 * Maps an account profile role to the string resource that labels it on screen. Ten roles each get
 * their own label, and a null role or any unlisted role falls back to the unknown label.
 */
package ru.calvotor.darkstore.featureshift.presentation.util

import androidx.annotation.StringRes
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.COUNTER
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.DARKSTORE_ADMIN
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.DELIVERYMAN
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.FORWARDER
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.GOODS_MANAGER
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.KITCHEN_OPERATOR
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.PICKER
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.REVISOR_COUNTER
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.SENIOR_KITCHEN_OPERATOR
import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.STORE_REVIEWER
import ru.calvotor.darkstore.core_ui.R

@StringRes
fun Account.ProfileRole?.getRoleRes(): Int {
    return when (this) {
        DARKSTORE_ADMIN -> R.string.shift_role_admin
        PICKER -> R.string.shift_role_picker
        FORWARDER -> R.string.shift_role_forwarder
        DELIVERYMAN -> R.string.shift_role_deliveryman
        GOODS_MANAGER -> R.string.shift_role_goods_manager
        KITCHEN_OPERATOR -> R.string.shift_role_kitchen_operator
        SENIOR_KITCHEN_OPERATOR -> R.string.shift_role_senior_kitchen_operator
        STORE_REVIEWER -> R.string.shift_role_store_reviewer
        REVISOR_COUNTER -> R.string.shift_role_revisor_counter
        COUNTER -> R.string.shift_role_counter
        else -> R.string.shift_role_unknown
    }
}
