/*
 * Single-method callback fired when the account is invalidated.
 */
package app.obvorio.common.interfaces.account

interface IAccountInvalidateListener {
    fun onInvalidated()
}
