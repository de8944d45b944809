package app.obvorio.hive.utils.analytics

import android.content.Context
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.CrashlyticsLogger
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import org.json.JSONException

/**
 * Forwards events as log lines to the crash logger. Every action is sent, with no whitelist.
 */
class CrashlyticsAnalytics(val logger: CrashlyticsLogger) : Analytics {

    override fun initialize(appContext: Context) {
    }

    override fun linkUser(account: IAccount) {
        logger.setAccount(account)
    }

    override fun unlinkUser() {
        logger.setAccount(null)
    }

    override fun track(action: String) {
        logger.sendLog(action)
    }

    override fun track(action: String, params: Map<String, String>) {
        // Params appear in the map's toString form, e.g. "hv_notification_click | with params:
        // {type=push}".
        logger.sendLog("$action | with params: $params")
    }

    override fun trackNotificationClick(notificationType: String) {
        val params = HashMap<String, String>()
        try {
            params["type"] = notificationType
        } catch (e: JSONException) {
            Log.ec(e)
        }

        // Goes through track so the click is logged in the same "action | params" form.
        track("hv_notification_click", params)
    }
}
