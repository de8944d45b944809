/*
 * Dagger subcomponent built from SuppliesListActivityModule that injects SuppliesListActivity and
 * five fragments: search, list, document reason, barcode scan and loading-failed. Dagger picks
 * each inject overload by the argument's static type, so a caller must pass its own concrete
 * class.
 */
package app.obvorio.featuresupply.di.component

import app.obvorio.featuresupply.di.module.SuppliesListActivityModule
import app.obvorio.featuresupply.presentation.activity.SuppliesListActivity
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentBarcodeScanFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentReasonFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyListFragment
import app.obvorio.featuresupply.presentation.fragment.SupplySearchFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

@Subcomponent(
    modules = [
        SuppliesListActivityModule::class
    ]
)
interface SuppliesListActivityComponent {

    fun inject(activity: SuppliesListActivity)

    fun inject(fragment: SupplySearchFragment)

    fun inject(fragment: SupplyListFragment)

    fun inject(fragment: SupplyDocumentReasonFragment)

    fun inject(fragment: SupplyDocumentBarcodeScanFragment)

    /**
     * This fragment comes from the network feature package, and the other supply subcomponents
     * also inject it.
     */
    fun inject(fragment: LoadingFailedFragment)

}
