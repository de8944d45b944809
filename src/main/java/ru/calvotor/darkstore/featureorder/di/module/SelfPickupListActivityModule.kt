/*
 * Supplies one SelfPickupListDataState per activity-scoped component, created with no arguments
 * and reused by every injection in that scope.
 */
package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState

@Module
class SelfPickupListActivityModule {
    @ActivityScope
    @Provides
    fun provideSelfPickupListDataState(): SelfPickupListDataState {
        return SelfPickupListDataState()
    }
}
