/*
 * Gives the picking list component a single PickingListDataState, built empty and shared for the
 * scope's lifetime.
 */
package ru.calvotor.darkstore.featureorder.di.module

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState

@Module
class PickingListActivityModule {
    @ActivityScope
    @Provides
    fun providePickingListDataState(): PickingListDataState {
        return PickingListDataState()
    }
}
