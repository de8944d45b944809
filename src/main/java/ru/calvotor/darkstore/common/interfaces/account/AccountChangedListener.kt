/*
 * Relays account sign-in, update and sign-out events to registered AccountCallback instances by
 * posting each notification as one task on the supplied Executor. Adding and removing listeners
 * takes effect at once. Delivery happens only when the executor runs the task, so a callback added
 * between a notify call and that run still receives the event.
 */
package ru.calvotor.darkstore.common.interfaces.account

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class AccountChangedListener(private val scheduler: Executor) {
    /**
     * The copy-on-write set drops duplicate registrations, and each dispatch iterates a snapshot,
     * so callbacks may unregister while being notified.
     */
    private val listeners = CopyOnWriteArraySet<AccountCallback>()

    fun addListener(callback: AccountCallback) {
        listeners.add(callback)
    }

    fun notifyAccountCreated(account: IAccount, accessToken: IAccessToken) {
        scheduler.execute {
            listeners.forEach {
                it?.onSignedIn(account, accessToken)
            }
        }
    }

    fun notifyAccountChanged(account: IAccount) {
        scheduler.execute {
            listeners.forEach {
                it?.onUpdated(account)
            }
        }
    }

    fun notifyAccountDeleted() {
        scheduler.execute {
            listeners.forEach { it?.onSignedOut() }
        }
    }

    fun removeListener(callback: AccountCallback) {
        listeners.remove(callback)
    }
}
