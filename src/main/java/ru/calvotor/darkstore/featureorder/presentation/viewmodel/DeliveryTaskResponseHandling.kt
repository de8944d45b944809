/*
 * Turns each state of a reset-delivery request into dialog and progress flags on
 * DeliveryTaskViewModel. It hands the success data and the errors to that view model's own
 * handlers.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

/***** RESPONSE HANDLING *****/

internal fun DeliveryTaskViewModel.handleResetDeliveryResponse(response: Response<OrderTask>) {
    when(response) {
        is Response.Success -> {
            isProgressDialogVisible.postValue(false)
            handleOrderTaskSuccess(response.data)
            // The screen goes back only on success. After an error the user stays on this screen.
            onPrevFragmentClicked()
        }
        is Response.Error -> {
            isProgressDialogVisible.postValue(false)
            handleOrderTaskError(response.exception)
        }
        is Response.Loading -> {
            progressVisibility.postValue(true)
            isProgressDialogVisible.postValue(true)
        }
        else -> {}
    }
}
