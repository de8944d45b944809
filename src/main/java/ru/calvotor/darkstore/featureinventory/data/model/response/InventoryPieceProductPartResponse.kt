/*
 * Holds one dated part's quantity before inventory, inventoried quantity and two date strings.
 */
package ru.calvotor.darkstore.featureinventory.data.model.response

data class InventoryPieceProductPartResponse(
    val quantityBeforeInventory: Int,
    val quantityInventoried: Int,
    val productionDate: String,
    val bestBeforeDate: String
)
