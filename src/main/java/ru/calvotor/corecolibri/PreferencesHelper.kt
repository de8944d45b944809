/*
 * Stores strings and string maps in one private shared-preferences file. Maps are saved as Gson
 * JSON text under a single key. Writes use apply, so the in-memory values change at once and reach
 * disk asynchronously.
 */
package ru.calvotor.corecolibri

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type

internal class PreferencesHelper {

    fun getData(context: Context, key: String): String? {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The contains check returns null for a missing key, as distinct from a stored value.
        return if (sharedPreferences.contains(key)) {
            sharedPreferences.getString(key, "")
        } else {
            null
        }
    }

    fun setData(context: Context, key: String, value: String?) {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getMap(context: Context, key: String): Map<String, String>? {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A missing key returns null here, and JSON that fails to parse also returns null through
        // the catch.
        val rawString = sharedPreferences.getString(key, null) ?: return null
        return try {
            val type: Type = Map::class.java
            Gson().fromJson<Map<String, String>>(rawString, type)
        } catch (e: Exception) {
            null
        }
    }

    fun setMap(context: Context, key: String, map: Map<String, String>) {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, Gson().toJson(map))
        editor.apply()
    }
}
