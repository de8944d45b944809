/*
 * Room access for picking consolidation entities looked up by orderId: lookup, insert-or-replace,
 * and two ways to delete.
 */
package app.obvorio.featureorder.data.source

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.obvorio.featureorder.data.model.entity.PickingConsolidationEntity

@Dao
interface PickingConsolidationDao {

    @Query("SELECT * from pickingconsolidationentity WHERE orderId = :orderId")
    suspend fun getPickingConsolidationEntity(orderId: String): PickingConsolidationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putPickingConsolidationEntity(entity: PickingConsolidationEntity)

    /**
     * This delete matches by the entity's primary key, so the caller needs an entity object.
     * deletePickingConsolidationEntityById needs only the orderId and does nothing when no row
     * matches.
     */
    @Delete
    suspend fun deletePickingConsolidationEntity(entity: PickingConsolidationEntity)

    @Query("DELETE from pickingconsolidationentity WHERE orderId = :orderId")
    suspend fun deletePickingConsolidationEntityById(orderId: String)

}
