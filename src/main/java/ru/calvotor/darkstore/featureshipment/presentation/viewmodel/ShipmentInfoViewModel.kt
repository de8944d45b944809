/*
 * Shows a shipment task that ShipmentDataState already holds, instead of loading one. A collector
 * started at construction copies each emitted task into the inherited task holder, which is why
 * initData does nothing. The rows are date and description, a support button, and a delete button.
 * That button only asks the data state for a delete confirmation dialog.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.view.View
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField.InfoViewType.VIEW_SHIPMENT_INFO_INTERACT_BUTTON
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState

class ShipmentInfoViewModel(
    private val dataState: ShipmentDataState
) : ShipmentInfoBaseViewModel() {

    init {
        // Collection starts in the constructor on the inherited job and lasts as long as that job.
        // Each emission replaces the current task value.
        launchSilent(coroutineContext, job) {
            dataState.shipmentTask.collect {
                task.value = it
            }
        }
    }

    override fun initData() {
        // nothing to do here
    }

    /**
     * Unlike the list screen, there are no ship, cancel or product rows here.
     */
    override fun createFragmentFields(task: ShipmentTask): MutableList<ShipmentInfoFragmentField> {
        val fields = mutableListOf<ShipmentInfoFragmentField>()

        fields.addAll(createDateAndDescriptionFields(task))

        fields.add(createSupportButton(task))
        fields.add(
            ShipmentInfoFragmentField(
                VIEW_SHIPMENT_INFO_INTERACT_BUTTON,
                listOf(
                    InteractBtn(
                        View.OnClickListener {
                            // The deletable flag is rechecked on the task captured when the rows
                            // were built. This backs up the disabled state, so a non-deletable
                            // task never opens the confirmation.
                            if (task.deletable)
                                dataState.setDialogState(DialogState.SHIPMENT_TASK_DELETE_CONFIRM.pack())
                        }
                    ).getCancelBtn(R.string.shipment_task_info_delete_task)
                        .getClickableDisabled(!task.deletable)
                )
            )
        )

        return fields
    }
}
