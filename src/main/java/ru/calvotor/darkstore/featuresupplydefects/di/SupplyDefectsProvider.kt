/*
 * Extends FeatureProvider with one entry point: plus takes a SupplyDefectsActivityModule and
 * returns the SupplyDefectsActivityComponent for that activity.
 */
package ru.calvotor.darkstore.featuresupplydefects.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featuresupplydefects.di.component.SupplyDefectsActivityComponent
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsActivityModule

interface SupplyDefectsProvider : FeatureProvider {

    // Activity
    operator fun plus(module: SupplyDefectsActivityModule): SupplyDefectsActivityComponent

}
