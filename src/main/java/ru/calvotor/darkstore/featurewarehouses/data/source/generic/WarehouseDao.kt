/*
 * Room access to the warehouse cache table: lookups by one id, by a list of ids, or all rows, plus
 * a refresh that wipes the table and inserts the new rows in a single transaction so both steps
 * commit together.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface WarehouseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putWarehouseList(warehouseResponses: List<WarehouseEntity>)

    @Query("SELECT * FROM warehouse WHERE warehouseId IN (:warehouseIds)")
    fun getWarehouseListByIdList(warehouseIds: List<String>): List<WarehouseEntity>

    @Query("SELECT * FROM warehouse WHERE warehouseId == (:warehouseId) LIMIT 1")
    fun getWarehouseById(warehouseId: String): WarehouseEntity?

    @Query("SELECT * FROM warehouse")
    fun getAllWarehouses(): List<WarehouseEntity>

    @Query("DELETE FROM warehouse")
    fun deleteAll()

    /**
     * If the insert throws, the transaction rolls back the delete as well, leaving the previous
     * rows in place.
     */
    @Transaction
    fun storeWarehouses(warehouses: List<WarehouseEntity>) {
        deleteAll()
        putWarehouseList(warehouses)
    }
}
