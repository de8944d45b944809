/*
 * Submits the defect chosen for one product in the defect form being edited. It finds the product
 * and its defect and posts them with the form's quantity. On success it tracks an analytics event,
 * updates the task and rebuilds the defect form from the returned data.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyProductDefectUseCase

fun SupplyTaskViewModel.onPostSupplyProductDefect(
    defectProductId: String?,
    productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
) = viewModelScope.launch {
    // If any input is missing, the coroutine ends silently before the progress indicator is shown.
    // This covers a null id, no task, no form in progress, no product with that id, or a product
    // with no defect.
    val productId = defectProductId ?: return@launch
    val supplyTask = supplyTask.value ?: return@launch
    val defectForm = defectFormInProgress.value ?: return@launch
    // find returns the first product whose id matches, so any later duplicates are ignored.
    val product = defectForm.products.find { it.productInfo.productId == productId } ?: return@launch
    val defect = product.defect ?: return@launch

    progressVisibility.postValue(true)

    val response = postSupplyProductDefectUseCase.get().execute(
        PostSupplyProductDefectUseCase.RequestValues(
            taskId = supplyTask.supplyInfo.taskId,
            productId = productId,
            defectId = defect.id.toString(),
            quantity = defectForm.getDefectQuantity(productId)
        )
    )
    when (response) {
        is Response.Success -> {
            analyticEventsProcessor.get().trackSubmitProductEvent(
                source = productInteractionSource,
                taskId = supplyTask.supplyInfo.taskId,
                productId = productId
            )
            progressVisibility.postValue(false)
            // The task is updated before the defect form is rebuilt, and both use the same
            // response data.
            updateSupplyTask(response.data)
            createSupplyDefectsForm(response.data)
        }
        is Response.Error -> handleSupplyTaskError(response.exception)
        else -> {}
    }
}
