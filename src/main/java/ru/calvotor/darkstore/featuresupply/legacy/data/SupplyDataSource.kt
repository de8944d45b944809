/*
 * Declares the supply-task operations in domain terms. Each suspend function takes plain ids and
 * values and returns a model such as SupplyTask, a list of SupplyTaskCompact or a dictionary, with
 * no Response or ApiResponse wrapper in any signature. Most mutating calls hand back the whole
 * SupplyTask, in line with the SupplyApi endpoints that reply with a SupplyTaskResponse. The
 * contract declares no error type, so whether a failure throws or is mapped depends on the
 * implementing class.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDiscrepancy
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

interface SupplyDataSource {

    suspend fun getSuppliesList(): List<SupplyTaskCompact>

    suspend fun getSupplyTask(taskId: String): SupplyTask

    suspend fun postSupplyTaskStart(taskId: String): SupplyTask

    suspend fun getSupplyDefectsDictionary(): DefectsDictionary

    suspend fun getSupplyReasons(): List<SupplyTaskReason>

    /**
     * reasonId is required while comment may be null, so a reason can be given without text.
     */
    suspend fun postSupplyTaskReason(
        taskId: String,
        reasonId: String,
        comment: String?,
    ): SupplyTask

    /**
     * All three criteria are nullable and nothing here requires one of them, so a caller may
     * search by any subset.
     */
    suspend fun postSupplyFindTask(
        barcode: String?,
        documentNumber: String?,
        taskStatus: String?,
    ): List<SupplyTaskCompact>

    suspend fun postSupplyTaskFinish(taskId: String): SupplyTask

    suspend fun getSupplyCompletedTask(taskId: String): SupplyTaskCompleted

    /**
     * Returns SupplyTaskBarcode from the presentation model package, while the other methods
     * return domain models.
     */
    suspend fun getSupplyBarcodeProducts(barcode: String): SupplyTaskBarcode

    suspend fun postProductRecordAccepted(
        taskId: String,
        productId: String,
    ): SupplyTask

    suspend fun postBoxInfoAccepted(
        taskId: String,
        boxNumber: String,
    ): SupplyTask

    suspend fun postSupplyRecordCancel(
        taskId: String,
        productId: String,
    ): SupplyTask

    /**
     * Takes a whole ProductRecordInfo instead of a product id.
     */
    suspend fun postSupplyTaskAddProduct(
        taskId: String,
        product: ProductRecordInfo,
    ): SupplyTask

    suspend fun postSupplyPackageAccept(
        taskId: String,
        packageId: String,
    ): SupplyTask

    suspend fun postSupplyPackageCancel(
        taskId: String,
        packageId: String,
    ): SupplyTask

    suspend fun postSupplyPackageContainersAccept(
        taskId: String,
        packageContainerId: String,
    ): SupplyTask

    suspend fun postSupplyPackageContainersCancel(
        taskId: String,
        packageContainerId: String,
    ): SupplyTask

    suspend fun addProductRecordPart(
        taskId: String,
        productId: String,
    ): SupplyTask

    /**
     * Weights and quantities are BigDecimal, which keeps decimal values exact. inProgressWeights
     * holds a list of individual weights alongside the single quantity.
     */
    suspend fun updateProductRecordPart(
        taskId: String,
        productId: String,
        partIndex: Int,
        productionDate: Date,
        bestBeforeDate: Date,
        inProgressQuantity: BigDecimal,
        inProgressWeights: List<BigDecimal>,
    ): SupplyTask

    suspend fun deleteProductRecordPartItem(
        taskId: String,
        productId: String,
        partIndex: Int,
    ): SupplyTask

    /**
     * Quantity here is a BigDecimal, whereas the piece draft below counts whole units as an Int.
     */
    suspend fun postSupplyProductDefect(
        taskId: String,
        productId: String,
        defectId: String,
        quantity: BigDecimal,
    ): SupplyTask

    suspend fun postSupplyProductDefectDraftPiece(
        taskId: String,
        productId: String,
        withDefectedQuantity: Int,
    ): SupplyTask

    /**
     * Weights are whole grams as Int, one entry per weighed item.
     */
    suspend fun postSupplyProductDefectDraftWeight(
        taskId: String,
        productId: String,
        withDefectedWeightsInGrams: List<Int>,
    ): SupplyTask

    suspend fun deleteSupplyTaskProductDefect(
        taskId: String,
        productId: String,
    ): SupplyTask

    /**
     * Despite the post prefix, this returns a SupplyTaskDiscrepancy rather than the task.
     */
    suspend fun postSupplyTaskDiscrepancy(taskId: String): SupplyTaskDiscrepancy

    suspend fun getSupplyTaskRefund(taskId: String): SupplyTask

    suspend fun postSupplyTaskReopen(taskId: String): SupplyTask

    suspend fun postSupplyTaskCancel(taskId: String): SupplyTask

    /**
     * Receives the file ids as a list of strings.
     */
    suspend fun upsertSupplyTaskAttachments(taskId: String, fileIds: List<String>): SupplyTask

    suspend fun removeUserFromTask(taskId: String): SupplyTask
}
