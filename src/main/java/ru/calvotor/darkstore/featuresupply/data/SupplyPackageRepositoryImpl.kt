/*
 * Combines a remote task service with a local cache to serve supply-package tasks as domain
 * models. Each call that changes a task goes to the remote source first, stores the returned
 * response in the local source, and then builds the domain task by looking up its products and
 * responsible user in two other repositories. Finishing a task or removing the user from it
 * deletes the cached copy instead. Reads use the cache unless a reload is forced.
 */
package ru.calvotor.darkstore.featuresupply.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageAddProductRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageSetProductPartRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse
import ru.calvotor.darkstore.featuresupply.data.source.SupplyPackageDtoMapper
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageLocalDataSource
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageRemoteDataSource
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

internal class SupplyPackageRepositoryImpl(
    private val remoteDataSource: SupplyPackageRemoteDataSource,
    private val localDataSource: SupplyPackageLocalDataSource,
    private val productRepository: ProductRepository,
    private val profilesRepository: ProfilesRepository,
) : SupplyPackageRepository {
 
     /**
      * Builds the domain task from a raw response. It gathers every product ID the response lists
      * and loads those products in one call. It loads the responsible user's profile only when the
      * response names one, so the profile stays null otherwise. This also runs on cached
      * responses, so products and the profile are looked up again on every read.
      */
     private suspend fun mapTaskResponseToDomain(response: SupplyPackageTaskResponse): SupplyPackageTask {
         val productIds = response.products.map { it.productId }
         val products = productRepository.getProductByIds(productIds)
         // Only the first profile returned for the single requested ID is used.
         val profile = response.responsibleUserId?.let { userId ->
             profilesRepository.getProfilesByIds(listOf(userId)).first()
         }
         return SupplyPackageDtoMapper.createSupplyPackageTask(response, profile, products)
     }

    override suspend fun findTaskByBarcode(barcode: String): SupplyPackageTask {
        val task = remoteDataSource.findTaskByBarcode(barcode = barcode)
        // The task is stored before mapping, so the cache holds it even if the product or profile
        // lookup then fails.
        localDataSource.putTask(task)
        return mapTaskResponseToDomain(task)
    }
 
    override suspend fun removeUserFromTask(
        taskId: String,
        taskVersion: Int
    ) {
        remoteDataSource.removeUserFromTask(taskId, taskVersion)
        // The cached task is deleted only after the remote call returns; if that call throws, the
        // cached copy is kept.
        localDataSource.deleteTask(taskId)
    }
 
    override suspend fun getTask(
        taskId: String,
        forceReload: Boolean
    ): Flow<Response<SupplyPackageTask>> = flow {
        // When forceReload is true the cache is skipped entirely; when false, the network is used
        // only if nothing is cached for this ID.
        val task = if (forceReload) null else localDataSource.getTask(taskId)
        if (task == null) {
            // Loading is emitted only on the network path, while a cache hit yields a single
            // Success. A remote failure propagates out of the flow to the collector after Loading,
            // with no error Response emitted here.
            emit(Response.Loading)
            val task = remoteDataSource.getTask(taskId)
            localDataSource.putTask(task)
            emit(Response.Success(mapTaskResponseToDomain(task)))
        } else {
            emit(Response.Success(mapTaskResponseToDomain(task)))
        }
    }
 
    override suspend fun finishTask(taskId: String) {
        remoteDataSource.finishTask(taskId)
        localDataSource.deleteTask(taskId)
    }
 
    override suspend fun startTask(taskId: String): SupplyPackageTask {
         val task = remoteDataSource.startTask(taskId)
         localDataSource.putTask(task)
         return mapTaskResponseToDomain(task)
     }
 
     override suspend fun addAcceptedProduct(
         taskId: String,
         request: SupplyPackageAddProductRequest
     ): SupplyPackageTask {
         val task = remoteDataSource.addAcceptedProduct(taskId, request)
         localDataSource.putTask(task)
         return mapTaskResponseToDomain(task)
     }
 
     override suspend fun addDefectiveProduct(
         taskId: String,
         request: SupplyPackageAddProductRequest
     ): SupplyPackageTask {
         val task = remoteDataSource.addDefectiveProduct(taskId, request)
         localDataSource.putTask(task)
         return mapTaskResponseToDomain(task)
     }
 
     override suspend fun setProductPart(
         taskId: String,
         productId: String,
         request: SupplyPackageSetProductPartRequest
     ): SupplyPackageTask {
         val task = remoteDataSource.setProductPart(taskId, productId, request)
         localDataSource.putTask(task)
         return mapTaskResponseToDomain(task)
     }
 
    override suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        defectiveQuantity: Int
    ): SupplyPackageTask {
        // taskVersion is passed unchanged to the remote call, and the cache is then overwritten
        // with whatever task the server returns.
        val task = remoteDataSource.upsertProductDefectiveQuantity(
            taskId, taskVersion, productId, packageId, defectiveQuantity
        )
        localDataSource.putTask(task)
        return mapTaskResponseToDomain(task)
    }
 
     override suspend fun upsertProductQuantity(
         taskId: String,
         taskVersion: Int,
         productId: String,
         packageId: String,
         quantity: Int
     ): SupplyPackageTask {
         val task = remoteDataSource.upsertProductQuantity(taskId, taskVersion, productId, packageId, quantity)
         localDataSource.putTask(task)
         return mapTaskResponseToDomain(task)
     }
 }
