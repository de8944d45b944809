/*
 * Supplies ShipmentDataState for the shipment task screen; an instance is built per activity and
 * passed to ShipmentProvider.plus.
 */
package ru.calvotor.darkstore.featureshipment.di.module

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity

@Module
class ShipmentTaskActivityModule(val activity: ShipmentTaskActivity) {

    /**
     * Scoped, so repeated requests inside one component get the same ShipmentDataState, not a new
     * one.
     */
    @Provides
    @ActivityScope
    fun provideShipmentDataState() = ShipmentDataState()

}
