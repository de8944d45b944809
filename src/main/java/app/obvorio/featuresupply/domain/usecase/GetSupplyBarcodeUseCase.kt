/*
 * Classifies a scanned barcode against one supply task and builds the matching SupplyTaskBarcode
 * result. run first asks getBarcodeIdentification for a category, which is checked in a fixed
 * order of task flags, type, barcode length and prefix. It then branches on that category to fill
 * the product, box number, package or oversize lists of the result. Box numbers are parsed by
 * getBoxBarcodeValue or getEAptekaBoxNumber, which cut fixed characters and drop leading zeros.
 * Only the hub oversize case without a local match calls the data source, and every other case is
 * built from the task already in memory.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

internal class GetSupplyBarcodeUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyBarcodeUseCase.RequestValues, SupplyTaskBarcode>() {

    /**
     * The whole task is passed in, so its products, packages and oversize items can be searched
     * without another request, and the barcode is compared as an exact string.
     */
    data class RequestValues(
        val supplyTask: SupplyTask,
        val barcode: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTaskBarcode {
        Log.dr("Recognize barcode:${requestValues.barcode} taskId:${requestValues.supplyTask.supplyInfo.taskId}")
        val task = requestValues.supplyTask
        val barcode = requestValues.barcode

        // Identification must come first, because each branch below relies on the length and
        // prefix checks that picked its category.
        val identification = getBarcodeIdentification(task, barcode)

        return when (identification) {
            SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS -> {
                SupplyTaskBarcode(
                    barcode = barcode,
                    identification = identification,
                    productRecordInfoList = ArrayList(task.products.map { it.productInfo }
                        .filter { it.barcodes.contains(barcode) }),
                    boxNumbers = emptyList(),
                    packages = emptyList(),
                    oversize = emptyList()
                )
            }

            SupplyTaskBarcode.Identification.BARCODE_HUB_BOXES,
            SupplyTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
                SupplyTaskBarcode(
                    barcode = barcode,
                    identification = identification,
                    productRecordInfoList = ArrayList(),
                    boxNumbers = arrayListOf(getBoxBarcodeValue(barcode)),
                    packages = emptyList(),
                    oversize = emptyList()
                )
            }

            SupplyTaskBarcode.Identification.BARCODE_EAPTEKA_PACKAGES -> {
                SupplyTaskBarcode(
                    barcode = barcode,
                    identification = identification,
                    productRecordInfoList = ArrayList(),
                    boxNumbers = arrayListOf(getEAptekaBoxNumber(barcode)),
                    packages = emptyList(),
                    oversize = emptyList()
                )
            }

            SupplyTaskBarcode.Identification.BARCODE_HUB_OVERSIZE -> {
                // This is computed before the oversize lookup. A barcode whose inner part cannot
                // be parsed gives no box number.
                val boxNumbers = runCatching { getBoxBarcodeValue(barcode) }.getOrNull()
                    ?.let { arrayListOf(it) } ?: arrayListOf()
                // Only the first oversize item listing this barcode is used, and later duplicates
                // are ignored.
                val oversize = task.oversize.firstOrNull { it.barcodes.contains(barcode) }
                if (oversize != null) {
                    SupplyTaskBarcode(
                        barcode = barcode,
                        identification = identification,
                        productRecordInfoList = ArrayList(),
                        boxNumbers = boxNumbers,
                        packages = emptyList(),
                        oversize = listOf(oversize)
                    )
                } else {
                    // With no oversize match in the task, the result comes from the data source as
                    // is, and the box number parsed above is not used.
                    dataSource.getSupplyBarcodeProducts(barcode)
                }
            }

            SupplyTaskBarcode.Identification.BARCODE_PACKAGE -> {
                // The package is looked up again by exact barcode to put it in the result.
                val supplyPackage = task.packages.firstOrNull { it.barcode == barcode }
                if (supplyPackage != null) {
                    SupplyTaskBarcode(
                        barcode = barcode,
                        identification = identification,
                        productRecordInfoList = ArrayList(),
                        boxNumbers = emptyList(),
                        packages = listOf(supplyPackage),
                        oversize = emptyList()
                    )
                } else {
                    SupplyTaskBarcode(
                        barcode = barcode,
                        identification = identification,
                        productRecordInfoList = ArrayList(),
                        boxNumbers = emptyList(),
                        packages = emptyList(),
                        oversize = emptyList()
                    )
                }
            }

            else -> {
                // Any remaining category, such as PACKAGE_UNKNOWN or NOT_FOUND, gets a result with
                // only the barcode and identification set.
                SupplyTaskBarcode(
                    barcode = barcode,
                    identification = identification,
                    productRecordInfoList = ArrayList(),
                    boxNumbers = emptyList(),
                    packages = emptyList(),
                    oversize = emptyList()
                )
            }
        }
    }

    /**
     * Drops the first two characters and the last one, then parses the rest as a number. For
     * example, "2800012345" gives "0001234", which becomes "1234". A barcode shorter than three
     * characters throws StringIndexOutOfBoundsException.
     */
    private fun getBoxBarcodeValue(barcode: String): String {
        return barcode.substring(2, barcode.length - 1).toLong().toString()
    }

    /**
     * Drops the first four characters and parses the rest. For example, "9999000000567" gives
     * "000000567", which becomes "567".
     */
    private fun getEAptekaBoxNumber(barcode: String): String {
        return barcode.substring(4, barcode.length).toLong().toString()
    }

    private fun getBarcodeIdentification(task: SupplyTask, barcode: String): SupplyTaskBarcode.Identification {
        // 7447900003070
        if (barcode.length == 13 && task.isEaptekaSupplyTask) {
            return SupplyTaskBarcode.Identification.BARCODE_EAPTEKA_PACKAGES
        }

        // For package-type tasks the decision ends here, so box and product checks are never
        // reached for them.
        if (task.supplyInfo.type == SupplyTaskType.PACKAGES ||
            task.supplyInfo.type == SupplyTaskType.PACKAGES_REFUND
        ) {
            val barcodeFound = task.packages.firstOrNull { it.barcode == barcode }
            return if (barcodeFound != null) {
                SupplyTaskBarcode.Identification.BARCODE_PACKAGE
            } else {
                SupplyTaskBarcode.Identification.BARCODE_PACKAGE_UNKNOWN
            }
        }

        // The "29" prefix is accepted only at length 8, while "28" below also accepts length 13. A
        // 13-character scan in an eApteka task has already returned above.
        if (task.isBoxesTaskType && barcode.length == 8 && barcode.startsWith("29")) {
            return SupplyTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
        }

        if (task.isBoxesTaskType && (barcode.length == 8 || barcode.length == 13) && barcode.startsWith("28")) {
            return SupplyTaskBarcode.Identification.BARCODE_HUB_BOXES
        }

        // In a BOXES task with oversize items, every barcode not caught above is treated as hub
        // oversize, so product barcodes in such a task never reach the product lookup below.
        if (task.supplyInfo.type == SupplyTaskType.BOXES && task.oversize.isNotEmpty()) {
            return SupplyTaskBarcode.Identification.BARCODE_HUB_OVERSIZE
        }

        // This is the same filter run applies later for BARCODE_IDENTIFY_ITEMS, so a barcode
        // classified here always yields at least one product there.
        val productsBarcodes = task.products.map { it.productInfo }
            .filter { it.barcodes.contains(barcode) }

        return if (productsBarcodes.isNotEmpty()) {
            SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_ITEMS
        } else {
            SupplyTaskBarcode.Identification.BARCODE_NOT_FOUND
        }
    }
}
