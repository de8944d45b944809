/*
 * Stores a placement task response through ParcelPlacementLocalDataSource in an in-memory Room
 * database, reads it back by id through the data source's flow, then deletes it and reads again.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelResponse

/** The placement task kept on the device (Room, the written ParcelPlacementDatabase_Impl) survives a round trip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelPlacementLocalDataSourceTest {

    @Test
    fun aStoredTaskIsFoundByItsIdAndGoneAfterDelete() = runBlocking {
        // The database is in memory, so nothing outlives close. Main-thread queries are allowed
        // because runBlocking makes the DAO calls on the test's main thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ParcelPlacementDatabase::class.java)
            .allowMainThreadQueries().build()
        val dataSource = ParcelPlacementLocalDataSource(database.parcelPlacementTaskDao())
        val task = ParcelPlacementTaskResponse(
            "task-1", "IN_PROGRESS", "2024-05-01T10:00:00", "worker-1",
            listOf(ParcelResponse("parcel-1", "12", "257*1*31", "COOL", null, "1-2-3", null, true, false, false, false)),
        )

        dataSource.putTask(task)
        // first() takes the flow's current value, which must equal the stored task, nested parcel
        // list included.
        assertEquals(task, dataSource.findTask("task-1").first())

        dataSource.deleteTask("task-1")
        // After the delete the flow must still emit, with null; if it emitted nothing, first()
        // would suspend forever.
        assertNull(dataSource.findTask("task-1").first())
        database.close()
    }
}
