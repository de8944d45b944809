/*
 * Same behaviour as DefaultFactoryProducer: each invocation returns the given activity's default
 * ViewModelProvider.Factory, for use as a factory-producer lambda.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProducer2(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
