/*
 * Dagger subcomponent built from SupplyTaskActivityModule that injects SupplyTaskActivity and the
 * supply task fragments: task, info, discrepancy, goods defect, goods record, goods record weight,
 * defect, defect reason and oversize record. It also covers two fragments from other features,
 * loading-failed and product search, so they can be injected when hosted under this activity. Each
 * fragment must call the overload for its own class, and Dagger then fills that class's @Inject
 * members from this subcomponent and its parent.
 */
package app.obvorio.featuresupply.di.component

import app.obvorio.featuresupply.di.module.SupplyTaskActivityModule
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectReasonFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyDiscrepancyFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsDefectFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordWeightFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyInfoFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyOversizeRecordFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyTaskFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

@Subcomponent(
    modules = [
        SupplyTaskActivityModule::class
    ]
)
interface SupplyTaskActivityComponent {

    fun inject(activity: SupplyTaskActivity)

    fun inject(fragment: LoadingFailedFragment)

    /**
     * This fragment comes from the products feature package, and only this supply subcomponent
     * injects it.
     */
    fun inject(fragment: ProductSearchFragment)

    fun inject(fragment: SupplyTaskFragment)

    fun inject(fragment: SupplyInfoFragment)

    fun inject(fragment: SupplyDiscrepancyFragment)

    fun inject(fragment: SupplyGoodsDefectFragment)

    fun inject(fragment: SupplyGoodsRecordFragment)

    fun inject(fragment: SupplyGoodsRecordWeightFragment)

    fun inject(fragment: SupplyDefectFragment)

    fun inject(fragment: SupplyDefectReasonFragment)

    fun inject(fragment: SupplyOversizeRecordFragment)

}
