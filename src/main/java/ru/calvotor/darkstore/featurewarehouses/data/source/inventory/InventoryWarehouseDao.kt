/*
 * Room access to the inventory_warehouse table: plain inserts, a full delete, lookups by one or
 * many warehouse_id values, and a combined delete-then-insert.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface InventoryWarehouseDao {
    /**
     * Room's default abort strategy applies, so a duplicate warehouse_id makes this throw instead
     * of replacing the row.
     */
    @Insert
    fun put(entities: List<InventoryWarehouseEntity>)

    @Query("DELETE FROM inventory_warehouse")
    fun deleteAll()

    // Clears the table and stores the given warehouses in one transaction
    @Transaction
    fun replaceAllWith(warehouses: List<InventoryWarehouseEntity>) {
        // The delete must come first, otherwise put would collide with primary keys still in the
        // table.
        deleteAll()
        put(warehouses)
    }

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM inventory_warehouse WHERE warehouse_id = :warehouseId")
    fun get(warehouseId: String): InventoryWarehouseEntity?

    @Query("SELECT * FROM inventory_warehouse WHERE warehouse_id IN (:warehouseIds)")
    fun get(warehouseIds: List<String>): List<InventoryWarehouseEntity>

    @Query("SELECT * FROM inventory_warehouse")
    fun getAll(): List<InventoryWarehouseEntity>
}
