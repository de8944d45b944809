/*
 * Loads one survey task by taskId and turns it into the ordered rows of an info screen, published
 * through fragmentFields. subscribeTask and cancelTask both run their use case through
 * launchSilent and send any Response.Error to handleResponseError, which chooses between a
 * loading-failed event and a snackbar state. Two rows carry buttons whose callbacks lead back into
 * this class: the cancel row calls cancelTask, which posts cancelInfoEvent on success, and the
 * support row posts the taskId to openSupportChatEvent. taskId is the state that every request and
 * event reads, so it has to be assigned before subscribeTask.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_survey.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTask
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskStatus
import ru.calvotor.darkstore.featuresurvey.domain.usecase.DismissSurveyTaskUseCase
import ru.calvotor.darkstore.featuresurvey.domain.usecase.GetSurveyTaskUseCase
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresurvey.presentation.model.SnackbarStateBundle

import javax.inject.Provider

class SurveyTaskInfoViewModel(
    private val getTaskUseCase: Provider<GetSurveyTaskUseCase>,
    private val dismissSurveyTaskUseCase: Provider<DismissSurveyTaskUseCase>,
    private val account: IAccount
) :
    BaseViewModel() {

    val fragmentFields = MutableLiveData<List<SurveyTaskInfoField>>()

    val openSupportChatEvent = EventLiveData<String>()

    // loading fail event
    val loadingFailedEvent =
        EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

    val cancelInfoEvent = EventLiveData<Boolean>()

    /**
     * The button callbacks read this property when clicked instead of copying it, so a later
     * change also redirects the cancel and support actions of rows already built.
     */
    var taskId = ""

    fun subscribeTask() = launchSilent(coroutineContext, job, block = {
        val result = getTaskUseCase.get().execute(GetSurveyTaskUseCase.RequestValues(taskId))
        when (result) {
            is Response.Success -> {
                // postValue lets the list be published from whatever thread launchSilent runs the
                // block on; other Response types leave the fields untouched.
                createFragmentFields(result.data).also(fragmentFields::postValue)
            }
            is Response.Error -> handleResponseError(result.exception)
            else -> Unit
        }
    })

    private fun cancelTask() = launchSilent(coroutineContext, job, block = {
        val result = dismissSurveyTaskUseCase.get()
            .execute(DismissSurveyTaskUseCase.RequestValues(taskId))
        when (result) {
            is Response.Success -> cancelInfoEvent.postValue(true)
            is Response.Error -> handleResponseError(result.exception)
            else -> Unit
        }
    })

    /**
     * Rows come out in a fixed order: header, creation time, planned completion time, status,
     * cancel button, support button, and optional rows are simply left out. For example, a null
     * task yields three rows: a header with an empty name, status UNKNOWN and the support button.
     */
    private fun createFragmentFields(task: SurveyTask?) = mutableListOf<SurveyTaskInfoField>().apply {
        add(
            SurveyTaskInfoField(
                SurveyTaskInfoField.ViewType.SURVEY_INFO_HEADER,
                task?.template?.businessName ?: ""
            )
        )
        // The two date rows and the cancel row are the only optional ones, so the list holds
        // between three and six rows.
        task?.createdAt?.let {
            add(
                SurveyTaskInfoField(
                    SurveyTaskInfoField.ViewType.SURVEY_INFO_CREATED_AT,
                    it
                )
            )
        }
        task?.plannedCompleteAt?.let {
            add(
                SurveyTaskInfoField(
                    SurveyTaskInfoField.ViewType.SURVEY_INFO_COMPLETE_AT,
                    it
                )
            )
        }
        add(
            SurveyTaskInfoField(
                SurveyTaskInfoField.ViewType.SURVEY_INFO_STATUS,
                task?.status ?: SurveyTaskStatus.UNKNOWN
            )
        )
        // The cancel button is offered only when isCurrentUserTask reports the task as the
        // account's own; a null task never gets it.
        if (task?.isCurrentUserTask(account) == true) {
            add(
                SurveyTaskInfoField(
                    SurveyTaskInfoField.ViewType.SURVEY_INFO_CANCEL_TASK,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            {
                                cancelTask()
                            },
                            R.string.survey_remove_task_user
                        )
                    )
                )
            )
        }
        add(
            SurveyTaskInfoField(
                SurveyTaskInfoField.ViewType.INFO_SUPPORT,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            openSupportChatEvent.postValue(taskId)
                        }
                    ).getSupportBtn()
                )
            )
        )
    }

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * Maps an error to exactly one UI signal. Network failures and TASK_NOT_FOUND both open the
     * loading-failed screen, differing only in the type sent with the taskId; TECHNICAL_ERROR
     * shows the FixInputError snackbar, and any other error is handed to the snackbar inside its
     * bundle.
     */
    private fun handleResponseError(e: Exception) {
        when (e) {
            is NetworkException -> {
                loadingFailedEvent.postValue(
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED to taskId
                )
            }
            is ApiException -> {
                // The API code is derived from the exception message; any code other than the two
                // handled here goes to the generic snackbar.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.TASK_NOT_FOUND ->
                        loadingFailedEvent.postValue(
                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId
                        )
                    ApiException.ApiCodeError.TECHNICAL_ERROR ->
                        snackbarState.postValue(
                            SnackbarState.FixInputError().pack()
                        )
                    else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
            else -> {
                snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        }
    }
}
