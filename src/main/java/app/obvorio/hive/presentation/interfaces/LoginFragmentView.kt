/*
 * Contract between a login screen and its presenter: the screen reports the entered credentials
 * and the chosen action, and shows progress, errors and any confirmation code it receives.
 */
package app.obvorio.hive.presentation.interfaces

import app.obvorio.hive.domain.model.account.ConfirmationCode

interface LoginFragmentView {

    fun showProgress()

    fun hideProgress()

    fun showError(e: Exception)

    val mobile: String

    val password: String?

    val code: String?

    val viewAction: LoginAction

    fun setConfirmationCode(confirmationCode: ConfirmationCode)

    enum class LoginAction {
        // ACTION_SMS requests a confirmation code; the other two actions log in.
        ACTION_PASSWORD, ACTION_SMS, ACTION_CODE
    }

    companion object {
        const val EXTRAS_MOBILE = "extras_mobile"
        const val EXTRAS_PASSWORD = "extras_password"
        const val EXTRAS_CODE = "extras_code"
        const val SHOW_KEYBOARD_DELAY_MS = 150L
    }
}
