/*
 * Activity-scoped Dagger subcomponent for the supply task flow under the legacy package, with one
 * inject overload for SupplyTaskActivity and twelve for fragments. It installs
 * SupplyTaskViewModelsModule, which adds only the SupplyTaskViewModel and
 * SupplyProductDefectViewModel map entries. Any other dependency of the injected classes has to be
 * bound in an ancestor graph. Each overload fills the @Inject members of the instance passed in.
 */
package ru.calvotor.darkstore.featuresupply.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectReasonFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDiscrepancyFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsDefectFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordWeightFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyInfoFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyOversizeRecordFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyProductDefectFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyTaskFragment

/**
 * As a subcomponent, it can only be created from a parent component and inherits that parent's
 * bindings. ActivityScope bindings live once per instance of it.
 */
@ActivityScope
@Subcomponent(
    modules = [
        SupplyTaskViewModelsModule::class,
    ],
)
/**
 * Overloads resolve by static type, so a fragment held as a supertype matches none.
 * ProductSearchFragment and LoadingFailedFragment also appear in SupplyPackageActivityComponent,
 * and each component fills them from its own graph.
 */
interface SupplyTaskActivityComponent {

    /** Внедрение в [SupplyTaskActivity]. */
    fun inject(activity: SupplyTaskActivity)

    /** Внедрение в [ProductSearchFragment]. */
    fun inject(fragment: ProductSearchFragment)

    /** Внедрение в [SupplyInfoFragment]. */
    fun inject(fragment: SupplyInfoFragment)

    /** Внедрение в [SupplyGoodsDefectFragment]. */
    fun inject(fragment: SupplyGoodsDefectFragment)

    /** Внедрение в [SupplyGoodsRecordFragment]. */
    fun inject(fragment: SupplyGoodsRecordFragment)

    /** Внедрение в [SupplyGoodsRecordWeightFragment]. */
    fun inject(fragment: SupplyGoodsRecordWeightFragment)

    /** Внедрение в [SupplyDiscrepancyFragment]. */
    fun inject(fragment: SupplyDiscrepancyFragment)

    /** Внедрение в [SupplyDefectFragment]. */
    fun inject(fragment: SupplyDefectFragment)

    /** Внедрение в [SupplyProductDefectFragment]. */
    fun inject(fragment: SupplyProductDefectFragment)

    /** Внедрение в [SupplyDefectReasonFragment]. */
    fun inject(fragment: SupplyDefectReasonFragment)

    /** Внедрение в [SupplyOversizeRecordFragment]. */
    fun inject(fragment: SupplyOversizeRecordFragment)

    /** Внедрение в [SupplyTaskFragment]. */
    fun inject(fragment: SupplyTaskFragment)

    /** Внедрение в [LoadingFailedFragment]. */
    fun inject(fragment: LoadingFailedFragment)
}
