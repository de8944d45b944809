/*
 * Loads the active self-pickup orders for a list screen and reports progress, errors and fallback
 * screens. Progress goes through SelfPickupListDataState: this view model sets it there, and a
 * collector started in init mirrors it into progressVisibility. Loaded collections are handed to
 * the data state together with any pending orderId, which is used once. Errors show a snackbar
 * when earlier data is on screen, and a fullscreen failure state otherwise.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import javax.inject.Provider

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.selfpickup.GetSelfPickupActiveOrdersUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.selfpickup.SelfPickupListFragmentState

class SelfPickupListActivityViewModel (
    private val dataState: SelfPickupListDataState,
    private val getSelfPickupActiveOrdersRemoteProvider: Provider<GetSelfPickupActiveOrdersUseCase>
) : BaseViewModel() {

    val progressVisibility = MutableLiveData<Boolean>()
    val fullscreenState = EventLiveData<SelfPickupListFragmentState>()
    val snackbarContent = EventLiveData<SnackbarState>()

    /**
     * Starts true, so a failure before any successful load shows the failed-loading screen rather
     * than a snackbar.
     */
    private var isEmptyCollections: Boolean = true
    /**
     * Optional order id handed along with the next loaded collections; an empty string is sent
     * when it is null, and it is reset to null afterwards.
     */
    var orderId: String? = null

    init {
        // Runs for the life of the view model, forwarding every progress value from the data
        // state.
        launchSilent(coroutineContext, job) {
            dataState.getProgressIsVisible().collect {
                progressVisibility.postValue(it)
            }
        }
    }

    private fun handleRequestCompleted(data: DeliveryActiveOrder) {
        isEmptyCollections = data.isEmptyCollections()
        dataState.setOrderCollections(Pair(data, orderId ?: ""))
        orderId = null
        dataState.setProgressIsVisible(false)
    }

    private fun handleRequestError (e: Exception) {
        dataState.setProgressIsVisible(false)
        when (e) {
            is NoActiveShiftApiException -> {
                postFragmentState(SelfPickupListFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
            }
            else -> {
                // With data already shown, the error becomes a snackbar and the list stays.
                // Otherwise, a network or API failure screen replaces it.
                if (!isEmptyCollections) {
                    return postException(e)
                }
                postFailedLoadingFragment(e)
            }
        }
    }

    private fun postException(e: Exception) {
        snackbarContent.value = SnackbarState(e)
    }

    /**
     * API errors carry their code and message; other errors carry only the message.
     */
    private fun postFailedLoadingFragment(e: Exception) {
        val params = Bundle()
        if (e is ApiException) {
            params.putString("params_api_code", "${e.errorCode}")
            params.putString("params_error_msg", e.errorMessage)
        } else {
            params.putString("params_error_msg", e.message)
        }

        when (e) {
            is NetworkException -> postFragmentState(SelfPickupListFragmentState.FragmentName.NETWORK_LOADING_FAILED, params)
            else -> postFragmentState(SelfPickupListFragmentState.FragmentName.API_LOADING_FAILED, params)
        }
    }

    /**
     * Posts only when isVisibility is true, and every call here uses the default value of true.
     */
    private fun postFragmentState(
        name: SelfPickupListFragmentState.FragmentName,
        params: Bundle? = null,
        isVisibility: Boolean = true
    ) {
        if (isVisibility) {
            fullscreenState.value = SelfPickupListFragmentState(name, params)
        }
    }

    fun getSelfPickupActiveOrders() {

        // Progress is set through the data state, which the init collector forwards to
        // progressVisibility. Success and error both turn it off again.
        dataState.setProgressIsVisible(true)
        launchSilent(job = job) {
            when (val response = getSelfPickupActiveOrdersRemoteProvider.get().execute(
                GetSelfPickupActiveOrdersUseCase.RequestValues(OrderTaskType.DELIVERY)
            )) {
                is Response.Success -> handleRequestCompleted(response.data)
                is Response.Error -> handleRequestError(response.exception)
                else -> {}
            }
        }
    }

    /**
     * A reload runs the same request as the first load.
     */
    fun updateData() {
        getSelfPickupActiveOrders()
    }
}
