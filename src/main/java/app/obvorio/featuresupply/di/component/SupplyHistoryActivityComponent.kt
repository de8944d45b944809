/*
 * Dagger subcomponent built from SupplyHistoryActivityModule that injects SupplyHistoryActivity,
 * its history list fragment and the shared loading-failed fragment.
 */
package app.obvorio.featuresupply.di.component

import app.obvorio.featuresupply.di.module.SupplyHistoryActivityModule
import app.obvorio.featuresupply.presentation.activity.SupplyHistoryActivity
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryListFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(
    modules = [
        SupplyHistoryActivityModule::class
    ]
)
/**
 * An instance comes from SupplyProvider's plus, given a module that wraps the activity.
 */
interface SupplyHistoryActivityComponent {

    fun inject(activity: SupplyHistoryActivity)

    fun inject(fragment: SupplyHistoryListFragment)

    fun inject(fragment: LoadingFailedFragment)

}
