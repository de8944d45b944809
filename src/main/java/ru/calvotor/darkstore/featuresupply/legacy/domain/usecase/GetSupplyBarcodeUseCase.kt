/*
 * Classifies a scanned barcode against a supply task and returns a SupplyTaskBarcode that holds
 * the barcode, its kind and the matching task entries. run first asks getBarcodeIdentification for
 * the kind, then fills only the list that fits that kind and leaves the others empty.
 * getBoxBarcodeValue turns box barcodes into a plain number string. In the hub oversize case, when
 * no oversize entry matches, the result comes from the data source instead of being built here. No
 * state is kept between calls.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

class GetSupplyBarcodeUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyBarcodeUseCase.RequestValues, SupplyTaskBarcode>() {

    data class RequestValues(
        val supplyTask: SupplyTask,
        val barcode: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTaskBarcode {
        Log.dr("Recognize barcode:${requestValues.barcode} taskId:${requestValues.supplyTask.supplyInfo.taskId}")
        val supplyTask = requestValues.supplyTask
        val barcode = requestValues.barcode

        // The kind is decided first because the when below fills lists only from it. The task type
        // checks inside it therefore decide which lists can be non-empty.
        val barcodeIdentification = getBarcodeIdentification(supplyTask, barcode)
        var products: List<ProductRecordInfo> = mutableListOf()
        var boxIds: List<String> = listOf()
        var supplyPackages: List<SupplyPackage> = listOf()
        var oversize: List<SupplyOversize> = listOf()
        var extraPackages: List<SupplyPackageContainer> = emptyList()
        when (barcodeIdentification) {
            SupplyTaskBarcode.Identification.BARCODE_PACKAGE -> {
                // The package match ignores case, the same rule getBarcodeIdentification uses, so
                // this finds the package that made the kind BARCODE_PACKAGE.
                val pack = supplyTask.packages.firstOrNull { it.barcode.equals(barcode, ignoreCase = true) }
                supplyPackages = if (pack != null) listOf(pack) else listOf()
            }
            SupplyTaskBarcode.Identification.BARCODE_PACKAGE_CONTAINER -> {
                // The container match is case-sensitive, unlike the package match above.
                extraPackages = supplyTask.packageContainers.find { barcode == it.barcode }
                    ?.let { listOf(it) } ?: emptyList()
            }
            SupplyTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES,
            SupplyTaskBarcode.Identification.BARCODE_HUB_BOXES -> boxIds = arrayListOf(getBoxBarcodeValue(barcode))
            // A BOXES task with oversize entries reaches this branch for any barcode that did not
            // match the box prefixes, so the scan may not be an oversize barcode at all.
            SupplyTaskBarcode.Identification.BARCODE_HUB_OVERSIZE -> {
                // A barcode whose inner part does not parse gives no box number.
                val localBoxIds = listOfNotNull(runCatching { getBoxBarcodeValue(barcode) }.getOrNull())
                // The barcode must exactly match one of the entry's barcodes. If several entries
                // match, the first one wins. A barcode shorter than three characters also fails in
                // getBoxBarcodeValue and is dropped by runCatching above.
                val localOversize = supplyTask.oversize.firstOrNull { barcode in it.barcodes }

                if (localOversize != null) {
                    oversize = listOf(localOversize)
                    boxIds = localBoxIds
                } else {
                    // When no oversize entry holds the barcode, the data source result is returned
                    // directly and none of the local lists are used.
                    return dataSource.getSupplyBarcodeProducts(barcode)
                }
            }
            SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS -> {
                // This keeps every product whose info lists the barcode, so several products can
                // share one barcode.
                products = supplyTask.products
                    .map { product -> product.productInfo }
                    .filter { barcode in it.barcodes }
            }
            else -> {
            }
        }

        // For BARCODE_NOT_FOUND and BARCODE_PACKAGE_UNKNOWN, the empty else branch leaves all five
        // lists empty. The caller then gets only the barcode and its kind.
        return SupplyTaskBarcode(
            barcode,
            barcodeIdentification,
            products,
            boxIds,
            supplyPackages,
            oversize,
            extraPackages
        )
    }

    // Drops the two-digit prefix and the last character, then strips leading zeros via Long parsing.
    private fun getBoxBarcodeValue(barcode: String): String {
        // For a 13-character example, "2800000012345" gives "0000001234", which becomes "1234". A
        // barcode of length 2 or less throws from substring, and a barcode of length 3 gives an
        // empty string that fails toLong.
        return barcode.substring(2..barcode.length - 2).toLong().toString()
    }

    /**
     * The checks run in a fixed order and the first match wins. Package and refund tasks are
     * decided by package lookups, then box tasks by length and prefix, then oversize, and only
     * then products.
     */
    private fun getBarcodeIdentification(task: SupplyTask, barcode: String): SupplyTaskBarcode.Identification {
        // Refund tasks never look at containers or products, so any barcode that is not a package
        // is BARCODE_PACKAGE_UNKNOWN.
        if (task.supplyInfo.type == SupplyTaskType.PACKAGES_REFUND) {
            val pack = task.packages.firstOrNull { it.barcode.equals(barcode, ignoreCase = true) }
            return if (pack == null) SupplyTaskBarcode.Identification.BARCODE_PACKAGE_UNKNOWN
            else SupplyTaskBarcode.Identification.BARCODE_PACKAGE
        }
        if (task.supplyInfo.type == SupplyTaskType.PACKAGES) {
            val pack = task.packages.firstOrNull { it.barcode.equals(barcode, ignoreCase = true) }
            if (pack == null) {
                val extra = task.packageContainers.find { barcode == it.barcode }
                return if (extra != null) {
                    SupplyTaskBarcode.Identification.BARCODE_PACKAGE_CONTAINER
                } else {
                    SupplyTaskBarcode.Identification.BARCODE_PACKAGE_UNKNOWN
                }
            }
            return SupplyTaskBarcode.Identification.BARCODE_PACKAGE
        }
        // A box task barcode of 8 characters starting with "29" counts as a warehouse box, for
        // example "29123456". A 13-character "29" barcode does not match here and falls through.
        if (task.isBoxesTaskType() && barcode.length == 8 && barcode.startsWith(BOXES_PREFIX)) {
            return SupplyTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
        }
        if (task.isBoxesTaskType() && (barcode.length == 8 || barcode.length == 13) && barcode.startsWith(
                BOXES_HUB_PREFIX
            )
        ) {
            return SupplyTaskBarcode.Identification.BARCODE_HUB_BOXES
        }
        // This applies only to the BOXES type with oversize entries. Every barcode still left in
        // such a task becomes hub oversize, so the product lookup below is never reached for it.
        if (task.supplyInfo.type == SupplyTaskType.BOXES && task.oversize.isNotEmpty()) {
            return SupplyTaskBarcode.Identification.BARCODE_HUB_OVERSIZE
        }
        // This uses the same filter as run's BARCODE_IDENTIFY_ITEMS branch, so the products found
        // here are found again there.
        val products = task.products
            .map { product -> product.productInfo }
            .filter { barcode in it.barcodes }
        return if (products.isNotEmpty()) SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS
        else SupplyTaskBarcode.Identification.BARCODE_NOT_FOUND
    }

    companion object {

        /**
         * Both prefixes are compared literally against the start of the raw barcode.
         */
        const val BOXES_PREFIX = "29"
        const val BOXES_HUB_PREFIX = "28"
    }
}
