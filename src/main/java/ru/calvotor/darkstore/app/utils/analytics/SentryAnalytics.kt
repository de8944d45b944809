/*
 * Mirrors the account and user actions into Sentry. linkUser sets the user on the current scope
 * and unlinkUser clears it, so later events carry the person only while linked. Each track call
 * adds a breadcrumb of type "user" and category "analytics" whose message is the action name.
 * initialize needs no setup here.
 */
package ru.calvotor.darkstore.app.utils.analytics

import android.content.Context

import com.google.gson.JsonObject

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.protocol.User

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount

class SentryAnalytics : Analytics {

    private fun getBreadcrumb(): Breadcrumb = Breadcrumb().apply {
        type = "user"
        category = "analytics"
    }

    /**
     * Extra user fields. A null address or warehouse id becomes an empty string.
     */
    private fun getUserProperties(account: IAccount) = mapOf(
        "profile_id" to account.profileId,
        "warehouse" to (account.address ?: ""),
        "warehouse_id" to (account.warehouseId ?: ""),
        "profile_role" to account.roles.toString()
    )

    override fun initialize(appContext: Context) {
    }

    override fun linkUser(account: IAccount) = Sentry.configureScope {
        val sentryUser = User().apply {
            // Uses the mobile as the Sentry user id, while the profile id goes in the extra
            // fields.
            id = account.mobile
            username = account.name
            // The label is needed because inside apply, this refers to the User.
            others = this@SentryAnalytics.getUserProperties(account)
        }
        it.user = sentryUser
    }

    override fun track(action: String) {
        val breadcrumb = getBreadcrumb().apply { message = action }
        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun unlinkUser() = Sentry.configureScope {
        it.user = null
    }

    override fun track(action: String, params: Map<String, String>) {
        val breadcrumb = getBreadcrumb().apply {
            message = action
            // Params with a null value are skipped, not stored.
            params.entries.forEach { (key, value) ->
                value?.let { setData(key, it) }
            }
        }
        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun trackWithJsonObject(action: String, params: JsonObject) {
        // Not used by this analytics
    }
}
