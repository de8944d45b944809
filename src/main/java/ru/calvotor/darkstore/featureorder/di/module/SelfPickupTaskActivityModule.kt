/*
 * Wraps one SelfPickupTaskActivity in a data class whose equality compares it.
 */
package ru.calvotor.darkstore.featureorder.di.module

import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity

data class SelfPickupTaskActivityModule(
    val activity: SelfPickupTaskActivity
) {
}
