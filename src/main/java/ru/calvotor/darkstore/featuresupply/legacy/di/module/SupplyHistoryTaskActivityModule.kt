/*
 * Holds the history-task activity and is passed to SupplyProvider to create that screen's
 * component.
 */
package ru.calvotor.darkstore.featuresupply.legacy.di.module

import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity

class SupplyHistoryTaskActivityModule(val activity: SupplyHistoryTaskActivity)
