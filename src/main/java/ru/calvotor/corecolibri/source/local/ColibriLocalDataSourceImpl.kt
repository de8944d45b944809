/*
 * Forwards local event storage calls to the Room DAO. Instances share one process-wide database
 * built once on first use, and each fetches its DAO lazily.
 */
package ru.calvotor.corecolibri.source.local

import android.content.Context

import androidx.room.Room

import ru.calvotor.corecolibri.Event

internal class ColibriLocalDataSourceImpl(val context: Context): ColibriLocalDataSource {

    companion object {
        @Volatile
        private var databaseInstance: ColibriDatabase? = null

        /**
         * A schema version change without a migration drops and recreates the table, losing stored
         * events.
         */
        private fun createDatabase(context: Context): ColibriDatabase =
            Room.databaseBuilder(
                context,
                ColibriDatabase::class.java,
                ColibriDatabase.DATABASE_NAME
            ).fallbackToDestructiveMigration().build()

        private fun getDatabase(context: Context) =
            databaseInstance ?: synchronized(this) {
                databaseInstance ?: createDatabase(context).also { databaseInstance = it }
            }

        fun getColibriDao(context: Context) = getDatabase(context).colibriDao()
    }

    private val dao: ColibriDao by lazy {
        getColibriDao(context)
    }

    override suspend fun getEvents(): List<Event>? = dao.getEvents()

    override suspend fun removeEvent(event: Event) {
        dao.removeEvent(event)
    }

    override suspend fun removeAllEvents() {
        dao.removeAllEvent()
    }

    override suspend fun saveEvent(event: Event) {
        dao.putEvent(event)
    }
}
