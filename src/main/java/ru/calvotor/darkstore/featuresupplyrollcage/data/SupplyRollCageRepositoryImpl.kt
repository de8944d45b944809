/*
 * Turns roll-cage supply task operations into remote calls and maps each returned task response
 * into a domain task, adding product details and the responsible user's profile. Most write
 * methods follow one pattern: call the remote source, build the domain task, then store the raw
 * response in the local source. The response is stored only after mapping succeeds.
 * getSupplyRollCageTask reads the stored responses back through the local source's Flow and maps
 * them again. Root task, discrepancy, history and evaluation calls go to the remote source only
 * and never write to the local source.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.RollCageEvaluation
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.RollCageEvaluationRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.SupplyRootRollCageTaskDiscrepancyResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageLocalDataSource
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageRemoteDataSource
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EditConsolidatedContainer
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPart
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootTaskDiscrepancy
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

/**
 * Product lookups add product data to the ids in responses, and profile lookups fill in the
 * responsible user. Both are called again on every mapping, including each emission of the cached
 * Flow.
 */
class SupplyRollCageRepositoryImpl(
    private val localDataSource: SupplyRollCageLocalDataSource,
    private val remoteDataSource: SupplyRollCageRemoteDataSource,
    private val profilesRepository: ProfilesRepository,
    private val productsRepository: ProductRepository,
) : SupplyRollCageRepository {

    /**
     * The also block runs only after createRollCageTask returns. If a product or profile lookup
     * throws, the fetched response is not cached.
     */
    override suspend fun fetchSupplyRollCageTask(taskId: String): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.getTask(taskId)
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * mapNotNull drops both empty cache entries and entries whose mapping throws. A failing entry
     * skips that one emission and does not end the flow.
     */
    override suspend fun getSupplyRollCageTask(taskId: String): Flow<SupplyRollCageTask> =
        localDataSource
            .findTask(taskId)
            .mapNotNull { localCachedTask ->
                localCachedTask?.let {
                    try {
                        createRollCageTask(it)
                    } catch (e: Exception) {
                        Log.e("Cannot create RollCageTask. Reason: ${e.message}")
                        null
                    }
                }
            }

    /**
     * Errors from the remote source reach the caller here. createRootRollCageTask calls this
     * method but turns an ApiException into a null discrepancy.
     */
    override suspend fun getRootSupplyTotalDiscrepancy(rootSupplyId: String): SupplyRootTaskDiscrepancy {
        val rootTaskDiscrepancyResponse = remoteDataSource.getRootTaskDiscrepancy(rootSupplyId)
        return createSupplyRootTaskDiscrepancy(rootTaskDiscrepancyResponse)
    }

    /**
     * isWrappingDamaged is passed to the remote source unchanged, null included.
     */
    override suspend fun startSupplyRollCageTask(
        taskId: String,
        isWrappingDamaged: Boolean?,
    ): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.startRollCageTask(taskId, isWrappingDamaged)
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * The single part is converted to its request form before sending. The server's full task
     * response then replaces the cached copy.
     */
    override suspend fun acceptRollCageProduct(
        taskId: String,
        productId: String,
        part: SupplyRollCageProductPart,
    ): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.acceptRollCageProduct(
            taskId = taskId,
            productId = productId,
            part = SupplyRollCageDtoMapper.rollCagePartToRequest(part)
        )
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * Takes only the task and product ids, with no part data.
     */
    override suspend fun unacceptRollCageProduct(taskId: String, productId: String): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.unacceptRollCageProduct(
            taskId = taskId,
            productId = productId
        )
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * Like the other write methods, it returns the task as the server reports it after the commit,
     * not a locally changed copy.
     */
    override suspend fun commitRollCageDiscrepancy(taskId: String): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.commitRollCageTaskDiscrepancy(taskId = taskId)
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * A failure in the remote call throws before anything is cached, so the previous cached task
     * stays in place.
     */
    override suspend fun finishRollCageTask(taskId: String): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.finishRollCageTask(taskId = taskId)
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * Same remote-then-cache order as finishRollCageTask.
     */
    override suspend fun dismissRollCageTask(taskId: String): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.dismissRollCageTask(taskId = taskId)
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * The server response, not the passed documentNumber, is what gets mapped and cached.
     */
    override suspend fun editDocumentNumber(taskId: String, documentNumber: String): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.editDocumentNumber(
            taskId = taskId,
            documentNumber = documentNumber
        )
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * The domain container is converted to a request by SupplyRollCageDtoMapper before the call.
     */
    override suspend fun editConsolidatedContainersInfo(
        taskId: String,
        consolidatedContainer: EditConsolidatedContainer,
    ): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.editConsolidatedContainersInfo(
            taskId = taskId,
            request = SupplyRollCageDtoMapper.consolidatedContainerToRequest(
                consolidatedContainer
            )
        )
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * Every part in the list is converted one by one. An empty list is sent as an empty request
     * list.
     */
    override suspend fun editRollCageProduct(
        taskId: String,
        productId: String,
        parts: List<SupplyRollCageProductPart>,
    ): SupplyRollCageTask {
        val supplyTaskResponse = remoteDataSource.editRollCageProduct(
            taskId = taskId,
            productId = productId,
            parts = parts.map { SupplyRollCageDtoMapper.rollCagePartToRequest(it) }
        )
        return createRollCageTask(supplyTaskResponse).also {
            localDataSource.putTask(supplyTaskResponse)
        }
    }

    /**
     * The root task is built from the remote response and never cached.
     */
    override suspend fun getSupplyRootRollCageTask(rootSupplyId: String): SupplyRootRollCageTask {
        val supplyRootTaskResponse = remoteDataSource.getRootTask(taskId = rootSupplyId)
        return createRootRollCageTask(supplyRootTaskResponse)
    }

    /**
     * Returns the remote result directly, with no mapping and no caching.
     */
    override suspend fun getSupplyHistoryRootRollCageTask(taskId: String): List<SupplyTaskCompleted> {
        return remoteDataSource.getHistoryRootTask(taskId)
    }

    /**
     * Converts the raw reason response into evaluation categories through SupplyRollCageDtoMapper.
     */
    override suspend fun getEvaluationReasons(): List<EvaluationCategory> {
        val response = remoteDataSource.getEvaluationReasons()
        return SupplyRollCageDtoMapper.createEvaluationCategoriesList(response)
    }

    /**
     * Returns a general SupplyTask built by SupplyDtoAdapter, not a roll-cage task. It also does
     * not write to the local source, so the cached task seen through getSupplyRollCageTask is not
     * updated by this call.
     */
    override suspend fun upsertEvaluation(taskId: String, request: RollCageEvaluation): SupplyTask {
        val evaluationRequest: RollCageEvaluationRequest = SupplyRollCageDtoMapper.evaluationToRequest(request)
        val response = remoteDataSource.upsertEvaluationSupply(taskId, evaluationRequest)
        return SupplyDtoAdapter.createSupplyTask(response)
    }

    private suspend fun createRollCageTask(response: SupplyTaskResponse): SupplyRollCageTask {
        // All product ids in the response go into one batched lookup, and the returned list is
        // passed to the mapper as a whole.
        val product = productsRepository.getProductByIds(response.products.map { it.productId })
        val responsible = getResponsibleForSupplyTaskResponse(response)
        return SupplyRollCageDtoMapper.createSupplyRollCageTask(
            response = response,
            products = product,
            responsible = responsible
        )
    }

    private suspend fun createRootRollCageTask(response: SupplyTaskResponse): SupplyRootRollCageTask {
        // The discrepancy uses the id from the root response's briefSupplyInfo. Only ApiException
        // is caught and turned into null so the root task can still be built; other exceptions
        // propagate.
        val totalDiscrepancy = try {
            getRootSupplyTotalDiscrepancy(response.briefSupplyInfo.taskId)
        } catch (e: ApiException) {
            Log.ec("Exception while get total taskDiscrepancy", e)
            null
        }

        val responsible = getResponsibleForSupplyTaskResponse(response)
        return SupplyRollCageDtoMapper.createSupplyRootRollCageTask(
            response,
            responsible,
            response.consolidatedTasks?.map {
                SupplyDtoAdapter.createSupplyInfo(it, false)
            }.orEmpty(),
            totalDiscrepancy
        )
    }

    private suspend fun createSupplyRootTaskDiscrepancy(
        response: SupplyRootRollCageTaskDiscrepancyResponse,
    ): SupplyRootTaskDiscrepancy {
        // Products are fetched in one batch and each discrepancy row is then matched by productId.
        // The !! makes a row whose product is missing from the lookup result throw, which fails
        // the whole discrepancy.
        val products = productsRepository.getProductByIds(response.products.map { it.productId })
        return SupplyRootTaskDiscrepancy(
            response.products.map { roll ->
                SupplyRollCageDtoMapper.createSupplyRootTaskProductDiscrepancy(
                    roll,
                    products.find { it.productId == roll.productId }!!
                )
            },
            response.confirmedTasksCount,
            response.totalTasksCount
        )
    }

    private suspend fun getResponsibleForSupplyTaskResponse(
        response: SupplyTaskResponse,
    ): UserProfile? {
        val responsible = response.briefSupplyInfo.responsible

        return if (responsible != null) {
            // Only one id is requested, and first() takes the first profile returned; if the
            // returned list is empty, first() throws NoSuchElementException. When there is no
            // responsible user, the method returns null without calling the profiles repository.
            profilesRepository.getProfilesByIds(listOf(responsible.userId)).first()
        } else null
    }
}
