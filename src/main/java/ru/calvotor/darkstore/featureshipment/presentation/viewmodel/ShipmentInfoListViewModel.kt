/*
 * Loads one shipment task by the inherited shipmentTaskId, puts it into the inherited task holder,
 * and turns it into the screen's rows. Loading and shipping follow the same pattern. Each shows
 * the progress dialog, calls a use case resolved through its Provider at call time, then hides the
 * dialog and branches on the Response. Dialogs and snackbars are never held here; they are pushed
 * into the shared ShipmentListDataState. The ship and cancel buttons built in createFragmentFields
 * are what trigger shipping or the cancel confirmation.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.os.Bundle
import android.view.View
import javax.inject.Provider
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentTaskUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.ShipTaskProductsUseCase
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField.InfoViewType.VIEW_SHIPMENT_INFO_INTERACT_BUTTON
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField.InfoViewType.VIEW_SHIPMENT_INFO_PRODUCT_ITEM
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField.InfoViewType.VIEW_SHIPMENT_INFO_PRODUCT_LIST_HEADER
import ru.calvotor.darkstore.featureshipment.presentation.model.DialogState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState

class ShipmentInfoListViewModel(
    private val dataState: ShipmentListDataState,
    private val getShipmentTaskUseCase: Provider<GetShipmentTaskUseCase>,
    private val shipTaskProductsUseCase: Provider<ShipTaskProductsUseCase>
) : ShipmentInfoBaseViewModel() {

    override fun initData() {
        loadShipmentTask()
    }

    /**
     * Runs on the inherited job. With no shipmentTaskId it returns before the progress dialog is
     * shown, so no request is made and no state changes.
     */
    private fun loadShipmentTask() = launchSilent(coroutineContext, job) {
        val shipmentTaskId = shipmentTaskId ?: return@launchSilent
        dataState.setProgressDialogIsVisible(true)

        val response = getShipmentTaskUseCase.get().execute(GetShipmentTaskUseCase.RequestValues(shipmentTaskId))

        // Progress is hidden before branching, so it ends up off on success and error alike. A
        // response that is neither only hides it.
        dataState.setProgressDialogIsVisible(false)
        if (response is Response.Success) {
            task.value = response.data
        } else if (response is Response.Error) {
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            // The screen closes after queuing the snackbar because there is no task to show.
            closeEvent.value = true
        }
    }

    /**
     * Success closes the screen and queues the shipped dialog without reloading the task. Failure
     * gets the same snackbar-and-close handling as loading.
     */
    private fun shipTaskProducts() = launchSilent(coroutineContext, job) {
        val shipmentTaskId = shipmentTaskId ?: return@launchSilent
        dataState.setProgressDialogIsVisible(true)

        val response = shipTaskProductsUseCase.get().execute(ShipTaskProductsUseCase.RequestValues(shipmentTaskId))

        dataState.setProgressDialogIsVisible(false)
        if (response is Response.Success) {
            closeEvent.value = true
            dataState.setDialogState(DialogState.SHIPMENT_TASK_SHIPPED.pack())
        } else if (response is Response.Error) {
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            closeEvent.value = true
        }
    }

    /**
     * Row order is fixed: date and description rows, ship button, support button, cancel button,
     * product header, then products.
     */
    override fun createFragmentFields(task: ShipmentTask): MutableList<ShipmentInfoFragmentField> {
        val fields = mutableListOf<ShipmentInfoFragmentField>()

        fields.addAll(createDateAndDescriptionFields(task))

        fields.add(
            ShipmentInfoFragmentField(
                VIEW_SHIPMENT_INFO_INTERACT_BUTTON,
                listOf(
                    InteractBtn(
                        View.OnClickListener {
                            // The task is the one captured when the rows were built. Its shippable
                            // flag is checked again here, not just through getClickableDisabled,
                            // so a tap on a non-shippable task starts nothing.
                            if (task.shippable) shipTaskProducts()
                        },
                        R.string.shipment_task_info_ship_task
                    ).getClickableDisabled(!task.shippable)
                )
            )
        )
        fields.add(createSupportButton(task))
        fields.add(
            ShipmentInfoFragmentField(
                VIEW_SHIPMENT_INFO_INTERACT_BUTTON,
                listOf(
                    InteractBtn(
                        View.OnClickListener {
                            if (task.cancellable)
                                // Cancelling only asks for a confirmation dialog. The task id
                                // travels in the bundle under "shipment_task_id" for whoever
                                // handles that dialog.
                                dataState.setDialogState(DialogState.SHIPMENT_TASK_CANCEL_CONFIRM.pack(Bundle().apply {
                                    putString("shipment_task_id", task.taskId)
                                }))
                        }
                    ).getCancelBtn(R.string.shipment_task_info_cancel_task).getClickableDisabled(!task.cancellable)
                )
            )
        )

        fields.add(
            ShipmentInfoFragmentField(
                VIEW_SHIPMENT_INFO_PRODUCT_LIST_HEADER,
                task
            )
        )

        fields.addAll(
            task.products.sortedByDescending { it.sortIndex }.map {
                ShipmentInfoFragmentField(VIEW_SHIPMENT_INFO_PRODUCT_ITEM, it)
            }
        )

        return fields
    }
}
