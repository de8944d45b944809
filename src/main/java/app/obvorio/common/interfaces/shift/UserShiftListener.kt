/*
 * Broadcasts shift changes to registered UserShiftCallback instances on the injected Executor,
 * with the same registration rules as AccountChangedListener.
 */
package app.obvorio.common.interfaces.shift

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class UserShiftListener(private val scheduler: Executor) {
    private val listeners = CopyOnWriteArraySet<UserShiftCallback>()

    fun addListener(callback: UserShiftCallback) {
        listeners.add(callback)
    }

    fun removeListener(callback: UserShiftCallback) {
        listeners.remove(callback)
    }

    fun notifyShiftChanged() {
        // Each call posts one task, and the set of listeners is read when that task runs.
        scheduler.execute {
            listeners.forEach { listener ->
                listener?.onShiftUpdated()
            }
        }
    }
}
