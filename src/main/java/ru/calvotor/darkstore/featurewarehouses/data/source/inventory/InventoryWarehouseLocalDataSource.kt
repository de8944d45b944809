/*
 * Wraps InventoryWarehouseDao for the domain layer, mapping Warehouse objects to and from entity
 * rows field by field. Every method catches exceptions from the DAO, logs them and returns a
 * neutral value instead: nothing, null, an empty list or false. Callers therefore cannot tell a
 * failure from a missing or empty table, except through the result of replaceAllWith.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.inventory

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

internal class InventoryWarehouseLocalDataSource(
    private val dao: InventoryWarehouseDao
) {
    private fun toEntity(warehouse: Warehouse) = InventoryWarehouseEntity(
        warehouseId = warehouse.id,
        warehouseName = warehouse.name
    )

    private fun toWarehouse(entity: InventoryWarehouseEntity) = Warehouse(
        id = entity.warehouseId,
        name = entity.warehouseName
    )

    internal fun deleteAll() {
        try {
            dao.deleteAll()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal fun get(id: String): Warehouse? = try {
        dao.get(id)?.let { toWarehouse(it) }
    } catch (e: Exception) {
        Log.ec(e)
        null
    }

    internal fun getAll(): List<Warehouse> = try {
        dao.getAll().map { toWarehouse(it) }
    } catch (e: Exception) {
        Log.ec(e)
        listOf()
    }

    /**
     * An empty list clears the table. On failure the transaction rolls back, the previous rows
     * remain and false is returned.
     */
    internal fun replaceAllWith(warehouses: List<Warehouse>): Boolean {
        return try {
            dao.replaceAllWith(
                warehouses = warehouses.map { toEntity(it) }
            )
            true
        } catch (e: Exception) {
            Log.ec(e)
            false
        }
    }

    /**
     * Ids without a matching row are left out, so the result may be shorter than ids, and its
     * order is not tied to the order of ids.
     */
    internal fun get(ids: List<String>): List<Warehouse> = try {
        dao.get(ids).map { toWarehouse(it) }
    } catch (e: Exception) {
        Log.ec(e)
        listOf()
    }
}
