package ru.calvotor.darkstore.coreui.presentation.interfaces

interface CallActionActivityContract {
	fun makeCallAction()
	fun setPhoneNumber(phoneNumber: String)
	/**
	 * The number is stored first, so the parameterless makeCallAction reads it.
	 */
	fun makeCallAction(mobileNumber: String) {
		setPhoneNumber(mobileNumber)
		makeCallAction()
	}

	fun getPhoneNumber(): String
}
