/*
 * Supplies the CreationExtras used to build a ViewModel, as a function value bound to one
 * activity.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SupplyTaskExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If no producer is given, the activity's default extras are used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
