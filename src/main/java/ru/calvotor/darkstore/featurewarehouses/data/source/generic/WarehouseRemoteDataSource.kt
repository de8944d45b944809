/*
 * Fetches warehouse lists from WarehouseApi and unwraps each response through the inherited
 * parseResult, then casts the parsed object to the expected response type. For inventory
 * warehouses, any failure is logged and turns into null. For the full warehouse list, exceptions
 * are not caught, including a failed cast, so they reach the caller.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featurewarehouses.data.WarehouseApi
import ru.calvotor.darkstore.featurewarehouses.data.model.request.WarehouseSearchRequest
import ru.calvotor.darkstore.featurewarehouses.data.model.response.GatewayInventoryWarehouses
import ru.calvotor.darkstore.featurewarehouses.data.model.response.InventoryWarehouseResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseListResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse

class WarehouseRemoteDataSource(
    private val api: WarehouseApi
) : RemoteDataSourceParser() {
    suspend fun getAllInventoryWarehouses(): List<InventoryWarehouseResponse>? = runCatching {
        // An empty WarehouseSearchRequest is sent. If parseResult yields some other type, the
        // as-cast throws, and runCatching turns that into a logged null.
        val resultParsed = parseResult(
            api.searchInventoryWarehouses(WarehouseSearchRequest())
        ) as GatewayInventoryWarehouses
        resultParsed.warehouses
    }
        .onFailure { Log.ec(it) }
        .getOrNull()

    suspend fun getAllWarehouses(): List<WarehouseResponse> {
        val resultParsed = parseResult(
            api.getAllWarehouses()
        ) as WarehouseListResponse
        return resultParsed.warehouses
    }
}
