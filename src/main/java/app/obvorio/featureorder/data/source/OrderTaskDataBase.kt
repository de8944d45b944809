/*
 * Room database for order task responses and picking consolidation entities, with one DAO per
 * table. Room checks version 8 against the stored schema, so any entity change needs a higher
 * number plus a migration.
 */
package app.obvorio.featureorder.data.source

import androidx.room.Database
import androidx.room.RoomDatabase

import app.obvorio.featureorder.data.model.entity.PickingConsolidationEntity
import app.obvorio.featureorder.data.model.response.OrderTaskResponse

@Database(
    entities = [
        OrderTaskResponse::class,
        PickingConsolidationEntity::class,
    ],
    version = 8,
)
abstract class OrderTaskDataBase : RoomDatabase() {
    abstract fun orderTaskDao(): OrderTaskDao
    abstract fun pickingConsolidationDao(): PickingConsolidationDao
    companion object{
        const val databaseName: String = "ordertask-response-db"
    }
}
