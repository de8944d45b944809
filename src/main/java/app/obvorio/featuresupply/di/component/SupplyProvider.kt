/*
 * Extends FeatureProvider with a plus operator for each supply activity module, each returning
 * that module's Dagger subcomponent, so callers write provider +
 * SupplyTaskActivityModule(activity) before calling inject.
 */
package app.obvorio.featuresupply.di.component

import app.obvorio.core_di.provider.FeatureProvider
import app.obvorio.featuresupply.di.module.SuppliesListActivityModule
import app.obvorio.featuresupply.di.module.SupplyHistoryActivityModule
import app.obvorio.featuresupply.di.module.SupplyHistoryTaskActivityModule
import app.obvorio.featuresupply.di.module.SupplyTaskActivityModule

interface SupplyProvider : FeatureProvider {

    /**
     * Only this module takes no constructor argument, so no activity is needed to build this
     * subcomponent.
     */
    operator fun plus(module: SuppliesListActivityModule): SuppliesListActivityComponent
    operator fun plus(module: SupplyHistoryActivityModule): SupplyHistoryActivityComponent
    operator fun plus(module: SupplyHistoryTaskActivityModule): SupplyHistoryTaskActivityComponent
    operator fun plus(module: SupplyTaskActivityModule): SupplyTaskActivityComponent

}
