/*
 * Caches one DarkstoreSettings as JSON in preferences, next to the warehouse ID it was saved for.
 * It returns the cached settings only while the current shift's warehouse ID still matches. A
 * missing current ID, a mismatch or a parse failure clears both keys and returns null, and the
 * caller must then reload.
 */
package ru.calvotor.darkstore.featuresettings.data.source

import com.google.gson.Gson

import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresettings.domain.model.DarkstoreSettings

class DarkstoreSettingsLocalDataSource(
    private val preferences: PreferencesStorage,
    private val gson: Gson,
    private val accountStorage: AccountStorage
) {

    companion object {
        private const val DARKSTORE_SETTINGS_WAREHOUSE_ID_SHARED_PREF_KEY = "darkstore_settings_warehouse_id"
        private const val DARKSTORE_SETTINGS_SHARED_PREF_KEY = "darkstore_settings"
    }

    fun getDarkstoreSettings(): DarkstoreSettings? {
        try {
            val localWarehouseId = preferences.getString(DARKSTORE_SETTINGS_WAREHOUSE_ID_SHARED_PREF_KEY)
            val darkstoreSettingsJson = preferences.getString(DARKSTORE_SETTINGS_SHARED_PREF_KEY)
            // Parsing happens before the ID check, so corrupt JSON clears the cache through the
            // catch even when the warehouse matches.
            val localDarkstoreSettings = gson.fromJson(darkstoreSettingsJson, DarkstoreSettings::class.java)
            val actualWarehouseId = accountStorage.userShift.warehouseId
            // check warehouse ID
            if (actualWarehouseId == null) {
                Log.d("Warehouse ID is null")
                removeLocalDarkstoreSettings()
                return null
            }
            Log.d("Warehouse ID: local/user [${localWarehouseId}/${actualWarehouseId}]")
            // Comparison uses equals. For example, stored "12" against current "12" returns the
            // cached object, while "12" against "13" clears both keys and falls through to return
            // null.
            if (actualWarehouseId == localWarehouseId) {
                return localDarkstoreSettings
            } else {
                Log.d("Wrong settings warehouse ID. Need to reload Darkstore settings")
                removeLocalDarkstoreSettings()
            }
        } catch (e: Exception) {
            Log.d("Unable to parse darkstore settings. Reason: ${e.message}")
            removeLocalDarkstoreSettings()
        }
        return null
    }

    fun removeLocalDarkstoreSettings() {
        preferences.remove(DARKSTORE_SETTINGS_WAREHOUSE_ID_SHARED_PREF_KEY)
        preferences.remove(DARKSTORE_SETTINGS_SHARED_PREF_KEY)
    }

    fun updateDarkstoreSettings(newSettings: DarkstoreSettings) {
        val darkstoreId = accountStorage.userShift.warehouseId
        // Nothing is saved without a warehouse ID, because getDarkstoreSettings could never match
        // such an entry.
        if (darkstoreId == null) {
            Log.d("Unable to save darkstore settings. Warehouse ID is null")
            return
        }
        val json = gson.toJson(newSettings)
        // The ID is stored with the JSON so later reads can tell which warehouse the settings
        // belong to.
        preferences.putString(DARKSTORE_SETTINGS_WAREHOUSE_ID_SHARED_PREF_KEY, darkstoreId)
        preferences.putString(DARKSTORE_SETTINGS_SHARED_PREF_KEY, json)
    }
}
