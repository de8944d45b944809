/*
 * Serves the roll-cage supply API from two in-memory lists. One list holds the consolidated root
 * task and the other holds its roll-cage tasks; both are filled on the first getRootSupplyTask or
 * getHistoryRootSupplyTask call, and until then every roll-cage lookup finds nothing and throws.
 * Each roll-cage operation reads a task through getRollCageTask, builds a changed copy, removes
 * the old value and appends the copy, so the changed task moves to the end of the list. Starting,
 * dismissing, finishing, editing the document number and upserting an evaluation also run
 * updateRootTask, which rebuilds the root's consolidatedTasks from the roll-cage tasks in list
 * order. Every result is wrapped as a successful Retrofit response, and a missing task surfaces as
 * a thrown ApiException with code 404.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote

import java.math.BigDecimal
import retrofit2.Response
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.coreui.utils.extentions.replace
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyStubRepository
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GoodsPartResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.PluCodeResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.ProductRecordResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyDocumentInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyEvaluationResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyResponsibleInfoResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompletedListResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditConsolidatedContainerRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditRollCageProductRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.RollCageEvaluationRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.StartRollCageTaskRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.CategoryReasonResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.CategoryResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.EvaluationResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.SupplyRootRollCageTaskDiscrepancyResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.SupplyRootRollCageTaskProductDiscrepancyResponse

/**
 * account supplies the profileId written as the responsible person when a task starts.
 * productRepository resolves product ids into full product records, both while seeding tasks and
 * when a product not yet in a task is accepted.
 */
