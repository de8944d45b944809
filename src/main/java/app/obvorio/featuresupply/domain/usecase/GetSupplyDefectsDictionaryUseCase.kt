/*
 * Fetches the defects dictionary from the data source with no input, writing a log line before the
 * call. run catches nothing, so any data source failure propagates out of run.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.DefectsDictionary
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

internal class GetSupplyDefectsDictionaryUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    errorInterceptor: ErrorInterceptor,
    analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, DefectsDictionary>() {

    /**
     * Assigning the plain constructor parameters to overriding properties gives the same result as
     * declaring them override val in the constructor, which is how the other use cases here do it.
     */
    override val errorInterceptor: ErrorInterceptor = errorInterceptor
    override val analytics: Analytics = analytics

    override suspend fun run(requestValues: EmptyRequestValues): DefectsDictionary {
        Log.dr("Get supply defects dictionary")
        return dataSource.getSupplyDefectsDictionary()
    }
}
