/*
 * Dagger module built around one activity instance that provides a single SupplyDefectsDataState
 * per activity-scoped component, shared by everything that component injects.
 */
package ru.calvotor.darkstore.featuresupplydefects.di.module

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity

@Module
data class SupplyDefectsActivityModule(
    val activity: SupplyDefectsActivity
) {

    @Provides
    @ActivityScope
    fun provideRollCageDataState(): SupplyDefectsDataState =
        SupplyDefectsDataState()

}
