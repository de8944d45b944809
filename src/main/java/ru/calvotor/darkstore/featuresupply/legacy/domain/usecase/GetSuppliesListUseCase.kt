/*
 * Builds the supply task list for display. It fetches active parcel placement tasks, loads supply
 * tasks from the data source, drops the tasks that fail validation, and splits the rest into
 * package tasks and all other tasks. Parcel placement tasks are fetched first, so a failure there
 * stops the method before the supply list is requested.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetActiveTasksParcelPlacementUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompactCollection
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType

class GetSuppliesListUseCase(
    private val getActiveTasksParcelPlacementUseCase: GetActiveTasksParcelPlacementUseCase,
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, SupplyTaskCompactCollection>() {



    override suspend fun run(requestValues: EmptyRequestValues): SupplyTaskCompactCollection {
        Log.dr("GetSuppliesListUseCase")

        // Calls the other use case's run directly, and any exception it throws leaves this method.
        val activeParcelsPlacementTasks =
            getActiveTasksParcelPlacementUseCase.run(EmptyRequestValues.NO_VALUES)


        val supplies = dataSource.getSuppliesList().filter { compactTaskIsValid(it) }

        // PACKAGES and PACKAGES_REFUND go to packagesTasks, and the next filter is the exact
        // complement of this one. So each valid task lands in exactly one list and keeps its
        // order.
        val packagesLimitedSuppliesList = supplies
            .filter { (it.supplyDocumentType == SupplyTaskType.PACKAGES) || (it.supplyDocumentType == SupplyTaskType.PACKAGES_REFUND) }
        val nonPackagesSuppliesList = supplies.filter { (it.supplyDocumentType != SupplyTaskType.PACKAGES) && (it.supplyDocumentType != SupplyTaskType.PACKAGES_REFUND) }

        return SupplyTaskCompactCollection(
            packagesTasks = packagesLimitedSuppliesList,
            otherTasks = nonPackagesSuppliesList,
            parcelPlacementTasks = activeParcelsPlacementTasks
        )
    }

    /**
     * For example, a task with another supply type and an UNKNOWN document type is dropped. A
     * PACKAGE_FROM_WAREHOUSE task with an UNKNOWN document type is kept, and since UNKNOWN is not
     * a package document type, it goes to otherTasks.
     */
    private fun compactTaskIsValid(compactTask: SupplyTaskCompact): Boolean {
        // Поставки со склада пакетами и сборными контейнерами допустимы при любом типе документа,
        // остальные - только с известным supplyDocumentType.
        return compactTask.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE ||
                compactTask.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE ||
                compactTask.supplyDocumentType != SupplyTaskType.UNKNOWN
    }
}
