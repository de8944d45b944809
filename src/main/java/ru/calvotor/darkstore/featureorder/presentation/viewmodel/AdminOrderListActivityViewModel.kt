/*
 * Loads the admin task collections through a use case and hands a successful result to the data
 * state. A failure becomes either a snackbar or a full-screen fragment state. updateData starts
 * the request inside launchSilent, and progressVisibility is set true before the call and false in
 * both the success and error handlers. The private isEmptyCollections flag, updated only on
 * success, decides how a later error is shown: with data already loaded it becomes a snackbar,
 * otherwise a loading-failed screen. A missing active shift takes precedence and posts its own
 * fragment state.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.datastate.AdminOrderListDataState
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetAdminTaskCollectionsUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.admin.AdminOrderListFragmentState

import javax.inject.Provider

class AdminOrderListActivityViewModel(
    private val dataState: AdminOrderListDataState,
    private val getAdminTaskCollectionsUseCase: Provider<GetAdminTaskCollectionsUseCase>,
    private val settingsDataSource: SettingsDataSource,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Показать или скрыть прогресс загрузки
     */
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Состояние контейнера фрагментов
     */
    val fullscreenState = EventLiveData<AdminOrderListFragmentState>()

    /**
     * Событие показа сообщения через SnackBar
     */
    val snackbarContent = EventLiveData<SnackbarState>()

    /**
     * Если все коллекции адм. заданий пусты
     */
    private var isEmptyCollections: Boolean = true

    /**
     * The use case is taken from the Provider on each request rather than held as a field.
     */
    private fun getAdminTaskCollections() = launchSilent(job = this.job) {
        progressVisibility.value = true
        when (val response = getAdminTaskCollectionsUseCase.get().execute(
            EmptyRequestValues.NO_VALUES
        )) {
            is Response.Success -> {
                handleRequestCompleted(response.data)
            }
            is Response.Error -> {
                handleRequestError(response.exception)
            }
            else -> {}
        }
    }

    /**
     * Обработка ошибки запроса
     */
    private fun handleRequestError(e: Exception) {
        progressVisibility.value = false
        // The branches are checked in order: a no-active-shift error first, then whether earlier
        // data exists, and only then the failure screen.
        when {
            // Post fragment
            e is NoActiveShiftApiException -> {
                postFragmentState(
                    fragmentName = AdminOrderListFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
                )
            }
            // The flag starts true, so an error before any success leads to the failure screen.
            // After a success with non-empty collections, errors only raise a snackbar.
            !isEmptyCollections -> {
                postException(e)
            }
            else -> {
                postFailedLoadingFragment(e)
            }
        }
    }

    /**
     * Post ошибки через SnackBar
     */
    private fun postException(e: Exception) {
        snackbarContent.value = SnackbarState(e)
    }

    /**
     * Post сообщение загрузки списков админстратора - неудачное
     */
    private fun postFailedLoadingFragment(e: Exception?) {
        // The bundle carries error details to the failure fragment. An ApiException adds its code
        // as a string plus its message; any other exception adds only its message, which may be
        // null.
        val bundle = Bundle()

        when (e) {
            is ApiException -> {
                bundle.putString("params_api_code", e.errorCode.toString())
                bundle.putString("params_error_msg", e.errorMessage)
            }
            else -> {
                bundle.putString("params_error_msg", e?.message)
            }
        }

        // A NetworkException selects the network failure screen, and every other exception selects
        // the API failure screen.
        if (e is NetworkException) {
            postFragmentState(
                fragmentName = AdminOrderListFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                bundle = bundle
            )
        } else {
            postFragmentState(
                fragmentName = AdminOrderListFragmentState.FragmentName.API_LOADING_FAILED,
                bundle = bundle
            )
        }
    }

    /**
     * Post fragmentState
     */
    private fun postFragmentState(
        fragmentName: AdminOrderListFragmentState.FragmentName,
        bundle: Bundle? = null,
        isSingleFragmentState: Boolean = true
    ) {
        // isSingleFragmentState defaults to true and no caller here passes false, so every call in
        // this class posts a state.
        if (isSingleFragmentState) {
            fullscreenState.value = AdminOrderListFragmentState(
                fragmentName,
                bundle
            )
        }
    }

    fun handleRequestCompleted(data: OrderGroupAdminCollections) {
        // Emptiness is recorded before the data is published, so a later error is judged against
        // the latest successful load.
        isEmptyCollections = data.isEmptyCollections()
        dataState.setOrderCollections(data)
        progressVisibility.value = false
    }

    /**
     * Обновление удалённых настроек при onResume
     */
    fun onResume() =
        launchSilent(job = this.job) {
            // Runs on every resume; the fetch result is not observed here.
            settingsDataSource.fetchRemoteConfigs()
        }

    fun trackEvent(action: String) {
        // Forwards only the action name, with no parameters.
        analytics.track(action)
    }

    fun updateData() {
        getAdminTaskCollections()
    }
}
