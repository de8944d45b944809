/*
 * Keeps supply defect tasks in step between the server and a local store, and turns their raw
 * responses into domain tasks. Calls that start or change a task send the request to the remote
 * source, save the returned response with putTask, and then build the domain task from that same
 * response through createTask. createTask gathers defect reasons, the responsible profile and
 * product details around the response. Reading one task, or watching it, uses only the local
 * store. The active list, finishing and weight calibration go to the server and leave the store
 * unchanged.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.exception.NullResultException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductPartRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectLocalDataSource
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectRemoteDataSource
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTaskStatus
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

internal class SupplyDefectRepositoryImpl(
    private val remoteDataSource: SupplyDefectRemoteDataSource,
    private val localDataSource: SupplyDefectLocalDataSource,
    private val dictionariesRepository: DictionariesDefectRepository,
    private val productRepository: ProductRepository,
    private val profilesRepository: ProfilesRepository
) : SupplyDefectRepository {

    private suspend fun createTask(taskResponse: SupplyDefectTaskResponse): SupplyDefectTask {
        // Reasons come grouped by category, and the mapper receives them all as one flat list. For
        // example, two categories holding 3 and 2 reasons give 5 reasons.
        val reasons = dictionariesRepository.getDefectCategorizedReasons()
        val defectReasons = reasons.flatMap { it.defectReasons }
        return SupplyDefectDtoMapper.createSupplyDefectTask(
            response = taskResponse,
            responsibleUser = taskResponse.responsibleUserId?.let { profilesRepository.getProfilesByIds(listOf(it)).first() },
            products = getTaskProducts(taskResponse),
            defectReasons = defectReasons
        )
    }

    private suspend fun getTaskProducts(response: SupplyDefectTaskResponse): List<ProductInfo> {
        // The ids from all five lists are concatenated as they are, so a product listed in more
        // than one list is requested more than once.
        val productIds = response.run {
            plannedProducts.map {
                it.productId
            } + plannedProductsWithParts.map {
                it.productId
            } + reviewedDefectiveProducts.map {
                it.productId
            } + reviewedDefectiveProductsWithParts.map {
                it.productId
            } + reviewedNonDefectiveProducts.map {
                it.productId
            }
        }
        // All ids go out in a single request, so a task with 2 planned and 3 reviewed products
        // sends 5 ids.
        return productRepository.getProductByIds(productIds)
    }


    override suspend fun getActiveTaskList(): List<SupplyDefectCompactTask> =
        remoteDataSource
            .getActiveTask()
            .map {
                // Each task with a responsible user triggers its own profile request, so a list of
                // n such tasks makes n profile calls.
                SupplyDefectDtoMapper.createCompactSupplyDefectTask(
                    it,
                    responsibleUser = it.responsibleUserId?.let { id ->
                        profilesRepository.getProfilesByIds(listOf(id)).first()
                    }
                )
            }
            .filterNot { it.status == SupplyDefectTaskStatus.UNKNOWN }

    /**
     * Only the local store is read, so the task must have been saved earlier by forceFetchTask or
     * a change call. A task that is not stored and a task that fails to build both end in
     * NullResultException.
     */
    override suspend fun getTask(taskId: String): SupplyDefectTask =
        localDataSource.findTask(taskId)?.let {
            // Any exception from createTask is logged and turned into null, which then falls
            // through to the throw below.
            try {
                Log.dr("Take task from DB")
                createTask(it)
            } catch (e: Exception) {
                Log.e("Cannot create task. Error: ${e.message}")
                null
            }
        } ?: throw NullResultException()

    override suspend fun getTaskFlowUpdates(taskId: String): Flow<SupplyDefectTask> {
        val flow = localDataSource.getTaskFlowUpdates(taskId)
        // A null emission or a build failure is skipped and not passed on as an error, so the flow
        // keeps running and emits only tasks that were built successfully.
        return flow.mapNotNull { taskUpdate ->
            taskUpdate?.let {
                try {
                    createTask(it)
                } catch (e: Exception) {
                    Log.e("Cannot create task. Error: ${e.message}")
                    null
                }
            }
        }
    }

    override suspend fun forceFetchTask(taskId: String): SupplyDefectTask {
        val response = remoteDataSource.getTask(taskId)
        // The response is saved before it is built, so the store holds the server's copy even if
        // createTask then throws.
        localDataSource.putTask(response)
        return createTask(response)
    }

    override suspend fun startTask(taskId: String): SupplyDefectTask {
        val response = remoteDataSource.startTask(taskId)
        localDataSource.putTask(response)
        return createTask(response)
    }

    override suspend fun finishTask(taskId: String, taskVersion: Int): Any {
        // Nothing is written to the local store here, so a stored copy of the task keeps its state
        // from before the finish. The remote result is returned unchanged.
        return remoteDataSource.finishTask(taskId, taskVersion)
    }

    override suspend fun setProductReviewWithoutDefects(
        taskId: String,
        productId: String,
        taskVersion: Int
    ): SupplyDefectTask {
        // The task version the caller passes goes to the server as it is, and this method does not
        // check it.
        val response = remoteDataSource.upsertProductWithoutDefect(taskId, productId, taskVersion)
        localDataSource.putTask(response)
        return createTask(response)
    }

    override suspend fun cancelProductReview(
        taskId: String,
        productId: String,
        taskVersion: Int
    ): SupplyDefectTask {
        val response = remoteDataSource.cancelProductReview(taskId, productId, taskVersion)
        localDataSource.putTask(response)
        return createTask(response)
    }

    override suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        productId: String,
        taskVersion: Int,
        quantity: Int,
        defectReasonId: String
    ): SupplyDefectTask {
        // Each call sends one quantity and one reason for the product. The task the server returns
        // is then saved and built like the other changes.
        val reviewedTaskResponse = remoteDataSource.upsertProductDefective(
            taskId = taskId,
            productId = productId,
            taskVersion = taskVersion,
            quantity = quantity,
            defectReasonId = defectReasonId
        )
        localDataSource.putTask(reviewedTaskResponse)
        return createTask(reviewedTaskResponse)
    }

    override suspend fun upsertProductDefectiveWithPart(
        taskId: String,
        productId: String,
        taskVersion: Int,
        imageIds: List<String>,
        defectReasonId: String,
        parts: List<SupplyDefectProductPart>
    ): SupplyDefectTask {
        val reviewedTaskResponse = remoteDataSource.upsertProductDefectiveWithPart(
            taskId = taskId,
            productId = productId,
            taskVersion = taskVersion,
            imageIds = imageIds,
            defectReasonId = defectReasonId,
            parts = parts.map {
                // Both dates must be non-null, because !! throws before the remote call is made,
                // as parts are mapped while the call's arguments are built.
                UpsertProductPartRequest(
                    productionDate = DateUtils.toDateFormat(it.productionDate!!, false),
                    bestBeforeDate = DateUtils.toDateFormat(it.bestBeforeDate!!, false),
                    quantity = it.quantity
                )
            }
        )
        localDataSource.putTask(reviewedTaskResponse)
        return createTask(reviewedTaskResponse)
    }

    override suspend fun calibrateWeightProduct(
        taskId: String,
        prefix: String,
        code: String,
        weight: Int
    ): String {
        // Only the calibrated product id from the response is returned, and the local store is not
        // touched.
        return remoteDataSource.calibrateWeightProduct(
            taskId,
            prefix,
            code,
            weight
        ).caliberProductId
    }
}
