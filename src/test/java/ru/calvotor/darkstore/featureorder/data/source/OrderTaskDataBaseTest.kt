package ru.calvotor.darkstore.featureorder.data.source

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity

/**
 * The order task cache (Room, the written OrderTaskDataBase_Impl) opened as the app opens it keeps
 * the rows of a file made under its declared schema version 1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderTaskDataBaseTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Room.databaseBuilder(app, OrderTaskDataBase::class.java, OrderTaskDataBase.DB_NAME)
        .fallbackToDestructiveMigration().allowMainThreadQueries().build()

    @Test
    fun aFileOfSchemaVersionOneKeepsItsRows() {
        open().apply { pickingConsolidationDao().putPickingConsolidationEntity(PickingConsolidationEntity("order-1", arrayListOf())) }.close()
        app.openOrCreateDatabase(OrderTaskDataBase.DB_NAME, 0, null).use { it.version = 1 }

        val database = open()
        assertEquals("order-1", database.pickingConsolidationDao().getPickingConsolidationEntity("order-1")?.orderId)
        database.close()
    }
}
