/*
 * Room row for one inventory warehouse, keyed by warehouse_id, so each id appears at most once in
 * the table.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inventory_warehouse")
internal data class InventoryWarehouseEntity(
    @PrimaryKey
    @ColumnInfo(name = "warehouse_id")
    val warehouseId: String,
    @ColumnInfo(name = "warehouse_name")
    val warehouseName: String
)
