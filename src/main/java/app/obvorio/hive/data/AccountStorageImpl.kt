/*
 * Keeps the signed-in account, its access token, phone settings, feature settings, the current
 * shift, the push token and three informer counters in a PreferencesStorage, as JSON written by
 * the injected Gson or as plain integers. Most getters create and persist a default object when
 * their key is empty, so later reads return that same stored value. Account writes keep a fixed
 * order: store the data, clear the App user component, then notify the AccountChangedListener, so
 * listeners read the new state. The three informer counters share one rule: an informer shows
 * while its count is below 3.
 */
package app.obvorio.hive.data

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.feature_shift.domain.model.UserPhoneSettings
import app.obvorio.feature_shift.domain.model.UserSettings
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.hive.App
import app.obvorio.hive.domain.model.account.AccessToken
import com.google.gson.Gson

class AccountStorageImpl(
    private val preferences: PreferencesStorage,
    private val accountChangedListener: AccountChangedListener,
    private val gson: Gson,
) : AccountStorage {

    /**
     * Preference keys. Renaming any of them leaves values stored under the old string unreachable,
     * so reads fall back to their defaults for an empty key.
     */
    companion object {
        private const val PREF_ACCESS_TOKEN = "pref_param_access_token"
        private const val PREF_ACCOUNT = "pref_param_account"
        private const val PREF_PHONE_SETTINGS = "pref_param_phone_settings"
        private const val PREF_FEATURES = "pref_param_features"
        private const val PREF_SHIFT = "pref_param_shift"
        private const val PREF_PUSH_TOKEN = "pref_param_push_token"
        private const val PREF_INFORMER_SHOWED = "pref_informer_showed"
        private const val PREF_SUPPLY_INFORMER_SHOWED = "pref_supply_informer_showed"
        private const val PREF_INVENTORY_PRODUCT_INFORMER = "pref_inventory_product_informer_showed"
        private const val PREF_BACKGROUND_SETTINGS = "pref_background_settings"
        private const val PREF_NOTIFICATION_SETTINGS = "pref_notification_settings"
    }

    /* TOKEN */
    override fun getAccessToken(): IAccessToken {
        // A missing or empty entry creates a blank AccessToken and persists it, so the next call
        // restores that same token instead of making another. A stored value that Gson cannot
        // parse throws to the caller, because this branch has no try block.
        val token = preferences.getString(PREF_ACCESS_TOKEN)
        return if (token.isNullOrEmpty()) {
            Log.i("[LocalStorage] create accessToken 'null' accessToken")
            val accessToken = AccessToken()
            createAccessToken(accessToken)
            return accessToken
        } else {
            gson.fromJson(token, AccessToken::class.java).also {
                Log.d("[LocalStorage] restore accessToken")
            }
        }
    }

    override fun updateAccessToken(accessToken: IAccessToken) {
        Log.d("[LocalStorage] update accessToken")
        createAccessToken(accessToken)
    }

    /**
     * Overwrites the stored token as a whole. updateAccessToken is the same write with a log line
     * added.
     */
    override fun createAccessToken(accessToken: IAccessToken) {
        preferences.putString(
            PREF_ACCESS_TOKEN,
            gson.toJson(accessToken)
        )
    }
    /* TOKEN */


    /* ACCOUNT */
    override fun createAccountWithToken(account: IAccount, accessToken: IAccessToken) {
        Log.d("[LocalStorage] createAccountWithToken: ${account.sid}")
        preferences.putString(
            PREF_ACCOUNT,
            gson.toJson(account)
        )
        // The token is stored after the account, and both are stored before the user component is
        // cleared. Anything rebuilt from storage, or reacting to notifyAccountCreated, therefore
        // sees the new pair.
        createAccessToken(accessToken)
        App.clearUserComponent()

        accountChangedListener.notifyAccountCreated(account, accessToken)
    }

    /**
     * Rewrites a stored account that has no profileId by adding that field as an empty string. The
     * check is a plain substring test on the raw JSON, so any mention of profileId, even inside a
     * value, skips the migration. Example: {"sid":"a"} becomes {"sid":"a","profileId":""}. An
     * empty entry is left alone. Any parse or write error is logged and swallowed, and the entry
     * stays as it was.
     */
    override fun accountMigration() {
        try {
            val accountPref: String = preferences.getString(PREF_ACCOUNT) ?: ""
            if (accountPref.isNotEmpty()) {
                if (!accountPref.contains("profileId")) {
                    val accountData = gson.fromJson(
                        accountPref, HashMap<String, Any?>().javaClass
                    ) as Map<String, Any?>

                    val newAccount = mutableMapOf<String, Any?>()
                    newAccount.putAll(accountData)
                    newAccount["profileId"] = ""

                    Log.dr(newAccount.toString())
                    preferences.putString(PREF_ACCOUNT, gson.toJson(newAccount))
                }
            }
        } catch (th: Exception) {
            Log.ec(th)
        }
    }

    /**
     * Uses the same lazy default as the token: an empty entry yields a fresh Account that is
     * written back. Unparseable JSON throws to the caller.
     */
    override fun getAccount(): IAccount {
        val account = preferences.getString(PREF_ACCOUNT)
        return if (account.isNullOrEmpty()) {
            Log.i("[LocalStorage] create account 'null' account")
            val newAccount = Account()
            preferences.putString(PREF_ACCOUNT, gson.toJson(newAccount))
            newAccount
        } else {
            gson.fromJson(account, Account::class.java).also {
                Log.d("[LocalStorage] restore account: ${it.sid}")
            }
        }
    }

    /**
     * The user component is cleared before the notification, so the listener and anything rebuilt
     * afterwards see the account just written.
     */
    override fun updateAccount(account: IAccount) {
        Log.d("[LocalStorage] update account: ${account.sid}")
        preferences.putString(PREF_ACCOUNT, gson.toJson(account))
        App.clearUserComponent()
        accountChangedListener.notifyAccountChanged(account)
    }

    override fun deleteAccount() {
        Log.d("Remove account")
        /**
         * Очищаем данные предыдущего пользователя, чтобы его старые данные
         * не подставлись в приложение
         */
        preferences.apply {
            // Only these four keys are cleared. Phone settings, the push token, the informer
            // counters and the notification keys are kept for the next user.
            remove(PREF_ACCOUNT)
            remove(PREF_SHIFT)
            remove(PREF_FEATURES)
            remove(PREF_ACCESS_TOKEN)
        }
        App.clearUserComponent()

        // Notification comes last, after storage and the user component have been cleared.
        accountChangedListener.notifyAccountDeleted()
    }
    /* ACCOUNT */


    /* PHONE_SETTINGS */
    override fun getUserPhoneSettings(): UserPhoneSettings {
        // A missing entry makes default (false, null) settings, which are persisted and returned.
        // An unparseable entry returns the same default but does not write it, so the bad JSON
        // stays and every call takes the catch path again.
        val phoneSettings = preferences.getString(PREF_PHONE_SETTINGS)
        return if (phoneSettings.isNullOrEmpty()) {
            Log.i("[LocalStorage] phoneSettings create default")
            val defaultSettings = UserPhoneSettings(false, null)
            preferences.putString(
                PREF_PHONE_SETTINGS,
                gson.toJson(defaultSettings)
            )
            defaultSettings
        } else {
            try {
                gson.fromJson(phoneSettings, UserPhoneSettings::class.java).also {
                    Log.d("[LocalStorage] phoneSettings: $it")
                }
            } catch (th: Exception) {
                Log.ec(th)
                UserPhoneSettings(false, null).also {
                    Log.d("[LocalStorage] phoneSettings: $it")
                }
            }
        }
    }

    /**
     * Stores the JSON exactly as given, with no merge against the current value.
     */
    override fun updateUserPhoneSettings(phoneSettings: IUserPhoneSettings) {
        val json = gson.toJson(phoneSettings)
        Log.ir(json)
        preferences.putString(PREF_PHONE_SETTINGS, json)
    }
    /* PHONE_SETTINGS */


    /* FEATURES */
    override fun getUserSettings(): IUserSettings {
        // Unlike the other getters, this one has no empty check. For a missing key fromJson yields
        // null, the !! throws, and the catch writes default UserSettings. A parse failure takes
        // the same path, so the bad value is replaced.
        val userSettings = preferences.getString(PREF_FEATURES)
        return try {
            gson.fromJson(userSettings, UserSettings::class.java)!!.also {
                Log.d("[LocalStorage] userSettings: $it")
            }
        } catch (th: Exception) {
            Log.ec(th)
            val defaultSettings = UserSettings()
            updateUserSettings(defaultSettings)
            defaultSettings.also {
                Log.d("[LocalStorage] userSettings: ${it.features}")
            }
        }
    }

    override fun updateUserSettings(userSettings: IUserSettings) {
        Log.d("[LocalStorage] update userSettings: ${userSettings.features}")
        preferences.putString(PREF_FEATURES, gson.toJson(userSettings))
    }
    /* FEATURES */


    /* SHIFT */
    override fun getUserShift(): UserShift {
        val userShift = preferences.getString(PREF_SHIFT)

        // An empty entry creates and persists a default UserShift. A parse failure returns a
        // default without storing it.
        return if (userShift.isNullOrEmpty()) {
            Log.i("[LocalStorage] create 'null' shift")
            val shift = UserShift()
            preferences.putString(PREF_SHIFT, gson.toJson(shift))
            return shift
        } else {
            try {
                gson.fromJson(userShift, UserShift::class.java).also {
                    // isClosed is compared with false, so a null value logs as not active.
                    Log.d("[LocalStorage] userShift: $it; is active: ${it.isClosed == false}")
                }
            } catch (th: Exception) {
                Log.ec(th)
                UserShift().also {
                    Log.d("[LocalStorage] userShift: $it; is active: ${it.isClosed == false}")
                }
            }
        }
    }

    override fun updateUserShift(userShift: IUserShift) {
        Log.d("[LocalStorage] update userShift")
        preferences.putString(PREF_SHIFT, gson.toJson(userShift))
    }

    /**
     * Reads through getUserShift. With nothing stored, a default shift is first persisted and then
     * overwritten by its closed copy. Every other field keeps its stored value.
     */
    override fun closeUserShift() {
        Log.d("[LocalStorage] close userShift")
        val shift = getUserShift()
        val closedShift = shift.copy(isClosed = true)
        preferences.putString(PREF_SHIFT, gson.toJson(closedShift))
    }
    /* SHIFT */


    /* PUSH TOKEN */
    override fun hasPushToken(): Boolean =
        getPushToken() != null

    override fun savePushToken(pushToken: String) {
        Log.d("Save new push token: $pushToken")
        preferences.putString(PREF_PUSH_TOKEN, pushToken)
    }

    override fun deletePushToken() {
        // Reads the token only for the log line, before removing it.
        Log.d("Delete push token: ${getPushToken()}")
        preferences.remove(PREF_PUSH_TOKEN)
    }

    /**
     * Returns the raw stored string. hasPushToken treats any non-null value as present, an empty
     * one included.
     */
    override fun getPushToken(): String? {
        return preferences.getString(PREF_PUSH_TOKEN).also {
            Log.d("Saved push token: $it")
        }
    }
    /* PUSH TOKEN */

    override fun isShowInformer(): Boolean = preferences.getInt(PREF_INFORMER_SHOWED, 0) < 3
    /**
     * An informer stays visible while its stored count is below 3, and a missing key counts as 0.
     * Passing true jumps straight to 3, which hides it for good; false adds one. Example: from 0,
     * three calls with false give 1, 2 and 3, and the informer stops showing after the third.
     */
    override fun updateShowedInformer(isNeedClose: Boolean) {
        val newValue = if (isNeedClose) 3 else (preferences.getInt(PREF_INFORMER_SHOWED, 0)) + 1
        preferences.putInt(PREF_INFORMER_SHOWED, newValue)
    }

    override fun isShowSupplyInformer(): Boolean = preferences.getInt(PREF_SUPPLY_INFORMER_SHOWED, 0) < 3
    /**
     * Same counter rule as the general informer, kept under its own key.
     */
    override fun updateShowedSupplyInformer(isNeedClose: Boolean) {
        val newValue = if (isNeedClose) 3 else (preferences.getInt(PREF_SUPPLY_INFORMER_SHOWED, 0)) + 1
        preferences.putInt(PREF_SUPPLY_INFORMER_SHOWED, newValue)
    }

    override fun isShowInventoryProductInformer(): Boolean = preferences.getInt(PREF_INVENTORY_PRODUCT_INFORMER, 0) < 3
    /**
     * Same counter rule again, kept under the inventory product key.
     */
    override fun updateShowedInventoryProductInformer(isNeedClose: Boolean) {
        val newValue = if (isNeedClose) 3 else (preferences.getInt(PREF_INVENTORY_PRODUCT_INFORMER, 0)) + 1
        preferences.putInt(PREF_INVENTORY_PRODUCT_INFORMER, newValue)
    }

    /**
     * Removes both keys, so their next reads find nothing stored. Account, shift and informer data
     * are left untouched.
     */
    override fun resetNotificationSettings() {
        Log.d("Reset notification settings")
        preferences.remove(PREF_NOTIFICATION_SETTINGS)
        preferences.remove(PREF_BACKGROUND_SETTINGS)
    }
}
