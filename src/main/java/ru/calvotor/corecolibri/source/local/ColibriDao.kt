/*
 * Room queries for the events table: inserts overwrite a row with a clashing key, reads sort by
 * time, and deletes remove one row or every row.
 */
package ru.calvotor.corecolibri.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvotor.corecolibri.Event

@Dao
internal interface ColibriDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putEvent(value: Event)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putEvents(items: List<Event>)

    /**
     * Earliest time first; an empty table yields an empty list.
     */
    @Query("SELECT * FROM events ORDER BY time")
    suspend fun getEvents(): List<Event>?

    @Delete
    suspend fun removeEvent(value: Event)

    @Query("DELETE FROM events")
    suspend fun removeAllEvent()
}
