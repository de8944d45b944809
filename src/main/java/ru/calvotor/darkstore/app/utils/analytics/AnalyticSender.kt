/*
 * Fans every Analytics call out to a list of channels, so callers deal with one object. Instances
 * come only from Builder, which adds channels in order and initializes them all in build. Each
 * method logs the call and forwards it to the channels in insertion order.
 */
package ru.calvotor.darkstore.app.utils.analytics

import android.content.Context
import com.google.gson.JsonObject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log

class AnalyticSender private constructor() : Analytics {

    /**
     * No call here catches exceptions, so a channel that throws stops the loop and the channels
     * after it miss that call.
     */
    private val analyticsList = ArrayList<Analytics>()

    override fun initialize(appContext: Context) {
        analyticsList.forEach {
            Log.d("Init analytic chanel: " + it::class.java.simpleName)
            it.initialize(appContext)
        }
    }

    override fun linkUser(account: IAccount) {
        Log.i("linkUser: $account")
        analyticsList.forEach {
            it.linkUser(account)
        }
    }

    override fun track(action: String) {
        Log.i("track action: $action")
        analyticsList.forEach {
            it.track(action)
        }
    }

    override fun trackWithJsonObject(name: String, params: JsonObject) {
        Log.i("track action: $name | with json: $params")
        analyticsList.forEach {
            it.trackWithJsonObject(name, params)
        }
    }

    override fun unlinkUser() {
        Log.i("unlinkUser")
        analyticsList.forEach {
            it.unlinkUser()
        }
    }

    override fun track(action: String, params: Map<String, String>) {
        Log.i("track action: $action | with params: $params")
        analyticsList.forEach {
            it.track(action, params)
        }
    }

    class Builder {
        private val sender = AnalyticSender()
        fun addChannel(analytics: Analytics): Builder {
            sender.analyticsList.add(analytics)
            return this
        }

        /**
         * Channels added after build are not initialized, and calling build again initializes
         * every channel a second time.
         */
        fun build(context: Context): AnalyticSender {
            sender.initialize(context)
            return sender
        }
    }
}
