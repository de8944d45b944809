/*
 * Reads, replaces and deletes picking consolidation entities, with lookups done by orderId.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity

@Dao
interface PickingConsolidationDao {
    /**
     * Returns at most one row for the orderId, or null when no row matches.
     */
    @Query("SELECT * from PickingConsolidationEntity WHERE orderId = :orderId LIMIT 1")
    fun getPickingConsolidationEntity(orderId: String): PickingConsolidationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putPickingConsolidationEntity(product: PickingConsolidationEntity)

    @Delete
    fun deletePickingConsolidationEntity(product: PickingConsolidationEntity)

    /**
     * Removes every row with this orderId, whereas the Delete method above matches an entity by
     * its primary key.
     */
    @Query("DELETE FROM PickingConsolidationEntity WHERE orderId = :id")
    fun deletePickingConsolidationEntityById(id: String)
}
