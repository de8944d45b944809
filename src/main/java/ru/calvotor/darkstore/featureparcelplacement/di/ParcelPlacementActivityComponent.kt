/*
 * Dagger subcomponent built from ParcelPlacementActivityModule that fills the injected fields of
 * the parcel placement activity and its fragments. Each screen calls the inject overload matching
 * its own type, so activity-scoped bindings are shared by every screen that uses the same
 * instance.
 */
package ru.calvotor.darkstore.featureparcelplacement.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureparcelplacement.di.module.ParcelPlacementActivityModule
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementBindFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementCreateFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementEditFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementInfoFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTabHostFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.fragment.ParcelPlacementTaskFragment

/**
 * Each instance of this component holds its own ActivityScope bindings, so a new instance gives
 * new scoped objects.
 */
@ActivityScope
@Subcomponent(modules = [ParcelPlacementActivityModule::class])
interface ParcelPlacementActivityComponent {
    fun inject(activity: ParcelPlacementActivity)

    /**
     * This fragment comes from the network feature, but it gets its dependencies from this
     * feature's graph when injected here.
     */
    fun inject(fragment: LoadingFailedFragment)

    /**
     * Dagger injects members by the declared parameter type, so each fragment class needs its own
     * overload. Without one, its fields stay unset.
     */
    fun inject(fragment: ParcelPlacementTabHostFragment)

    fun inject(fragment: ParcelPlacementEditFragment)

    fun inject(fragment: ParcelPlacementBindFragment)

    fun inject(fragment: ParcelPlacementInfoFragment)

    fun inject(fragment: ParcelPlacementTaskFragment)

    fun inject(fragment: ParcelPlacementCreateFragment)
}
