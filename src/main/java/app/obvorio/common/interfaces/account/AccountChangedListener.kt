/*
 * Broadcasts account sign-in, update and sign-out events to registered AccountCallback instances.
 * Each notify method hands one task to the injected Executor, so callbacks run wherever that
 * executor runs them rather than on the caller's thread. The listener set is read when the task
 * runs, not when notify is called.
 */
package app.obvorio.common.interfaces.account

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class AccountChangedListener(private val scheduler: Executor) {
    /**
     * The copy-on-write set ignores duplicate registrations and lets a running broadcast iterate a
     * stable snapshot while other threads add or remove listeners.
     */
    private val listeners = CopyOnWriteArraySet<AccountCallback>()

    fun addListener(callback: AccountCallback) {
        listeners.add(callback)
    }

    fun removeListener(callback: AccountCallback) {
        listeners.remove(callback)
    }

    fun notifyAccountChanged(account: IAccount) {
        scheduler.execute {
            listeners.forEach { listener ->
                listener?.onUpdated(account)
            }
        }
    }

    fun notifyAccountCreated(account: IAccount, accessToken: IAccessToken) {
        scheduler.execute {
            listeners.forEach { listener ->
                listener?.onSignedIn(account, accessToken)
            }
        }
    }

    fun notifyAccountDeleted() {
        scheduler.execute {
            listeners.forEach { listener ->
                listener?.onSignedOut()
            }
        }
    }
}
