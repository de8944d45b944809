/*
 * Holds three required strings; the companion defines two provider constants, HMS and FCM.
 */
package ru.calvotor.darkstore.app.data.model.request

data class PushTokenSubscribeRequest(
  val platform: String,
  val deviceId: String,
  val token: String,
) {
  companion object {
    const val PROVIDER_HMS = "HMS"
    const val PROVIDER_FCM = "FCM"
  }
}
