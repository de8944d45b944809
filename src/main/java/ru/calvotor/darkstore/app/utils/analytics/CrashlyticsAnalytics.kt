/*
 * Routes every Analytics call into the crash logger: account changes become setAccount, and each
 * tracked event becomes one text line, with no whitelist.
 */
package ru.calvotor.darkstore.app.utils.analytics

import android.content.Context
import com.google.gson.JsonObject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import org.json.JSONException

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
        // The map is rendered by its toString, so track("open", mapOf("id" to "7")) logs "open |
        // with params: {id=7}"; the JSON variant below logs the JSON text instead.
        logger.sendLog("$action | with params: $params")
    }

    override fun trackWithJsonObject(name: String, params: JsonObject) {
        logger.sendLog("$name | with params: $params")
    }
}
