/*
 * Returns the activity's `ViewModelStore` on each call, scoping the shipping task view models to
 * that activity.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ShippingTaskStoreProvider(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
