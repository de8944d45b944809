/*
 * Supplies `CreationExtras` for view model creation: the producer's non-null result when a
 * producer is given, else the activity's defaults.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class ShippingTaskExtrasProvider(val extrasProducer: Function0<CreationExtras?>?, val activity: ComponentActivity):
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
