/*
 * Backs the host of the attachments screen. It loads the supply task for an id, chooses which exit
 * dialog to request, and decides where back navigation leads. initWithTaskId must run first:
 * fetchTask does nothing while taskId is null, and askIsGoBackFromAttachments does nothing until a
 * task has loaded. Dialogs are not posted here. They are handed to AttachmentsDataState, whose
 * dialogState flow AttachmentsViewModel collects.
 */
package ru.calvotor.darkstore.featureattachments.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureattachments.domain.datastate.AttachmentsDataState
import ru.calvotor.darkstore.featureattachments.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskUseCase

import javax.inject.Provider

class AttachmentsActivityViewModel @Inject constructor(
    private val getSupplyTaskUseCase: Provider<GetSupplyTaskUseCase>,
    private val dataState: AttachmentsDataState
) : BaseViewModel() {

    /**
     * Holds the last task that loaded successfully; a failed fetch leaves the previous value in
     * place.
     */
    val supplyTask = MutableLiveData<SupplyTask>()
    val progressIsVisible = MutableLiveData<Boolean>()
    val openSupplyListCommand = EventLiveData<Boolean>()
    val openEvaluationCommand = EventLiveData<String?>()

    var taskId: String? = null
    var isNeedEvaluation: Boolean = false

    /**
     * Shows progress, runs the lookup for the current taskId and then hides progress; each call
     * takes a new use case from the Provider.
     */
    private fun fetchTask(): Job = launchSilent(coroutineContext, job) { 
        val taskId = this@AttachmentsActivityViewModel.taskId ?: return@launchSilent
        progressIsVisible.postValue(true)
        val response = getSupplyTaskUseCase.get()
            .execute(GetSupplyTaskUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        // Only Response.Success is published; any other result is dropped and no error is shown.
        if (response is Response.Success) supplyTask.postValue(response.data)
    }

    fun askIsGoBackFromAttachments() {
        supplyTask.value?.supplyInfo?.let { info ->
            val isGoBack = info.type == SupplyTaskType.DOCUMENT_1C && info.supplyType == SupplyType.UNKNOWN
            when (info.supplyType) {
                // Consolidated warehouse containers get their own dialog, which ignores isGoBack.
                SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE -> {
                    dataState.setDialogState(DialogState(DialogState.DialogName.CloseRollCageAttachments))
                }
                else -> {
                    dataState.run {
                        setDialogState(
                            DialogState(
                                dialog = DialogState.DialogName.GoBackFromSupplyAttachments,
                                arguments = Bundle().apply { putBoolean("arg.ARG_ATTACHMENTS_IS_GO_BACK", isGoBack) }
                            )
                        )
                    }
                }
            }
        }
    }

    fun initWithTaskId(taskId: String) {
        this.taskId = taskId
        fetchTask()
    }

    fun onBackPressedClicked() {
        // The evaluation command carries the current taskId, which is still null if initWithTaskId
        // never ran.
        if (isNeedEvaluation) openEvaluationCommand.value = taskId
        else openSupplyListCommand.setValue(true)
    }
}
