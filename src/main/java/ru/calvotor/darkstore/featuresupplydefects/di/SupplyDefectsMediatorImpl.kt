/*
 * Hands a request to open a supply defect task to SupplyDefectsActivity.start, passing the
 * caller's context and task id through unchanged.
 */
package ru.calvotor.darkstore.featuresupplydefects.di

import android.content.Context

import ru.calvotor.darkstore.coredi.mediator.SupplyDefectsMediator
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity

class SupplyDefectsMediatorImpl: SupplyDefectsMediator {
    override fun openSupplyDefectTask(context: Context, taskId: String) {
        SupplyDefectsActivity.start(
            context,
            taskId
        )
    }
}
