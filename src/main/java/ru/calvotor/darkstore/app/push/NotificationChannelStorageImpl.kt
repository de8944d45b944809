/*
 * Keeps a notification channel id per prefix in preferences. The id is created once as prefix,
 * underscore and a random double.
 */
package ru.calvotor.darkstore.app.push

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.NotificationChannelStorage

class NotificationChannelStorageImpl(private val preferences: PreferencesStorage) :
    NotificationChannelStorage {
    override fun getOrStoreChannelId(prefix: String): String = preferences.getString(prefix)
        ?: "${prefix}_${Math.random()}".also { preferences.putString(prefix, it) }

    /**
     * Removing the key forces a new id, for example "orders_0.73…".
     */
    override fun updateChannelId(prefix: String): String {
        preferences.remove(prefix)
        return getOrStoreChannelId(prefix)
    }
}
