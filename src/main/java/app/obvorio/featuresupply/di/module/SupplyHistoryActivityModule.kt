/*
 * Holds the history activity given when SupplyHistoryActivityComponent is built through plus.
 */
package app.obvorio.featuresupply.di.module

import app.obvorio.featuresupply.presentation.activity.SupplyHistoryActivity

import dagger.Module

@Module
class SupplyHistoryActivityModule(
    val activity: SupplyHistoryActivity
)
