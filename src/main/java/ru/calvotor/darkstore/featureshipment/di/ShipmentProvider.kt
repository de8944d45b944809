/*
 * Declares what the shipment feature's DI provider must supply: for each of its two activities, a
 * component built from that activity's module.
 */
package ru.calvotor.darkstore.featureshipment.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskActivityComponent
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskListActivityComponent
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskActivityModule
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskListActivityModule

interface ShipmentProvider : FeatureProvider {

    /**
     * The operator form lets callers write provider + ShipmentTaskListActivityModule(activity) to
     * get the component.
     */
    operator fun plus(module: ShipmentTaskListActivityModule): ShipmentTaskListActivityComponent

    operator fun plus(module: ShipmentTaskActivityModule): ShipmentTaskActivityComponent

}
