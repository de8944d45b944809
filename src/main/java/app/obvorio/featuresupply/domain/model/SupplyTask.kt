/*
 * Holds one supply acceptance task as a Parcelable snapshot and derives filtered views over it.
 * The derived lists are getters, so each read refilters the current products, boxes, oversize
 * items or packages, and reassigning the var fields changes what later reads return. Quantity
 * checks compare BigDecimal values, while the type and status predicates read only supplyInfo.
 */
package app.obvorio.featuresupply.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupplyTask(
    val supplyInfo: SupplyInfo,
    val features: SupplyFeatures?,
    var defects: List<UUID>,
    val fromDistributionCenter: Boolean,
    val hasInvoiceDiscrepancy: Boolean,
    var documents: SupplyDocumentInfo,
    var products: List<ProductRecord>,
    val boxesInfo: List<SupplyBoxInfo>,
    val oversize: List<SupplyOversize>,
    val packages: List<SupplyPackage>,
) : Parcelable {
    /**
     * Over-accepted lines (ordered 3, accepted 5) are not waiting; a line with ordered 10 and
     * accepted 4 is.
     */
    val waitingProducts
        get() = products.filter { it.orderedQuantity > it.acceptedQuantity }

    val acceptedProducts
        get() = products.filter { it.acceptedQuantity > BigDecimal.ZERO }

    val analyticParams
        get() = mapOf(
            "task_id" to supplyInfo.taskId,
            "task_name" to supplyInfo.counterpartyName,
            "task_order_numbers" to supplyInfo.documentNumber,
        )

    // Products whose quantities were not accepted in full or that have defects
    val defectsProducts
        get() = if (fromDistributionCenter.not()) {
            products.filterNot {
                // compareTo ignores scale, so ordered 5.0 and accepted 5.00 count as equal where
                // equals would not.
                it.orderedQuantity.compareTo(it.acceptedQuantity) == 0 &&
                        it.withDefectedQuantity.compareTo(BigDecimal.ZERO) == 0
            }
        } else {
            // Unlike the branch above, a line with ordered 0, accepted 0 and no defects stays in
            // the list here.
            products.filterNot {
                it.orderedQuantity.compareTo(it.acceptedQuantity) == 0 &&
                        it.orderedQuantity.compareTo(BigDecimal.ZERO) != 0 &&
                        it.withDefectedQuantity.compareTo(BigDecimal.ZERO) == 0
            }
        }

    val waitingBoxes
        get() = boxesInfo.filter { it.isAccepted.not() }

    val acceptedBoxes
        get() = boxesInfo.filter { it.isAccepted }

    val waitingOversize
        get() = oversize.filter { it.isAccepted.not() }

    val acceptedOversize
        get() = oversize.filter { it.isAccepted }

    val waitingPackages
        get() = packages.filter { it.isAccepted.not() }

    val acceptedPackages
        get() = packages.filter { it.isAccepted }

    /**
     * The isNotEmpty check is needed because all() returns true on an empty list.
     */
    fun isEaptekaSupplyTask() =
        supplyInfo.type == SupplyTaskType.BOXES &&
                boxesInfo.isNotEmpty() &&
                boxesInfo.all { it.owner == SupplyBoxOwner.EAPTEKA }

    fun isBoxesTaskType() =
        supplyInfo.type == SupplyTaskType.BOXES && boxesInfo.isNotEmpty()

    fun isElectronicDocumentSupply() =
        supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT

    fun isElectronicDocumentSupplyAndHasNoInvoice() =
        isElectronicDocumentSupply() &&
                when (supplyInfo.status) {
                    SupplyTaskStatus.CREATED,
                    SupplyTaskStatus.SUSPENDED,
                    SupplyTaskStatus.PENDING_FOR_INVOICE,
                    -> true

                    else -> false
                }

    /**
     * An empty product list yields true, and accepting more than was ordered yields false.
     */
    fun isSupplyCompleted(): Boolean {
        return products.all { it.orderedQuantity.compareTo(it.acceptedQuantity) == 0 }
    }
}
