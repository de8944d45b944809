/*
 * Exposes the activity's default ViewModelProvider.Factory as a zero-argument function.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class HubPickingDefaultViewModelProviderFactoryProducer(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call, not captured when this object is built.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
