/*
 * Fetches the supply defects dictionary from the data source after writing a log line. It takes no
 * input and returns the data source's result unchanged, with no caching or transformation here.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.DefectsDictionary

class GetSupplyDefectsDictionaryUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, DefectsDictionary>() {

    /**
     * EmptyRequestValues carries nothing, so every call makes the same request to the data source.
     */
    override suspend fun run(requestValues: EmptyRequestValues): DefectsDictionary {
        Log.dr("Get supply defects dictionary")
        return dataSource.getSupplyDefectsDictionary()
    }
}
