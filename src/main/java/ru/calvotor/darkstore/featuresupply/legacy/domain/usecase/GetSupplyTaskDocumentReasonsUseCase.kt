/*
 * Loads the list of supply task document reasons from the data source. It needs no input and does
 * no filtering, ordering or logging of its own.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason

class GetSupplyTaskDocumentReasonsUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<SupplyTaskReason>>() {

    /**
     * Whatever list the data source returns, an empty one included, goes back to the caller
     * unchanged.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<SupplyTaskReason> {
        return dataSource.getSupplyReasons()
    }
}
