/*
 * Gives the evaluation screen's component RollCageDataState, the same object the list and task
 * modules return, so all three screens share one instance.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity

data class RollCageEvaluationActivityModule(
    val activity: RollCageEvaluationActivity,
) {
    @ActivityScope
    fun provideRollCageDataState() = RollCageDataState
}
