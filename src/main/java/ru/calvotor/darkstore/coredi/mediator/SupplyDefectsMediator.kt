/*
 * Declares opening one supply defect task by id from a Context.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface SupplyDefectsMediator {

    fun openSupplyDefectTask(context: Context, taskId: String)
}
