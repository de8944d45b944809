/*
 * Typed key-value contract. Each getter takes a key and either returns a given default, returns
 * null or returns a list; each put writes one value, and remove deletes a key.
 */
package ru.calvotor.darkstore.common.data

import java.lang.reflect.Type

/**
 * Определяет набор методов, позволяющий реализовать хранилище ключ-значение.
 */
interface PreferencesStorage {

    fun getBoolean(name: String, def: Boolean): Boolean

    fun getInt(name: String, def: Int): Int

    fun getFloat(name: String, def: Float): Float

    fun getLong(name: String, def: Long): Long

    fun getString(name: String, def: String?): String?

    fun getString(name: String): String?

    fun getStringList(name: String): List<String>

    fun getLongList(name: String): List<Long>

    /**
     * The Class overload suits plain types, while the Type overload can also express generic types
     * such as a parameterized list.
     */
    fun <T> getObject(key: String, classType: Class<T>): T?

    fun <T> getObject(key: String, type: Type): T?

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun putFloat(key: String, value: Float)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    fun putStringList(key: String, value: List<String>)

    fun putLongList(key: String, value: List<Long>)

    fun putObject(key: String, value: Any)

    fun remove(key: String)

    /**
     * Extra key strings whose values equal their constant names.
     */
    companion object {
        const val RN_INFO_SHOWN = "RN_INFO_SHOWN"
        const val RN_INFO_SHOWN_FOREVER = "RN_INFO_SHOWN_FOREVER"
        const val SHIFT_WAS_OPENED = "SHIFT_WAS_OPENED"
    }
}
