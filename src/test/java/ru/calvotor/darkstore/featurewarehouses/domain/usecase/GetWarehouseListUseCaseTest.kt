/*
 * Runs GetWarehouseListUseCase through WarehouseDelegateRepository, which combines the generic and
 * inventory warehouse repositories. Both repositories share one remote source over a fake
 * WarehouseApi and keep their own in-memory DAO. warehouses() executes the use case and unwraps a
 * Success result. The tests check the order of the list, that an inventory entry without an id is
 * dropped, that inventory warehouses stay out of the generic table, and that a failed inventory
 * write is followed by a new fetch.
 */
package ru.calvotor.darkstore.featurewarehouses.domain.usecase

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featurewarehouses.data.WarehouseApi
import ru.calvotor.darkstore.featurewarehouses.data.model.request.WarehouseSearchRequest
import ru.calvotor.darkstore.featurewarehouses.data.model.response.GatewayInventoryWarehouses
import ru.calvotor.darkstore.featurewarehouses.data.model.response.InventoryWarehouseResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseCoordinatesResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseListResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseDelegateRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseDao
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseEntity
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseGenericRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseLocalDataSource
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseRemoteDataSource
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseDao
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseEntity
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseLocalDataSource
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseRepository
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import ru.calvotor.darkstore.corenetwork.model.Response as UseCaseResponse

/**
 * JUnit 4 creates a new instance for each test, so the DAO rows start empty and failing starts
 * false.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetWarehouseListUseCaseTest {

    private val api = object : WarehouseApi {
        // One generic warehouse; only its id and name appear in the resulting Warehouse.
        override suspend fun getAllWarehouses() = Response.success(ApiResponse(WarehouseListResponse(listOf(
            WarehouseResponse("w1", "Даркстор Лесная", WarehouseCoordinatesResponse(55.78f, 37.59f), "+70000000000", "Вход со двора"),
        )), null))

        // Two inventory entries, the second of them with a null id.
        override suspend fun searchInventoryWarehouses(body: WarehouseSearchRequest) = Response.success(ApiResponse(GatewayInventoryWarehouses(listOf(
            InventoryWarehouseResponse("i1", "Склад инвентаризации"),
            InventoryWarehouseResponse(null, "Склад без id"),
        )), null))
    }

    private val warehouseDao = object : WarehouseDao {
        // A linked map keeps insertion order, and putting an id that is already stored replaces
        // its row.
        val rows = linkedMapOf<String, WarehouseEntity>()
        override fun putWarehouseList(warehouseResponses: List<WarehouseEntity>) = warehouseResponses.forEach { rows[it.warehouseId] = it }
        override fun getWarehouseListByIdList(warehouseIds: List<String>) = rows.values.filter { it.warehouseId in warehouseIds }
        override fun getWarehouseById(warehouseId: String) = rows[warehouseId]
        override fun getAllWarehouses() = rows.values.toList()
        override fun deleteAll() = rows.clear()
    }

    private val inventoryDao = object : InventoryWarehouseDao {
        val rows = mutableListOf<InventoryWarehouseEntity>()
        var failing = false
        // When failing is set, check throws IllegalStateException before anything is added, so
        // nothing is stored.
        override fun put(entities: List<InventoryWarehouseEntity>) { check(!failing) { "disk I/O error" }; rows += entities }
        override fun deleteAll() = rows.clear()
        override fun get(warehouseId: String) = rows.firstOrNull { it.warehouseId == warehouseId }
        override fun get(warehouseIds: List<String>) = rows.filter { it.warehouseId in warehouseIds }
        override fun getAll() = rows.toList()
    }

    /**
     * Both repositories read from the same remote source.
     */
    private val useCase = WarehouseRemoteDataSource(api).let { remote ->
        GetWarehouseListUseCase(
            analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics,
            warehouseRepository = WarehouseDelegateRepository(
                WarehouseGenericRepository(remote, WarehouseLocalDataSource(warehouseDao)),
                InventoryWarehouseRepository(remote, InventoryWarehouseLocalDataSource(inventoryDao)),
            ),
            errorInterceptor = object : ErrorInterceptor {
                override fun intercept(exception: Exception) = false
            },
        )
    }

    /**
     * The cast throws if execute returns anything other than Success, which fails the calling
     * test.
     */
    private fun warehouses(includeInventory: Boolean) = runBlocking {
        (useCase.execute(GetWarehouseListUseCase.RequestValues(includeInventory)) as UseCaseResponse.Success).data
    }

    @Test
    fun storesAreListedByIdAndNameGenericFirstAndInventoryOnlyOnRequest() {
        assertEquals(listOf(Warehouse("w1", "Даркстор Лесная")), warehouses(includeInventory = false))
        // An inventory entry without an id is skipped.
        assertEquals(
            listOf(Warehouse("w1", "Даркстор Лесная"), Warehouse("i1", "Склад инвентаризации")),
            warehouses(includeInventory = true),
        )
        // Only the generic warehouse lands in the generic table; inventory warehouses are never
        // written there.
        assertEquals(listOf("w1"), warehouseDao.rows.keys.toList())
    }

    @Test
    fun inventoryWarehousesThatCouldNotBeStoredAreFetchedAgain() {
        inventoryDao.failing = true
        // Storing throws here, yet the cast inside warehouses() still needs a Success result.
        warehouses(includeInventory = true)
        inventoryDao.failing = false
        // Nothing was stored by the failed call, so this call fetches again and lists i1.
        assertEquals(
            listOf(Warehouse("w1", "Даркстор Лесная"), Warehouse("i1", "Склад инвентаризации")),
            warehouses(includeInventory = true),
        )
    }
}
