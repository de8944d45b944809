/*
 * A function object that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked, where a factory-producer lambda is expected.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProducer(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
