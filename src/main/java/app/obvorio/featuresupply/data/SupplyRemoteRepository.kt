/*
 * Implements SupplyDataSource on top of SupplyApi and a shared ProductRepository. Nearly every
 * method follows one path: build a request from its arguments, call the api, pass the response to
 * parseResult from RemoteDataSourceParser, cast the result to the expected response type, and map
 * it to domain models with SupplyDtoAdapter. Every task-changing call returns a full SupplyTask,
 * and each returned task comes from a server response rather than from a local copy. The
 * discrepancy and barcode lookups also ask ProductRepository for product details. The methods
 * share only the stateless-looking adapter, so they can be called in any order.
 */
package app.obvorio.featuresupply.data

import app.obvorio.common.utils.DateUtils
import app.obvorio.featuresupply.data.model.request.ProductIdRequest
import app.obvorio.featuresupply.data.model.request.ProductPartRequest
import app.obvorio.featuresupply.data.model.request.ProductsByFilterRequest
import app.obvorio.featuresupply.data.model.request.ProductsFilterPluCode
import app.obvorio.featuresupply.data.model.request.ProductsFilterRequest
import app.obvorio.featuresupply.data.model.request.SupplyFindTaskRequest
import app.obvorio.featuresupply.data.model.request.SupplyReasonRequest
import app.obvorio.featuresupply.data.model.response.DefectDictionaryCollectionResponse
import app.obvorio.featuresupply.data.model.response.SupplyProductsByFilterResponseCollections
import app.obvorio.featuresupply.data.model.response.SupplyReasonCollectionResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskCompactCollectionsResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskCompletedResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskDiscrepancyResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskResponse
import app.obvorio.featuresupply.domain.model.DefectsDictionary
import app.obvorio.featuresupply.domain.model.ProductFilterInfo
import app.obvorio.featuresupply.domain.model.ProductQuantity
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.domain.model.SupplyTaskDiscrepancy
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode
import app.obvorio.network.RemoteDataSourceParser
import java.math.BigDecimal
import java.util.Date
import retrofit2.Retrofit
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody

/**
 * The Retrofit instance is handed only to the RemoteDataSourceParser base class. SupplyApi makes
 * the supply calls, and ProductRepository is used only for product lookups.
 */
