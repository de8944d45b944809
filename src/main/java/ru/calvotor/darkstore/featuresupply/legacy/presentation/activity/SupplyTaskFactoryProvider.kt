/*
 * Supplies the activity's default ViewModelProvider.Factory as a function value; the factory is
 * read from the activity on each call and not cached.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SupplyTaskFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
