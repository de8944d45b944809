/*
 * Loads a survey task by id on the IO dispatcher and exposes it to the UI through LiveData.
 * fetchTask shows progress around the use case call, stores a successful result, and passes errors
 * to handleResponseError, which chooses between a loading-failed screen event and a snackbar.
 * fetchTask reads taskId, so callers set it first.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.usecase.FetchSurveyTaskUseCase
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarStateBundle

internal class SurveyTaskActivityViewModel(
    private val fetchTaskUseCase: Provider<FetchSurveyTaskUseCase>
) : BaseViewModel(){

    /**
     * Holds the last successfully fetched task. It stays null until then, which is how
     * handleResponseError tells a first-load failure from a later one.
     */
    private val currentTask = MutableLiveData<SurveyTask?>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    // First question without counters, otherwise the first question of the template
    val firstQuestionId: LiveData<String?> =
        currentTask.map {
            val questions = it?.template?.questions
            // For questions A (counters set) and B (no counters) the result is B. If every
            // question has counters it is A. A missing task, template or question list gives null.
            questions
                ?.firstOrNull { question -> question.item.counters == null }
                ?.run { surveyQuestionId }
                ?: questions?.firstOrNull()?.surveyQuestionId
        }
    val progressIsVisible = MutableLiveData<Boolean>()
    val openLoadingFailedFragmentEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()

    var taskId = ""

    private fun handleResponseError(exception: Exception) {
        // With no task loaded there is nothing to keep on screen, so any error opens the
        // loading-failed screen for taskId.
        if (currentTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(
                LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
            )
            return
        }
        if (exception is ApiException) {
            // A task-not-found code opens the loading-failed screen even when a task is already
            // shown. Other API errors only show a snackbar.
            if (ApiException.createApiCodeError(exception.message) == ApiException.ApiCodeError.TASK_NOT_FOUND) {
                openLoadingFailedFragmentEvent.postValue(
                    LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
                )
            } else {
                snackbarState.postValue(SnackbarStateBundle(exception = exception))
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = exception))
        }
    }

    /**
     * postValue is used throughout because this coroutine runs on Dispatchers.IO, off the main
     * thread.
     */
    fun fetchTask() = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)
        // The use case is obtained from the Provider when the call runs, not when the view model
        // is built.
        val result = fetchTaskUseCase.get().execute(FetchSurveyTaskUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        when (result) {
            is Response.Success<*> -> currentTask.postValue((result as Response.Success<SurveyTask?>).data)
            is Response.Error -> {
                handleResponseError(result.exception)
            }
            else -> {}
        }
    }
}
