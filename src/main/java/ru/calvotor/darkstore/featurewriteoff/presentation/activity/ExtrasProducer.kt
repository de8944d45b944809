/*
 * Supplies CreationExtras on demand. It calls the optional producer first and falls back to the
 * activity's default extras when that producer is absent or returns null.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducer(
    val extrasProducer: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
