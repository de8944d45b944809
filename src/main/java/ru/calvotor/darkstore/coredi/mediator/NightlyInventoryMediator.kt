/*
 * Declares navigation to the nightly inventory task list, to one task by id with its completed
 * flag, and to that task's discrepancies.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

/**
 * Mediator for navigation to nightly inventory screens
 */
interface NightlyInventoryMediator {

    fun openNightlyInventoryTasks(context: Context)

    fun openNightlyInventoryTask(
        context: Context, taskId: String, completed: Boolean
    )

    fun openNightlyInventoryDiscrepancies(context: Context, taskId: String)
}
