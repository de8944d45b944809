/*
 * Same as ExtrasProducer: it asks the optional producer for extras and uses the activity's default
 * CreationExtras when the producer is null or returns null.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducer2(
    val extrasProducer: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
