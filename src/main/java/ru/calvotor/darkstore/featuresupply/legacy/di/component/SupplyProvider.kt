/*
 * Feature-level provider that creates one screen component per activity module through the plus
 * operator, so callers can write provider + module. The overload, and so the component returned,
 * is chosen by the static type of the module passed in.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.component

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featuresupply.di.SupplyTaskActivityComponent
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SuppliesListActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryTaskActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyTaskActivityModule

interface SupplyProvider : FeatureProvider {
    operator fun plus(module: SuppliesListActivityModule): SuppliesListActivityComponent

    /**
     * Unlike the other three, this component type is imported from the featuresupply.di package,
     * while its module comes from the legacy module package.
     */
    operator fun plus(module: SupplyTaskActivityModule): SupplyTaskActivityComponent

    operator fun plus(module: SupplyHistoryActivityModule): SupplyHistoryActivityComponent

    operator fun plus(module: SupplyHistoryTaskActivityModule): SupplyHistoryTaskActivityComponent
}
