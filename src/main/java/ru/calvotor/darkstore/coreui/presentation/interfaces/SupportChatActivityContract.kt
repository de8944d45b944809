/*
 * Contract for sending a message to support and building info text.
 */
package ru.calvotor.darkstore.coreui.presentation.interfaces

interface SupportChatActivityContract {

	fun sendMsgToSupport(message: String? = null)
	fun createInfoMsg(): String
}
