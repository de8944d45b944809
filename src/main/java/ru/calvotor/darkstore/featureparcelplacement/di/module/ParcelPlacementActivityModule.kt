/*
 * Passes the activity instance into the subcomponent when handed to plus. It declares no binding
 * methods of its own.
 */
package ru.calvotor.darkstore.featureparcelplacement.di.module

import dagger.Module
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity

@Module
data class ParcelPlacementActivityModule(val activity: ParcelPlacementActivity)
