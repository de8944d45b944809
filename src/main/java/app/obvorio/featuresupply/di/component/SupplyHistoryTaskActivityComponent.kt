/*
 * Dagger subcomponent built from SupplyHistoryTaskActivityModule that injects
 * SupplyHistoryTaskActivity, SupplyHistoryTaskFragment and the loading-failed fragment from the
 * network feature.
 */
package app.obvorio.featuresupply.di.component

import app.obvorio.featuresupply.di.module.SupplyHistoryTaskActivityModule
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryTaskActivity
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryTaskFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(
    modules = [
        SupplyHistoryTaskActivityModule::class
    ]
)
/**
 * Obtained by adding a SupplyHistoryTaskActivityModule that holds the activity to SupplyProvider.
 */
interface SupplyHistoryTaskActivityComponent {

    fun inject(activity: SupplyHistoryTaskActivity)

    fun inject(fragment: SupplyHistoryTaskFragment)

    fun inject(fragment: LoadingFailedFragment)

}
