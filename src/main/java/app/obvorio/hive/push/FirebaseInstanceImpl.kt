/*
 * Wraps the FirebaseInstanceId singleton behind the FirebaseInstance interface: getToken reads the
 * current token, and invalidateToken deletes the instance ID and records the attempt through
 * Analytics.
 */
package app.obvorio.hive.push

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.FirebaseInstance
import app.obvorio.common.utils.Log
import com.google.firebase.iid.FirebaseInstanceId

class FirebaseInstanceImpl(val analytics: Analytics) : FirebaseInstance {

    override fun getToken(): String? {
        Log.ir("getToken()")
        return FirebaseInstanceId.getInstance().token
    }

    override fun invalidateToken() {
        Log.ir("invalidateToken()")
        try {
            // Exceptions from tracking or deletion are caught, reported with their message and
            // logged rather than thrown to the caller.
            analytics.track("hv_push_invalidate_token")
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: Exception) {
            analytics.track("hv_push_invalidate_error", mapOf("message" to e.message))
            Log.ec(e)
        }
    }
}
