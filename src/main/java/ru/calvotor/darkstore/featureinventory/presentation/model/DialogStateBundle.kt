/*
 * Pairs a DialogState with optional Bundle arguments; the companion holds a key for such
 * arguments.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import android.os.Bundle

data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
) {
    companion object {
        const val EXTRA_INVENTORY_TASK_FINISH = "extra_inventory_task_finish"
    }
}
