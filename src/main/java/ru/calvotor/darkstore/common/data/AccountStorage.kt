/*
 * Declares persistence for the signed-in account and its access token, device id, hub flag, phone
 * settings, shift and notification push token, plus show-or-not flags for several informers.
 * Implementations supply the storage, while the companion holds string key names and the number
 * MAX_INFORMER_SHOWED.
 */
package ru.calvotor.darkstore.common.data

import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift

interface AccountStorage {
    val account: IAccount
    val notificationPushToken: String?
    val accessToken: IAccessToken
    val deviceId: String
    val isHub: Boolean

    val userPhoneSettings: IUserPhoneSettings

    val userShift: IUserShift

    fun accountMigration()

    fun createAccountWithToken(account: IAccount, accessToken: IAccessToken)

    fun createAccessToken(accessToken: IAccessToken)

    fun updateAccount(account: IAccount)

    /**
     * HiveAuthenticator calls this after a successful refresh, and the token it passes already
     * carries the previous refresh token when the server sent none.
     */
    fun updateAccessToken(accessToken: IAccessToken)

    fun deleteAccount()

    fun deleteAllPushTokens()

    fun saveNotificationPushToken(token: String)

    fun deleteNotificationPushToken()

    fun updateUserPhoneSettings(userSettingsPhone: IUserPhoneSettings)

    fun resetNotificationSettings()

    fun saveIsHub(isHub: Boolean)

    fun deleteIsHub()

    fun isShowInformer(): Boolean

    /**
     * isShown defaults to false, so a call with no argument passes false; the supply, roll-cage,
     * accounting and inventory informer updates have the same default.
     */
    fun updateShowedInformer(isShown: Boolean = false)

    fun isShowTtnInfromer(): Boolean

    /**
     * Unlike most informer updates, this one and updateRollCageInformer have no default and need
     * an explicit value.
     */
    fun updateTtnInformer(isShown: Boolean)

    fun isShowSupplyInformer(): Boolean

    fun updateShowedSupplyInformer(isShown: Boolean = false)

    fun isShowRollCageInformer(): Boolean

    fun updateShowedRollCageInformer(isShown: Boolean = false)

    fun isShowRollCageAccountingInformer(): Boolean

    fun updateShowedRollCageAccountingInformer(isShown: Boolean = false)

    fun isRollCageInfromer(): Boolean


    fun isShowInventoryProductPartsInformer(): Boolean

    fun updateShowedInventoryProductPartsInformer(isShown: Boolean = false)


    fun isShowInventorySpecificProductInformer(): Boolean

    fun updateShowedInventorySpecificProductInformer(isShown: Boolean = false)

    fun updateRollCageInformer(isShown: Boolean)

    fun updateUserShift(userShift: IUserShift)

    fun closeUserShift()

    /**
     * Every key value in this companion is distinct from the others.
     */
    companion object {
        const val PREF_PARAM_ACCOUNT = "pref_param_account"
        const val PREF_PARAM_SHIFT = "pref_param_shift"

        const val PREF_PARAM_NOTIFICATION_PUSH_TOKEN = "pref_param_notification_push_token"

        /**
         * Идентификатор устройства.
         */
        const val PREF_PARAM_DEVICE_ID = "pref_param_device_id"

        const val PREF_PARAM_FEATURES = "pref_param_features"

        const val PREF_BACKGROUND_SETTINGS = "pref_background_settings"

        const val PREF_PARAM_PHONE_SETTINGS = "pref_param_phone_settings"

        const val PREF_PARAM_ACCESS_TOKEN = "pref_param_access_token"

        const val PREF_NOTIFICATION_SETTINGS = "pref_notification_settings"

        const val PREF_PARAM_IS_HUB = "pref_param_is_hub"

        const val PREF_EMULATE_BARCODE_SCANNER_SETTINGS = "pref_emulate_barcode_scanner_settings"

        const val PREF_INFORMER_SHOWED = "pref_informer_showed"

        const val PREF_INFORMER_TTN = "pref_informer_ttn_showed"

        const val PREF_SUPPLY_INFORMER_SHOWED = "pref_supply_informer_showed"

        const val PREF_INFORMER_ROLL_CAGE = "pref_informer_roll_cage_showed"

        const val PREF_ROLL_CAGE_ACCOUNTING_INFORMER_SHOWED = "pref_roll_cage_accounting_informer_showed"

        // The value leaves out the word "parts" found in the constant name, so search by the
        // constant rather than by the string.
        const val PREF_INVENTORY_PRODUCT_PARTS_INFORMER_SHOWED = "pref_inventory_product_informer_showed"

        const val PREF_INVENTORY_SPECIFIC_PRODUCT_INFORMER_SHOWED =
            "pref_inventory_specific_product_informer_showed"

        const val PREF_ROLL_CAGE_INFORMER_SHOWED = "pref_roll_cage_informer_showed"

        const val MAX_INFORMER_SHOWED = 3
    }
}
