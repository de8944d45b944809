/*
 * Shows a read-only summary of a roll cage task's accepted and returned counts. initWithTaskId
 * stores the task id and starts collecting the task on the IO dispatcher. Each non-null task sets
 * the toolbar title. When the task carries consolidated container info, its accepted and returned
 * counts are computed and a fresh list of screen fields is posted. Whether that info is already
 * sent decides between a hint row and an edit button, and both buttons post the task id through
 * their events for the screen to handle.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Provider
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CalculateAcceptedAndReturnedUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageAccountingInfoField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle

internal class RollCageAccountingInfoViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val calculateAcceptedAndReturned: Provider<CalculateAcceptedAndReturnedUseCase>,
) : BaseViewModel() {

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()

    internal val fragmentFields = MutableLiveData<List<RollCageAccountingInfoField>>()
    internal val openSupportChatEvent = EventLiveData<String>()
    internal val editTaskEvent = EventLiveData<String>()
    internal val toolbarTitle = MutableLiveData<String>()


    /**
     * Assigned only by initWithTaskId and read inside the collection and the button lambdas, so it
     * must be set before subscribeTask runs or the lateinit access throws.
     */
    private lateinit var taskId: String

    private fun subscribeTask() =
        viewModelScope.launch(Dispatchers.IO) {
            // A null emission changes nothing, so the previous title and fields stay on screen.
            getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect {
                if (it != null) {
                    toolbarTitle.postValue(it.supplyInfo.counterpartyName)

                val containerInfo = it.supplyInfo.consolidatedContainersInfo
                if (containerInfo != null) {
                    // A failed calculation is turned into a cancellation inside the coroutine,
                    // which ends this collection.
                    val (accepted, returned) = try {
                        calculateAcceptedAndReturned.get().execute(
                            CalculateAcceptedAndReturnedUseCase.RequestValues(
                                containerInfo
                            )
                        ).getOrThrow()
                    } catch (e: Exception) {
                        throw CancellationException(e.message)
                    }

                    // Editing stays possible only until the container info is marked as sent.
                    val isEditingEnabled = !containerInfo.isSent

                    // postValue is used because this runs on the IO dispatcher rather than the
                    // main thread.
                    fragmentFields.postValue(createFragmentFields(
                        isEditingEnabled = isEditingEnabled,
                        accepted = accepted.toInt(),
                        returned = returned.toInt()))
                        }
                }
            }
        }

    /**
     * The id is assigned first because the launched collection reads it.
     */
    internal fun initWithTaskId(taskId: String) {
        this.taskId = taskId
        subscribeTask()
    }

    /**
     * Rows are built in this order: header, accepted, returned, hint only when editing is off,
     * support button, and edit button only when editing is on. For example, sent info with 12
     * accepted and 3 returned gives header, 12, 3, hint and support, while unsent info gives
     * header, 12, 3, support and edit; both cases give five rows.
     */
    private fun createFragmentFields(
        isEditingEnabled: Boolean,
        accepted: Int,
        returned: Int
    ) =
        mutableListOf<RollCageAccountingInfoField>().apply {

            add(RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_HEADER,
                R.string.roll_cage_accounting
            ))

            add(RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_ACCEPTED,
                accepted
            ))

            add(RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_RETURNED,
                returned
            ))


            if (!isEditingEnabled) {
                add(RollCageAccountingInfoField(
                    RollCageAccountingInfoField.ViewType.INFO_HINT,
                    R.string.roll_cage_accounting_info_hint))
            }

            add(RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_INTERACTION_BNT,
                listOf(
                    HiveInteractButtonView
                        .InteractBtn({ openSupportChatEvent.postValue(taskId) })
                        .getSupportBtn())
            ))

            if (isEditingEnabled) {
                add(RollCageAccountingInfoField(
                    RollCageAccountingInfoField.ViewType.INFO_EDIT,
                    listOf(
                        HiveInteractButtonView
                            .InteractBtn(clickListener = { editTaskEvent.postValue(taskId) },
                                textRes = R.string.roll_cage_accounting_info_edit_btn,
                                iconRes = R.drawable.ic_edit)
                    ))
                )
            }
        }
}
