/*
 * Declares the Room database, at schema version 17, that holds the inventory_warehouse table and
 * exposes its DAO through warehouseDao.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [InventoryWarehouseEntity::class], version = 17)
internal abstract class InventoryWarehouseDatabase : RoomDatabase() {
    companion object {
        const val NAME: String = "inventory-warehouse-db"
    }

    abstract val warehouseDao: InventoryWarehouseDao
}
