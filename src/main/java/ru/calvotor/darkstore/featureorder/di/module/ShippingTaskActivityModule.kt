/*
 * Wraps one ShippingTaskActivity, held in activityModule, in a data class.
 */
package ru.calvotor.darkstore.featureorder.di.module

import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity

data class ShippingTaskActivityModule(
    val activityModule: ShippingTaskActivity
) {
}
