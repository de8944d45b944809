/*
 * Holds one roll cage acceptance task with its products and derives from them which products are
 * accepted or still short, and whether the task is underway or held by another user.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.model

import java.math.BigDecimal
import ru.calvotor.darkstore.coreui.utils.extentions.toWeight
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus

data class SupplyRollCageTask(
    val responsibleUser: UserProfile?,
    val supplyInfo: SupplyInfo,
    val features: SupplyFeatures?,
    var products: List<SupplyRollCageProduct>,
    val isWrappingDamaged: Boolean,
    val isDiscrepancyCommitted: Boolean
) {
    /**
     * Re-filtered on each read, so it follows reassignment of the mutable products list.
     */
    val completedProducts
        get() =
            products.filter { product -> product.totalAcceptedQuantity > BigDecimal.ZERO }

    /**
     * The ordered quantity goes through toWeight before the comparison; a product accepted at or
     * above its order drops out.
     */
    val pendingProducts
        get() =
            products.filter { product ->
                product.orderedQuantity.toWeight() > product.totalAcceptedQuantity
            }

    /**
     * A committed discrepancy counts as accepted even when no product has a positive accepted
     * quantity.
     */
    fun hasAcceptedProducts() = isDiscrepancyCommitted || completedProducts.isNotEmpty()

    fun isAnotherUserTask(currentUserId: String) =
        responsibleUser != null && responsibleUser.profileId != currentUserId

    /**
     * Computed once at construction, unlike the getters above.
     */
    val isInProgress = supplyInfo.status == SupplyTaskStatus.PROCESSING
}
