/*
 * Lists the shipment dialogs, and pack pairs a dialog with optional Bundle arguments as a
 * DialogStateBundle.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import android.os.Bundle

enum class DialogState {
    SHIPMENT_CHOOSE_TASK, SHIPMENT_CREATE, SHIPMENT_TASK_NUMBER,
    SHIPMENT_TASK_NUMBER_SUCCESS, SHIPMENT_TASK_DELETE_CONFIRM, SHIPMENT_TASK_DELETED, SHIPMENT_TASK_CANCEL_CONFIRM, SHIPMENT_TASK_CANCELLED, SHIPMENT_TASK_SHIPPED,
    SHIPMENT_PRODUCT_NOT_PIECE, SHIPMENT_PRODUCT_STATE_ALREADY_CHANGED, SHIPMENT_PRODUCT_INFO, SHIPMENT_RESET_CHANGES_CONFIRMATION;

    fun pack(bundle: Bundle? = null) =
        DialogStateBundle(this, bundle)

    companion object {
        // Bundle key for a shipment task id, with the same text as
        // FragmentStateBundle.SHIPMENT_TASK_ID.
        const val BUNDLE_SHIPMENT_TASK_ID = "shipment_task_id"
    }
}
