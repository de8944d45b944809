/*
 * Contract for saving, listing and deleting events kept in on-device storage.
 */
package ru.calvotor.corecolibri.source.local

import ru.calvotor.corecolibri.Event

internal interface ColibriLocalDataSource {
    suspend fun getEvents(): List<Event>?
    suspend fun removeEvent(event: Event)
    suspend fun removeAllEvents()
    suspend fun saveEvent(event: Event)
}
