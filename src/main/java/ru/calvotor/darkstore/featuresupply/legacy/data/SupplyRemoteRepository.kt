/*
 * Implements the supply data source on top of a remote API. Each method calls one endpoint on api,
 * unwraps the reply with parseResult inherited from RemoteDataSourceParser, and turns it into a
 * domain model with the SupplyDtoAdapter factory functions. Most task actions return the whole
 * task as the server sends it back after the action, rather than a status flag. Only two methods
 * use productRepository: the discrepancy call turns returned product ids into full products, and
 * the barcode lookup queries products without calling the supply API at all. The class keeps no
 * state beyond its two collaborators, so calls do not depend on each other's order here.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data

import java.math.BigDecimal
import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createDefectReasonDictionary
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createDefectsRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createFileIdsRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createSupplyCompletedTask
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createSupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createSupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter.createSupplyTaskReasons
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyFindTaskRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyReasonRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyTaskDefectsDraftPieceRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyTaskDefectsDraftWeightRequest
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductQuantity
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDiscrepancy
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

/**
 * Both collaborators are public vals supplied by the caller. Every result passes through
 * parseResult before any adapter sees it, so response handling stays in the parent class.
 */
class SupplyRemoteRepository(
    val api: SupplyApi,
    val productRepository: ProductRepository
) : RemoteDataSourceParser(), SupplyDataSource {

    /**
     * Builds each compact task with createSupplyTaskCompact and the same true argument that
     * postSupplyFindTask passes, so both listings shape their entries identically.
     */
    override suspend fun getSuppliesList(): List<SupplyTaskCompact> {
        val response = parseResult(
            api.getSupplyTasks()
        )

        return response.tasks.map {
            createSupplyTaskCompact(it, true)
        }
    }

    /**
     * The refund, start, cancel, finish and other task calls below share this shape: one endpoint,
     * parseResult, then createSupplyTask. A change to the adapter therefore affects all of them at
     * once.
     */
    override suspend fun getSupplyTask(taskId: String): SupplyTask {
        val response = parseResult(
            api.getSupplyTask(taskId)
        )

        return createSupplyTask(response)
    }

    /**
     * Uses the same adapter as getSupplyTask, so a refund task has the same domain type as an
     * ordinary one.
     */
    override suspend fun getSupplyTaskRefund(taskId: String): SupplyTask {
        val response = parseResult(
            api.getSupplyTaskRefund(taskId)
        )

        return createSupplyTask(response)
    }

    /**
     * The defect dictionary is fetched on each call and is not cached here.
     */
    override suspend fun getSupplyDefectsDictionary(): DefectsDictionary {
        val response = parseResult(
            api.getSupplyDefectReasons()
        )

        return createDefectReasonDictionary(response)
    }

    /**
     * Accepting a record and adding a part both return the full updated task, not just the changed
     * record.
     */
    override suspend fun postProductRecordAccepted(taskId: String, productId: String): SupplyTask {
        val response = parseResult(
            api.postProductRecordAccept(
                taskId,
                productId
            )
        )

        return createSupplyTask(response)
    }

    override suspend fun addProductRecordPart(taskId: String, productId: String): SupplyTask {
        val response = parseResult(
            api.postProductRecordPartAdd(
                taskId,
                productId
            )
        )

        return createSupplyTask(response)
    }

    /**
     * The only call that produces SupplyTaskCompleted, through its own adapter function.
     */
    override suspend fun getSupplyCompletedTask(taskId: String): SupplyTaskCompleted {
        val response = parseResult(
            api.getSupplyCompletedTask(taskId)
        )

        return createSupplyCompletedTask(response)
    }

    override suspend fun postSupplyTaskStart(taskId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyTaskStart(taskId)
        )

        return createSupplyTask(response)
    }

    override suspend fun postSupplyTaskCancel(taskId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyTaskCancel(taskId)
        )
        return createSupplyTask(response)
    }

    /**
     * Differs from the other task calls: the reply holds only product ids and quantities, so the
     * products must be loaded before the domain model can be built.
     */
    override suspend fun postSupplyTaskDiscrepancy(taskId: String): SupplyTaskDiscrepancy {
        val response = parseResult(
            api.postSupplyTaskDiscrepancy(taskId)
        )

        val invoiceHasMoreThenAcceptedProducts = response.invoiceHasMoreThenAcceptedProducts
        val invoiceHasMoreThenOrderedProducts = response.invoiceHasMoreThenOrderedProducts
        // The accepted list's ids come first, then the ordered list's. A product that appears in
        // both lists is requested twice.
        val productsIds =
            invoiceHasMoreThenAcceptedProducts.map { it.productId } + invoiceHasMoreThenOrderedProducts.map { it.productId }

        // A single batch request loads the products for both lists, rather than one request per
        // line.
        val products = productRepository.getProductByIds(productsIds)

        val moreThenAcceptedProducts = invoiceHasMoreThenAcceptedProducts.map {
            // Each line is matched by a linear search over the loaded products. If the repository
            // returns no product for an id, the !! throws NullPointerException and the whole call
            // fails instead of dropping that line.
            ProductQuantity(it.quantity, products.find { product -> product.productId == it.productId }!!)
        }
        val moreThenOrderedProducts = invoiceHasMoreThenOrderedProducts.map {
            ProductQuantity(it.quantity, products.find { product -> product.productId == it.productId }!!)
        }
        // The ordered-based list is passed first and the accepted-based list second, the reverse
        // of the order they are built in. Swapping the arguments would exchange the two lists in
        // the result.
        return SupplyTaskDiscrepancy(moreThenOrderedProducts, moreThenAcceptedProducts)
    }

    override suspend fun postSupplyTaskFinish(taskId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyTaskFinish(taskId)
        )
        return createSupplyTask(response)
    }

    /**
     * Only product.productId reaches the endpoint. The other fields of ProductRecordInfo are
     * ignored here.
     */
    override suspend fun postSupplyTaskAddProduct(
        taskId: String,
        product: ProductRecordInfo
    ): SupplyTask {
        val response = parseResult(
            api.postProductRecordAdd(taskId, product.productId)
        )
        return createSupplyTask(response)
    }

    override suspend fun postSupplyProductDefect(
        taskId: String,
        productId: String,
        defectId: String,
        quantity: BigDecimal
    ): SupplyTask {
        // The adapter takes the arguments as productId, quantity, defectId, not in this method's
        // parameter order, so keep this line in sync if its signature changes.
        val requestBody = createDefectsRequest(productId, quantity, defectId)

        val response = parseResult(
            api.postSupplyProductDefect(taskId, requestBody)
        )

        return createSupplyTask(response)
    }

    /**
     * The per-item defect weights are sent in grams exactly as given. An empty list is forwarded
     * unchanged.
     */
    override suspend fun postSupplyProductDefectDraftWeight(
        taskId: String,
        productId: String,
        withDefectedWeightsInGrams: List<Int>
    ): SupplyTask {
        val requestBody =
            SupplyTaskDefectsDraftWeightRequest(productId, withDefectedWeightsInGrams)
        val response = parseResult(
            api.postSupplyTaskDraftDefectsWeight(taskId, requestBody)
        )
        return createSupplyTask(response)
    }

    /**
     * The piece-based draft sends a single defect count instead of a list of weights.
     */
    override suspend fun postSupplyProductDefectDraftPiece(
        taskId: String,
        productId: String,
        withDefectedQuantity: Int
    ): SupplyTask {
        val requestBody =
            SupplyTaskDefectsDraftPieceRequest(productId, withDefectedQuantity)
        val response = parseResult(
            api.postSupplyTaskDraftDefectsPiece(taskId, requestBody)
        )
        return createSupplyTask(response)
    }

    override suspend fun deleteSupplyTaskProductDefect(
        taskId: String,
        productId: String
    ): SupplyTask {
        val response = parseResult(
            api.deleteSupplyTaskProductDefect(taskId, productId)
        )
        return createSupplyTask(response)
    }

    /**
     * partIndex picks the part within the product record. The server interprets it, and nothing
     * here checks its range.
     */
    override suspend fun deleteProductRecordPartItem(
        taskId: String,
        productId: String,
        partIndex: Int
    ): SupplyTask {
        val response = parseResult(
            api.deleteProductRecordPart(taskId, productId, partIndex)
        )

        return createSupplyTask(response)
    }

    /**
     * Replaces every field of one part in a single request. Both dates are formatted with
     * DateUtils.toDateTimeFormat using the same true flag. Quantity and weights pass through
     * unchanged.
     */
    override suspend fun updateProductRecordPart(
        taskId: String,
        productId: String,
        partIndex: Int,
        productionDate: Date,
        bestBeforeDate: Date,
        inProgressQuantity: BigDecimal,
        inProgressWeights: List<BigDecimal>
    ): SupplyTask {
        val response = parseResult(
            api.postProductRecordPartUpdate(
                taskId,
                productId,
                partIndex,
                ProductPartRequest(
                    DateUtils.toDateTimeFormat(productionDate, true),
                    DateUtils.toDateTimeFormat(bestBeforeDate, true),
                    inProgressQuantity,
                    inProgressWeights
                )
            )
        )

        return createSupplyTask(response)
    }

    /**
     * The reason is sent to the refuse endpoint. The comment may be null and is forwarded as is.
     */
    override suspend fun postSupplyTaskReason(
        taskId: String,
        reasonId: String,
        comment: String?
    ): SupplyTask {
        val reasonRequest = SupplyReasonRequest(reasonId, comment)
        val response = parseResult(
            api.postSupplyTaskRefuse(taskId, reasonRequest)
        )

        return createSupplyTask(response)
    }

    override suspend fun postSupplyTaskReopen(taskId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyTaskReopen(taskId)
        )
        return createSupplyTask(response)
    }

    /**
     * Packages and package containers use separate accept and cancel endpoints, each keyed by its
     * own id.
     */
    override suspend fun postSupplyPackageAccept(taskId: String, packageId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyPackageAccept(taskId, packageId)
        )
        return createSupplyTask(response)
    }

    override suspend fun postSupplyPackageContainersAccept(taskId: String, packageContainerId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyPackageContainersAccept(taskId, packageContainerId)
        )
        return createSupplyTask(response)
    }

    override suspend fun postSupplyPackageCancel(taskId: String, packageId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyPackageCancel(taskId, packageId)
        )
        return createSupplyTask(response)
    }

    override suspend fun postSupplyPackageContainersCancel(taskId: String, packageContainerId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyPackageContainersCancel(taskId, packageContainerId)
        )
        return createSupplyTask(response)
    }

    override suspend fun postSupplyRecordCancel(taskId: String, productId: String): SupplyTask {
        val response = parseResult(
            api.postSupplyRecordCancel(taskId, productId)
        )
        return createSupplyTask(response)
    }

    /**
     * The box number is passed as a String, so leading zeros are not lost.
     */
    override suspend fun postBoxInfoAccepted(taskId: String, boxNumber: String): SupplyTask {
        val response = parseResult(
            api.postSupplyTaskBoxAccept(taskId, boxNumber)
        )
        return createSupplyTask(response)
    }

    /**
     * Reasons are read on each call, like the defect dictionary.
     */
    override suspend fun getSupplyReasons(): List<SupplyTaskReason> {
        val response = parseResult(
            api.getSupplyTaskReasons()
        )
        return createSupplyTaskReasons(response)
    }

    /**
     * Every filter is nullable and goes into the request unchanged. Which combinations are valid
     * is decided by the server.
     */
    override suspend fun postSupplyFindTask(
        barcode: String?,
        documentNumber: String?,
        taskStatus: String?
    ): List<SupplyTaskCompact> {
        val supplyFindTaskRequest = SupplyFindTaskRequest(barcode, documentNumber, taskStatus)
        val response = parseResult(
            api.postSupplyFindTask(supplyFindTaskRequest)
        )
        return response.tasks.map { createSupplyTaskCompact(it, true) }
    }

    /**
     * Reads only the product catalogue, so the result never includes boxes, packages or containers
     * from the task.
     */
    override suspend fun getSupplyBarcodeProducts(barcode: String): SupplyTaskBarcode {

        // A failed lookup throws to the caller; only an unmatched barcode ends as an empty list.
        val products = productRepository.postProductByFilter(
            ProductFilterBody(
                barcode,
                emptyList(),
                null,
                relationFilter = ProductRelationsFilter.SKIP_CHILD_PRODUCTS
            )
        )

        // The identification is chosen from the match count. For example, a barcode that matches
        // two products gives two ProductRecordInfo entries and BARCODE_IDENTIFY_ITEMS, while zero
        // matches give an empty list and BARCODE_UNKNOWN.
        return SupplyTaskBarcode(
            barcode = barcode,
            products = ArrayList(products.map {
                // storagePeriod takes the product's expirationPeriodDays, and the unit code is
                // converted through QuantityUnit.from. The mapped list is copied into an
                // ArrayList.
                ProductRecordInfo(
                    productId = it.productId,
                    name = it.name,
                    photo = it.photo,
                    storagePeriod = it.expirationPeriodDays,
                    barcodes = it.barcodes,
                    temperatureMode = it.temperatureMode,
                    unitCode = QuantityUnit.from(it.unitCode)
                )
            }),
            identification = if (products.isEmpty()) SupplyTaskBarcode.Identification.BARCODE_UNKNOWN else SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS,

            // В текущей реализации остальные параметры нам не важны
            boxes = emptyList(),
            packages = emptyList(),
            oversize = emptyList(),
            containers = emptyList()
        )
    }

    /**
     * Returns the task after the server removes the user from it.
     */
    override suspend fun removeUserFromTask(taskId: String): SupplyTask {
        val response = parseResult(
            api.removeUserFromTask(taskId)
        )

        return createSupplyTask(response)
    }

    /**
     * The file ids are wrapped by createFileIdsRequest, and the endpoint both adds and updates
     * attachments in one call.
     */
    override suspend fun upsertSupplyTaskAttachments(taskId: String, fileIds: List<String>): SupplyTask {
        val requestBody = createFileIdsRequest(fileIds)
        val response = parseResult(
            api.upsertSupplyTaskAttachments(taskId, requestBody)
        )

        return createSupplyTask(response)
    }
}
