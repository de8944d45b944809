/*
 * Searches supply tasks by barcode, document number or status and returns them as compact tasks.
 * The data source's result is first narrowed by supply type and document type. If that search
 * fails with an API error meaning TASK_NOT_FOUND and a barcode was given, the barcode is looked up
 * as a package task instead. That package task is converted into one compact task. Both paths then
 * drop package and package-refund documents before returning.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import javax.inject.Provider
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskStatus
import ru.calvotor.darkstore.featuresupply.domain.usecase.FindPackageTaskByBarcodeUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskResponsible
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType

class PostSupplyTaskFindUseCase(private val dataSource: SupplyDataSource,
                                       private val findPackageTaskByBarcodeUseCase: Provider<FindPackageTaskByBarcodeUseCase>,
                                       override val errorInterceptor: ErrorInterceptor,
                                       override val analytics: Analytics) :
    InterceptableCoroutinesUseCase<PostSupplyTaskFindUseCase.RequestValues, List<SupplyTaskCompact>>() {

    /**
     * Package-from-warehouse and consolidated-containers-from-warehouse tasks are kept whatever
     * their document type. Any other supply type is kept only with a known document type, so such
     * a task with document type UNKNOWN is dropped.
     */
    private fun compactTaskIsValid(compactTask: SupplyTaskCompact): Boolean {
        return when {
            compactTask.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE -> true
            compactTask.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE -> true
            compactTask.supplyDocumentType != SupplyTaskType.UNKNOWN -> true
            else -> false
        }
    }

    private suspend fun findSupplyPackageTaskByBarcode(barcode: String): SupplyTaskCompact {
        // get() is called only on this fallback path, and errors from this lookup are not caught
        // and leave run().
        val supplyPackageTask = findPackageTaskByBarcodeUseCase.get().run(
            FindPackageTaskByBarcodeUseCase.RequestValues(barcode)
        )
        // Fields a package task lacks get empty, null or false values, and documentBarcode is the
        // scanned barcode. orderedQuantity sums plannedQuantity, so products planned at 3 and 5
        // give 8, with orderedLines 2. Pairing UNKNOWN document type with PACKAGE_FROM_WAREHOUSE
        // keeps the task through the final filter.
        return SupplyTaskCompact(
            taskId = supplyPackageTask.taskId,
            productIds = emptyList(),
            documentNumber = supplyPackageTask.taskNumber,
            documentBarcode = barcode,
            status = when (supplyPackageTask.status) {
                SupplyPackageTaskStatus.CREATED -> SupplyTaskStatus.READY_FOR_ACCEPTANCE
                SupplyPackageTaskStatus.IN_PROGRESS -> SupplyTaskStatus.PROCESSING
                SupplyPackageTaskStatus.UNKNOWN -> SupplyTaskStatus.UNKNOWN
            },
            deliveryDate = supplyPackageTask.expectedDeliveryAt,
            counterpartyName = supplyPackageTask.fromWarehouseName,
            orderedLines = supplyPackageTask.products.size,
            orderedQuantity = supplyPackageTask.products.fold(0) { total, product -> total + product.plannedQuantity },
            orderedWeight = null,
            responsible = supplyPackageTask.responsibleUser?.run {
                // responsible stays null when the package task has no responsible user.
                SupplyTaskResponsible(
                    fullName = userFullName,
                    phone = phoneNumber,
                    userId = profileId
                )
            },
            supplyDocumentType = SupplyTaskType.UNKNOWN,
            supplyType = SupplyType.PACKAGE_FROM_WAREHOUSE,
            null,
            null,
            false
        )
    }

    override suspend fun run(requestValues: RequestValues): List<SupplyTaskCompact> {
        // Both the filtered search and the single fallback task are gathered here so the final
        // filter applies to either.
        val result = mutableListOf<SupplyTaskCompact>()

        try {
            // The status is sent by its enum name, or as null when no status was requested.
            result += dataSource.postSupplyFindTask(
                barcode = requestValues.barcode,
                documentNumber = requestValues.documentNumber,
                taskStatus = requestValues.taskStatus?.name
            ).filter {
                compactTaskIsValid(it)
            }
        } catch (exception: Exception) {
            // The fallback needs both a barcode and an ApiException, and every other failure is
            // rethrown unchanged.
            if (requestValues.barcode != null && exception is ApiException) {
                // Only an error whose message maps to TASK_NOT_FOUND triggers the package lookup,
                // and other API errors propagate.
                if (ApiException.createApiCodeError(exception.message) == ApiException.ApiCodeError.TASK_NOT_FOUND) {
                    result += findSupplyPackageTaskByBarcode(requestValues.barcode)
                } else {
                    throw exception
                }
            } else {
                throw exception
            }
        }

        // Упаковки и возвраты упаковок не возвращаем.
        return result.filter { task -> task.supplyDocumentType != SupplyTaskType.PACKAGES && task.supplyDocumentType != SupplyTaskType.PACKAGES_REFUND }
    }

    /**
     * Every criterion defaults to null, so callers can pass any subset, and unset ones reach the
     * data source as null.
     */
    data class RequestValues(
        val barcode: String? = null,
        val documentNumber: String? = null,
        val taskStatus: SupplyTaskStatus? = null
    ) : BaseCoroutinesUseCase.RequestValues
}
