/*
 * Supplies the list screen's component with RollCageDataState. The expression names an object, so
 * every call returns that same instance whatever the scope annotation says.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity

data class RollCageActivityListModule(
    val activity: RollCageListActivity,
) {
    @ActivityScope
    fun provideRollCageDataState() = RollCageDataState
}
