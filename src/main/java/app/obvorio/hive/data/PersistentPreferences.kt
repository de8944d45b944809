/*
 * Implements PreferencesStorage on top of the app's default SharedPreferences, passing each typed
 * get and put straight through. Lists are stored as JSON strings, and objects go through the
 * injected Gson. Every write opens its own editor and calls apply(). The in-memory value changes
 * at once while the disk write happens in the background, and separate puts or removes are not
 * grouped into one transaction.
 */
package app.obvorio.hive.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.utils.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PersistentPreferences(
    appContext: Context,
    val gson: Gson
) : PreferencesStorage {
    /**
     * These are the default shared preferences for the app context, so every instance of this
     * class reads and writes the same file.
     */
    val settings: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    override fun getBoolean(name: String, def: Boolean): Boolean = settings.getBoolean(name, def)

    override fun getFloat(name: String, def: Float): Float = settings.getFloat(name, def)

    override fun getInt(name: String, def: Int): Int = settings.getInt(name, def)

    override fun getLong(name: String, def: Long): Long = settings.getLong(name, def)

    override fun getString(name: String, def: String?): String? = settings.getString(name, def)

    /**
     * A missing key reads as an empty string, which Gson turns into null, so the result is an
     * empty list. Malformed JSON is logged and also gives an empty list. Parsing uses a fresh
     * Gson, not the injected one.
     */
    override fun getLongList(name: String): List<Long> {
        val jValue = settings.getString(name, "")
        var result: List<Long>? = null
        try {
            val listType = object : TypeToken<List<Long>>() {}.type
            result = Gson().fromJson<List<Long>?>(jValue, listType)
        } catch (ex: Exception) {
            Log.ec(ex)
        }
        return result ?: emptyList()
    }

    /**
     * Returns null, not an empty string, for a missing key. The isNullOrEmpty checks in
     * AccountStorageImpl rely on this.
     */
    override fun getString(name: String): String? = settings.getString(name, null)

    /**
     * Has the same fallbacks as getLongList: missing or malformed entries yield an empty list.
     */
    override fun getStringList(name: String): List<String> {
        val jValue = settings.getString(name, "")
        var result: List<String>? = null
        try {
            val listType = object : TypeToken<List<String>>() {}.type
            result = Gson().fromJson<List<String>?>(jValue, listType)
        } catch (ex: Exception) {
            Log.ec(ex)
        }
        return result ?: emptyList()
    }

    override fun putBoolean(name: String, value: Boolean) {
        settings.edit().apply {
            putBoolean(name, value)
            apply()
        }
    }

    override fun putFloat(name: String, value: Float) {
        settings.edit().apply {
            putFloat(name, value)
            apply()
        }
    }

    override fun putInt(name: String, value: Int) {
        settings.edit().apply {
            putInt(name, value)
            apply()
        }
    }

    override fun putLong(name: String, value: Long) {
        settings.edit().apply {
            putLong(name, value)
            apply()
        }
    }

    /**
     * In SharedPreferences a null value removes the key, so later getString calls return null.
     */
    override fun putString(name: String, value: String?) {
        settings.edit().apply {
            putString(name, value)
            apply()
        }
    }

    /**
     * Serialises with the explicit list type. Any failure is logged and nothing is written, so the
     * old value remains.
     */
    override fun putLongList(name: String, list: List<Long>) {
        try {
            val listType = object : TypeToken<List<Long>>() {}.type
            val gson = Gson()
            val json = gson.toJson(list, listType)

            settings.edit().apply {
                putString(name, json)
                apply()
            }
        } catch (ex: Exception) {
            Log.ec(ex)
        }
    }

    override fun putStringList(name: String, list: List<String>) {
        try {
            val listType = object : TypeToken<List<String>>() {}.type
            val gson = Gson()
            val json = gson.toJson(list, listType)

            settings.edit().apply {
                putString(name, json)
                apply()
            }
        } catch (ex: Exception) {
            Log.ec(ex)
        }
    }

    override fun remove(name: String) {
        settings.edit().apply {
            remove(name)
            apply()
        }
    }

    /**
     * Returns null both for a missing key and for JSON that cannot be parsed into classType; only
     * the parse failure is logged.
     */
    override fun <T> getObject(key: String, classType: Class<T>): T? {
        return getString(key, null)?.let {
            try {
                gson.fromJson(it, classType)
            } catch (ex: Exception) {
                Log.ec(ex)
                null
            }
        }
    }

    /**
     * Writes the object's JSON using the injected gson. Reading it back with getObject needs a
     * matching class.
     */
    override fun putObject(key: String, obj: Any) {
        putString(key, gson.toJson(obj))
    }
}
