/*
 * Turns network response objects for supply defect tasks into domain models by joining them with
 * product and defect reason lists that the caller has already loaded. The two public builders,
 * createSupplyDefectTask and createCompactSupplyDefectTask, pass the work to private helpers. Each
 * helper maps a response list item by item and wraps the result in a fresh ArrayList. Products and
 * reasons are found by id with a linear search, so every id in the response must appear in the
 * lists passed in, or the non-null assertion throws. Status strings are matched to enum constants
 * by name.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectCompactTaskResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectPlannedProductResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectProductPartResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectReviewDefectiveProductResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectReviewDefectiveProductWithPartResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectReviewImageResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectReviewNonDefectiveProductResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectCompactTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectPlannedProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveImage
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedDefectiveProductWithPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectReviewedNonDefectiveProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTaskStatus

internal object SupplyDefectDtoMapper {
    /**
     * Upper-cases the raw status and looks it up by constant name, so a lowercase server value
     * still matches. Any string with no matching constant makes valueOf throw; the error is logged
     * and UNKNOWN is returned, so the task still maps.
     */
    private fun createSupplyDefectTaskStatus(status: String): SupplyDefectTaskStatus {
        return try {
            SupplyDefectTaskStatus.valueOf(status.uppercase())
        } catch (e: Exception){
            Log.ec(e)
            return SupplyDefectTaskStatus.UNKNOWN
        }
    }

    /**
     * Pairs each planned line with its ProductInfo by productId and keeps the response order and
     * the planned quantity. An empty response gives an empty list, and an id missing from
     * productInfoList throws on the non-null assertion.
     */
    private fun createPlannedProductList(
        plannedProductResponse: List<SupplyDefectPlannedProductResponse>,
        productInfoList: List<ProductInfo>
    ): ArrayList<SupplyDefectPlannedProduct> {
        return ArrayList(plannedProductResponse.map {
            SupplyDefectPlannedProduct(
                productInfoList.find { product -> product.productId == it.productId }!!,
                it.plannedQuantity
            )
        })
    }

    /**
     * Finds both the product and the defect reason of each reviewed line by id, matching
     * DefectReason.id against defectReasonId. If either lookup finds nothing, the call throws.
     */
    private fun createDefectiveProductList(
        defectiveProductResponse: List<SupplyDefectReviewDefectiveProductResponse>,
        products: List<ProductInfo>,
        defectReasons: List<DefectReason>
    ): ArrayList<SupplyDefectReviewedDefectiveProduct> {
        return ArrayList(defectiveProductResponse.map { product ->
            SupplyDefectReviewedDefectiveProduct(
                products.find { it.productId == product.productId }!!,
                defectReasons.find { it.id == product.defectReasonId }!!,
                product.defectiveQuantity
            )
        })
    }

    /**
     * Works like createDefectiveProductList, but also copies each line's images and its parts.
     * Each part carries its own production date, best-before date and quantity.
     */
    private fun createDefectiveWithPartsProductList(
        defectiveWithPartsProductResponse: List<SupplyDefectReviewDefectiveProductWithPartResponse>,
        products: List<ProductInfo>,
        defectReasons: List<DefectReason>
    ): ArrayList<SupplyDefectReviewedDefectiveProductWithPart> {
        return ArrayList(defectiveWithPartsProductResponse.map { product ->
            SupplyDefectReviewedDefectiveProductWithPart(
                products.find { it.productId == product.productId }!!,
                defectReasons.find { it.id == product.defectReasonId }!!,
                ArrayList(product.images.map {
                    SupplyDefectReviewedDefectiveImage(
                        it.imageId,
                        it.imageUrl
                    )
                }),
                ArrayList(product.parts.map {
                    // Both part dates go through parseDateFormat with false, while the task's
                    // createdAt goes through parseDateTimeFormat with true.
                    SupplyDefectProductPart(
                        DateUtils.parseDateFormat(it.productionDate, false),
                        DateUtils.parseDateFormat(it.bestBeforeDate, false),
                        it.quantity
                    )
                })
            )
        })
    }

    /**
     * Non-defective lines carry only the product, found by id in the same way as the other lists.
     */
    private fun createNonDefectiveProductList(
        nonDefectiveProductResponse: List<SupplyDefectReviewNonDefectiveProductResponse>,
        products: List<ProductInfo>
    ): ArrayList<SupplyDefectReviewedNonDefectiveProduct> {
        return ArrayList(nonDefectiveProductResponse.map { product ->
            SupplyDefectReviewedNonDefectiveProduct(
                products.find { it.productId == product.productId }!!
            )
        })
    }

    /**
     * Builds the full task. The caller resolves responsibleUser separately and passes it in, and
     * it may be null.
     */
    fun createSupplyDefectTask(
        response: SupplyDefectTaskResponse,
        responsibleUser: UserProfile?,
        products: List<ProductInfo>,
        defectReasons: List<DefectReason>
    ): SupplyDefectTask {
        // A missing editable flag counts as editable. Products planned with parts are turned into
        // plain planned products whose quantity is the sum of their parts; for example, parts of 3
        // and 5 give one planned line of 8. These lines are appended after the plain planned
        // products before the product lookup.
        return SupplyDefectTask(
            taskId = response.taskId,
            version = response.version,
            taskNumber = response.taskNumber,
            status = createSupplyDefectTaskStatus(response.status),
            responsibleUser = responsibleUser,
            createdAt = DateUtils.parseDateTimeFormat(
                response.createdAt,
                true
            ),
            editable = response.editable ?: true,
            plannedProducts = createPlannedProductList(
                response.plannedProducts + response.plannedProductsWithParts.map { product ->
                    SupplyDefectPlannedProductResponse(product.productId, product.parts.sumOf { it.quantity })
                },
                products
            ),
            reviewedDefectiveProducts = createDefectiveProductList(
                response.reviewedDefectiveProducts,
                products,
                defectReasons
            ),
            reviewedDefectiveProductsWithPart = createDefectiveWithPartsProductList(
                response.reviewedDefectiveProductsWithParts,
                products,
                defectReasons
            ),
            reviewedNonDefectiveProducts = createNonDefectiveProductList(
                response.reviewedNonDefectiveProducts,
                products
            )
        )
    }

    /**
     * Builds the list-level task from the compact response, reusing the status mapping and passing
     * the SKU count and total quantity through unchanged.
     */
    fun createCompactSupplyDefectTask(
        response: SupplyDefectCompactTaskResponse,
        responsibleUser: UserProfile?
    ): SupplyDefectCompactTask {
        return SupplyDefectCompactTask(
            response.taskId,
            responsibleUser,
            createSupplyDefectTaskStatus(response.status),
            response.totalSkuCount,
            response.totalQuantity
        )
    }
}
