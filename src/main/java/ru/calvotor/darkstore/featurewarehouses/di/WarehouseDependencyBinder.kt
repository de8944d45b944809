/*
 * Declares the binding through which a WarehouseDelegateRepository is exposed as the
 * WarehouseRepository that consumers depend on.
 */
package ru.calvotor.darkstore.featurewarehouses.di

import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseDelegateRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository

internal interface WarehouseDependencyBinder {
    fun bindWarehouseRepository(warehouseDelegateRepository: WarehouseDelegateRepository): WarehouseRepository
}
