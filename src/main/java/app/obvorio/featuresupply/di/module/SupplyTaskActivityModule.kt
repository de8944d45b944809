/*
 * Holds the task activity passed in to build SupplyTaskActivityComponent through plus.
 */
package app.obvorio.featuresupply.di.module

import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity

import dagger.Module

@Module
class SupplyTaskActivityModule(
    val activity: SupplyTaskActivity
)
