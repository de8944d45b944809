/*
 * Returns the activity's ViewModelStore as a zero-argument function, so the ViewModels kept in it
 * are scoped to that activity.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
