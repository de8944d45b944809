/*
 * Wraps one UnpackTaskActivity in a data class whose equality compares it.
 */
package ru.calvotor.darkstore.featureorder.di.module

import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity

data class UnpackTaskActivityModule(
    val activity: UnpackTaskActivity
) {
}
