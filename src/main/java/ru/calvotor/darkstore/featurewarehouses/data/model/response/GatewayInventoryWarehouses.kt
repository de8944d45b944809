package ru.calvotor.darkstore.featurewarehouses.data.model.response

import v2.c_2

/**
 * Inventory search reply; its entries carry only an id and a name.
 */
data class GatewayInventoryWarehouses(
    @c_2("inventoryWarehouses") val warehouses: List<InventoryWarehouseResponse>,
)
