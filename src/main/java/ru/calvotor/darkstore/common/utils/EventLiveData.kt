/*
 * A LiveData that hands each set or posted value to observers only once: setting raises a shared
 * pending flag, and the first wrapped observer to run clears it, so other observers and later
 * re-subscriptions receive nothing until the next value.
 */
package ru.calvotor.darkstore.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class EventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            // Deliver each value only once
            if (pending.compareAndSet(true, false))
                observer.onChanged(t)
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    /**
     * Fires the event with a null payload.
     */
    fun call() {
        value = null
    }
}
