/*
 * Feature-level entry point that creates each activity subcomponent from its module; the plus
 * operators let a caller write provider + module, and the module's type selects which component is
 * returned.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider

interface NightlyInventoryProvider : FeatureProvider {

    /**
     * Each call yields a new subcomponent, so ActivityScope bindings are shared only within that
     * instance.
     */
    operator fun plus(module: NightlyInventoryProductActivityModule): NightlyInventoryProductActivityComponent

    operator fun plus(module: NightlyInventoryDiscrepanciesActivityModule): NightlyInventoryDiscrepanciesActivityComponent

    operator fun plus(module: NightlyInventoryTasksActivityModule): NightlyInventoryTasksListActivityComponent

    operator fun plus(module: NightlyInventoryTaskActivityModule): NightlyInventoryTaskActivityComponent
}
