/*
 * Declares the supply data operations in domain terms. Each suspend call takes plain ids and
 * values and returns a domain model, such as a SupplyTask, a list of SupplyTaskCompact or a
 * dictionary. No HTTP response or ApiResponse wrapper appears in the signatures. How failures
 * reach callers is left to implementations.
 */
package app.obvorio.featuresupply.data

import app.obvorio.featuresupply.domain.model.DefectsDictionary
import app.obvorio.featuresupply.domain.model.ProductFilterInfo
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.domain.model.SupplyTaskDiscrepancy
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode

import java.io.IOException
import java.math.BigDecimal
import java.util.Date

interface SupplyDataSource {

    @Throws(IOException::class)
    suspend fun getSuppliesList(): List<SupplyTaskCompact>

    suspend fun postSupplyTaskCancel(taskId: String): SupplyTask

    suspend fun getSupplyTask(taskId: String): SupplyTask

    suspend fun getSupplyCompletedTask(taskId: String): SupplyTaskCompleted

    suspend fun getSupplyDefectsDictionary(): DefectsDictionary

    suspend fun getSupplyReasons(): List<SupplyTaskReason>

    suspend fun getSupplyTaskRefund(taskId: String): SupplyTask

    /**
     * All three criteria are nullable, so a caller may fill just the one it has, such as a scanned
     * barcode or a PLU code.
     */
    suspend fun postProductsByFilter(
        barcode: String?,
        pluCode: String?,
        prefix: String?
    ): List<ProductFilterInfo>

    suspend fun postSupplyFindTask(
        barcode: String?,
        documentNumber: String?, taskStatus: String?
    ): List<SupplyTaskCompact>

    suspend fun postSupplyPackageAccept(
        taskId: String,
        packageId: String,
    ): SupplyTask

    suspend fun postSupplyPackageCancel(
        taskId: String,
        packageId: String,
    ): SupplyTask

    suspend fun postSupplyProductDefect(taskId: String, defectsForm: SupplyTaskDefectsForm): SupplyTask

    /**
     * Takes a ProductRecordInfo model, not a bare product id.
     */
    suspend fun postSupplyTaskAddProduct(
        taskId: String,
        product: ProductRecordInfo
    ): SupplyTask

    suspend fun postProductRecordAccepted(
        taskId: String,
        productId: String,
    ): SupplyTask

    suspend fun addProductRecordPart(
        taskId: String,
        productId: String,
    ): SupplyTask

    suspend fun deleteProductRecordPartItem(
        taskId: String,
        productId: String,
        partIndex: Int
    ): SupplyTask

    /**
     * Carries every value of one part at once: both dates, the in-progress quantity and a list of
     * weights; BigDecimal keeps quantities and weights exact, without binary floating-point
     * rounding.
     */
    suspend fun updateProductRecordPart(
        taskId: String,
        productId: String,
        partIndex: Int,
        productionDate: Date,
        bestBeforeDate: Date,
        inProgressQuantity: BigDecimal,
        inProgressWeights: List<BigDecimal>
    ): SupplyTask

    suspend fun postBoxInfoAccepted(
        taskId: String,
        boxNumber: String
    ): SupplyTask

    suspend fun postSupplyTaskDiscrepancy(taskId: String): SupplyTaskDiscrepancy

    suspend fun postSupplyTaskFinish(taskId: String): SupplyTask

    /**
     * comment is nullable, so a reason can be sent without any text.
     */
    suspend fun postSupplyTaskReason(taskId: String, reasonId: String, comment: String?): SupplyTask

    suspend fun postSupplyRecordCancel(taskId: String, productId: String): SupplyTask

    /**
     * Unlike the other members, this returns a presentation-layer model, SupplyTaskBarcode, and is
     * looked up by barcode alone, without a task id.
     */
    suspend fun getSupplyBarcodeProducts(barcode: String): SupplyTaskBarcode

    suspend fun postSupplyTaskReopen(taskId: String): SupplyTask

    suspend fun postSupplyTaskStart(taskId: String): SupplyTask

    suspend fun deleteSupplyTaskProductDefect(taskId: String, productId: String): SupplyTask

}
