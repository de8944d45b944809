/*
 * Push token registration body; provider is a plain string, with FCM and PUSHY constants supplied.
 */
package app.obvorio.hive.data.model.request

data class PushTokenSendRequest(
    val token: String,
    val sessionId: String,
    val provider: String
) {
    companion object {
        const val PROVIDER_FCM = "FCM"
        const val PROVIDER_PUSHY = "PUSHY"
    }
}
