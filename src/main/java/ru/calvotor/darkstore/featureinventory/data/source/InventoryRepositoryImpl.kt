/*
 * Implements the inventory repository by passing each task operation to a remote data source and
 * turning the server's response into domain models. Every method that returns a full task sends
 * the response through convertToInventoryTask. That step makes further calls: one to the profiles
 * repository for the responsible user, then one to the product repository for every product the
 * task references. Methods that add products first build a request from domain parts through the
 * DTO mapper. Scanning differs: it returns one of two result shapes, chosen by a flag in the
 * response.
 */
package ru.calvotor.darkstore.featureinventory.data.source

import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductPieceRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductWeightRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventorySpecificProductRequest
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskResponse
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryScannedProduct
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskFinish
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

internal class InventoryRepositoryImpl(
    private val remoteDataSource: InventoryRemoteDataSource,
    private val productRepository: ProductRepository,
    private val profilesRepository: ProfilesRepository,
    private val dtoMapper: InventoryDtoMapper,
) : InventoryRepository {

    /**
     * The cancelled task is resolved with its user and products, like any other full task.
     */
    override suspend fun cancelInventoryTask(inventoryTaskId: String): InventoryTask = convertToInventoryTask(
        remoteDataSource.cancelInventoryTask(inventoryTaskId)
    )

    /**
     * Finishing does not look up a user or products, so it costs a single remote call.
     */
    override suspend fun finishInventoryTask(inventoryTaskId: String): InventoryTaskFinish =
        dtoMapper.createInventoryFinish(remoteDataSource.finishInventoryTask(inventoryTaskId))

    /**
     * Each task gets its own profile lookup when it has a responsible user, run one after another
     * in list order. Three assigned tasks therefore mean one list request plus three profile
     * requests.
     */
    override suspend fun getActiveInventoryTasks(): List<InventoryCompactTask> =
        remoteDataSource.getInventoryActiveTasks().map { convertInventoryTaskCompact(it) }

    override suspend fun getInventoryTask(inventoryTaskId: String): InventoryTask = convertToInventoryTask(
        remoteDataSource.getInventoryTask(inventoryTaskId)
    )

    override suspend fun postOutOfStockProductInventoryTask(taskId: String, productId: String): InventoryTask =
        convertToInventoryTask(remoteDataSource.postOutOfStockProductInventoryTask(taskId, productId))

    override suspend fun postPieceProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        productParts: ArrayList<InventoryProductPiecePart>,
        productVersion: Int,
    ): InventoryTask {
        // The version is passed through unchanged, and the parts keep the caller's list order
        // after mapping.
        val request = InventoryProductPieceRequest(
            version = productVersion,
            parts = productParts.map { dtoMapper.createInventoryPieceProductPartRequest(it) },
        )
        val response = remoteDataSource.postPieceProductInCustomInventoryTask(
            inventoryTaskId = taskId,
            productId = productId,
            pieceProduct = request,
        )

        return convertToInventoryTask(response)
    }

    override suspend fun postSpecificProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        quantityInventoried: Int,
        productVersion: Int,
    ): InventoryTask {
        // This request carries no parts, only a single count under the non-part quantity.
        val request = InventorySpecificProductRequest(
            version = productVersion,
            nonPartQuantityInventoried = quantityInventoried,
        )
        val response = remoteDataSource.postSpecificProductInCustomInventoryTask(
            inventoryTaskId = taskId,
            productId = productId,
            specificProduct = request,
        )

        return convertToInventoryTask(response)
    }

    override suspend fun postWeightProductInCustomInventoryTask(
        taskId: String,
        productId: String,
        productParts: ArrayList<InventoryProductWeightPart>,
        productVersion: Int,
    ): InventoryTask {
        val request = InventoryProductWeightRequest(
            version = productVersion,
            parts = productParts.map { dtoMapper.createInventoryWeightProductPartRequest(it) },
        )
        val response = remoteDataSource.postWeightProductInCustomInventoryTask(
            inventoryTaskId = taskId,
            productId = productId,
            weightProduct = request,
        )

        return convertToInventoryTask(response)
    }

    override suspend fun removeProductFromCustomInventoryTask(inventoryTaskId: String, productId: String): InventoryTask =
        convertToInventoryTask(
            remoteDataSource.removeProductFromCustomInventoryTask(
                taskId = inventoryTaskId,
                productId = productId,
            )
        )

    override suspend fun scanInventoryProduct(
        taskId: String,
        productId: String,
    ): InventoryScannedProduct {
        val response = remoteDataSource.scanInventoryProduct(
            taskId = taskId,
            productId = productId,
        )
        // Only a flag equal to true gives Specific; any other value falls to StockParts. For
        // Specific, a missing non-part quantity becomes a stock of 0.
        return when (response.isSpecificIngredient) {
            true -> InventoryScannedProduct.Specific(
                inStockQty = response.nonPartQuantity ?: 0,
            )

            else -> InventoryScannedProduct.StockParts(
                parts = response.parts.map { dtoMapper.createInventoryProductStockPart(it) }
            )
        }
    }

    override suspend fun startCustomInventoryTask(): InventoryTask {
        val response = remoteDataSource.startCustomInventoryTask()
        return convertToInventoryTask(response)
    }

    override suspend fun startPlannedInventoryTask(inventoryTaskId: String): InventoryTask {
        val response = remoteDataSource.startPlannedInventoryTask(inventoryTaskId)
        return convertToInventoryTask(response)
    }

    /**
     * Compact tasks resolve only the responsible user, with no product lookup.
     */
    private suspend fun convertInventoryTaskCompact(response: InventoryTaskResponse): InventoryCompactTask =
        with(dtoMapper) {
            createInventoryCompactTask(
                taskResponse = response,
                userProfile = getUserForInventoryTask(response.responsibleUserId),
            )
        }

    /**
     * The user lookup finishes before the product lookup starts. A failure in either call
     * propagates out of the calling repository method.
     */
    private suspend fun convertToInventoryTask(response: InventoryTaskResponse): InventoryTask = with(dtoMapper) {
        createInventoryTask(
            taskResponse = response,
            userProfile = getUserForInventoryTask(response.responsibleUserId),
            products = getProductsForInventoryTask(response),
        )
    }

    /**
     * Gathers ids in a fixed order: piece, weight, planned, then out-of-stock. A null weight list
     * adds nothing, and ids are not de-duplicated. For example, piece product A plus planned
     * products A and B sends [A, A, B] in one call.
     */
    private suspend fun getProductsForInventoryTask(response: InventoryTaskResponse): List<ProductInfo> {
        val productsIds: MutableList<String> = mutableListOf()
        productsIds.addAll(response.pieceProducts.map { it.productId })
        productsIds.addAll(response.weightProducts?.map { it.productId } ?: emptyList())
        productsIds.addAll(response.plannedProducts.map { it.productId })
        productsIds.addAll(response.outOfStockProducts.map { it.productId })
        return productRepository.getProductByIds(productsIds)
    }

    /**
     * A null id skips the request and yields no user. Otherwise a one-element list is requested
     * and first() is taken, which throws NoSuchElementException if the profiles repository returns
     * an empty list.
     */
    private suspend fun getUserForInventoryTask(userId: String?): UserProfile? = when (userId) {
        null -> null
        else -> profilesRepository.getProfilesByIds(
            listOf(userId)
        ).first()
    }
}
