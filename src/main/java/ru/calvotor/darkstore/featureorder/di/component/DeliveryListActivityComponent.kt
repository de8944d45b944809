/*
 * Declares inject overloads for the delivery list activity, its delivery and picking list
 * fragments, and the loading-failure fragment. It also covers FreeCouriersQueueFragment, which
 * comes from the employees feature package.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment

/**
 * Has no scope annotation, unlike the other list components in this package.
 */
interface DeliveryListActivityComponent {
    fun inject(target: DeliveryListActivity)
    fun inject(target: DeliveryListFragment)
    fun inject(target: LoadingFailedFragment)
    fun inject(target: PickingListFragment)
    fun inject(target: FreeCouriersQueueFragment)
}
