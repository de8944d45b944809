/*
 * Turns nightly inventory data from the remote source and a local task cache into domain models.
 * Most calls that return a task go to the remote source, map the response with the assignee's
 * profile attached, and then store the raw response locally so that the flow from
 * getNightlyInventoryTask emits it. The task mapper and the list item mapper read the profile from
 * a shared mutable property. Each mapping therefore sets that property and maps while holding one
 * file-level mutex. Any mapping failure is logged and rethrown by mapWithLogging.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryCalibrateWeightProductMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryIterationDiscrepanciesMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryIterationProductMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryIterationsMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryNotInventoriedProductsMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryProductCountResultMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryProductPartsMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryProductQuantityMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskListItemMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryWeightProductCalibrationMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskListItemResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightInventoryLocalDataSource
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryCalibrateWeightProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationDiscrepancies
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterationProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryIterations
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryNotInventoriedProducts
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductCountResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductParts
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductQuantity
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryWeightProductCalibration
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

/**
 * This mutex is top-level, so it is shared by every repository instance in the process. It keeps
 * the set-profile-then-map pair atomic, so two coroutines cannot mix up each other's profile. It
 * is not reentrant, so a mapping started inside a locked block would suspend forever.
 */
private val mapperProfileLock = Mutex()

