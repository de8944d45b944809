/*
 * Loads a parcel placement task by id, turns it into an ordered list of screen fields, and lets
 * the user suspend the task or open a support chat. initWithTaskId has to run first: it fills the
 * private task LiveData, and fragmentFields is derived from it, so every task posted later
 * rebuilds the list. suspendTask reads the current task, shows progress around the request, and on
 * success posts the returned task and a completion event, while a Response.Error goes to
 * snackbarState. Button clicks only post events for the screen to handle.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.SuspendTaskUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementInfoField
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class ParcelPlacementInfoViewModel(
    private val getTaskUseCase: Provider<GetTaskParcelPlacementUseCase>,
    private val suspendTaskUseCase: Provider<SuspendTaskUseCase>,
    private val account: IAccount
) : BaseViewModel() {

    internal val snackbarState: EventLiveData<SnackbarStateBundle> = EventLiveData()

    private val task: MutableLiveData<ParcelPlacementTask> = MutableLiveData()

    /**
     * Recomputed from createFragmentFields each time task gets a new value while the LiveData is
     * observed.
     */
    val fragmentFields: LiveData<List<ParcelPlacementInfoField>> = task.map { createFragmentFields(it) }

    val openSupportChatEvent = EventLiveData<String>()

    val progressIsVisible: MutableLiveData<Boolean> = MutableLiveData()

    val showSuspendConfirmationDialogEvent = EventLiveData<Boolean>()

    val showSuspendCompletedDialogEvent = EventLiveData<Boolean>()

    private fun createFragmentFields(task: ParcelPlacementTask): List<ParcelPlacementInfoField> {
        return mutableListOf<ParcelPlacementInfoField>().apply {
            // When createdAt is null only the date row is left out, so the two spacers end up next
            // to each other.
            add(ParcelPlacementInfoField(ParcelPlacementInfoField.ViewType.SPACING, 40f))

            if (task.createdAt != null)
                add(ParcelPlacementInfoField(ParcelPlacementInfoField.ViewType.DATE_TIME, task.createdAt))

            add(ParcelPlacementInfoField(ParcelPlacementInfoField.ViewType.SPACING, 40f))

            // Shows parcels.size, so a task with no parcels shows zero.
            add(ParcelPlacementInfoField(ParcelPlacementInfoField.ViewType.PARCELS_COUNT, task.parcels.size))

            add(ParcelPlacementInfoField(ParcelPlacementInfoField.ViewType.SPACING, 64f))

            if (task.taskInProgress()) {
                // If responsible is null, account.profileId is compared with null, so any non-null
                // profileId counts as not the owner.
                val isCurrentUserTaskOwner = account.profileId == task.responsible?.profileId
                add(
                    ParcelPlacementInfoField(
                        ParcelPlacementInfoField.ViewType.BUTTON,
                        listOf(
                            HiveInteractButtonView.InteractBtn(
                                clickListener = { showSuspendConfirmationDialogEvent.postValue(isCurrentUserTaskOwner) },
                                textRes = if (isCurrentUserTaskOwner) R.string.parcel_placement_task_suspend_as_owner_button else R.string.parcel_placement_task_suspend_button)
                        )
                    )
                )
                // This spacer is added only together with the suspend button.
                add(ParcelPlacementInfoField(ParcelPlacementInfoField.ViewType.SPACING, 16f))
            }

            // The support button is always last and always present; its click posts the taskId of
            // the task this list was built from.
            add(
                ParcelPlacementInfoField(
                    ParcelPlacementInfoField.ViewType.BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = {
                                openSupportChatEvent.postValue(task.taskId)
                            }
                        ).getSupportBtn()
                    )
                )
            )
        }
    }

    /**
     * Errors reach the screen only as a snackbar bundle wrapping the exception.
     */
    private fun handleResponseError(exception: Exception) {
        snackbarState.postValue(SnackbarStateBundle(exception = exception))
    }

    /**
     * Each emission from the use case is posted, but null emissions are skipped, so the last
     * non-null task stays on screen.
     */
    fun initWithTaskId(taskId: String) = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(
            GetTaskParcelPlacementUseCase.RequestValues(taskId)
        ).collect {
            it?.let(task::postValue)
        }
    }

    fun suspendTask() = launchSilent(coroutineContext, job) {
        // Does nothing until a task has been loaded: no progress is shown and no request is made.
        task.value?.let { task ->
            progressIsVisible.postValue(true)
            // Progress is hidden as soon as execute returns, whatever the response type turns out
            // to be.
            suspendTaskUseCase.get().execute(
                SuspendTaskUseCase.RequestValues(task.taskId)
            ).also { progressIsVisible.postValue(false) }.let { response ->
                if (response is Response.Success) {
                    // Qualified because the lambda parameter shadows the property; posting the new
                    // task rebuilds fields. The suspend button drops out once the task is no longer
                    // in progress.
                    this@ParcelPlacementInfoViewModel.task.postValue(
                        response.data
                    )

                    // The completion dialog is requested only after a successful suspend.
                    showSuspendCompletedDialogEvent.postValue(true)
                } else if (response is Response.Error)
                    // Responses that are neither Success nor Error are ignored.
                    handleResponseError(response.exception)
            }
        }
    }
}
