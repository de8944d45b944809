/*
 * Declares the activity-scoped injection entry points for the roll cage task screen, the widest
 * graph of the three. It covers the task activity and its roll cage fragments for scanning, tare,
 * piece, weight and package products, editing, defects, discrepancy, placement and accounting. It
 * also covers two product fragments from the products feature and the loading failure fragment.
 * SupplyRollCageProvider builds it from RollCageTaskActivityModule.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDefectsEditFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDiscrepancyFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEditPieceProductFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEditWeightProductFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCagePlacementFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductPackageFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductPieceFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductWeightFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNInfoFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTabHostFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaraInfoFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaskFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingInfoFragment

@ActivityScope
interface RollCageTaskActivityComponent {

    /**
     * The list and evaluation components declare the same overload, so the loading failure
     * fragment can receive its dependencies under any of the three roll cage screens.
     */
    fun inject(fragment: LoadingFailedFragment)

    /**
     * These two product fragments belong to the products feature but are injected here, so their
     * dependencies must be reachable from this component's graph.
     */
    fun inject(fragment: ProductSearchFragment)

    fun inject(fragment: ProductWeightManualEditFragment)

    /**
     * Overloads are chosen by static type, so an activity or fragment must be passed as its exact
     * declared type to reach the matching method.
     */
    fun inject(activity: RollCageTaskActivity)

    fun inject(fragment: RollCageDefectsEditFragment)

    fun inject(fragment: RollCageDiscrepancyFragment)

    fun inject(fragment: RollCageEditPieceProductFragment)

    fun inject(fragment: RollCageEditWeightProductFragment)

    fun inject(fragment: RollCagePlacementFragment)

    fun inject(fragment: RollCageProductPackageFragment)

    fun inject(fragment: RollCageProductPieceFragment)

    fun inject(fragment: RollCageProductWeightFragment)

    fun inject(fragment: RollCageScanTTNFragment)

    fun inject(fragment: RollCageScanTTNInfoFragment)

    fun inject(fragment: RollCageTabHostFragment)

    fun inject(fragment: RollCageTaraInfoFragment)

    fun inject(fragment: RollCageTaskFragment)

    /**
     * The two accounting fragments sit in the accounting subpackage, as does
     * RollCageHistoryFragment, which the list component injects instead of this one.
     */
    fun inject(fragment: RollCageAccountingFragment)

    fun inject(fragment: RollCageAccountingInfoFragment)

}
