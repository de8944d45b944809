/*
 * Builds write-off domain models from the remote API, a local cache and the product and profile
 * repositories. Most calls that change a task follow the same path: call the remote source, store
 * the returned task response in the local cache, then map it through
 * createWriteOffTaskFromResponse. That mapping looks up product info for every product id in the
 * task and the responsible user's profile before handing everything to dtoMapper. Reason lists are
 * read from the cache first and fetched from the network only when the cached list is empty. The
 * active task list is cached as raw responses, stripped of UNKNOWN types, and split into pending
 * and running groups.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductCalibrationRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductPluCodeRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffActiveTasksResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCompactTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffStocksProduct
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffWeightProductCalibration

class WriteOffRepositoryImpl(
    private val remoteDataSource: WriteOffRemoteDataSource,
    private val localDataSource: WriteOffLocalDataSource,
    private val productRepository: ProductRepository,
    private val profilesRepository: ProfilesRepository,
    private val dtoMapper: WriteOffDtoMapper,
) : WriteOffRepository {

    /**
     * Always hits the network. The raw task list is cached before mapping, so the cache is updated
     * even if the profile lookup or mapping below throws.
     */
    override suspend fun getWriteOffActiveTasks(): WriteOffActiveTasksCollection {
        val response = remoteDataSource.getWriteOffActiveTasks()
        localDataSource.putWriteOffTaskResponseListCache(response.tasks)
        val compactTasks = activeTasksToCompactTasks(response)

        // Only PENDING and RUNNING tasks are kept. For example, three tasks with statuses PENDING,
        // RUNNING and any other status give one waiting task and one running task, and the third
        // appears in neither list.
        return WriteOffActiveTasksCollection(
            waitingTasks = getWaitingWriteOffTasks(compactTasks),
            runningTasks = getRunningWriteOffTasks(compactTasks),
        )
    }

    /**
     * On a cache hit, the flow emits a single Success and no Loading. On a miss, it emits Loading,
     * then Success from the network, and stores the response only after that emit. If the remote
     * call throws, the flow fails after Loading and nothing is cached.
     */
    override suspend fun getWriteOffTask(taskId: String): Flow<Response<WriteOffTask>> =
        flow {
            val cachedResponse = localDataSource.getWriteOffTaskResponseCache(taskId)
            if (null != cachedResponse) {
                emit(Response.Success(createWriteOffTaskFromResponse(cachedResponse)))
            } else {
                emit(Response.Loading)
                val response = remoteDataSource.getWriteOffTask(taskId)
                emit(Response.Success(createWriteOffTaskFromResponse(response)))
                localDataSource.putWriteOffTaskResponseCache(response)
            }
        }

    /**
     * Skips the cache read but still refreshes the cache, so a later getWriteOffTask for the same
     * id sees this response.
     */
    override suspend fun fetchWriteOffTask(taskId: String): WriteOffTask {
        val response = remoteDataSource.getWriteOffTask(taskId)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    /**
     * Stock data is neither read from nor written to the local cache.
     */
    override suspend fun getWriteOffProductStocks(
        taskId: String,
        productId: String,
    ): WriteOffStocksProduct {
        val response = remoteDataSource.getWriteOffStocksProduct(taskId, productId)
        return dtoMapper.createWriteOffProductStocks(response)
    }

    /**
     * Unlike the other task-changing calls, this does not put the new task's response into the
     * cache.
     */
    override suspend fun postWriteOffCustomTask(): WriteOffTask {
        val response = remoteDataSource.postWriteOffCustomTask()
        return createWriteOffTaskFromResponse(response)
    }

    override suspend fun postWriteOffCancelTask(taskId: String): WriteOffTask {
        val response = remoteDataSource.postWriteOffCancelTask(taskId)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    override suspend fun postWriteOffTaskStart(taskId: String): WriteOffTask {
        val response = remoteDataSource.postWriteOffTaskStart(taskId)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    override suspend fun postWriteOffTaskFinish(taskId: String): WriteOffTask {
        val response = remoteDataSource.postWriteOffTaskFinish(taskId)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    /**
     * Null nonPartQuantity and writeOffIngredients are passed to the mapper unchanged, so the
     * mapper decides how absent values appear in the request.
     */
    override suspend fun postWriteOffProductPiece(
        taskId: String,
        productId: String,
        parts: List<WriteOffProductPiecePartItem>,
        writeOffReasonId: String,
        nonPartQuantity: Int?,
        writeOffIngredients: Int?,
    ): WriteOffTask {
        val request =
            dtoMapper.createWriteOffProductPieceRequest(
                writeOffReasonId = writeOffReasonId,
                parts = parts,
                nonPartQuantity = nonPartQuantity,
                writeOffIngredients = writeOffIngredients,
            )
        val response = remoteDataSource.postWriteOffProductPiece(taskId, productId, request)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    override suspend fun postWriteOffProductWeight(
        taskId: String,
        productId: String,
        weights: List<WriteOffProductWeightPartItem>,
        writeOffReason: String,
    ): WriteOffTask {
        val request =
            dtoMapper.createWriteOffProductWeightRequest(
                writeOffReason = writeOffReason,
                parts = weights,
            )
        val response = remoteDataSource.postWriteOffProductWeight(taskId, productId, request)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    /**
     * Asks the server to check the weighed parts against stock and returns the mapper's list built
     * from that response. No cache is touched, since no task response comes back.
     */
    override suspend fun postWeightProductPartStocksCheck(
        taskId: String,
        productId: String,
        parts: List<WriteOffProductWeightPartItem>,
    ): List<WriteOffProductWeightPartItem> {
        val request =
            dtoMapper.createWriteOffWeightProductPartStocksCheckRequest(
                parts = parts,
            )
        val response =
            remoteDataSource.postWriteOffWeightProductStockCheck(taskId, productId, request)
        return dtoMapper.createListOfPartsWithExcessWeights(response)
    }

    override suspend fun deleteWriteOffProductFromTask(
        taskId: String,
        productId: String,
    ): WriteOffTask {
        val response = remoteDataSource.deleteWriteOffProductFromTask(taskId, productId)
        localDataSource.putWriteOffTaskResponseCache(response)
        return createWriteOffTaskFromResponse(response)
    }

    /**
     * The enum name is both the cache key and the server parameter, so renaming a WriteOffTaskType
     * constant changes both. An empty cached list counts as a miss.
     */
    override suspend fun getWriteOffReasonsByType(taskType: WriteOffTaskType): WriteOffCategories {
        val local = localDataSource.getWriteOffReasonsByType(taskType.name)
        return if (local.isNotEmpty()) {
            dtoMapper.createWriteOffReasons(WriteOffCategoriesResponse(local))
        } else {
            // Clear cached reasons for this type before refetching
            localDataSource.deleteWriteOffReasonsByType(taskType.name)
            // Fetch new from network
            val networkResponse = remoteDataSource.getWriteOffReasonsByType(taskType.name)
            localDataSource.putWriteOffReasonsByType(taskType.name, networkResponse.categories)
            dtoMapper.createWriteOffReasons(networkResponse)
        }
    }

    /**
     * Uses the same cache-first rule as getWriteOffReasonsByType, but there is one shared cache
     * with no type key.
     */
    override suspend fun getWriteOffResponsibleStorageReasons(): WriteOffCategories {
        val local = localDataSource.getWriteOffResponsibleStorageReasons()
        return if (local.isNotEmpty()) {
            dtoMapper.createWriteOffReasons(WriteOffCategoriesResponse(local))
        } else {
            // Clear cached reasons before refetching
            localDataSource.deleteWriteOffResponsibleStorageReasons()
            // Fetch new from network
            val networkResponse = remoteDataSource.getWriteOffResponsibleStorageReasons()
            localDataSource.putWriteOffResponsibleStorageReasons(networkResponse.categories)
            dtoMapper.createWriteOffReasons(networkResponse)
        }
    }

    override suspend fun postWriteOffWeightProductCalibration(
        taskId: String,
        prefix: String,
        code: String,
        weightInGrams: Int,
    ): WriteOffWeightProductCalibration {
        // The request is built here rather than through dtoMapper. The PLU code is the prefix and
        // code pair.
        val request =
            WriteOffWeightProductCalibrationRequest(
                pluCode = WriteOffWeightProductPluCodeRequest(prefix, code),
                weightInGrams = weightInGrams,
            )
        val response = remoteDataSource.postWriteOffWeightProductCalibration(taskId, request)

        // Only caliberProductId is taken from the response, and nothing is cached.
        return WriteOffWeightProductCalibration(
            caliberProductId = response.caliberProductId,
        )
    }

    private suspend fun activeTasksToCompactTasks(
        writeOffActiveTasksResponse: WriteOffActiveTasksResponse,
    ): List<WriteOffCompactTask> {
        val actualTasks = writeOffActiveTasksResponse.tasks

        // Tasks without a responsible user add no id. All profiles are fetched in one batch call
        // rather than once per task.
        val responsibleUserIds = actualTasks.mapNotNull { it.responsibleUserId }
        val responsibleUsers = profilesRepository.getProfilesByIds(responsibleUserIds)

        val compactTasks =
            actualTasks.map { writeOffTaskResponse ->
                dtoMapper.createWriteOffCompactTask(
                    writeOffTaskResponse,
                    writeOffTaskResponse.responsibleUserId?.let { userId ->
                        responsibleUsers.find { it.profileId == userId }!!
                    },
                )
            }
                .filter { it.type != WriteOffTaskType.UNKNOWN }

        return compactTasks
    }

    private fun getRunningWriteOffTasks(tasks: List<WriteOffCompactTask>) =
        tasks.filter { it.status == WriteOffTaskStatus.RUNNING }

    private fun getWaitingWriteOffTasks(tasks: List<WriteOffCompactTask>) =
        tasks.filter { it.status == WriteOffTaskStatus.PENDING }

    /**
     * Used by every task-returning method. Products and the user are fetched one after the other,
     * each as a separate repository call per task.
     */
    private suspend fun createWriteOffTaskFromResponse(
        writeOffTaskResponse: WriteOffTaskResponse,
    ): WriteOffTask {
        val products = getProductsInfo(writeOffTaskResponse)
        val user = getUserForTask(writeOffTaskResponse.responsibleUserId)

        return dtoMapper.createWriteOffTask(writeOffTaskResponse, products, user)
    }

    private fun getProductIds(writeOffTaskResponse: WriteOffTaskResponse): List<String> {
        val productIds = mutableListOf<String>()

        // Ids are collected in the order planned, piece, weight. Null planned or weight lists add
        // nothing. An id is not deduplicated: a product in both the planned and piece lists is
        // added twice, so getProductByIds receives it twice.
        writeOffTaskResponse.plannedProducts?.forEach { productIds += it.productId }
        writeOffTaskResponse.pieceProducts.forEach { productIds += it.productId }
        writeOffTaskResponse.weightProducts?.forEach { productIds += it.productId }

        return productIds
    }

    private suspend fun getProductsInfo(writeOffTaskResponse: WriteOffTaskResponse): List<ProductInfo> =
        productRepository.getProductByIds(getProductIds(writeOffTaskResponse))

    private suspend fun getUserForTask(userId: String?): UserProfile? {
        // A task with no responsible user maps with a null user and makes no profile call.
        if (null == userId) {
            return null
        }

        // Requires the lookup to return at least one profile. On an empty result, first() throws
        // NoSuchElementException.
        return profilesRepository.getProfilesByIds(listOf(userId)).first()
    }
}
