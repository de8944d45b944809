/*
 * Same as StoreProducer: on each invocation it returns the wrapped activity's ViewModelStore, read
 * at call time.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class StoreProducer2(
    val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
