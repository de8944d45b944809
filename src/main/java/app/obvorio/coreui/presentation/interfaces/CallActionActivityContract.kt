/*
 * Contract for screens that place a call; the one-argument overload stores the number first.
 */
package app.obvorio.coreui.presentation.interfaces

interface CallActionActivityContract {

    fun makeCallAction()

    fun makeCallAction(mobileNumber: String) {
        phoneNumber = mobileNumber
        makeCallAction()
    }

    var phoneNumber: String?
}