class SupplyRemoteRepository(
    val api: SupplyApi,
    retrofit: Retrofit,
    val productRepository: ProductRepository
) : RemoteDataSourceParser(retrofit), SupplyDataSource {
    /**
     * One adapter per repository. It is built with no arguments and is reused by every mapping
     * call below.
     */
    private val supplyDtoAdapter = SupplyDtoAdapter()

    /**
     * Any of the three search fields may be null. Each is copied unchanged into the request.
     */
    override suspend fun postSupplyFindTask(
        barcode: String?,
        documentNumber: String?,
        taskStatus: String?
    ): List<SupplyTaskCompact> {
        val request = SupplyFindTaskRequest(
            barcode = barcode,
            documentNumber = documentNumber,
            taskStatus = taskStatus
        )
        // The cast is unchecked. If parseResult yields any other type, it throws
        // ClassCastException to the caller, and the same holds for every cast in this class.
        val supplies = parseResult(api.postSupplyFindTask(request)) as SupplyTaskCompactCollectionsResponse
        // Tasks that the adapter maps to SupplyTaskType.UNKNOWN are dropped after mapping, so the
        // list can be shorter than the server's. For example, 5 tasks with 1 unknown type return
        // 4.
        return supplies.tasks.map { supplyDtoAdapter.createSupplyTaskCompact(it, true) }
            .filter { it.supplyDocumentType != SupplyTaskType.UNKNOWN }
    }

    /**
     * Uses the same mapping and UNKNOWN filter as the search, but with no criteria sent.
     */
    override suspend fun getSuppliesList(): List<SupplyTaskCompact> {
        val supplies = parseResult(api.getSupplyTasks()) as SupplyTaskCompactCollectionsResponse
        return supplies.tasks.map { supplyDtoAdapter.createSupplyTaskCompact(it, true) }
            .filter { it.supplyDocumentType != SupplyTaskType.UNKNOWN }
    }

    /**
     * Loads a single task by id and maps it in full.
     */
    override suspend fun getSupplyTask(taskId: String): SupplyTask {
        val supply = parseResult(api.getSupplyTask(taskId)) as SupplyTaskResponse
        return supplyDtoAdapter.createSupplyTask(supply)
    }

    /**
     * Uses a separate endpoint but the same SupplyTaskResponse type and createSupplyTask mapping
     * as getSupplyTask, so callers receive the same domain type.
     */
    override suspend fun getSupplyTaskRefund(taskId: String): SupplyTask {
        val supply = parseResult(api.getSupplyTaskRefund(taskId)) as SupplyTaskResponse
        return supplyDtoAdapter.createSupplyTask(supply)
    }

    /**
     * Completed tasks have their own response type and adapter method, yielding
     * SupplyTaskCompleted instead of SupplyTask.
     */
    override suspend fun getSupplyCompletedTask(taskId: String): SupplyTaskCompleted {
        val supply = parseResult(api.getSupplyCompletedTask(taskId)) as SupplyTaskCompletedResponse
        return supplyDtoAdapter.createSupplyCompletedTask(supply)
    }

    /**
     * Fetches the reason dictionary. The adapter maps the whole collection response into a list.
     */
    override suspend fun getSupplyReasons(): List<SupplyTaskReason> {
        return supplyDtoAdapter.createSupplyTaskReasons(
            parseResult(api.getSupplyTaskReasons()) as SupplyReasonCollectionResponse
        )
    }

    /**
     * Fetches the defect reason dictionary and maps it to one DefectsDictionary object.
     */
    override suspend fun getSupplyDefectsDictionary(): DefectsDictionary {
        return supplyDtoAdapter.createDefectReasonDictionary(
            parseResult(api.getSupplyDefectReasons()) as DefectDictionaryCollectionResponse
        )
    }

    /**
     * Marks a box as accepted and returns the task as the server reports it afterwards.
     */
    override suspend fun postBoxInfoAccepted(taskId: String, boxNumber: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(api.postSupplyTaskBoxAccept(taskId, boxNumber)) as SupplyTaskResponse
        )
    }

    /**
     * Filters by barcode and/or PLU code. The prefix reaches the request only when pluCode is
     * present.
     */
    override suspend fun postProductsByFilter(
        barcode: String?,
        pluCode: String?,
        prefix: String?
    ): List<ProductFilterInfo> {
        // A null pluCode gives a null list, not an empty one. For example, pluCode "123" with
        // prefix "A" gives a single ProductsFilterPluCode("123", "A").
        val pluCodes = pluCode?.let { listOf(ProductsFilterPluCode(it, prefix)) }
        return supplyDtoAdapter.createProductFilterInfo(
            parseResult(
                api.postProductsByFilter(
                    ProductsByFilterRequest(
                        productFilter = ProductsFilterRequest(barcode, pluCodes),
                        1,
                        0
                    )
                )
            ) as SupplyProductsByFilterResponseCollections
        )
    }

    /**
     * Accepts one product record in the task and returns the updated task.
     */
    override suspend fun postProductRecordAccepted(taskId: String, productId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postProductRecordAccept(taskId, productId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Cancels one product record in the task and returns the updated task.
     */
    override suspend fun postSupplyRecordCancel(taskId: String, productId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postSupplyRecordCancel(taskId, productId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Overwrites the part at partIndex of the given product record with the supplied dates,
     * quantity and per-item weights.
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
        // Both dates are converted to strings with DateUtils.toDateTimeFormat using the same flag.
        // The quantity and the weight list are sent unchanged.
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postProductRecordPartUpdate(
                    taskId, productId, partIndex,
                    ProductPartRequest(
                        prodDate = DateUtils.toDateTimeFormat(productionDate, true),
                        bestBefore = DateUtils.toDateTimeFormat(bestBeforeDate, true),
                        quantity = inProgressQuantity,
                        netWeight = inProgressWeights
                    )
                )
            ) as SupplyTaskResponse
        )
    }

    /**
     * Removes the part at partIndex from the product record. The server response gives the
     * resulting task state.
     */
    override suspend fun deleteProductRecordPartItem(
        taskId: String,
        productId: String,
        partIndex: Int
    ): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.deleteProductRecordPart(taskId, productId, partIndex)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Adds a new part to the product record. Its details are set later through
     * updateProductRecordPart.
     */
    override suspend fun addProductRecordPart(taskId: String, productId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postProductRecordPartAdd(taskId, productId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Starts the task on the server and returns its new state.
     */
    override suspend fun postSupplyTaskStart(taskId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(api.postSupplyTaskStart(taskId)) as SupplyTaskResponse
        )
    }

    /**
     * Finishes the task on the server and returns its new state.
     */
    override suspend fun postSupplyTaskFinish(taskId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(api.postSupplyTaskFinish(taskId)) as SupplyTaskResponse
        )
    }

    /**
     * Sends a refusal through the refuse endpoint. reasonId becomes refuseTypeId, and the optional
     * comment becomes refuseDesc, which may be null.
     */
    override suspend fun postSupplyTaskReason(
        taskId: String,
        reasonId: String,
        comment: String?
    ): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postSupplyTaskRefuse(
                    taskId,
                    SupplyReasonRequest(refuseTypeId = reasonId, refuseDesc = comment)
                )
            ) as SupplyTaskResponse
        )
    }

    /**
     * Cancels the whole task and maps the returned task.
     */
    override suspend fun postSupplyTaskCancel(taskId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postSupplyTaskCancel(taskId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Reopens the task and maps the returned task.
     */
    override suspend fun postSupplyTaskReopen(taskId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(api.postSupplyTaskReopen(taskId)) as SupplyTaskResponse
        )
    }

    /**
     * Builds the discrepancy report by joining the server's quantity lists with product details
     * from ProductRepository.
     */
    override suspend fun postSupplyTaskDiscrepancy(taskId: String): SupplyTaskDiscrepancy {
        val discrepancyResponse = parseResult(api.postSupplyTaskDiscrepancy(taskId)) as SupplyTaskDiscrepancyResponse

        // Ids from both lists are concatenated for a single repository call. A product that
        // appears in both lists is requested twice.
        val productIdsWithDiscrepancies =
            discrepancyResponse.invoiceHasMoreThenAcceptedProducts.map { it.productId } +
                    discrepancyResponse.invoiceHasMoreThenOrderedProducts.map { it.productId }

        // One batch lookup serves both lists below, so there is no call per product.
        val products = productRepository.getProductByIds(productIdsWithDiscrepancies)

        // Each entry is paired with its product by id through firstOrNull and !!. If the
        // repository did not return a product for some id, the call throws NullPointerException.
        // Quantities are copied unchanged.
        return SupplyTaskDiscrepancy(
            invoiceHasMoreThenOrderedProducts = discrepancyResponse.invoiceHasMoreThenOrderedProducts.map { productWithQuantity ->
                ProductQuantity(
                    quantity = productWithQuantity.quantity,
                    product = products.firstOrNull { it.productId == productWithQuantity.productId }!!
                )
            },
            invoiceHasMoreThenAcceptedProducts = discrepancyResponse.invoiceHasMoreThenAcceptedProducts.map { productWithQuantity ->
                ProductQuantity(
                    quantity = productWithQuantity.quantity,
                    product = products.firstOrNull { it.productId == productWithQuantity.productId }!!
                )
            },
        )
    }

    /**
     * Accepts a package within the task and returns the updated task.
     */
    override suspend fun postSupplyPackageAccept(taskId: String, packageId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postSupplyPackageAccept(taskId, packageId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Cancels a package within the task and returns the updated task.
     */
    override suspend fun postSupplyPackageCancel(taskId: String, packageId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postSupplyPackageCancel(taskId, packageId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * Only productId from the ProductRecordInfo is sent. The server decides everything else about
     * the new record.
     */
    override suspend fun postSupplyTaskAddProduct(taskId: String, product: ProductRecordInfo): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postProductRecordAdd(
                    taskId,
                    ProductIdRequest(productId = product.productId)
                )
            ) as SupplyTaskResponse
        )
    }

    /**
     * Removes the recorded defect for the product and returns the updated task.
     */
    override suspend fun deleteSupplyTaskProductDefect(taskId: String, productId: String): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.deleteSupplyTaskProductDefect(taskId, productId)
            ) as SupplyTaskResponse
        )
    }

    /**
     * The adapter turns the defects form into the request body before the call.
     */
    override suspend fun postSupplyProductDefect(
        taskId: String,
        defectsForm: SupplyTaskDefectsForm
    ): SupplyTask {
        return supplyDtoAdapter.createSupplyTask(
            parseResult(
                api.postSupplyProductDefect(
                    taskId, supplyDtoAdapter.createDefectsRequest(defectsForm)
                )
            ) as SupplyTaskResponse
        )
    }

    /**
     * Unlike the other methods, this one never calls SupplyApi or parseResult. It relies only on
     * ProductRepository and builds the result locally.
     */
    override suspend fun getSupplyBarcodeProducts(barcode: String): SupplyTaskBarcode {
        // A failed lookup throws to the caller, like every other call in this class
        // The lookup uses the barcode alone with an empty second filter list. The relation
        // setting skips child products.
        val products = productRepository.postProductByFilter(
            ProductFilterBody(
                barcode, emptyList(), null, relation = ProductRelationsFilter.SKIP_CHILD_PRODUCTS
            )
        )

        // An empty product list, meaning the server found nothing, marks the barcode
        // BARCODE_UNKNOWN. Any match marks it BARCODE_IDENTIFY_ITEMS.
        return SupplyTaskBarcode(
            barcode = barcode,
            identification = if (products.isEmpty()) SupplyTaskBarcode.Identification.BARCODE_UNKNOWN else SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS,
            products = ArrayList(products.map {
                // Repository fields map one to one, except photo, which becomes imageUrl, and
                // unitCode, which is converted by QuantityUnit.from. writeOff, surplus and
                // shortage always start empty here.
                ProductRecordInfo(
                    productId = it.productId,
                    name = it.name,
                    imageUrl = it.photo,
                    expirationPeriodDays = it.expirationPeriodDays,
                    barcodes = it.barcodes,
                    temperatureMode = it.temperatureMode,
                    quantityUnit = QuantityUnit.from(it.unitCode),
                )
            }),
            writeOff = emptyList(),
            surplus = emptyList(),
            shortage = emptyList()
        )
    }
}
