/*
 * Carries the history activity so SupplyProvider can build that screen's component.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.module

import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryActivity

class SupplyHistoryActivityModule(val activity: SupplyHistoryActivity)
