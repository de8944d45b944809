/*
 * Wraps the history task activity passed to plus when SupplyHistoryTaskActivityComponent is built.
 */
package app.obvorio.featuresupply.di.module

import app.obvorio.featuresupply.presentation.activity.SupplyHistoryTaskActivity

import dagger.Module

@Module
class SupplyHistoryTaskActivityModule(
    val activity: SupplyHistoryTaskActivity
)
