/*
 * Builds the item list for a roll-cage screen that shows a task's consignment-note number.
 * subscribeTask collects the task stream from GetRollCageTaskUseCase for the current taskId. For
 * each non-null task it posts a freshly built three-item list to fragmentFields, which starts as
 * an empty list. The support button in that list posts the current taskId to openSupportChatEvent
 * when tapped.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageAccountingInfoField
import javax.inject.Provider

internal class RollCageScanTTNInfoViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>
) : BaseViewModel() {

    internal val openSupportChatEvent = EventLiveData<String>()

    internal val fragmentFields: MutableLiveData<List<RollCageAccountingInfoField>> =
        MutableLiveData(listOf())

    /**
     * Read when subscribeTask starts and again on each support-button tap, so it must be set
     * before subscribing. A later change only alters the chat event, not the subscribed task.
     */
    var taskId = ""

    /**
     * Null emissions are skipped, so the last posted list stays in place until a real task
     * arrives.
     */
    fun subscribeTask(): Job = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect { task ->
            if (task != null) {
                fragmentFields.postValue(
                    createFragmentFields(task)
                )
            }
        }
    }

    /**
     * Items are always in this order: header text resource, document number (empty string when
     * null), then one row holding only the support button.
     */
    private fun createFragmentFields(task: SupplyRollCageTask): List<RollCageAccountingInfoField> {
        return listOf(
            RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_HEADER,
                R.string.roll_cage_barcode_scan_number_ttn_title
            ),
            RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_TTN,
                task.supplyInfo.documentNumber ?: ""
            ),
            RollCageAccountingInfoField(
                RollCageAccountingInfoField.ViewType.INFO_INTERACTION_BNT,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { openSupportChatEvent.postValue(taskId) }
                    ).getSupportBtn()
                )
            )
        )
    }
}
