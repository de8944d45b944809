/*
 * Builds an add-product request for a supply package task and sends it through the repository,
 * returning the updated SupplyPackageTask. run logs the inputs, formats both dates with
 * DateUtils.toDateFormat and packs them with the task version, product id and package id into a
 * SupplyPackageAddProductRequest. It then picks the repository call by sourceContext: TASK goes to
 * addAcceptedProduct and DEFECT to addDefectiveProduct, both with the same task id and body.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import java.util.Date

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageAddProductRequest
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.presentation.model.AddProductRequestContext

class AddProductUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<AddProductUseCase.RequestValues, SupplyPackageTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyPackageTask {
        Log.d("RequestValues: $requestValues")
        val productionDate = DateUtils.toDateFormat(requestValues.productionDate, false)
        val bestBeforeDate = DateUtils.toDateFormat(requestValues.bestBeforeDate, false)
        // The arguments are positional, so their order must match the
        // SupplyPackageAddProductRequest constructor; the dates passed are the formatted values,
        // not the raw Date objects.
        val requestBody = SupplyPackageAddProductRequest(
            requestValues.taskVersion,
            requestValues.productId,
            requestValues.packageId,
            productionDate,
            bestBeforeDate
        )
        // The when is the return value, so it must cover every AddProductRequestContext constant;
        // a new constant will not compile until it gets a branch here.
        return when (requestValues.sourceContext) {
            AddProductRequestContext.TASK -> repository.addAcceptedProduct(requestValues.taskId, requestBody)
            AddProductRequestContext.DEFECT -> repository.addDefectiveProduct(requestValues.taskId, requestBody)
        }

    }

    data class RequestValues(
        val sourceContext: AddProductRequestContext,
        val taskId: String,
        val taskVersion: Int,
        val productId: String,
        val packageId: String,
        val productionDate: Date,
        val bestBeforeDate: Date
    ) : BaseCoroutinesUseCase.RequestValues
}