class SupplyRollCageStubApi(
    private val account: IAccount,
    private val productRepository: ProductRepository,
) : SupplyRollCageApi {

    /**
     * Holds at most the one root task after seeding. updateRootTask swaps it for a fresh copy each
     * time, so readers must look it up again rather than keep an old reference.
     */
    private val activeConsolidatedTask = mutableListOf<SupplyTaskResponse>()
    /**
     * Holds the four roll-cage tasks after seeding. Entries are immutable copies that are
     * replaced, never edited in place, and getRollCageTask finds them by briefSupplyInfo.taskId.
     */
    private val activeRollCageTasks = mutableListOf<SupplyTaskResponse>()

    /**
     * Weight products keep their amounts in weight lists, with quantities at zero. Piece products
     * keep quantities and get empty weight lists, and their defective fields stay null.
     * acceptedQuantity starts equal to inProgressQuantity.
     */
    private fun createGoodsPartResponseWithPartRequest(
        request: ProductPartRequest,
        productIsWeight: Boolean
    ): GoodsPartResponse {
        return GoodsPartResponse(
            0,
            productionDate = request.productionDate,
            bestBeforeDate = request.bestBeforeDate,
            inProgressQuantity = if (productIsWeight) BigDecimal.ZERO else request.inProgressQuantity ?: BigDecimal.ZERO,
            acceptedQuantity = if (productIsWeight) BigDecimal.ZERO else request.inProgressQuantity ?: BigDecimal.ZERO,
            inProgressWeights = if (productIsWeight) request.inProgressWeights ?: listOf() else listOf(),
            defectiveQuantity = if (productIsWeight) request.defectiveQuantity else null,
            defectiveWeights = if (productIsWeight) request.defectiveWeights else null,
        )
    }

    /**
     * Adds the request's amounts to the product's parts through mergePartsAndPartRequest. If the
     * product is not in the task, it is built from the repository with orderedQuantity zero and
     * appended to the task's products. The root task is not refreshed here.
     */
    override suspend fun acceptRollCageProduct(
        taskId: String,
        productId: String,
        request: ProductPartRequest
    ): Response<ApiResponse<SupplyTaskResponse>> {
        // getRollCageTask either throws or returns a body built by responseToSuccessApiResponse,
        // so the non-null assertion holds whenever this line is reached.
        val currentTask = getRollCageTask(taskId).body()!!.value
        val product = getProductFromTaskResponse(currentTask, productId)

        val updateParts = mergePartsAndPartRequest(
            product.parts,
            request,
            product.unitCode
        )
        val updatesProduct = product.copy(parts = ArrayList(updateParts))

        // A product that was found in the task is replaced where it stands, keyed by productId.
        // One that came from the repository has no entry yet, so it takes the else branch.
        val updatedProducts = if (currentTask.products.firstOrNull { it.productId == updatesProduct.productId } != null) {
            currentTask.products.replace(
                newValue = updatesProduct,
                block = { it.productId == updatesProduct.productId }
            )
        } else {
            // Copies the existing products in their order and puts the unordered extra product
            // last.
            val updatedProducts = ArrayList<ProductRecordResponse>()
            updatedProducts.addAll(currentTask.products)
            updatedProducts.add(updatesProduct)
            updatedProducts
        }

        val updatedTask = currentTask.copy(products = updatedProducts)
        // Removal matches by equality against the value just read from the list, so it drops that
        // entry. Appending the copy moves the task to the end of the list.
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Sets only the discrepancy-committed flag. The root task is left as it was, because
     * updateRootTask is not called here.
     */
    override suspend fun commitRollCageTaskDiscrepancy(taskId: String): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val updatedCurrentTask = currentTask.copy(isDiscrepancyCommitted = true)

        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedCurrentTask)

        return responseToSuccessApiResponse(updatedCurrentTask)
    }

    /**
     * Returns the task to READY_FOR_ACCEPTANCE and clears the responsible person. The task can
     * then be started again by startRollCageTask.
     */
    override suspend fun dismissRollCageTask(taskId: String): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val updatedTask = currentTask.copy(
            briefSupplyInfo = currentTask.briefSupplyInfo.copy(
                status = SupplyTaskStatus.READY_FOR_ACCEPTANCE.toString(),
                responsible = null
            )
        )
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        // Refreshes the root copy so that the status change also shows in the root's
        // consolidatedTasks.
        updateRootTask()

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Overwrites the accounted and returned container counts on the task's brief info.
     */
    override suspend fun editConsolidatedContainersInfo(
        taskId: String,
        request: EditConsolidatedContainerRequest
    ): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        // The safe call keeps a null consolidatedContainersInfo null, so in that case the request
        // values are dropped and the task is stored unchanged in content.
        val updatedContainersInfo =
            currentTask.briefSupplyInfo.consolidatedContainersInfo?.copy(
                accountedQuantity = request.accountedQuantity,
                returnedQuantity = request.returnedQuantity
            )

        val updatedTask = currentTask.copy(
            briefSupplyInfo = currentTask.briefSupplyInfo.copy(
                consolidatedContainersInfo = updatedContainersInfo
            )
        )
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Sets status READY_FOR_ACCEPTANCE and clears the responsible person, the same brief-info
     * change as dismissRollCageTask, and then refreshes the root.
     */
    override suspend fun editDocumentNumber(
        taskId: String,
        documentNumber: String
    ): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val updatedTask = currentTask.copy(
            briefSupplyInfo = currentTask.briefSupplyInfo.copy(
                status = SupplyTaskStatus.READY_FOR_ACCEPTANCE.toString(),
                responsible = null
            )
        )
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        updateRootTask()

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Sets each part in the request to the values given, rather than adding to them, through
     * updatePartsWithEditRequest. The product is looked up like acceptRollCageProduct does, but it
     * is placed only through replace on the existing products.
     */
    override suspend fun editRollCageProduct(
        taskId: String,
        productId: String,
        request: EditRollCageProductRequest
    ): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val currentProduct = getProductFromTaskResponse(currentTask, productId)
        val updatedParts = updatePartsWithEditRequest(
            currentProduct.parts,
            request,
            currentProduct.unitCode
        )
        val updatedProduct = currentProduct.copy(parts = ArrayList(updatedParts))
        val updatedTask = currentTask.copy(
            products = currentTask.products.replace(
                newValue = updatedProduct,
                block = { it.productId == updatedProduct.productId }
            )
        )

        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Marks the task COMPLETED, clears the responsible person and refreshes the root. Later calls
     * can still find the task and change it, because completed tasks stay in the list.
     */
    override suspend fun finishRollCageTask(taskId: String): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val updatedTask =
            currentTask.copy(
                briefSupplyInfo = currentTask.briefSupplyInfo.copy(
                    status = SupplyTaskStatus.COMPLETED.toString(),
                    responsible = null
                )
            )

        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        updateRootTask()

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Returns the fixed catalogue of two categories with two reasons each, whatever the state of
     * the lists.
     */
    override suspend fun getEvaluationReasons(): Response<ApiResponse<EvaluationResponse>> {
        return responseToSuccessApiResponse(STUB_EVALUATION_RESPONSE)
    }

    /**
     * Only fills the lists on first use. The result is always an empty completed list, and
     * rootTaskId is not read.
     */
    override suspend fun getHistoryRootSupplyTask(rootTaskId: String): Response<ApiResponse<SupplyTaskCompletedListResponse>> {
        // Fills the root before the roll-cage tasks, because updateRootTask below has to find it.
        if (activeConsolidatedTask.isEmpty()){
            activeConsolidatedTask.add(STUB_CONSOLIDATED_TASK)
        }
        if (activeRollCageTasks.isEmpty()) {
            activeRollCageTasks.addAll(generateRollCageTasks())
            updateRootTask()
        }
        return responseToSuccessApiResponse(
            SupplyTaskCompletedListResponse(
                emptyList()
            )
        )
    }

    /**
     * A linear search by briefSupplyInfo.taskId. When nothing matches, including before the lists
     * are filled, it throws instead of returning an error body. This is why callers can
     * dereference the body directly.
     */
    override suspend fun getRollCageTask(taskId: String): Response<ApiResponse<SupplyTaskResponse>> {
        val rollCageTask = activeRollCageTasks.firstOrNull { it.briefSupplyInfo.taskId == taskId }
            ?: throw ApiException(404, ApiException.ApiCodeError.TASK_NOT_FOUND.toString())
        return responseToSuccessApiResponse(rollCageTask)
    }

    /**
     * The first call fills both lists, and each later call just looks up the stored root by id.
     */
    override suspend fun getRootSupplyTask(rootTaskId: String): Response<ApiResponse<SupplyTaskResponse>> {
        if (activeConsolidatedTask.isEmpty()){
            activeConsolidatedTask.add(STUB_CONSOLIDATED_TASK)
        }
         // updateRootTask calls back into this method, but by then the roll-cage list holds four
         // tasks. The nested call therefore skips this branch and the recursion ends after one
         // level.
         if (activeRollCageTasks.isEmpty()) {
             activeRollCageTasks.addAll(generateRollCageTasks())
             updateRootTask()
         }

        // Only the seeded root is ever stored, so any rootTaskId other than its own id throws a
        // 404.
        val root = activeConsolidatedTask.firstOrNull { it.briefSupplyInfo.taskId == rootTaskId }
            ?: throw ApiException(404, ApiException.ApiCodeError.TASK_NOT_FOUND.toString())
        return responseToSuccessApiResponse(root)
    }

    /**
     * Returns a fixed discrepancy report whatever the rootTaskId or the current task contents.
     */
    override suspend fun getRootSupplyTaskDiscrepancy(rootTaskId: String): Response<ApiResponse<SupplyRootRollCageTaskDiscrepancyResponse>> {
        return responseToSuccessApiResponse(STUB_CONSOLIDATED_TASK_DISCREPANCY)
    }

    /**
     * Moves the task to PROCESSING and records the current account's profileId as responsible,
     * with fixed name and phone values. It stores request.isWrappingDamaged on the task and then
     * refreshes the root.
     */
    override suspend fun startRollCageTask(
        taskId: String,
        request: StartRollCageTaskRequest
    ): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val updatedTask = currentTask.copy(
            briefSupplyInfo = currentTask.briefSupplyInfo.copy(
                status = SupplyTaskStatus.PROCESSING.toString(),
                responsible = SupplyResponsibleInfoResponse(
                    account.profileId,
                    "Stub user",
                    "stub phone",
                )
            ),
            isWrappingDamaged = request.isWrappingDamaged
        )
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        updateRootTask()

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * The product is resolved as in acceptRollCageProduct, so a productId missing from both the
     * task and the repository fails in the repository call.
     */
    override suspend fun unacceptRollCageProduct(
        taskId: String,
        productId: String
    ): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val product = getProductFromTaskResponse(currentTask, productId)

        val updatedProducts =
            if (product.orderedQuantity.compareTo(BigDecimal.ZERO) == 0) {
                currentTask.products.filter { it.productId != productId }
            } else {
                // An ordered product stays listed but loses all of its accepted parts. For
                // example, ordered 5 with parts summing to 3 goes back to ordered 5 with no parts.
                val clearedProduct = product.copy(parts = ArrayList())
                currentTask.products.replace(
                    newValue = clearedProduct,
                    block = { it.productId == clearedProduct.productId }
                )
            }

        val updatedTask = currentTask.copy(products = updatedProducts)
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Only rating and comment come from the request. reasonIds and attachmentIds are always stored
     * as empty lists, so seeded reason ids are cleared on the first upsert.
     */
    override suspend fun upsertEvaluationSupply(
        taskId: String,
        request: RollCageEvaluationRequest
    ): Response<ApiResponse<SupplyTaskResponse>> {
        val currentTask = getRollCageTask(taskId).body()!!.value
        val updatedTask = currentTask.copy(
            evaluationSupply = SupplyEvaluationResponse(
                rating =  request.rating,
                reasonIds =  emptyList(),
                attachmentIds =  emptyList(),
                comment = request.comment
            )
        )
        activeRollCageTasks.remove(currentTask)
        activeRollCageTasks.add(updatedTask)

        // The evaluation is not part of the brief info, but the root is rebuilt anyway, which
        // again follows the current list order.
        updateRootTask()

        return responseToSuccessApiResponse(updatedTask)
    }

    /**
     * Accumulates a ProductPartRequest into the parts. A part matches when both bestBeforeDate and
     * productionDate are equal, and the first match is the one changed.
     */
    private fun mergePartsAndPartRequest(
        parts: List<GoodsPartResponse>,
        request: ProductPartRequest,
        productUnitCode: String
    ): List<GoodsPartResponse> {
        // The unit code decides the branch. Any unit other than KILOGRAM, including unknown codes,
        // is treated as pieces.
        val productIsWeight = productUnitCode == ProductUnitCode.KILOGRAM.toString()

        val partForEdit =
            parts.firstOrNull { it.bestBeforeDate == request.bestBeforeDate && it.productionDate == request.productionDate }

        return if (partForEdit != null) {
            // Weight readings are appended, never summed or replaced. For example, existing
            // weights [0.5] with request [0.3, 0.2] give [0.5, 0.3, 0.2]. Null lists on either
            // side count as empty.
            val updatedPart = if (productIsWeight) {
                val allInProgressWeights = partForEdit.inProgressWeights.toMutableList()
                allInProgressWeights.addAll(request.inProgressWeights ?: emptyList())
                val allDefectiveWeights = (partForEdit.defectiveWeights ?: emptyList()).toMutableList()
                allDefectiveWeights.addAll(request.defectiveWeights ?: emptyList())
                partForEdit.copy(
                    inProgressWeights = allInProgressWeights,
                    defectiveWeights = allDefectiveWeights
                )
            } else {
                // inProgressQuantity and acceptedQuantity both become the part's inProgressQuantity
                // plus the request amount. For inProgress 3 and request 2, both become 5. Null
                // defective amounts count as zero: null + 1 = 1.
                partForEdit.copy(
                    inProgressQuantity = partForEdit.inProgressQuantity + (request.inProgressQuantity
                        ?: BigDecimal.ZERO),
                    acceptedQuantity = partForEdit.inProgressQuantity + (request.inProgressQuantity
                        ?: BigDecimal.ZERO),
                    defectiveQuantity = (partForEdit.defectiveQuantity
                        ?: BigDecimal.ZERO) + (request.defectiveQuantity ?: BigDecimal.ZERO)
                )
            }

            // Swaps in the updated part for the one with the same date pair, leaving the other
            // parts untouched.
            parts.replace(
                newValue = updatedPart,
                block = { it.bestBeforeDate == request.bestBeforeDate && it.productionDate == request.productionDate }
            )
        } else {
            // If no part has this date pair, a new part is built from the request and put last.
            val newPart = createGoodsPartResponseWithPartRequest(request, productIsWeight)
            val updatedParts = parts.toMutableList()
            updatedParts.add(newPart)
            updatedParts
        }
    }

    /**
     * Applies the request's parts one after another, each step seeing the result of the previous
     * step. If two request parts share a date pair, the second overwrites what the first wrote. An
     * empty request returns the parts unchanged.
     */
    private fun updatePartsWithEditRequest(
        parts: List<GoodsPartResponse>,
        request: EditRollCageProductRequest,
        productUnitCode: String
    ): List<GoodsPartResponse> {
        var newParts = parts

        val productIsWeight = productUnitCode == ProductUnitCode.KILOGRAM.toString()
        for (product in request.parts) {
            newParts = updatePartsWithPartRequest(newParts, product, productIsWeight)
        }

        return newParts
    }

    /**
     * Unlike mergePartsAndPartRequest, this sets the values instead of adding to them. A piece
     * part with inProgressQuantity 5 and a request of 2 ends at 2, and null request values become
     * zero or an empty list.
     */
    private fun updatePartsWithPartRequest(
        parts: List<GoodsPartResponse>,
        request: ProductPartRequest,
        productIsWeight: Boolean,
    ): List<GoodsPartResponse> {
        val partForEdit =
            parts.firstOrNull { it.bestBeforeDate == request.bestBeforeDate && it.productionDate == request.productionDate }

        return if (partForEdit != null) {
            val updatedPart = if (productIsWeight) {
                partForEdit.copy(
                    inProgressWeights = request.inProgressWeights ?: emptyList(),
                    defectiveWeights = request.defectiveWeights ?: emptyList()
                )
            } else {
                // Only inProgressQuantity and defectiveQuantity are set, and acceptedQuantity
                // keeps the value it had before.
                partForEdit.copy(
                    inProgressQuantity = request.inProgressQuantity ?: BigDecimal.ZERO,
                    defectiveQuantity = request.defectiveQuantity ?: BigDecimal.ZERO
                )
            }

            parts.replace(
                newValue = updatedPart,
                block = { it.bestBeforeDate == request.bestBeforeDate && it.productionDate == request.productionDate }
            )
        } else {
            // An unmatched date pair becomes a new part built from the request, just as on
            // acceptance.
            val newPart = createGoodsPartResponseWithPartRequest(request, productIsWeight)
            val updatedParts = parts.toMutableList()
            updatedParts.add(newPart)
            updatedParts
        }
    }

    /**
     * Rebuilds the root so that its consolidatedTasks mirror the briefSupplyInfo of every
     * roll-cage task, in current list order.
     */
    private suspend fun updateRootTask() {
        // Reads the root by the fixed STUB_CONSOLIDATED_TASK_ID. This relies on the stored root
        // carrying that id, and otherwise the lookup throws 404.
        val currentRoot = getRootSupplyTask(STUB_CONSOLIDATED_TASK_ID).body()!!.value

        val rollCageTasks = activeRollCageTasks.map {
            it.briefSupplyInfo
        }

        val updatedRoot = currentRoot.copy(
            consolidatedTasks = rollCageTasks,
        )

        // Replaces the root by equality with the value just read, which keeps exactly one root in
        // the list.
        activeConsolidatedTask.remove(currentRoot)
        activeConsolidatedTask.add(updatedRoot)
    }

    /**
     * Wraps any value as a successful Retrofit response with a null error, so every caller can
     * read body().value without checking an error first.
     */
    private fun <T> responseToSuccessApiResponse(response: T): Response<ApiResponse<T>> {
        return Response.success(
            ApiResponse(
                value = response,
                error = null
            )
        )
    }
    /**
     * Prefers the task's own record, which keeps any accepted parts. Otherwise it falls back to a
     * fresh record built from the repository, which has no parts and a zero ordered quantity.
     */
    private suspend fun getProductFromTaskResponse(
        task: SupplyTaskResponse,
        productId: String
    ): ProductRecordResponse {
        return task.products.firstOrNull { it.productId == productId }
            ?: productInfoToProductRecordResponse(productRepository.getProductById(productId))
    }

    /**
     * Builds a record with zero ordered and defect quantities, no parts, no defect and isForSale
     * false. The zero orderedQuantity is what unacceptRollCageProduct later uses to drop such
     * products.
     */
    private fun productInfoToProductRecordResponse(productInfo: ProductInfo): ProductRecordResponse {
        return ProductRecordResponse(
            barcodes = productInfo.barcodes,
            name = productInfo.name,
            orderedQuantity = BigDecimal.ZERO,
            parts = ArrayList(),
            photo = productInfo.photo,
            productId = productInfo.productId,
            storagePeriod = productInfo.expirationPeriodDays,
            temperatureMode = productInfo.temperatureMode.toString(),
            withDefectQuantity = BigDecimal.ZERO,
            unitCode = productInfo.unitCode.toString(),
            defect = null,
            pluCodes = productInfo.pluCodes.map { PluCodeResponse(it.prefix, it.code) },
            withDefectWeightsInGrams = null,
            isForSale = false
        )
    }

    /**
     * Looks up one piece product and one weight product from the repository. It then builds four
     * tasks that differ only in brief info and ordered quantities: the first orders 5 and 3.7, and
     * the other three order 8 and 2.
     */
    private suspend fun generateRollCageTasks(): List<SupplyTaskResponse> {
        val pieceProductInfo = productRepository.getProductById("5d02a111-6f48-11ea-9786-0050560307be")
        val weightProductInfo = productRepository.getProductById("f90dbfc7-9b73-11eb-85a9-1c34dae33151")

        // Every task starts with no parts, empty document info and the seeded evaluation. The
        // products keep the unit codes that the repository reports for the two ids.
        return listOf(
            SupplyTaskResponse(
                SupplyStubRepository.STUB_ROLL_CAGE_TASK_1_INFO,
                null,
                SupplyDocumentInfoResponse(null, null, null, null),
                false,
                false,
                listOf(
                    productInfoToProductRecordResponse(pieceProductInfo).copy(orderedQuantity = BigDecimal(5)),
                    productInfoToProductRecordResponse(weightProductInfo).copy(orderedQuantity = BigDecimal("3.7"))
                ),
                false,
                false,
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                emptyList(),
                emptyList(),
                STUB_SUPPLY_EVALUATION_RESPONSE
            ),
            SupplyTaskResponse(
                SupplyStubRepository.STUB_ROLL_CAGE_TASK_2_INFO,
                null,
                SupplyDocumentInfoResponse(null, null, null, null),
                false,
                false,
                listOf(
                    productInfoToProductRecordResponse(pieceProductInfo).copy(orderedQuantity = BigDecimal(8)),
                    productInfoToProductRecordResponse(weightProductInfo).copy(orderedQuantity = BigDecimal(2))
                ),
                false,
                false,
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                emptyList(),
                emptyList(),
                STUB_SUPPLY_EVALUATION_RESPONSE
            ),
            SupplyTaskResponse(
                SupplyStubRepository.STUB_ROLL_CAGE_TASK_3_INFO,
                null,
                SupplyDocumentInfoResponse(null, null, null, null),
                false,
                false,
                listOf(
                    productInfoToProductRecordResponse(pieceProductInfo).copy(orderedQuantity = BigDecimal(8)),
                    productInfoToProductRecordResponse(weightProductInfo).copy(orderedQuantity = BigDecimal(2))
                ),
                false,
                false,
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                emptyList(),
                emptyList(),
                STUB_SUPPLY_EVALUATION_RESPONSE
            ),
            SupplyTaskResponse(
                SupplyStubRepository.STUB_ROLL_CAGE_TASK_4_INFO,
                null,
                SupplyDocumentInfoResponse(null, null, null, null),
                false,
                false,
                listOf(
                    productInfoToProductRecordResponse(pieceProductInfo).copy(orderedQuantity = BigDecimal(8)),
                    productInfoToProductRecordResponse(weightProductInfo).copy(orderedQuantity = BigDecimal(2))
                ),
                false,
                false,
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                null,
                emptyList(),
                emptyList(),
                STUB_SUPPLY_EVALUATION_RESPONSE
            )
        )
    }

    companion object {
        private val STUB_CONSOLIDATED_TASK = SupplyStubRepository.STUB_CONSOLIDATED_TASK
        /**
         * The id that updateRootTask uses to find the root.
         */
        private const val STUB_CONSOLIDATED_TASK_ID = "ROLL_CAGE_ROOT_TASK_ID_STUB"

        /**
         * Fixed figures that are not computed from the stored tasks. The piece product shows
         * accepted 10 against ordered 8, and the weight product shows 8.220 against 4.300, with 1
         * of 2 tasks confirmed.
         */
        private val STUB_CONSOLIDATED_TASK_DISCREPANCY = SupplyRootRollCageTaskDiscrepancyResponse(
            listOf(
                SupplyRootRollCageTaskProductDiscrepancyResponse(
                    productId = "5d02a111-6f48-11ea-9786-0050560307be",
                    acceptedQuantity = BigDecimal(10),
                    orderedQuantity = BigDecimal(8),
                    defectiveQuantity = BigDecimal(4),
                    unitCode = ProductUnitCode.PIECE.toString()
                ),
                SupplyRootRollCageTaskProductDiscrepancyResponse(
                    productId = "f90dbfc7-9b73-11eb-85a9-1c34dae33151",
                    acceptedQuantity = BigDecimal("8.220"),
                    orderedQuantity = BigDecimal("4.300"),
                    defectiveQuantity = BigDecimal("1.615"),
                    unitCode = ProductUnitCode.KILOGRAM.toString()
                )
            ),
            confirmedTasksCount = 1,
            totalTasksCount = 2
        )

        /**
         * Reason ids 1 and 2 belong to category 1.
         */
        private val CATEGORY_1_REASONS = listOf(
            CategoryReasonResponse(
                reasonId = "1",
                reasonName = "Уехал без проверки документов и ролл-кейджей"
            ),
            CategoryReasonResponse(
                reasonId = "2",
                reasonName = "Отказался разгружать"
            ),
        )

        /**
         * Reason ids 3 and 4 belong to category 2.
         */
        private val CATEGORY_2_REASONS = listOf(
            CategoryReasonResponse(
                reasonId = "3",
                reasonName = "Нет гидроборта (рохли)"
            ),
            CategoryReasonResponse(
                reasonId = "4",
                reasonName = "Габариты не подходят для зоны выгрузки"
            ),
        )

        /**
         * Served by getEvaluationReasons, which joins each category id to its reason list.
         */
        private val STUB_EVALUATION_RESPONSE =
            EvaluationResponse(
                listOf(
                    CategoryResponse(
                        categoryId = "1",
                        categoryName = "Водитель",
                        reasons = CATEGORY_1_REASONS
                    ),
                    CategoryResponse(
                        categoryId = "2",
                        categoryName = "Машина",
                        reasons = CATEGORY_2_REASONS
                    )
                )
            )

        /**
         * The evaluation every seeded task starts with. Its reasonIds 1, 2 and 3 point into the
         * reason lists above: ids 1 and 2 from category 1 and id 3 from category 2.
         */
        private val STUB_SUPPLY_EVALUATION_RESPONSE = SupplyEvaluationResponse(
            rating = "poor",
            reasonIds = listOf("1", "2", "3"),
            attachmentIds = emptyList(),
            comment = "Устал ждать"
        )
    }
}
