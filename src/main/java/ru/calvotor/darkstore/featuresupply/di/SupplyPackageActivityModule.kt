/*
 * Dagger module that only carries the SupplyPackageActivity instance; it declares no provider
 * methods.
 */
package ru.calvotor.darkstore.featuresupply.di

import dagger.Module
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity

@Module
data class SupplyPackageActivityModule(
    val activity: SupplyPackageActivity,
)
