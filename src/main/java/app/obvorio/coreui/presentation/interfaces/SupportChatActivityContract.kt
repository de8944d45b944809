/*
 * Contract for sending a message to support, with optional error text.
 */
package app.obvorio.coreui.presentation.interfaces

interface SupportChatActivityContract {

    fun sendMsgToSupport(errorMsg: String? = null)

    fun createInfoMsg(): String
}
