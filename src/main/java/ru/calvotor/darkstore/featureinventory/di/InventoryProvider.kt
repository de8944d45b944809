/*
 * Extends FeatureProvider with a plus operator, so callers combine a provider and an
 * InventoryActivityModule as `provider + module` to get an InventoryActivityComponent.
 */
package ru.calvotor.darkstore.featureinventory.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule

interface InventoryProvider : FeatureProvider {

    operator fun plus(module: InventoryActivityModule): InventoryActivityComponent
}
