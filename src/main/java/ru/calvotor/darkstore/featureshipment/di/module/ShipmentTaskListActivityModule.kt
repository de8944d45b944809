/*
 * Supplies ShipmentListDataState for the task list screen; an instance is built per activity and
 * passed to ShipmentProvider.plus.
 */
package ru.calvotor.darkstore.featureshipment.di.module

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity

@Module
class ShipmentTaskListActivityModule(val activity: ShipmentTaskListActivity) {

    /**
     * Scoped, so every request inside one component gets the same ShipmentListDataState.
     */
    @Provides
    @ActivityScope
    fun provideShipmentListDataState() = ShipmentListDataState()

}
