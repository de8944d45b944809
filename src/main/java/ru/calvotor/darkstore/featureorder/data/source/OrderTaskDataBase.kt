/*
 * Declares the Room database for order task responses and picking consolidation entities. Both
 * converter classes are registered so that their list and object fields can be stored, and Room
 * generates the two DAOs.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse

/**
 * Any change to either entity's columns needs a higher version and a migration.
 */
@Database(
    entities = [
        OrderTaskResponse::class,
        PickingConsolidationEntity::class,
    ],
    version = 1,
)
@TypeConverters(
    value = [
        OrderTaskDaoConverter::class,
        PickingConsolidationEntityConverter::class,
    ]
)
internal abstract class OrderTaskDataBase : RoomDatabase() {
    companion object {
        const val DB_NAME = "ordertask-response-db"
    }

    abstract fun orderTaskDao(): OrderTaskDao

    abstract fun pickingConsolidationDao(): PickingConsolidationDao
}
