/*
 * Looks up supply tasks by barcode, document number and status. Whichever filters are set go to
 * SupplyDataSource.postSupplyFindTask, and its list of SupplyTaskCompact items is returned, or
 * null if that call gives null.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyTaskFindUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskFindUseCase.RequestValues, List<SupplyTaskCompact>>() {

    override suspend fun run(
        requestValues: RequestValues
    ): List<SupplyTaskCompact>? {
        // taskStatus is sent as the enum constant's name string, or as null when no status is
        // chosen.
        return dataSource.postSupplyFindTask(
            requestValues.barcode,
            requestValues.documentNumber,
            requestValues.taskStatus?.name
        )
    }

    /**
     * Every filter defaults to null, so RequestValues() sends three nulls and
     * RequestValues(barcode = "X") sends only the barcode.
     */
    data class RequestValues(
        val barcode: String? = null,
        val documentNumber: String? = null,
        val taskStatus: SupplyTaskStatus? = null
    ) : BaseCoroutinesUseCase.RequestValues
}
