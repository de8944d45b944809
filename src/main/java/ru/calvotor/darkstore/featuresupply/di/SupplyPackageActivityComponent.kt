/*
 * Activity-scoped Dagger subcomponent for the supply package flow, obtained through
 * SupplyPackageProvider.plus with a SupplyPackageActivityModule. It installs
 * SupplyPackageViewModelsModule, so the activity and the fragments injected through it can receive
 * that module's ViewModel map entries along with whatever the parent graph supplies. Each inject
 * overload fills the @Inject members of the instance passed in.
 */
package ru.calvotor.darkstore.featuresupply.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageAmountFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageDefectFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageDiscrepancyFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageInfoFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductNotAvailableFragment
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageTaskFragment

/**
 * Bindings marked ActivityScope are created once per instance of this subcomponent and shared by
 * every target injected through that instance.
 */
@ActivityScope
@Subcomponent(
    modules = [
        SupplyPackageViewModelsModule::class,
    ],
)
/**
 * Overloads are picked by the argument's static type, so pass the concrete fragment class.
 * ProductSearchFragment and LoadingFailedFragment come from other features and are filled from
 * this graph here.
 */
interface SupplyPackageActivityComponent {

    /** Внедрение в [SupplyPackageActivity]. */
    fun inject(activity: SupplyPackageActivity)

    /** Внедрение в [ProductSearchFragment]. */
    fun inject(fragment: ProductSearchFragment)

    /** Внедрение в [SupplyPackageTaskFragment]. */
    fun inject(fragment: SupplyPackageTaskFragment)

    /** Внедрение в [SupplyPackageAmountFragment]. */
    fun inject(fragment: SupplyPackageAmountFragment)

    /** Внедрение в [SupplyPackageInfoFragment]. */
    fun inject(fragment: SupplyPackageInfoFragment)

    /** Внедрение в [SupplyPackageProductFragment]. */
    fun inject(fragment: SupplyPackageProductFragment)

    /** Внедрение в [SupplyPackageDefectFragment]. */
    fun inject(fragment: SupplyPackageDefectFragment)

    /** Внедрение в [SupplyPackageDiscrepancyFragment]. */
    fun inject(fragment: SupplyPackageDiscrepancyFragment)

    /** Внедрение в [SupplyPackageProductNotAvailableFragment]. */
    fun inject(fragment: SupplyPackageProductNotAvailableFragment)

    /**  Внедрение в [LoadingFailedFragment]. */
    fun inject(fragment: LoadingFailedFragment)
}
