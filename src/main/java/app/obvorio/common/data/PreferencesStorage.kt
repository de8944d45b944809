/*
 * Declares a named key-value store: typed put methods paired with get methods that take defaults,
 * plus string and long lists, generic objects and removal by name.
 */
package app.obvorio.common.data

interface PreferencesStorage {

    fun putBoolean(name: String, value: Boolean)
    fun putString(name: String, value: String?)
    fun putFloat(name: String, value: Float)
    fun putInt(name: String, value: Int)
    fun putLong(name: String, value: Long)
    fun putObject(key: String, obj: Any)

    /**
     * getString exists both with and without a default, while the list getters take no default and
     * return non-null lists.
     */
    fun getString(name: String): String?
    fun getString(name: String, def: String?): String?
    fun getBoolean(name: String, def: Boolean): Boolean
    fun getInt(name: String, def: Int): Int
    fun getFloat(name: String, def: Float): Float
    fun getLong(name: String, def: Long): Long

    fun putStringList(name: String, list: List<String>)
    fun getStringList(name: String): List<String>

    fun putLongList(name: String, list: List<Long>)
    fun getLongList(name: String): List<Long>

    /**
     * The Class argument tells the implementation which type T to rebuild, and the result is
     * nullable.
     */
    fun <T> getObject(key: String, classType: Class<T>): T?

    fun remove(name: String)

}
