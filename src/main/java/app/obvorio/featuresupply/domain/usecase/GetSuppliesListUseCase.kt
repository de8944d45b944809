/*
 * Loads the compact list of supply tasks from the data source and needs no input. The class only
 * overrides run and passes its error interceptor and analytics to the base use case through the
 * constructor.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import java.io.IOException
import javax.inject.Inject

internal class GetSuppliesListUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<SupplyTaskCompact>>() {

    /**
     * The annotation declares IOException for Java callers, and run catches nothing, so a failing
     * data source call leaves run with that exception.
     */
    @Throws(IOException::class)
    override suspend fun run(requestValues: EmptyRequestValues): List<SupplyTaskCompact> {
        // The log line comes before the fetch, so it is written even when the fetch fails.
        Log.dr("Get supplies list")
        return dataSource.getSuppliesList()
    }
}
