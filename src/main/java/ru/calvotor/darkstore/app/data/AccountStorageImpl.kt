/*
 * Persists the signed-in account, access token, shift, phone settings, device and push
 * identifiers, and the counters for one-time hints in PreferencesStorage, serialising objects to
 * JSON with Gson. The getters for the account, token, phone settings and shift create and store a
 * default object when nothing is saved, so a missing value yields a default instead of an error.
 * Writes that change the account also clear App's user component and then notify
 * AccountChangedListener, so the next user component is built after storage already holds the new
 * data. The counter-based hints share one rule: a hint is shown while its stored count is below 3.
 */
package ru.calvotor.darkstore.app.data

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.domain.model.account.AccessToken
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureshift.domain.model.UserPhoneSettings
import ru.calvotor.darkstore.featureshift.domain.model.UserShift

class AccountStorageImpl(
    private val context: Context,
    private val preferences: PreferencesStorage,
    private val accountChangedListener: AccountChangedListener,
    private val gson: Gson
) : AccountStorage {

    /**
     * Reads the platform ANDROID_ID; only deviceId uses it, to seed its stored value.
     */
    @SuppressLint("HardwareIds")
    private fun getSecureId(): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    override fun createAccessToken(accessToken: IAccessToken) {
        preferences.putString(PREF_PARAM_ACCESS_TOKEN, gson.toJson(accessToken))
    }

    /**
     * The token is written before the user component is cleared and the listener notified, so both
     * values are already stored when listeners run.
     */
    override fun createAccountWithToken(account: IAccount, accessToken: IAccessToken) {
        Log.d("[LocalStorage] createAccountWithToken: " + account.sid)
        preferences.putString(PREF_PARAM_ACCOUNT, gson.toJson(account))
        createAccessToken(accessToken)
        App.clearUserComponent()
        accountChangedListener.notifyAccountCreated(account, accessToken)
    }

    /**
     * A missing or empty value yields a fresh AccessToken that is also saved, so later reads
     * deserialise the same stored default. Unlike userShift, a parse error here is not caught and
     * reaches the caller.
     */
    override val accessToken: IAccessToken get() {
        val data = preferences.getString(PREF_PARAM_ACCESS_TOKEN)

        if (data.isNullOrEmpty()) {
            Log.i("[LocalStorage] create accessToken 'null' accessToken")
            return AccessToken()
                .also { accessToken -> preferences.putString(PREF_PARAM_ACCESS_TOKEN, gson.toJson(accessToken)) }
        }

        return gson.fromJson(data, AccessToken::class.java).also {
            Log.d("[LocalStorage] restore accessToken")
        }
    }

    /**
     * Follows the same create-on-empty rule as accessToken; accountMigration may rewrite the
     * stored JSON that this reads.
     */
    override val account: IAccount get() {
        val data = preferences.getString(PREF_PARAM_ACCOUNT)

        if (data.isNullOrEmpty()) {
            Log.i("[LocalStorage] create account 'null' account")
            return Account().also { account -> preferences.putString(PREF_PARAM_ACCOUNT, gson.toJson(account)) }
        }

        return (gson.fromJson(data, Account::class.java)).also {
            Log.d("[LocalStorage] restore account: ${it.sid}")
        }
    }

    /**
     * Removes only the account-bound keys; the device id, push token, phone settings, notification
     * settings and hint counters survive the deletion.
     */
    override fun deleteAccount() {
        Log.d("Remove account")
        preferences.remove(PREF_PARAM_ACCOUNT)
        preferences.remove(PREF_PARAM_SHIFT)
        preferences.remove(PREF_PARAM_FEATURES)
        preferences.remove(PREF_PARAM_ACCESS_TOKEN)
        preferences.remove(PREF_PARAM_IS_HUB)
        App.clearUserComponent()
        accountChangedListener.notifyAccountDeleted()
    }

    /**
     * The first read stores ANDROID_ID, and later reads return that stored copy; only a missing
     * key triggers a new read.
     */
    override val deviceId: String get() {
        var deviceId = preferences.getString(PREF_PARAM_DEVICE_ID)
        if (deviceId == null) {
            deviceId = getSecureId()
            preferences.putString(PREF_PARAM_DEVICE_ID, deviceId)
        }
        return deviceId
    }

    /**
     * Null when no token has been saved or after it was deleted.
     */
    override val notificationPushToken: String? get() {
        val token = preferences.getString(PREF_PARAM_NOTIFICATION_PUSH_TOKEN)
        Log.d("Got notification push token: $token")
        return token
    }

    override fun deleteNotificationPushToken() {
        Log.d("Delete notification push token ${notificationPushToken}")
        preferences.remove(PREF_PARAM_NOTIFICATION_PUSH_TOKEN)
    }

    override fun saveNotificationPushToken(pushToken: String) {
        Log.d("Save new notification push token: $pushToken")
        preferences.putString(PREF_PARAM_NOTIFICATION_PUSH_TOKEN, pushToken)
    }

    /**
     * This class stores only the notification token, so this call removes just that one key.
     */
    override fun deleteAllPushTokens() {
        deleteNotificationPushToken()
    }

    /**
     * Defaults to false when the value was never saved, or after deleteAccount or deleteIsHub.
     */
    override val isHub: Boolean get() {
        return preferences.getBoolean(PREF_PARAM_IS_HUB, false)
    }

    override fun saveIsHub(isHub: Boolean) {
        Log.d("Save new isHub: $isHub")
        preferences.putBoolean(PREF_PARAM_IS_HUB, isHub)
    }

    override fun deleteIsHub() {
        Log.d("Delete notification isHub ${isHub}")
        preferences.remove(PREF_PARAM_IS_HUB)
    }

    /**
     * This class only removes these two keys; it never reads or writes them.
     */
    override fun resetNotificationSettings() {
        Log.d("Reset notification settings")
        preferences.remove(PREF_NOTIFICATION_SETTINGS)
        preferences.remove(PREF_BACKGROUND_SETTINGS)
    }

    /**
     * Replaces the token without clearing the user component or notifying the listener, unlike the
     * account updates.
     */
    override fun updateAccessToken(accessToken: IAccessToken) {
        Log.d("[LocalStorage] update accessToken")
        createAccessToken(accessToken)
    }

    /**
     * Adds an empty profileId to a stored account that lacks one; for example, {"sid":"a"} becomes
     * {"sid":"a","profileId":""}. The check is a plain substring test, so the text profileId
     * anywhere in the JSON skips the rewrite. Failures are logged and leave the stored value as it
     * was.
     */
    override fun accountMigration() {
        try {
            val data = preferences.getString(PREF_PARAM_ACCOUNT) ?: ""
            if (data.isNotEmpty() && !data.contains("profileId")) {
                // Gson reads numbers into a plain map as Double, so a numeric field such as 5 is
                // written back as 5.0.
                val accountMap =
                    (gson.fromJson(data, HashMap<String, Any>().javaClass) as Map<String, Any>) + ("profileId" to "")
                Log.dr(accountMap.toString())
                preferences.putString(PREF_PARAM_ACCOUNT, gson.toJson(accountMap))
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Clears the user component before notifying, as createAccountWithToken does; the stored token
     * is left unchanged.
     */
    override fun updateAccount(account: IAccount) {
        Log.d("[LocalStorage] update account: ${account.sid}")
        preferences.putString(PREF_PARAM_ACCOUNT, gson.toJson(account))
        App.clearUserComponent()
        accountChangedListener.notifyAccountChanged(account)
    }

    override fun updateUserPhoneSettings(phoneSettings: IUserPhoneSettings) {
        // Log::ir receives the same JSON string that is stored.
        val json = gson.toJson(phoneSettings).also(Log::ir)
        preferences.putString(PREF_PARAM_PHONE_SETTINGS, json)
    }

    /**
     * A missing value gets a saved default of (false, null). A value that fails to parse returns
     * the same default without saving it, so the bad JSON stays in storage and each read fails and
     * logs again.
     */
    override val userPhoneSettings: UserPhoneSettings get() {
        val data = preferences.getString(PREF_PARAM_PHONE_SETTINGS)

        if (data.isNullOrEmpty()) {
            Log.i("[LocalStorage] phoneSettings create default")
            return UserPhoneSettings(false, null)
                .also { accessToken -> preferences.putString(PREF_PARAM_PHONE_SETTINGS, gson.toJson(accessToken)) }
        }
        return try {
            gson.fromJson(data, UserPhoneSettings::class.java).also {
                Log.d("[LocalStorage] phoneSettings: $it")
            }
        } catch (ex: Exception) {
            Log.ec(ex)
            UserPhoneSettings(false, null).also {
                Log.d("[LocalStorage] phoneSettings: $it")
            }
        }
    }

    /**
     * Follows the same rules as userPhoneSettings: a missing shift is saved as a default
     * UserShift, and an unparsable one is replaced only in the returned value.
     */
    override val userShift: UserShift get() {
        val data = preferences.getString(PREF_PARAM_SHIFT)

        if (data.isNullOrEmpty()) {
            Log.i("[LocalStorage] create 'null' shift")
            return UserShift().also { userAccount -> preferences.putString(PREF_PARAM_SHIFT, gson.toJson(userAccount)) }
        }

        return try {
            gson.fromJson(data, UserShift::class.java).also {
                Log.d("[LocalStorage] userShift: $it; is active: ${it.isClosed.not()}")
            }
        } catch (ex: java.lang.Exception) {
            Log.ec(ex)
            UserShift().also {
                Log.d("[LocalStorage] userShift: $it; is active: ${it.isClosed.not()}")
            }
        }
    }

    override fun updateUserShift(userShift: IUserShift) {
        Log.d("[LocalStorage] update userShift")
        preferences.putString(PREF_PARAM_SHIFT, gson.toJson(userShift))
    }

    /**
     * Reads through userShift, so when nothing is stored this first saves a default shift and then
     * overwrites it with a closed copy. All other fields of the stored shift are kept.
     */
    override fun closeUserShift() {
        Log.d("[LocalStorage] close userShift")
        preferences.putString(PREF_PARAM_SHIFT, gson.toJson(userShift.copy(isClosed = true)))
    }

    // informer

    override fun isShowInformer(): Boolean =
        preferences.getInt(PREF_INFORMER_SHOWED, 0) < 3

    /**
     * Passing true sets the count straight to 3, which hides the hint for good; passing false adds
     * one. Starting from 0, three calls with false store 1, 2 and 3, and after the third call the
     * hint is no longer shown. Every counter-based informer below follows the same rule.
     */
    override fun updateShowedInformer(isShowed: Boolean) {
        val count: Int = if (isShowed) 3 else preferences.getInt(PREF_INFORMER_SHOWED, 0) + 1
        preferences.putInt(PREF_INFORMER_SHOWED, count)
    }

    /**
     * A boolean flag, not a counter: it returns the stored value as is, and it stays true until
     * updateRollCageInformer saves false.
     */
    override fun isRollCageInfromer(): Boolean =
        preferences.getBoolean(PREF_INFORMER_ROLL_CAGE_SHOWED, true)

    override fun updateRollCageInformer(isShowed: Boolean) {
        preferences.putBoolean(PREF_INFORMER_ROLL_CAGE_SHOWED, isShowed)
    }

    override fun isShowRollCageAccountingInformer(): Boolean =
        preferences.getInt(PREF_ROLL_CAGE_ACCOUNTING_INFORMER_SHOWED, 0) < 3

    override fun updateShowedRollCageAccountingInformer(isShowed: Boolean) {
        val count: Int =
            if (isShowed) 3 else preferences.getInt(PREF_ROLL_CAGE_ACCOUNTING_INFORMER_SHOWED, 0) + 1
        preferences.putInt(PREF_ROLL_CAGE_ACCOUNTING_INFORMER_SHOWED, count)
    }

    override fun isShowInventoryProductPartsInformer(): Boolean =
        preferences.getInt(PREF_INVENTORY_PRODUCT_INFORMER_SHOWED, 0) < 3

    override fun updateShowedInventoryProductPartsInformer(isShowed: Boolean) {
        val count: Int =
            if (isShowed) 3 else preferences.getInt(PREF_INVENTORY_PRODUCT_INFORMER_SHOWED, 0) + 1
        preferences.putInt(PREF_INVENTORY_PRODUCT_INFORMER_SHOWED, count)
    }

    override fun updateShowedInventorySpecificProductInformer(isShowed: Boolean) {
        val count: Int =
            if (isShowed) 3 else preferences.getInt(
                PREF_INVENTORY_SPECIFIC_PRODUCT_INFORMER_SHOWED,
                0
            ) + 1
        preferences.putInt(PREF_INVENTORY_SPECIFIC_PRODUCT_INFORMER_SHOWED, count)
    }

    override fun isShowInventorySpecificProductInformer(): Boolean =
        preferences.getInt(PREF_INVENTORY_SPECIFIC_PRODUCT_INFORMER_SHOWED, 0) < 3

    override fun isShowSupplyInformer(): Boolean =
        preferences.getInt(PREF_SUPPLY_INFORMER_SHOWED, 0) < 3

    override fun updateShowedSupplyInformer(isShowed: Boolean) {
        val count: Int = if (isShowed) 3 else preferences.getInt(PREF_SUPPLY_INFORMER_SHOWED, 0) + 1
        preferences.putInt(PREF_SUPPLY_INFORMER_SHOWED, count)
    }

    /**
     * Uses PREF_ROLL_CAGE_INFORMER_SHOWED, a count kept separate from the boolean
     * PREF_INFORMER_ROLL_CAGE_SHOWED that isRollCageInfromer reads.
     */
    override fun updateShowedRollCageInformer(isShowed: Boolean) {
        val count: Int =
            if (isShowed) 3 else preferences.getInt(PREF_ROLL_CAGE_INFORMER_SHOWED, 0) + 1
        preferences.putInt(PREF_ROLL_CAGE_INFORMER_SHOWED, count)
    }

    override fun isShowRollCageInformer(): Boolean =
        preferences.getInt(PREF_ROLL_CAGE_INFORMER_SHOWED, 0) < 3

    /**
     * Follows the same boolean rule as isRollCageInfromer and defaults to true.
     */
    override fun isShowTtnInfromer(): Boolean =
        preferences.getBoolean(PREF_INFORMER_TTN_SHOWED, true)

    override fun updateTtnInformer(isShowed: Boolean) {
        preferences.putBoolean(PREF_INFORMER_TTN_SHOWED, isShowed)
    }

    /**
     * These strings are the stored keys; renaming one loses the value already saved under the old
     * name.
     */
    companion object {
        private const val PREF_PARAM_ACCOUNT = "pref_param_account"
        private const val PREF_PARAM_SHIFT = "pref_param_shift"
        private const val PREF_PARAM_ACCESS_TOKEN = "pref_param_access_token"
        /**
         * Only deleteAccount uses this key, to remove it; nothing in this class writes it.
         */
        private const val PREF_PARAM_FEATURES = "pref_param_features"
        private const val PREF_PARAM_PHONE_SETTINGS = "pref_param_phone_settings"
        private const val PREF_PARAM_DEVICE_ID = "pref_param_device_id"
        private const val PREF_PARAM_NOTIFICATION_PUSH_TOKEN = "pref_param_notification_push_token"
        private const val PREF_PARAM_IS_HUB = "pref_param_is_hub"

        // informer
        private const val PREF_INFORMER_SHOWED = "pref_informer_showed"

        private const val PREF_INFORMER_ROLL_CAGE_SHOWED = "pref_informer_roll_cage_showed"

        private const val PREF_ROLL_CAGE_ACCOUNTING_INFORMER_SHOWED =
            "pref_roll_cage_accounting_informer_showed"

        private const val PREF_INVENTORY_PRODUCT_INFORMER_SHOWED =
            "pref_inventory_product_informer_showed"

        private const val PREF_INVENTORY_SPECIFIC_PRODUCT_INFORMER_SHOWED =
            "pref_inventory_specific_product_informer_showed"

        private const val PREF_SUPPLY_INFORMER_SHOWED = "pref_supply_informer_showed"

        private const val PREF_ROLL_CAGE_INFORMER_SHOWED = "pref_roll_cage_informer_showed"

        private const val PREF_INFORMER_TTN_SHOWED = "pref_informer_ttn_showed"

        private const val PREF_NOTIFICATION_SETTINGS = "pref_notification_settings"
        private const val PREF_BACKGROUND_SETTINGS = "pref_background_settings"
    }

}
