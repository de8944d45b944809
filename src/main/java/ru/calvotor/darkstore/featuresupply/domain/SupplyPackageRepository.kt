/*
 * Interface for reading and changing package-based supply tasks. getTask returns a Flow of
 * Response wrappers instead of a plain value. Most mutations return the updated SupplyPackageTask,
 * but removeUserFromTask and finishTask return nothing. Quantity upserts and user removal also
 * take taskVersion along with taskId.
 */
package ru.calvotor.darkstore.featuresupply.domain

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.corenetwork.model.Response

import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageAddProductRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageSetProductPartRequest
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

interface SupplyPackageRepository {

    /**
     * forceReload defaults to false, so a caller must pass true explicitly to request a reload.
     */
    suspend fun getTask(
        taskId: String,
        forceReload: Boolean = false,
    ): Flow<Response<SupplyPackageTask>>

    /**
     * Keyed by the product and package pair; the defective-quantity variant below takes the same
     * keys.
     */
    suspend fun upsertProductQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        quantity: Int
    ): SupplyPackageTask

    suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        defectiveQuantity: Int
    ): SupplyPackageTask

    suspend fun setProductPart(
        taskId: String,
        productId: String,
        request: SupplyPackageSetProductPartRequest
    ): SupplyPackageTask

    suspend fun removeUserFromTask(taskId: String, taskVersion: Int)

    suspend fun startTask(taskId: String): SupplyPackageTask

    suspend fun finishTask(taskId: String)

    suspend fun addAcceptedProduct(
        taskId: String,
        request: SupplyPackageAddProductRequest
    ): SupplyPackageTask

    suspend fun addDefectiveProduct(
        taskId: String,
        request: SupplyPackageAddProductRequest
    ): SupplyPackageTask

    suspend fun findTaskByBarcode(barcode: String): SupplyPackageTask
}
