/*
 * Wraps the supply-package task calls of SupplyPackageApi as suspend functions. Callers pass task,
 * product and package identifiers plus plain values. Each method builds a request body where one
 * is needed, calls the api and returns what the inherited parseResult yields for the response.
 * Only the api reference is held, so the methods share no state. Methods that change quantities or
 * remove a user take the caller's taskVersion and put it in the request body.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageAddProductRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageFindTaskByBarcodeRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageRemoveUserFromTaskRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageSetProductPartRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageUpsertProductDefectiveQuantityRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageUpsertProductQuantityRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse

class SupplyPackageRemoteDataSource(
    val api: SupplyPackageApi
) : RemoteDataSourceParser() {

    suspend fun addAcceptedProduct(
        taskId: String,
        request: SupplyPackageAddProductRequest
    ): SupplyPackageTaskResponse {
        val response = api.addAcceptedProduct(taskId, request)
        // No error handling happens here, so anything parseResult throws goes straight to the
        // caller. The same holds for every method below.
        return parseResult(response)
    }

    /**
     * This takes the same request type as addAcceptedProduct and differs only in the api endpoint
     * it calls.
     */
    suspend fun addDefectiveProduct(
        taskId: String,
        request: SupplyPackageAddProductRequest
    ): SupplyPackageTaskResponse {
        val response = api.addDefectiveProduct(taskId, request)
        return parseResult(response)
    }

    suspend fun findTaskByBarcode(barcode: String): SupplyPackageTaskResponse {
        // The barcode travels in a request body rather than in the path, unlike the taskId in the
        // other calls.
        val request = SupplyPackageFindTaskByBarcodeRequest(barcode = barcode)
        val response = api.findTaskByBarcode(request)
        return parseResult(response)
    }

    /**
     * The result is Any?, so callers get no typed task back from finishing.
     */
    suspend fun finishTask(taskId: String): Any? {
        val response = api.finishTask(taskId)
        return parseResult(response)
    }

    suspend fun getTask(taskId: String): SupplyPackageTaskResponse {
        val response = api.getTask(taskId)
        return parseResult(response)
    }

    suspend fun removeUserFromTask(taskId: String, taskVersion: Int): Any? {
        // The taskId goes in the path and the version in the body.
        val request = SupplyPackageRemoveUserFromTaskRequest(taskVersion = taskVersion)
        val response = api.removeUserFromTask(taskId, request)
        return parseResult(response)
    }

    suspend fun setProductPart(
        taskId: String,
        productId: String,
        request: SupplyPackageSetProductPartRequest
    ): SupplyPackageTaskResponse {
        // The caller's request is passed through unchanged, unlike the upsert methods, which build
        // their own.
        val response = api.setProductPart(taskId, productId, request)
        return parseResult(response)
    }

    suspend fun startTask(taskId: String): SupplyPackageTaskResponse {
        val response = api.startTask(taskId)
        return parseResult(response)
    }

    suspend fun upsertProductDefectiveQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        defectiveQuantity: Int
    ): SupplyPackageTaskResponse {
        // defectiveQuantity is sent under the field name quantity. This request therefore carries
        // the same three values as upsertProductQuantity and differs only in type and endpoint.
        val request = SupplyPackageUpsertProductDefectiveQuantityRequest(
            taskVersion = taskVersion,
            packageId = packageId,
            quantity = defectiveQuantity
        )
        val response = api.upsertProductDefectiveQuantity(taskId, productId, request)
        return parseResult(response)
    }

    suspend fun upsertProductQuantity(
        taskId: String,
        taskVersion: Int,
        productId: String,
        packageId: String,
        quantity: Int
    ): SupplyPackageTaskResponse {
        val request = SupplyPackageUpsertProductQuantityRequest(
            taskVersion = taskVersion,
            packageId = packageId,
            quantity = quantity
        )
        val response = api.upsertProductQuantity(taskId, productId, request)
        return parseResult(response)
    }

}
