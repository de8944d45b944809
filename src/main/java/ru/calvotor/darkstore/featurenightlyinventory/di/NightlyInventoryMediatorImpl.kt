/*
 * Implements the shared navigation mediator by starting the matching nightly inventory activity
 * for each request; each method passes its arguments unchanged to that activity's start function
 * and returns nothing.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import android.content.Context
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryDiscrepanciesActivity
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTaskActivity
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryTasksListActivity

class NightlyInventoryMediatorImpl : NightlyInventoryMediator {

    override fun openNightlyInventoryTasks(context: Context) {
        NightlyInventoryTasksListActivity.start(context)
    }

    /**
     * taskId and isReadOnly are forwarded as given; nothing checks them here.
     */
    override fun openNightlyInventoryTask(context: Context, taskId: String, isReadOnly: Boolean) {
        NightlyInventoryTaskActivity.start(context, taskId, isReadOnly)
    }

    /**
     * Discrepancies are opened by iteration id, not by task id.
     */
    override fun openNightlyInventoryDiscrepancies(context: Context, iterationId: String) {
        NightlyInventoryDiscrepanciesActivity.start(context, iterationId)
    }
}
