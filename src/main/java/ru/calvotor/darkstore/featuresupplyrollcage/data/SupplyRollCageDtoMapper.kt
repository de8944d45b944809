/*
 * Converts supply roll cage network responses into domain models, and domain models back into
 * request bodies. The reading paths start at createSupplyRollCageTask,
 * createSupplyRootRollCageTask and createEvaluationCategoriesList, which hand the nested pieces
 * (categories, reasons, attachments, product parts) to private helpers. The writing paths turn
 * evaluations, consolidated container edits and product parts into requests. The object holds no
 * state, so its functions can be called in any order. Product and user details are never fetched
 * here; the caller must pass them in already resolved.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data

import java.math.BigDecimal

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getSum
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyAttachmentResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.GoodsPartResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.CategoryReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.RollCageEvaluation
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditConsolidatedContainerRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.RollCageEvaluationRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.CategoryReasonResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.CategoryResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.EvaluationResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.SupplyRootRollCageTaskProductDiscrepancyResponse
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EditConsolidatedContainer
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.EvaluationCategory
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPart
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartPiece
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartWeight
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootTaskDiscrepancy
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootTaskProductDiscrepancy

object SupplyRollCageDtoMapper {

    /**
     * Copies the four evaluation fields one to one. Rating and the id lists are not validated
     * here, so whatever the domain model holds is sent.
     */
    fun evaluationToRequest(evaluation: RollCageEvaluation) = RollCageEvaluationRequest(
        rating = evaluation.rating,
        reasonIds = evaluation.reasonIds,
        attachmentIds = evaluation.attachmentIds,
        comment = evaluation.comment
    )

    /**
     * Keeps the response order of the categories, and each category keeps its reasons in response
     * order too. An empty categories list gives an empty result.
     */
    internal fun createEvaluationCategoriesList(response: EvaluationResponse) =
        response.categories.map { createEvaluationCategory(it) }

    private fun createEvaluationCategory(response: CategoryResponse) = EvaluationCategory(
        categoryId = response.categoryId,
        categoryName = response.categoryName,
        reasons = response.reasons.map { createCategoryReason(it) }
    )

    private fun createCategoryReason(response: CategoryReasonResponse) =
        CategoryReason(response.reasonId, response.reasonName)

    /**
     * Keeps only the attachment id from the response.
     */
    private fun createAttachment(response: SupplyAttachmentResponse) =
        SupplyAttachment(attachmentId = response.attachmentId)

    /**
     * Combines the fetched root task with data the caller resolved separately. The ordered roll
     * cage number uses the server's containerCount and falls back to the number of child tasks
     * passed in. For example, a null containerCount with three entries in rollCageTasks gives 3.
     * createSupplyInfo receives passUnknownEnum = false here.
     */
    fun createSupplyRootRollCageTask(
        response: SupplyTaskResponse,
        responsible: UserProfile?,
        rollCageTasks: List<SupplyInfo>,
        taskDiscrepancy: SupplyRootTaskDiscrepancy?
    ): SupplyRootRollCageTask = SupplyRootRollCageTask(
        taskId = response.briefSupplyInfo.taskId,
        supplyInfo = SupplyDtoAdapter.createSupplyInfo(
            response = response.briefSupplyInfo,
            passUnknownEnum = false),
        orderedRollCageNumber = response.briefSupplyInfo.containerCount ?: rollCageTasks.size,
        responsible = responsible,
        rollCageTasks = rollCageTasks,
        taskDiscrepancy = taskDiscrepancy,
        attachments = response.attachments.map { createAttachment(it) }
    )

    /**
     * Builds one roll cage task. Missing wrapping-damaged and discrepancy-committed flags are
     * treated as false, and features stay null when the response has none.
     */
    fun createSupplyRollCageTask(
        response: SupplyTaskResponse,
        products: List<ProductInfo>,
        responsible: UserProfile?
    ): SupplyRollCageTask = SupplyRollCageTask(
        responsibleUser = responsible,
        supplyInfo = SupplyDtoAdapter.createSupplyInfo(response.briefSupplyInfo, false),
        features = response.features?.let { SupplyDtoAdapter.createSupplyFeatures(it) },
        products = response.products.map {
            // Each response product must have a ProductInfo with the same productId in products.
            // If none matches, the !! throws a NullPointerException and the whole mapping fails.
            // When several match, the first one is used.
            val product = products.firstOrNull { product -> product.productId == it.productId }!!
            // The matched product's isWeight flag decides which part subtype is built. Parts
            // lacking a date are dropped by mapNotNull instead of failing the task.
            SupplyRollCageProduct(
                product,
                orderedQuantity = it.orderedQuantity,
                parts = it.parts.mapNotNull { part ->
                    createRollCageProductPart(part, product.isWeight)
                },
                isForSale = it.isForSale,
            )
        },
        isWrappingDamaged = response.isWrappingDamaged ?: false,
        isDiscrepancyCommitted = response.isDiscrepancyCommitted ?: false
    )

    /**
     * Pairs the ordered, accepted and defective quantities from the response with a product the
     * caller looked up. The quantities are copied without checks.
     */
    fun createSupplyRootTaskProductDiscrepancy(
        response: SupplyRootRollCageTaskProductDiscrepancyResponse,
        product: ProductInfo
    ) = SupplyRootTaskProductDiscrepancy(
        product = product,
        orderedQuantity = response.orderedQuantity,
        acceptedQuantity = response.acceptedQuantity,
        defectiveQuantity = response.defectiveQuantity,
    )


    private fun createRollCageProductPart(
        goodsPartResponse: GoodsPartResponse,
        isWeightProduct: Boolean
    ): SupplyRollCageProductPart? {
        // A part yields null, and is skipped by the caller, when either date is absent. A product
        // can therefore end up with fewer parts than the response lists, or with none.
        val productionDate = goodsPartResponse.productionDate ?: return null
        val bestBeforeDate = goodsPartResponse.bestBeforeDate ?: return null
        // Weight products keep lists of individual weights, and piece products keep quantities. A
        // missing defective value becomes an empty list or BigDecimal.ZERO respectively, while the
        // non-defective side is taken as is.
        return if (isWeightProduct) {
            SupplyRollCageProductPartWeight(
                productionDate = DateUtils.parseDateFormat(productionDate, false),
                bestBeforeDate = DateUtils.parseDateFormat(bestBeforeDate, false),
                nonDefectiveWeights = goodsPartResponse.inProgressWeights,
                defectiveWeights = goodsPartResponse.defectiveWeights ?: emptyList()
            )
        } else {
            // The response's acceptedQuantity fills nonDefective. On the way out,
            // rollCagePartToRequest sends nonDefective as inProgressQuantity.
            SupplyRollCageProductPartPiece(
                productionDate = DateUtils.parseDateFormat(productionDate, false),
                bestBeforeDate = DateUtils.parseDateFormat(bestBeforeDate, false),
                nonDefective = goodsPartResponse.acceptedQuantity,
                defective = goodsPartResponse.defectiveQuantity ?: BigDecimal.ZERO
            )
        }
    }

    /**
     * Passes the accounted and returned quantities by position, so their order must match the
     * request constructor's parameter order.
     */
    fun consolidatedContainerToRequest(consolidatedContainer: EditConsolidatedContainer): EditConsolidatedContainerRequest =
        EditConsolidatedContainerRequest(
            consolidatedContainer.accountedQuantity,
            consolidatedContainer.returnedQuantity
        )

    /**
     * Maps a part back to a request in the opposite direction to createRollCageProductPart. Each
     * date is converted only when present, and a null date stays null. Piece parts send their
     * counts with null weight lists. Weight parts send both weight lists and, as the two
     * quantities, the getSum result of each list. The when has no else branch, so these two
     * subtypes must cover the sealed hierarchy, and adding a subtype requires a new branch here.
     */
    fun rollCagePartToRequest(rollCageProductPart: SupplyRollCageProductPart): ProductPartRequest =
        when (rollCageProductPart) {
            is SupplyRollCageProductPartPiece -> ProductPartRequest(
                productionDate = rollCageProductPart.productionDate
                    ?.let { DateUtils.toDateFromDateTimeFormat(it, false) },
                bestBeforeDate = rollCageProductPart.bestBeforeDate
                    ?.let { DateUtils.toDateFromDateTimeFormat(it, false) },
                inProgressQuantity = rollCageProductPart.nonDefective,
                inProgressWeights = null,
                defectiveQuantity = rollCageProductPart.defective,
                defectiveWeights = null
            )
            is SupplyRollCageProductPartWeight -> ProductPartRequest(
                productionDate = rollCageProductPart.productionDate
                    ?.let { DateUtils.toDateFromDateTimeFormat(it, false) },
                bestBeforeDate = rollCageProductPart.bestBeforeDate
                    ?.let { DateUtils.toDateFromDateTimeFormat(it, false) },
                inProgressQuantity = rollCageProductPart.nonDefectiveWeights.getSum(),
                inProgressWeights = rollCageProductPart.nonDefectiveWeights,
                defectiveQuantity = rollCageProductPart.defectiveWeights.getSum(),
                defectiveWeights = rollCageProductPart.defectiveWeights
            )
        }
}
