/*
 * Lists screens and failure states, and pack pairs one with an optional Bundle as a
 * FragmentStateBundle.
 */
package ru.calvotor.darkstore.featureshipment.presentation.model

import android.os.Bundle

enum class FragmentState {
    SHIPMENT_TASK_LIST_FRAGMENT, NETWORK_LOADING_FAILED, API_LOADING_FAILED, ACTIVE_SHIFT_FAILED, STORE_SELECT, TASK, PRODUCT_CARD, PRODUCT_SEARCH, TASK_INFO,
    PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT;

    fun pack(bundle: Bundle? = null) =
        FragmentStateBundle(this, bundle)

    companion object {
        // Key text for a task id, which differs from FragmentStateBundle.PARAM_TASK_ID.
        const val BUNDLE_TASK_ID = "bundle_task_id"
    }
}
