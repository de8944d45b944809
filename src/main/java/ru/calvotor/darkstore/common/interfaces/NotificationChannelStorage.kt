/*
 * Declares channel-id lookup by prefix: a getter that may store an id, and an updater.
 */
package ru.calvotor.darkstore.common.interfaces

interface NotificationChannelStorage {

    fun getOrStoreChannelId(prefix: String) : String
    fun updateChannelId(prefix: String) : String
}
