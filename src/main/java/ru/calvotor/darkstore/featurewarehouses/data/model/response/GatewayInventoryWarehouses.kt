/*
 * Search response wrapper. Gson maps the JSON key inventoryWarehouses onto warehouses.
 */
package ru.calvotor.darkstore.featurewarehouses.data.model.response

import com.google.gson.annotations.SerializedName

data class GatewayInventoryWarehouses(
    @SerializedName("inventoryWarehouses") val warehouses: List<InventoryWarehouseResponse>,
)
