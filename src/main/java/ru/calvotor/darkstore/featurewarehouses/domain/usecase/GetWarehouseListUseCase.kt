/*
 * Loads the warehouse list from the repository and picks the warehouse-type filter from the
 * request. Analytics and errorInterceptor are supplied as overrides of the base
 * InterceptableCoroutinesUseCase.
 */
package ru.calvotor.darkstore.featurewarehouses.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import ru.calvotor.darkstore.featurewarehouses.domain.model.WarehouseType

class GetWarehouseListUseCase(
    override val analytics: Analytics,
    private val warehouseRepository: WarehouseRepository,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<GetWarehouseListUseCase.RequestValues, List<Warehouse>>() {
    override suspend fun run(requestValues: GetWarehouseListUseCase.RequestValues): List<Warehouse> =
        warehouseRepository.getAllWarehouses(
            if (requestValues.includeInventoryWarehouses) emptyList() else listOf(WarehouseType.GENERIC),
        )

    data class RequestValues(val includeInventoryWarehouses: Boolean) : BaseCoroutinesUseCase.RequestValues
}
