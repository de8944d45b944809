/*
 * Declares two openings for a roll-cage task by id: the root task and its evaluation.
 */
package ru.calvotor.darkstore.coredi.mediator

import android.content.Context

interface SupplyRollCageMediator {

    fun openSupplyRootRollCageTask(context: Context, taskId: String)

    fun openSupplyRollCageEvaluation(context: Context, taskId: String)
}
