/*
 * Posts each shift-change notification to every registered UserShiftCallback as one task on the
 * given Executor. The copy-on-write set ignores duplicate registrations. Its snapshot iteration
 * lets callbacks unregister while a dispatch runs.
 */
package ru.calvotor.darkstore.common.interfaces.shift

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class UserShiftListener(private val scheduler: Executor) {
    private val listeners = CopyOnWriteArraySet<UserShiftCallback>()

    fun addListener(callback: UserShiftCallback) {
        listeners.add(callback)
    }

    fun notifyShiftChanged() {
        scheduler.execute {
            listeners?.forEach {
                it?.onShiftUpdated()
            }
        }
    }

    fun removeListener(callback: UserShiftCallback) {
        listeners.remove(callback)
    }
}
