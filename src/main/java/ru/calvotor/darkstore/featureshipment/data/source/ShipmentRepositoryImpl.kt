/*
 * Carries out shipment operations against the remote data source. It turns each server response
 * into a domain model through dtoMapper, after adding warehouse, user profile and product data
 * looked up in the other repositories. Operations that return a full task all go through
 * convertToShipmentTask, so each one makes a warehouse lookup, a profile lookup and a product
 * lookup, in that order, after the remote call. Cancel, delete and ship return nothing and look
 * nothing up. The class keeps no state beyond its injected collaborators.
 */
package ru.calvotor.darkstore.featureshipment.data.source

import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentCreateRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductPieceRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightCheckRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentUpdateRecipientStoreRequest
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCompactTaskResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentTaskResponse
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentCompactTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocks
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

internal class ShipmentRepositoryImpl (
    private val remoteDataSource: ShipmentRemoteDataSource,
    private val warehouseRepository: WarehouseRepository,
    private val productRepository: ProductRepository,
    private val profilesRepository: ProfilesRepository,
    private val dtoMapper: ShipmentDtoMapper,
): ShipmentRepository {
    override suspend fun getActiveTasks(): List<ShipmentCompactTask> {
        val remoteTasks = remoteDataSource.getShipmentActiveTasks()
        // Store ids and user ids are collected from all tasks and fetched in one call per
        // repository, not one call per task. Ids are passed as they are, so two tasks for the same
        // store send that id twice.
        val warehouses = warehouseRepository.getWarehousesListByIdList(
            remoteTasks.map { it.recipientStoreId }
        )
        val userProfiles = profilesRepository.getProfilesByIds(
            remoteTasks.map { it.responsibleUserId }
        )

        return remoteTasks.map { task ->
            val responsibleUser = userProfiles.firstOrNull { it.profileId == task.responsibleUserId }!!
            // A store that was not found stays null and is still passed on, since the mapper
            // accepts a nullable Warehouse.
            val recipientStore = warehouses.firstOrNull { it.id == task.recipientStoreId }

            convertToCompactShipmentTask(task, responsibleUser, recipientStore)
        }
    }

    /**
     * Returns the task by id with its store, user and products filled in through
     * convertToShipmentTask.
     */
    override suspend fun getShipmentTask(taskId: String): ShipmentTask {
        val task = remoteDataSource.getShipmentTask(taskId)
        return convertToShipmentTask(task)
    }

    override suspend fun createShipmentTask(recipientStoreId: String): ShipmentTask {
        // The create request carries only the recipient store id. The server's reply is then
        // filled in like any other full task.
        val request = ShipmentCreateRequest(
            recipientStoreId = recipientStoreId
        )
        val task = remoteDataSource.postShipmentCreateTask(request)
        return convertToShipmentTask(task)
    }

    override suspend fun updateShipmentRecipient(
        taskId: String,
        recipientStoreId: String
    ): ShipmentTask {
        // Only the new store id is sent. The task returned reflects the change, and its new store
        // is the one looked up.
        val request = ShipmentUpdateRecipientStoreRequest(
            newRecipientStoreId = recipientStoreId
        )

        val task = remoteDataSource.postUpdateShipmentRecipient(taskId, request)
        return convertToShipmentTask(task)
    }

    override suspend fun deleteProductFromTask(taskId: String, productId: String): ShipmentTask {
        val task = remoteDataSource.deleteProductFromShipmentTask(taskId, productId)
        return convertToShipmentTask(task)
    }

    /**
     * Cancel and delete give back nothing, so callers must reload any task they still need.
     */
    override suspend fun cancelShipment(taskId: String) {
        remoteDataSource.cancelShipmentTask(taskId)
    }

    override suspend fun deleteShipment(taskId: String) {
        remoteDataSource.deleteShipmentTask(taskId)
    }

    /**
     * The prepared task is returned already converted, so callers do not need a separate fetch.
     */
    override suspend fun prepareForShipment(taskId: String): ShipmentTask {
        val task = remoteDataSource.prepareForShipmentTask(taskId)
        return convertToShipmentTask(task)
    }

    override suspend fun postPieceProduct(
        taskId: String,
        productId: String,
        productVersion: Int,
        pieceProductParts: List<ShipmentProductPartPiece>
    ): ShipmentTask {
        // Arguments are positional: product version first, then each piece part mapped one by one
        // by dtoMapper.
        val request = ShipmentProductPieceRequest(
            productVersion,
            pieceProductParts.map { part ->
                dtoMapper.createShipmentProductPieceRequest(part)
            }
        )

        val task = remoteDataSource.postShipmentPieceProduct(taskId, productId, request)
        return convertToShipmentTask(task)
    }

    override suspend fun postWeightProduct(
        taskId: String,
        productId: String,
        productVersion: Int,
        weightProductParts: List<ShipmentProductPartWeight>
    ): ShipmentTask {
        // Built like the piece request, using the weight part mapper that checkWeightProductParts
        // also uses.
        val request = ShipmentProductWeightRequest(
            productVersion,
            weightProductParts.map { part ->
                dtoMapper.createShipmentProductWeightPartRequest(part)
            }
        )

        val task = remoteDataSource.postShipmentWeightProduct(taskId, productId, request)
        return convertToShipmentTask(task)
    }

    override suspend fun checkWeightProductParts(
        taskId: String,
        productId: String,
        weightProductParts: List<ShipmentProductPartWeight>
    ): List<ShipmentProductPartWeight> {

        // Sends the proposed weight parts for a stock check and returns what the server reports.
        // Nothing is added to the task.
        val requestActions = weightProductParts.map {
            dtoMapper.createShipmentProductWeightPartRequest(it)
        }
        val request = ShipmentProductWeightCheckRequest(requestActions)

        val parts = remoteDataSource.postWeightProductCheckStock(
            taskId,
            productId,
            request
        ).parts

        // Only the first returned part gets true, so parts A, B, C map with true, false, false.
        // Server order is kept, and an empty reply gives an empty list.
        return parts.mapIndexed { index, piece ->
            dtoMapper.createWeightProductPart(piece, index == 0)
        }
    }

    override suspend fun shipTaskProducts(taskId: String) {
        remoteDataSource.postShipment(taskId)
    }

    override suspend fun getProductStocks(taskId: String, productId: String): ShipmentProductStocks {
        // The stock response goes straight to the mapper with no lookups in other repositories.
        val response = remoteDataSource.getProductStocks(taskId, productId)
        return dtoMapper.createShipmentProductStocks(response)
    }

    private fun convertToCompactShipmentTask(
        responseDto: ShipmentCompactTaskResponse,
        responsibleUser: UserProfile,
        recipientStore: Warehouse?
    ): ShipmentCompactTask {
        return dtoMapper.createCompactShipmentTask(responseDto, responsibleUser, recipientStore)
    }

    /**
     * Runs the warehouse, profile and product lookups one after another. If the profile lookup
     * comes back empty, first() throws NoSuchElementException.
     */
    private suspend fun convertToShipmentTask(task: ShipmentTaskResponse): ShipmentTask {
        val store = warehouseRepository.getWarehouseById(task.recipientStoreId)
        val responsibleUser = profilesRepository.getProfilesByIds(
            listOf(task.responsibleUserId)
        ).first()

        val taskProducts = getTaskProducts(task)

        return dtoMapper.createShipmentTask(task, store, responsibleUser, taskProducts)
    }

    private suspend fun getTaskProducts(
        response: ShipmentTaskResponse
    ): List<ProductInfo> {
        // Piece product ids come first, then weight product ids, with duplicates kept. For
        // example, two piece products and one weight product give a list of three ids in that
        // order.
        val productIds = mutableListOf<String>().apply {
            response.pieceProducts.forEach { add(it.productId) }
            response.weightProducts.forEach { add(it.productId) }
        }

        return productRepository.getProductByIds(productIds)
    }
}
