/*
 * Wraps SupplyTaskActivity; SupplyProvider uses it to produce a SupplyTaskActivityComponent.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.module

import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity

class SupplyTaskActivityModule(val activity: SupplyTaskActivity)
