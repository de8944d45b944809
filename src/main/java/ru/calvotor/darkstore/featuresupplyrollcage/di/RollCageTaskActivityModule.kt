/*
 * Gives the task screen's component RollCageDataState, returning the single object also handed out
 * by the list and evaluation modules.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity

data class RollCageTaskActivityModule(
    val activity: RollCageTaskActivity,
) {
    @ActivityScope
    fun provideRollCageDataState() = RollCageDataState
}
