/*
 * Lists every class that receives field injection while ShipmentTaskActivity is shown: the
 * activity itself and seven fragments, three of them from the network and products features.
 * Instances come from ShipmentProvider.plus with a ShipmentTaskActivityModule.
 */
package ru.calvotor.darkstore.featureshipment.di.component

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskActivity
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentInfoFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentProductRecordFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentStoreSelectFragment
import ru.calvotor.darkstore.featureshipment.presentation.fragment.ShipmentTaskFragment

/**
 * Uses the same scope as ShipmentTaskActivityModule's ShipmentDataState provider, so one component
 * instance hands the same state object to every member here that requests it.
 */
@ActivityScope
interface ShipmentTaskActivityComponent {

    fun inject(activity: ShipmentTaskActivity)
    fun inject(fragment: ShipmentTaskFragment)
    fun inject(fragment: ProductSearchFragment)
    fun inject(fragment: ShipmentInfoFragment)
    fun inject(fragment: ShipmentProductRecordFragment)
    fun inject(fragment: LoadingFailedFragment)
    fun inject(fragment: ShipmentStoreSelectFragment)
    fun inject(fragment: ProductWeightManualEditFragment)

}
