/*
 * Base view model for shipment task info screens. Subclasses supply initData and
 * createFragmentFields, and setting task rebuilds the screen's field list through that override.
 * Helper methods build the shared date, quantity, description and status rows, plus a support
 * button whose click emits the task id on writeToSupportEvent.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField.InfoViewType

abstract class ShipmentInfoBaseViewModel : BaseViewModel() {

    var shipmentTaskId: String? = null
    val closeEvent = EventLiveData<Boolean>()
    val writeToSupportEvent = EventLiveData<String>()

    val task = MutableLiveData<ShipmentTask>()
    /**
     * Recomputed by the subclass's createFragmentFields each time task gets a new value while the
     * mapped LiveData is observed.
     */
    val fragmentFields: LiveData<MutableList<ShipmentInfoFragmentField>> = task.map {
        createFragmentFields(it)
    }

    abstract fun initData()
    abstract fun createFragmentFields(
        task: ShipmentTask
    ): MutableList<ShipmentInfoFragmentField>

    /**
     * Rows come out in a fixed order: date and time, quantity, responsible user, task number,
     * recipient store if known, then status.
     */
    fun createDateAndDescriptionFields(task: ShipmentTask): MutableList<ShipmentInfoFragmentField> {
        return mutableListOf<ShipmentInfoFragmentField>().apply {
            add(ShipmentInfoFragmentField(
                InfoViewType.VIEW_SHIPMENT_INFO_DATE_TIME,
                task.createdAt
            ))
            add(ShipmentInfoFragmentField(
                InfoViewType.VIEW_SHIPMENT_INFO_QUANTITY,
                task
            ))
            add(ShipmentInfoFragmentField(
                InfoViewType.VIEW_SHIPMENT_INFO_DESCRIPTION,
                Pair(R.string.shipment_task_info_responsible_user, task.responsibleUser.userFullName)
            ))
            add(ShipmentInfoFragmentField(
                InfoViewType.VIEW_SHIPMENT_INFO_DESCRIPTION,
                Pair(R.string.shipment_task_info_shipment_number, task.taskNumber)
            ))
            // The recipient store row is added only when both the store and its name are non-null;
            // otherwise the list has five rows instead of six.
            task.recipientStore?.name.let {
                if (it != null) {
                    add(ShipmentInfoFragmentField(
                        InfoViewType.VIEW_SHIPMENT_INFO_DESCRIPTION,
                        Pair(R.string.shipment_task_info_recipient_store, it)
                    ))
                }
            }
            add(ShipmentInfoFragmentField(
                InfoViewType.VIEW_SHIPMENT_INFO_STATUS,
                task.status
            ))
        }
    }

    /**
     * The click handler captures this task, so it reports the id of the task passed in here, not
     * whatever task holds later.
     */
    fun createSupportButton(task: ShipmentTask) = ShipmentInfoFragmentField(
        InfoViewType.VIEW_SHIPMENT_INFO_INTERACT_BUTTON,
        listOf(
            HiveInteractButtonView.InteractBtn({ _ ->
                writeToSupportEvent.value = task.taskId
            }).getSupportBtn()
        )
    )

    fun setTaskId(shipmentTaskId: String?) {
        this.shipmentTaskId = shipmentTaskId
    }
}
