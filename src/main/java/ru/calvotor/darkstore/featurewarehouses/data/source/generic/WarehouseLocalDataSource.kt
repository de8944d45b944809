/*
 * Wraps the DAO with expiry handling and error handling. Each row written gets an expiry six hours
 * ahead, and reads drop rows past that time. Every DAO exception is logged and becomes an empty
 * list, null, or a no-op, so callers see failures as cache misses.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse

class WarehouseLocalDataSource(private val dao: WarehouseDao) {
    companion object {
        const val WAREHOUSE_DATABASE_EXPIRE_PERIOD_HOURS = 6
    }

    private fun createWarehouseEntity(warehouseResponse: WarehouseResponse): WarehouseEntity =
        WarehouseEntity(
            warehouseId = warehouseResponse.id,
            expireDate = DateUtils.addHours(Date(), WAREHOUSE_DATABASE_EXPIRE_PERIOD_HOURS),
            payload = warehouseResponse
        )

    private fun entityIsExpired(entity: WarehouseEntity): Boolean {
        // Strict comparison: a row still counts as valid at the exact millisecond of its expiry.
        return Date().time > entity.expireDate.time
    }

    internal fun deleteAll() {
        try {
            dao.deleteAll()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal fun getAllWarehouses(): List<WarehouseResponse> {
        return try {
            val entities = dao.getAllWarehouses()
            entities
                .filter { !entityIsExpired(it) }
                .map { it.payload }
        } catch (e: Exception) {
            Log.ec(e)
            listOf()
        }
    }

    internal fun getWarehouseByIdFromCache(warehouseId: String): WarehouseResponse? {
        return try {
            val entity = dao.getWarehouseById(warehouseId)
            // An expired row is reported as absent but stays in the table until the next full
            // replace or deleteAll.
            if (entity != null && entityIsExpired(entity)) {
                return null
            }
            entity?.payload
        } catch (e: Exception) {
            Log.ec(e)
            null
        }
    }


    internal fun getWarehouseListByIdList(warehouseIdList: List<String>): List<WarehouseResponse> {
        return try {
            // Expired rows are filtered after the query, so the result can be shorter than the id
            // list even when every id has a row.
            val entities = dao.getWarehouseListByIdList(warehouseIdList)
            entities
                .filter { !entityIsExpired(it) }
                .map { it.payload }
        } catch (e: Exception) {
            Log.ec(e)
            listOf()
        }
    }

    internal fun putWarehousesToCache(warehouses: List<WarehouseResponse>) {
        try {
            // The table is replaced wholesale, so warehouses missing from the new list are
            // dropped; if this throws, the earlier rows remain.
            dao.storeWarehouses(warehouses.map(this::createWarehouseEntity))
        } catch (e: Exception) {
            Log.ec(e)
        }
    }
}
