/*
 * Declares inject overloads for the self-pickup list activity, its list fragment and the
 * loading-failure fragment.
 */
package ru.calvotor.darkstore.featureorder.di.component

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupListActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupListFragment

/**
 * Annotated with ActivityScope, like the other list components except
 * DeliveryListActivityComponent.
 */
@ActivityScope
interface SelfPickupListActivityComponent {
    fun inject(target: LoadingFailedFragment)
    fun inject(target: SelfPickupListActivity)
    fun inject(target: SelfPickupListFragment)
}
