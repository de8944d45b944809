/*
 * Supplies the activity's ViewModelStore as a function value; the store is read from the activity
 * on each call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SupplyTaskStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
