/*
 * Declares the contract for keeping one signed-in account's data: access token, account, user and
 * phone settings, work shift, push token and informer flags. Most items come as get/update pairs,
 * and the companion object gathers their key strings in one place.
 */
package app.obvorio.common.data

import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.interfaces.account.IUserShift

interface AccountStorage {
    /**
     * Both getters return non-null types, so the contract offers no null for a missing account or
     * token; that case is left to the implementation.
     */
    fun getAccessToken(): IAccessToken
    fun getAccount(): IAccount
    fun updateAccount(account: IAccount)
    fun createAccessToken(accessToken: IAccessToken)
    fun updateAccessToken(accessToken: IAccessToken)
    /**
     * Sets account and token in a single call, alongside the separate create and update methods
     * for the token.
     */
    fun createAccountWithToken(account: IAccount, accessToken: IAccessToken)
    fun deleteAccount()
    fun accountMigration()

    fun isShowSupplyInformer(): Boolean
    fun isShowInventoryProductInformer(): Boolean
    fun isShowInformer(): Boolean
    /**
     * isNeedClose defaults to false, so callers may omit it; all three informer update methods
     * share this shape.
     */
    fun updateShowedSupplyInformer(isNeedClose: Boolean = false)
    fun updateShowedInventoryProductInformer(isNeedClose: Boolean = false)
    fun updateShowedInformer(isNeedClose: Boolean = false)

    fun updateUserSettings(userSettings: IUserSettings)
    fun getUserSettings(): IUserSettings

    fun updateUserPhoneSettings(phoneSettings: IUserPhoneSettings)
    fun getUserPhoneSettings(): IUserPhoneSettings

    fun getUserShift(): IUserShift
    fun updateUserShift(userShift: IUserShift)
    fun closeUserShift()

    fun hasPushToken(): Boolean
    /**
     * The push token is the only nullable value here, and hasPushToken gives a Boolean check
     * beside it.
     */
    fun getPushToken(): String?
    fun savePushToken(pushToken: String)
    fun deletePushToken()

    fun resetNotificationSettings()

    companion object {
        const val PREF_PARAM_ACCESS_TOKEN = "pref_param_access_token"
        const val PREF_PARAM_ACCOUNT = "pref_param_account"
        const val PREF_PARAM_FEATURES = "pref_param_features"
        const val PREF_PARAM_PHONE_SETTINGS = "pref_param_phone_settings"
        const val PREF_PARAM_SHIFT = "pref_param_shift"
        const val PREF_PARAM_PUSH_TOKEN = "pref_param_push_token"
        const val PREF_INFORMER_SHOWED = "pref_informer_showed"
        const val PREF_INVENTORY_PRODUCT_INFORMER_SHOWED = "pref_inventory_product_informer_showed"
        const val PREF_SUPPLY_INFORMER_SHOWED = "pref_supply_informer_showed"
        const val PREF_NOTIFICATION_SETTINGS = "pref_notification_settings"
        const val PREF_BACKGROUND_SETTINGS = "pref_background_settings"
        // MAX_INFORMER_SHOWED is the only Int among these constants; the rest are key strings.
        const val MAX_INFORMER_SHOWED = 3

    }
}
