/*
 * Implements PreferencesStorage on the app's default SharedPreferences: primitives are read and
 * written directly, while lists and objects are stored as JSON strings through Gson. On a missing
 * key, getters return the caller's default, an empty list or null. Failures while parsing lists or
 * class-typed objects are logged and swallowed, but the Type-based getObject lets them propagate.
 * Every write goes through apply(), so later reads on the same instance see the new value at once,
 * and the disk write happens in the background.
 */
package ru.calvotor.darkstore.app.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.Log

class PersistentPreferences constructor(val appContext: Context, val gson: Gson) : PreferencesStorage {
    val settings: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    override fun getBoolean(name: String, def: Boolean): Boolean {
        return settings.getBoolean(name, def)
    }

    override fun getFloat(name: String, def: Float): Float {
        return settings.getFloat(name, def)
    }

    override fun getInt(name: String, def: Int): Int {
        return settings.getInt(name, def)
    }

    override fun getLong(name: String, def: Long): Long {
        return settings.getLong(name, def)
    }

    override fun getLongList(name: String): List<Long> {
        // A missing key or JSON that cannot be parsed ends in emptyList, through either the catch
        // or the elvis below, so callers never get null.
        val listJson = settings.getString(name, "")
        return try {
            // The anonymous TypeToken subclass keeps List<Long> available at runtime, which type
            // erasure would otherwise lose.
            Gson().fromJson<List<Long>>(listJson, object : TypeToken<List<Long>>() {}.type)

        } catch (ex: Exception) {
            Log.ec(ex)
            null
        } ?: emptyList()
    }

    /**
     * Returns null both when the key is absent and when the stored JSON does not fit classType;
     * the parse error is only logged.
     */
    override fun <T> getObject(key: String, classType: Class<T>): T? {
        val json = getString(key, null)
        var result: T? = null
        if (json != null) {
            try {
                result = gson.fromJson(json, classType)
            } catch (ex: Exception) {
                Log.ec(ex)
            }
        }
        return result
    }

    override fun getString(name: String): String? {
        return settings.getString(name, null)
    }

    override fun getStringList(name: String): List<String> {
        val listJson = settings.getString(name, "")
        return try {
            Gson().fromJson<List<String>>(listJson, object : TypeToken<List<String>>() {}.type)
        } catch (ex: Exception) {
            Log.ec(ex)
            null
        } ?: emptyList()
    }

    override fun putBoolean(name: String, value: Boolean) {
        // apply() updates the in-memory map at once and writes to disk asynchronously, so a crash
        // right afterwards may lose the value.
        val edit = settings.edit()
        edit.putBoolean(name, value)
        edit.apply()
    }

    override fun putFloat(name: String, value: Float) {
        val edit = settings.edit()
        edit.putFloat(name, value)
        edit.apply()
    }

    override fun putInt(name: String, value: Int) {
        val edit = settings.edit()
        edit.putInt(name, value)
        edit.apply()
    }

    override fun putLong(name: String, value: Long) {
        val edit = settings.edit()
        edit.putLong(name, value)
        edit.apply()

    }

    /**
     * If serialisation throws, nothing is written, and the earlier value under this name stays in
     * place.
     */
    override fun putLongList(name: String, list: List<Long>) {
        try {
            val listJson = Gson().toJson(list, object : TypeToken<List<Long>>() {}.type)
            val edit = settings.edit()
            edit.putString(name, listJson)
            edit.apply()
        } catch (ex: Exception) {
            Log.ec(ex)
        }
    }

    override fun putObject(key: String, obj: Any) {
        // Goes through putString, so getObject can read the value back under the same key.
        putString(key, gson.toJson(obj))
    }

    override fun putString(name: String, value: String?) {
        val edit = settings.edit()
        // On Android, passing null as the value has the same effect as removing the key.
        edit.putString(name, value)
        edit.apply()
    }

    override fun putStringList(name: String, list: List<String>) {
        try {
            val listJson = Gson().toJson(list, object : TypeToken<List<String>>() {}.type)
            val edit = settings.edit()
            edit.putString(name, listJson)
            edit.apply()
        } catch (ex: Exception) {
            Log.ec(ex)
        }
    }

    override fun remove(name: String) {
        val edit = settings.edit()
        edit.remove(name)
        edit.apply()
    }

    override fun getString(name: String, def: String?): String? {
        return settings.getString(name, def)
    }

    /**
     * Unlike the Class overload, this one does not catch parse errors, so malformed JSON throws to
     * the caller.
     */
    override fun <T> getObject(key: String, type: Type): T? {
        val json: String = getString(key, null) ?: return null
        return gson.fromJson(
            json,
            type
        )
    }
}
