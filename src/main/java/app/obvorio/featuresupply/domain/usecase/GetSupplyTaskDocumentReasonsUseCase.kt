/*
 * Loads the list of supply task reasons from the data source. It needs no input, so the base use
 * case is parameterised with EmptyRequestValues.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetSupplyTaskDocumentReasonsUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<SupplyTaskReason>>() {

    /**
     * The request value is never read, and whatever list the data source returns, including an
     * empty one, is passed through unchanged.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<SupplyTaskReason> =
        dataSource.getSupplyReasons()
}
