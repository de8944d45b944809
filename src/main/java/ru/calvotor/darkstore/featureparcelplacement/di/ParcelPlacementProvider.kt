/*
 * Entry point that the host graph implements. Calling plus with an activity module returns a new
 * activity-scoped subcomponent.
 */
package ru.calvotor.darkstore.featureparcelplacement.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featureparcelplacement.di.module.ParcelPlacementActivityModule

interface ParcelPlacementProvider : FeatureProvider {
    fun plus(module: ParcelPlacementActivityModule): ParcelPlacementActivityComponent
}
