/*
 * Observes LiveData for this owner's lifecycle and forwards each emitted value to the action.
 */
package ru.calvotor.darkstore.featureproducts.presentation.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

fun <T> LifecycleOwner.observeData(liveData: MutableLiveData<T>, action: (T) -> Unit) {
    liveData.observe(this, { action(it) })
}
