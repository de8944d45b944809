/*
 * Declares the activity-scoped Dagger subcomponent that injects the supply defects activity, its
 * fragments and two fragments from other features. Its bindings come from
 * SupplyDefectsViewModelModule, so every injected target can receive the view model map entries
 * that module declares. An injected field stays unset until the matching inject call has run on
 * that object.
 */
package ru.calvotor.darkstore.featuresupplydefects.di.component

import dagger.Subcomponent

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsViewModelModule
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsInfoFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsMainFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductAttachmentsFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectCategoriesFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectReasonsFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRecordFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRootFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductSummaryFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskFragment
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskTabsFragment

@ActivityScope
@Subcomponent(
    modules = [
        SupplyDefectsViewModelModule::class
    ]
)
interface SupplyDefectsActivityComponent {

    /**
     * LoadingFailedFragment comes from the network feature; this overload gives it this
     * component's bindings.
     */
    fun inject(fragment: LoadingFailedFragment)

    fun inject(activity: SupplyDefectsActivity)

    /**
     * Dagger picks an overload by the argument's static type, so a fragment held as a supertype
     * will not match its specific inject method.
     */
    fun inject(fragment: SupplyDefectsMainFragment)

    fun inject(fragment: SupplyDefectsTaskFragment)

    fun inject(fragment: SupplyDefectsTaskTabsFragment)

    fun inject(fragment: SupplyDefectsInfoFragment)

    fun inject(fragment: SupplyDefectsProductAttachmentsFragment)

    fun inject(fragment: SupplyDefectsProductDefectCategoriesFragment)

    fun inject(fragment: SupplyDefectsProductDefectReasonsFragment)

    fun inject(fragment: SupplyDefectsProductRecordFragment)

    fun inject(fragment: SupplyDefectsProductRootFragment)

    fun inject(fragment: SupplyDefectsProductSummaryFragment)

    /**
     * ProductSearchFragment belongs to the products feature and likewise draws its dependencies
     * from this component.
     */
    fun inject(fragment: ProductSearchFragment)

}