internal class NightlyInventoryRepositoryImpl(
    private val profilesRepository: ProfilesRepository,
    private val localDataSource: NightInventoryLocalDataSource,
    private val remoteDataSource: NightlyInventoryRemoteDataSource,
) : NightlyInventoryRepository {

    // Emissions where the task is not cached are null, and mapNotNull drops them. A collector sees
    // nothing until putTask stores this task. Every cached emission starts a fresh profile lookup.
    override suspend fun getNightlyInventoryTask(taskId: String): Flow<NightlyInventoryTask> =
        localDataSource.findTask(taskId).mapNotNull { response ->
            response?.let { mapTaskWithProfile(it) }
        }

    override suspend fun fetchNightlyInventoryTask(taskId: String): NightlyInventoryTask {
        // Mapping runs before putTask. If the profile lookup or the mapper throws, the response is
        // not cached and the local flow keeps its previous value.
        val response = remoteDataSource.getNightlyInventoryTask(taskId)
        val task = mapTaskWithProfile(response)
        localDataSource.putTask(response)
        return task
    }

    override suspend fun addNightlyInventoryProductParts(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductParts,
    ): NightlyInventoryTask {
        // The request goes through the parts mapper on the way out, and the updated task response
        // comes back, is mapped, and is cached like a fetch.
        val response = remoteDataSource.addNightlyInventoryProductParts(
            taskId,
            productId,
            NightlyInventoryProductPartsMapper.fromDomainObject(request),
        )
        val result = mapTaskWithProfile(response)
        localDataSource.putTask(response)
        return result
    }

    // The calibration result is only converted to a domain object. Neither the local source nor
    // the profile lock is involved.
    override suspend fun calibrateWeightProduct(
        request: NightlyInventoryWeightProductCalibration,
    ): NightlyInventoryCalibrateWeightProduct =
        remoteDataSource
            .calibrateWeightProduct(NightlyInventoryWeightProductCalibrationMapper.fromDomainObject(request))
            .mapWithLogging(NightlyInventoryCalibrateWeightProductMapper::toDomainObject)

    // This returns the single iteration product the server reports after the edit. The cached task
    // is left untouched.
    override suspend fun editProductDiscrepancy(
        iterationId: String,
        productId: String,
        quantity: Int,
    ): NightlyInventoryIterationProduct =
        remoteDataSource.editProductDiscrepancy(iterationId, productId, quantity)
            .mapWithLogging(NightlyInventoryIterationProductMapper::toDomainObject)

    override suspend fun editProductQuantity(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductQuantity,
    ): NightlyInventoryTask {
        // This follows the same map-then-cache sequence as the other calls that return a task, so
        // a failed mapping leaves the cache unchanged.
        val response = remoteDataSource.editProductQuantity(
            taskId,
            productId,
            NightlyInventoryProductQuantityMapper.fromDomainObject(request),
        )
        val result = mapTaskWithProfile(response)
        localDataSource.putTask(response)
        return result
    }

    // The server's iteration summary is mapped directly, with no profile and no caching.
    override suspend fun finishNightlyRevisionIteration(iterationId: String): NightlyInventoryIterations =
        remoteDataSource.finishNightlyRevisionIteration(iterationId)
            .mapWithLogging(NightlyInventoryIterationsMapper::toDomainObject)

    // Unlike the other calls that return a task, this response is only mapped and is not written
    // to the local source.
    override suspend fun finishNightlyRevisionTask(taskId: String): NightlyInventoryTask =
        mapTaskWithProfile(remoteDataSource.finishNightlyRevisionTask(taskId))

    override suspend fun getNightlyInventoryIterationDiscrepancies(iterationId: String): NightlyInventoryIterationDiscrepancies =
        remoteDataSource.getNightlyInventoryIterationDiscrepancies(iterationId)
            .mapWithLogging(NightlyInventoryIterationDiscrepanciesMapper::toDomainObject)

    override suspend fun getNightlyInventoryIterationProduct(
        iterationId: String,
        productId: String,
    ): NightlyInventoryIterationProduct = remoteDataSource
        .getNightlyInventoryIterationProduct(iterationId, productId)
        .mapWithLogging(NightlyInventoryIterationProductMapper::toDomainObject)

    override suspend fun getNightlyInventoryIterationProductDiscrepancy(
        iterationId: String,
        productId: String,
    ): NightlyInventoryProductCountResult =
        remoteDataSource
            .getDiscrepancyForProduct(iterationId, productId)
            .mapWithLogging(NightlyInventoryProductCountResultMapper::toDomainObject)

    override suspend fun getNightlyInventoryNotInventoriedProducts(iterationId: String): NightlyInventoryNotInventoriedProducts =
        remoteDataSource
            .getNightlyInventoryNotInventoriedProducts(iterationId)
            .mapWithLogging(NightlyInventoryNotInventoriedProductsMapper::toDomainObject)

    // Items are mapped one after another. Each item costs one profile request and one turn of the
    // lock, so a list of 5 items with user ids makes 5 profile calls.
    override suspend fun getNightlyInventoryTasksList(storeId: String): List<NightlyInventoryTaskListItem> =
        remoteDataSource
            .getNightlyInventoryTasksList(storeId)
            .map {
                mapTaskListItemWithProfile(it)
            }

    // The response of the started task is cached, so a collector of getNightlyInventoryTask sees
    // the new state after this returns.
    override suspend fun startNightlyInventoryTask(taskId: String): NightlyInventoryTask {
        val response = remoteDataSource.startNightlyInventoryTask(taskId)
        val result = mapTaskWithProfile(response)
        localDataSource.putTask(response)
        return result
    }

    override suspend fun addProductQuantity(
        taskId: String,
        productId: String,
        request: NightlyInventoryProductQuantity,
    ): NightlyInventoryTask {
        // This uses the same request mapper as editProductQuantity; the two differ only in which
        // remote call receives the mapped request.
        val response = remoteDataSource.addProductQuantity(
            taskId,
            productId,
            NightlyInventoryProductQuantityMapper.fromDomainObject(request),
        )
        val result = mapTaskWithProfile(response)
        localDataSource.putTask(response)
        return result
    }

    // A task with no userId maps with a null profile and makes no request.
    private suspend fun getUserForNightlyInventoryTask(userId: String?): UserProfile? =
        if (userId == null) {
            null
        } else {
            // Only one id is requested, so the first element is the one wanted. An empty result
            // makes first() throw, and that exception propagates out of the calling repository
            // method.
            profilesRepository.getProfilesByIds(listOf(userId)).first()
        }

    private suspend fun mapTaskListItemWithProfile(
        response: NightlyInventoryTaskListItemResponse,
    ): NightlyInventoryTaskListItem {
        // The profile is fetched before the lock is taken, so the network wait does not block
        // other coroutines that are mapping.
        val profile = getUserForNightlyInventoryTask(response.userId)
        // The mapper's profile property stays set after the block ends. Only the next holder of
        // the lock overwrites it.
        return mapperProfileLock.withLock {
            // The mapper uses the profile set here when mapping.
            NightlyInventoryTaskListItemMapper.profile = profile
            response.mapWithLogging(NightlyInventoryTaskListItemMapper::toDomainObject)
        }
    }

    private suspend fun mapTaskWithProfile(response: NightlyInventoryTaskResponse): NightlyInventoryTask {
        // As in the list item path, the lookup stays outside the lock. Only the assignment and the
        // synchronous mapping are serialized.
        val profile = getUserForNightlyInventoryTask(response.userId)
        return mapperProfileLock.withLock {
            // The mapper uses the profile set here when mapping.
            NightlyInventoryTaskMapper.profile = profile
            response.mapWithLogging(NightlyInventoryTaskMapper::toDomainObject)
        }
    }

    // Logs mapping failures before rethrowing them.
    internal fun <T, R> T.mapWithLogging(mapper: (T) -> R): R =
        try {
            // This is an extension on any receiver, so a response can be piped into a mapper
            // reference. The mapper's result is returned unchanged.
            mapper(this)
        } catch (e: Throwable) {
            Log.ec(e)
            // The original exception is rethrown, so callers see the same type and message as if
            // no logging had happened.
            throw e
        }
}
