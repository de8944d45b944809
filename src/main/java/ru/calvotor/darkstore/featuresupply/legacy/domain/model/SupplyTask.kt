/*
 * Holds one supply task and splits its products, boxes, oversize items, packages and package
 * containers into accepted and waiting lists by filtering each item's accepted flag or comparing
 * ordered and accepted quantities. Every getter filters again on each call, so results follow the
 * current products and documents values, which are mutable. Package totals for PACKAGES tasks
 * combine packages outside containers with per-container counts.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.common.interfaces.account.IAccount

@Parcelize
data class SupplyTask(
    val supplyInfo: SupplyInfo,
    val features: SupplyFeatures?,
    val fromDistributionCenter: Boolean,
    val hasInvoiceDiscrepancy: Boolean,
    var documents: SupplyDocumentInfo,
    var products: List<ProductRecord>,
    val boxesInfo: List<SupplyBoxInfo>,
    val oversize: List<SupplyOversize>,
    val packages: List<SupplyPackage>,
    val packageContainers: List<SupplyPackageContainer>,
    val attachments: List<SupplyAttachment>,
    val evaluation: EvaluationSupply?
) : Parcelable {

    /**
     * A product counts as accepted once any positive quantity is accepted, even if it is short of
     * the ordered amount.
     */
    fun getAcceptedProducts(): List<ProductRecord> {
        return products.filter {
            it.acceptedQuantity > BigDecimal.ZERO
        }
    }

    fun isCurrentUserTask(account: IAccount): Boolean {
        return this.supplyInfo.responsible?.userId == account.profileId
    }

    fun getAcceptedBoxes(): List<SupplyBoxInfo> {
        return boxesInfo.filter {
            it.isAccepted
        }
    }

    fun getAcceptedOversize(): List<SupplyOversize> {
        return oversize.filter {
            it.isAccepted
        }
    }

    fun getWaitingBoxes(): List<SupplyBoxInfo> {
        return boxesInfo.filter {
            !it.isAccepted
        }
    }

    fun getWaitingOversize(): List<SupplyOversize> {
        return oversize.filter {
            !it.isAccepted
        }
    }

    fun getAcceptedPackages(): List<SupplyPackage> {
        return packages.filter { it.isAccepted }
    }
    fun getWaitingPackages(): List<SupplyPackage> {
        return packages.filter { !it.isAccepted }
    }

    val acceptedPackagesCount: Int
        get() = when(supplyInfo.type) {
            SupplyTaskType.PACKAGES -> {
                // Only accepted packages with no container id are counted here. Each container
                // with accepted packages adds its accepted count if opened, otherwise one.
                // Example: 2 loose packages, an opened container with 3 and a closed one give 2 +
                // 3 + 1 = 6.
                val acceptedPackages = packages.filter { it.isAccepted && it.packageContainerId == null }.count()
                val acceptedContainersPackages = acceptedPackageContainers.sumOf { if (it.isOpened) it.acceptedPackagesCount else 1 }
                acceptedPackages + acceptedContainersPackages
            }
            else -> packages.filter { it.isAccepted }.count()
        }
    fun getAcceptedPackagesForContainer(packageContainerId: String): List<SupplyPackage> {
        return packages.filter { it.isAccepted && it.packageContainerId == packageContainerId }
    }

    fun getWaitingPackagesForContainer(packageContainerId: String): List<SupplyPackage> {
        return packages.filter { !it.isAccepted && it.packageContainerId == packageContainerId }
    }

    fun isFullyElectronic() = supplyInfo.isFullyElectronic

    fun isElectronicDocumentSupply(): Boolean {
        return supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT
    }

    fun isElectronicDocumentSupplyAndHasNoInvoice(): Boolean {
        val supplyTaskStatus = supplyInfo.status
        // The task counts as lacking an invoice only while its status is CREATED or
        // PENDING_FOR_INVOICE.
        return isElectronicDocumentSupply() && (supplyTaskStatus == SupplyTaskStatus.CREATED
                || supplyTaskStatus == SupplyTaskStatus.PENDING_FOR_INVOICE)
    }

    fun hasResponsible(): Boolean {
        return supplyInfo.responsible != null
    }

    fun isBoxesTaskType(): Boolean {
        // A BOXES task with an empty boxesInfo list returns false.
        return supplyInfo.type == SupplyTaskType.BOXES && boxesInfo.isNotEmpty()
    }

    fun isSupplyCompleted(): Boolean {
        // compareTo treats values such as 1.0 and 1.00 as equal, which BigDecimal equals would
        // not. A task with no products returns true.
        return products.all { it.orderedQuantity.compareTo(it.acceptedQuantity) == 0 }
    }

    fun hasDefectProductInTask() = products.any { it.defectsAreReviewed() }

    fun getDefectsProducts(): List<ProductRecord> {
        // For distribution-center supplies, a product with zero ordered quantity is kept even when
        // nothing was accepted, so 0 ordered and 0 accepted stays in the list here but is dropped
        // in the other branch.
        return if (fromDistributionCenter) {
            products.filter { // исключаем товары, принятые полностью, с ненулевым заказом и без проверенного брака
                it.orderedQuantity.compareTo(it.acceptedQuantity) != 0 ||
                    it.orderedQuantity.compareTo(BigDecimal.ZERO) == 0 ||
                    it.defectsAreReviewed()
            }
        } else {
            products.filter { // исключаем товары, принятые полностью и без проверенного брака
                it.orderedQuantity.compareTo(it.acceptedQuantity) != 0 ||
                    it.defectsAreReviewed()
            }
        }
    }

    fun getWaitingProducts(): List<ProductRecord> {
        return if (fromDistributionCenter) {
            // Both branches apply the same filter. Products accepted above the ordered amount are
            // not listed as waiting.
            products.filter { it.orderedQuantity > it.acceptedQuantity }
        } else {
            products.filter { it.orderedQuantity > it.acceptedQuantity }
        }
    }

    /**
     * Values may be null when the corresponding supply fields are null.
     */
    fun getAnalyticParams(): Map<String, String?> {
        return mapOf(
            "task_id" to this.supplyInfo.taskId,
            "task_name" to this.supplyInfo.counterpartyName,
            "task_order_numbers" to this.supplyInfo.documentNumber
        )
    }
    /**
     * An empty container id counts as no container here, unlike acceptedPackagesCount, which
     * checks only for null. Sorting follows the declaration order of the temperature mode enum.
     */
    fun getAcceptedPackagesForDisplay() =
        packages.filter { it.isAccepted && it.packageContainerId.isNullOrEmpty() }
            .sortedBy { it.temperatureMode.ordinal }

    fun getWaitingPackagesForDisplay() =
        packages.filter { !it.isAccepted && it.packageContainerId.isNullOrEmpty() }
            .sortedBy { it.temperatureMode.ordinal }

    /**
     * A partly accepted container appears both here and in waitingPackageContainers.
     */
    val acceptedPackageContainers get() = packageContainers.filter { it.acceptedPackagesCount > 0 }

    val waitingPackageContainers get() = packageContainers.filter { it.packagesCount > it.acceptedPackagesCount }
}
