/*
 * Declares the suspend calls behind shipment tasks: loading tasks, creating one, changing its
 * recipient and products, and moving it through preparation, shipping, cancellation or deletion.
 * Create, recipient update, product removal, preparation and product posting all return a
 * ShipmentTask, so callers can refresh from the result. Ship, delete and cancel return Any.
 */
package ru.calvotor.darkstore.featureshipment.domain.repository

import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentCompactTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocks
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask

interface ShipmentRepository {

    suspend fun getShipmentTask(taskId: String): ShipmentTask

    suspend fun getActiveTasks(): List<ShipmentCompactTask>

    suspend fun createShipmentTask(recipientStoreId: String): ShipmentTask

    suspend fun updateShipmentRecipient(taskId: String, recipientStoreId: String): ShipmentTask

    suspend fun getProductStocks(taskId: String, productId: String): ShipmentProductStocks

    suspend fun deleteProductFromTask(taskId: String, productId: String): ShipmentTask

    suspend fun prepareForShipment(taskId: String): ShipmentTask

    /**
     * This returns Any rather than a ShipmentTask, like deleteShipment and cancelShipment. A
     * caller that needs the task's state afterwards has to load it again through getShipmentTask.
     */
    suspend fun shipTaskProducts(taskId: String): Any

    suspend fun deleteShipment(taskId: String): Any

    suspend fun cancelShipment(taskId: String): Any

    suspend fun postWeightProduct(taskId: String, productId: String, productVersion: Int, weightProductParts: List<ShipmentProductPartWeight>): ShipmentTask

    suspend fun postPieceProduct(taskId: String, productId: String, productVersion: Int, pieceProductParts: List<ShipmentProductPartPiece>): ShipmentTask

    /**
     * Unlike postWeightProduct, this takes no productVersion and returns a list of weight parts
     * instead of a ShipmentTask.
     */
    suspend fun checkWeightProductParts(taskId: String, productId: String, weightProductParts: List<ShipmentProductPartWeight>): List<ShipmentProductPartWeight>
}
