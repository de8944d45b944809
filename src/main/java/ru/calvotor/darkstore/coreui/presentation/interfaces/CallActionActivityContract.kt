/*
 * The one-argument overload stores the number, then calls makeCallAction().
 */
package ru.calvotor.darkstore.coreui.presentation.interfaces

interface CallActionActivityContract {
	fun makeCallAction()
	var phoneNumber: String?
	fun makeCallAction(mobileNumber: String) {
		phoneNumber = mobileNumber
		makeCallAction()
	}

}
