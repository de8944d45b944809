/*
 * Loads admin order-group collections and turns the result into LiveData: a progress flag,
 * one-shot fullscreen fragment states and one-shot snackbar errors. updateData runs the use case
 * in a coroutine on the shared job; success stores the data in AdminOrderListDataState, and
 * failure chooses an error view. isEmptyCollections, kept from the last success, decides whether
 * an error replaces the screen or only shows a snackbar. onResume separately refreshes remote
 * configs and sends the push token.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.EventLiveData
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.featureorder.domain.datastate.AdminOrderListDataState
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdminCollections
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.admin.GetAdminTaskCollectionsUseCase
import app.obvorio.featureorder.presentation.model.admin.AdminOrderListFragmentState
import app.obvorio.featureorder.presentation.model.admin.AdminOrderListFragmentState.FragmentName
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyRequestValues
import javax.inject.Inject
import javax.inject.Provider

internal class AdminOrderListActivityViewModel @Inject constructor(
    private val dataState: AdminOrderListDataState,
    private val getAdminTaskCollectionsUseCase: Provider<GetAdminTaskCollectionsUseCase>,
    private val analytics: Analytics,
    private val userMediator: UserMediator,
    private val settingsDataSource: SettingsDataSource,
) : BaseViewModel() {

    val progressVisibility = MutableLiveData<Boolean>()
    val fullscreenState = EventLiveData<AdminOrderListFragmentState>()
    val snackbarContent = EventLiveData<SnackbarState>()

    /**
     * Starts true, so a failure before any successful load shows a fullscreen error rather than a
     * snackbar.
     */
    private var isEmptyCollections = true

    private fun getAdminTaskCollections() =
        launchSilent(job = job) {
            progressVisibility.value = true
            // The use case is obtained from the Provider at each load, not held from construction.
            when (val response =
                getAdminTaskCollectionsUseCase.get().execute(EmptyRequestValues.NO_VALUES)
            ) {
                is Response.Success -> {
                    handleRequestCompleted(response.data)
                }
                is Response.Error -> {
                    handleRequestError(response.exception)
                }
            }
        }

    private fun handleRequestError(exception: Exception?) {
        progressVisibility.value = false
        // A missing active shift always gets its own fullscreen state, whatever isEmptyCollections
        // holds; other errors go to a snackbar only when the last successful load had collections.
        when (exception) {
            is NoActiveShiftApiException -> postFragmentState(
                FragmentName.ACTIVE_SHIFT_FAILED,
                fullscreen = true
            )
            else -> if (!isEmptyCollections) {
                postException(exception)
            } else {
                postFailedLoadingFragment(exception)
            }
        }
    }

    private fun postException(error: Exception?) {
        snackbarContent.value = SnackbarState(error)
    }

    private fun postFailedLoadingFragment(error: Exception?) {
        val args = Bundle()
        // ApiException carries its code and message into the args; any other error, or null,
        // passes only its message, which may be null.
        if (error is ApiException) {
            args.putString("params_api_code", error.errorCode.toString())
            args.putString("params_error_msg", error.errorMessage)
        } else {
            args.putString("params_error_msg", error?.message)
        }
        // Network errors pick the network-failure fragment; everything else, null included, picks
        // the API-failure one.
        if (error is NetworkException) {
            postFragmentState(
                FragmentName.NETWORK_LOADING_FAILED,
                args,
                true
            )
        } else {
            postFragmentState(
                FragmentName.API_LOADING_FAILED,
                args,
                true
            )
        }
    }

    private fun postFragmentState(
        fragmentName: FragmentName,
        arguments: Bundle? = null,
        fullscreen: Boolean = true,
    ) {
        // Only fullscreen states are posted; with fullscreen false the call does nothing.
        if (fullscreen) {
            fullscreenState.value = AdminOrderListFragmentState(fragmentName, arguments)
        }
    }

    fun handleRequestCompleted(data: OrderGroupAdminCollections) {
        // Recorded so a later failed refresh knows whether collections exist; progress is hidden
        // last.
        isEmptyCollections = data.isEmptyCollections
        dataState.setOrderCollections(data)
        progressVisibility.value = false
    }

    fun onResume() = launchSilent(job = job) {
        settingsDataSource.fetchRemoteConfigs()
        userMediator.sendPushToken()
    }

    fun updateData() {
        getAdminTaskCollections()
    }
}
