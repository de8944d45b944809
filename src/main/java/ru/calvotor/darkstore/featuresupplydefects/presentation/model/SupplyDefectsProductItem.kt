/*
 * Builds the two item lists for a supply-defect task screen: products counted as non-defective and
 * products marked defective. Both factories match the task's planned products against its reviewed
 * lists by productId. Where one side has a hint, it usually shows the quantity that went to the
 * other side: the defective count on the non-defective item, and the remaining planned quantity on
 * the defective item.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectPlannedProduct
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask

data class SupplyDefectsProductItem(
    val productInfo: ProductInfo,
    val productQuantity: Int,
    val hintQuantity: Int?,
    val isDefectiveListItem: Boolean,
) {
    companion object {
        /**
         * Returns one item per planned product, in planned order, except products whose whole
         * planned quantity was marked defective.
         */
        fun createNonDefectiveProductItems(task: SupplyDefectTask): List<SupplyDefectsProductItem> =
            task.plannedProducts.mapNotNull { plannedProduct ->
                when {
                    // This check comes first, so a product in the non-defective review list keeps
                    // its full planned quantity with hint 0, even if it is also in the defective
                    // list.
                    task.reviewedNonDefectiveProducts.any { reviewedNonDefectiveProduct ->
                        reviewedNonDefectiveProduct.productInfo.productId == plannedProduct.productInfo.productId
                    } -> SupplyDefectsProductItem(
                        plannedProduct.productInfo,
                        plannedProduct.plannedQuantity,
                        0,
                        false
                    )

                    // A product not reviewed at all keeps its full planned quantity and gets no
                    // hint.
                    task.reviewedDefectiveProducts.none { reviewedDefectiveProduct ->
                        reviewedDefectiveProduct.productInfo.productId == plannedProduct.productInfo.productId
                    } -> SupplyDefectsProductItem(
                        plannedProduct.productInfo,
                        plannedProduct.plannedQuantity,
                        null,
                        false
                    )

                    else -> {
                        // This branch runs only when the previous `none` check failed, so a
                        // matching defective entry is known to exist.
                        val defectiveQuantity = task.reviewedDefectiveProducts.firstOrNull { reviewedDefectiveProduct ->
                            reviewedDefectiveProduct.productInfo.productId == plannedProduct.productInfo.productId
                        }!!.defectiveQuantity
                        // For example, planned 10 with 3 defective gives quantity 7 and hint 3.
                        val quantity =
                            plannedProduct.plannedQuantity - defectiveQuantity
                        if (quantity > 0) {
                            SupplyDefectsProductItem(
                                plannedProduct.productInfo,
                                quantity,
                                defectiveQuantity,
                                false
                            )
                        } else {
                            // With planned 5 and 5 or more defective, nothing non-defective
                            // remains, so the product is dropped from this list.
                            null
                        }
                    }
                }
            }

        /**
         * Returns one item per defective entry. A defective product missing from the plan counts
         * as planned 0.
         */
        fun createDefectiveItemsList(task: SupplyDefectTask): List<SupplyDefectsProductItem> =
            task.reviewedDefectiveProducts.map { reviewedDefectiveProduct ->
                val plannedQuantity =
                    task.plannedProducts.firstOrNull { plannedProduct: SupplyDefectPlannedProduct ->
                        plannedProduct.productInfo.productId == reviewedDefectiveProduct.productInfo.productId
                    }?.plannedQuantity ?: 0
                val restQuantity = plannedQuantity - reviewedDefectiveProduct.defectiveQuantity
                // With planned 10 and 3 defective, the hint is 7. With 12 defective, the rest is
                // -2 and the hint is null.
                val hintQuantity = if (restQuantity > 0) restQuantity else null
                SupplyDefectsProductItem(
                    reviewedDefectiveProduct.productInfo,
                    reviewedDefectiveProduct.defectiveQuantity,
                    hintQuantity,
                    true
                )
            }
    }
}
