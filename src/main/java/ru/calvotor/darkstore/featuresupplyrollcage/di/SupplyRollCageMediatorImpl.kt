/*
 * Implements the core SupplyRollCageMediator interface by starting this feature's activities, so
 * code holding only that interface can open the evaluation and root task screens.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import android.content.Context

import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity

class SupplyRollCageMediatorImpl : SupplyRollCageMediator {

    /**
     * Both methods only forward to the activities' start functions with the given context.
     */
    override fun openSupplyRollCageEvaluation(context: Context, rootTaskId: String) {
        RollCageEvaluationActivity.start(context = context, rootTaskId = rootTaskId)
    }

    override fun openSupplyRootRollCageTask(context: Context, taskId: String) {
        RollCageListActivity.start(context, taskId)
    }

}
