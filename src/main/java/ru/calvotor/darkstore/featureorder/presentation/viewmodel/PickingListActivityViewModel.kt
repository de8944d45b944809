/*
 * Loads the picking task collections through a use case and turns the outcome into UI state. The
 * progress flag lives in the data state, and the init block copies it into progressVisibility, so
 * every show or hide goes through dataState. A successful load stores the collections and
 * remembers whether they were empty. A failed load hides progress, then picks one of three
 * reactions: a full-screen state, a snackbar, or a full-screen state that carries the error
 * details.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTasksCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.picking.PickingListActivityFragmentState

/**
 * Each use case instance is taken from a Provider when a request starts, so the view model holds
 * no use case reference between requests.
 */
class PickingListActivityViewModel(
    private val settingsDataSource: SettingsDataSource,
    private val dataState: PickingListDataState,
    private val getPickingTasksCollectionsUseCaseProvider: Provider<GetPickingTasksCollectionsUseCase>
) : BaseViewModel() {

    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
    val fullscreenState: EventLiveData<PickingListActivityFragmentState> = EventLiveData()
    val snackbarContent: EventLiveData<SnackbarState> = EventLiveData()
    /**
     * Starts as true, so a failure before any successful load shows a full-screen error rather
     * than a snackbar; only a successful load changes it.
     */
    private var isEmptyCollections: Boolean = true

    init {
        // Mirror the data state's progress flag into the LiveData observed by the UI
        launchSilent(coroutineContext, job) {
            dataState.getProgressIsVisible().collect { progressVisibility.postValue(it)  }
        }
    }

    /**
     * Progress is hidden last, after the collections are stored in the data state.
     */
    private fun handleRequestCompleted(pickingTasksCollections: PickingTasksCollections) {
        isEmptyCollections = pickingTasksCollections.isEmptyCollections
        dataState.setOrderCollections(pickingTasksCollections)
        dataState.setProgressIsVisible(false)
    }

    private fun handleRequestError(exception: Exception) {
        dataState.setProgressIsVisible(false)
        // Order matters: a missing active shift wins in every case. Otherwise, if the last
        // successful load had data, only a snackbar is shown so that data stays visible. For
        // example, a network error after a non-empty load gives a snackbar, while the same error
        // before any data gives the network failure screen.
        when {
            exception is NoActiveShiftApiException -> {
                postFragmentState(
                    PickingListActivityFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                    show = true
                )
            }
            !isEmptyCollections -> {
                postException(exception)
            }
            else -> {
                postFailedLoadingFragment(exception)
            }
        }
    }

    private fun postException(exception: Exception) {
        snackbarContent.value = SnackbarState(exception)
    }

    private fun postFailedLoadingFragment(exception: Exception?) {
        val bundle = Bundle()

        // An ApiException with errorCode 404 puts "404" under "params_api_code" next to its
        // message. The screen choice below is a separate check that looks only at
        // NetworkException.
        if (exception is ApiException) {
            bundle.putString("params_api_code", exception.errorCode.toString())
            bundle.putString("params_error_msg", exception.errorMessage)
        } else {
            bundle.putString("params_error_msg", exception?.message)
        }
        if (exception is NetworkException) {
            postFragmentState(PickingListActivityFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                bundle, true)
        } else {
            postFragmentState(PickingListActivityFragmentState.FragmentName.API_LOADING_FAILED,
                bundle, true)
        }
    }

    private fun postFragmentState(
        fragmentName: PickingListActivityFragmentState.FragmentName,
        bundle: Bundle? = null,
        show: Boolean = true
    ) {
        // Every caller here passes show as true.
        if (show) fullscreenState.value = PickingListActivityFragmentState(fragmentName, bundle)
    }

    fun getPickingTasksCollections() {
        // Progress is shown before the coroutine starts; each handler below hides it again, and a
        // result that is neither Success nor Error leaves it visible.
        dataState.setProgressIsVisible(true)
        launchSilent(job = job) {
            val result = getPickingTasksCollectionsUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
            if (result is Response.Success) {
                handleRequestCompleted(result.data)
            } else if (result is Response.Error) {
                handleRequestError(result.exception)
            }
        }
    }

    fun onResume(): Job = launchSilent(job = job) { settingsDataSource.fetchRemoteConfigs() }

    /**
     * Repeats the same load, with the same progress and error handling.
     */
    fun updateData() = getPickingTasksCollections()

}
