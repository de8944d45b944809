/*
 * Single-method callback for being told the account was invalidated.
 */
package ru.calvotor.darkstore.common.interfaces.account

interface IAccountInvalidateListener {
    fun onInvalidated()
}
