/*
 * Wraps the Firebase messaging instance to read the current push token and to ask Firebase to
 * delete it; failures are logged, not thrown.
 */
package ru.calvotor.darkstore.app.push

import com.google.firebase.messaging.FirebaseMessaging

import ru.calvotor.darkstore.common.interfaces.FirebaseInstance
import ru.calvotor.darkstore.common.utils.Log

class FirebaseInstanceImpl : FirebaseInstance {

    override fun getToken(): String? {
        Log.ir("getToken()")
        // Reading result from a task that has not finished or has failed throws, so runCatching
        // turns either case into a logged null instead of waiting.
        return runCatching { FirebaseMessaging.getInstance().token.result }
            .onFailure(Log::ec)
            .getOrNull()
    }

    override fun invalidateToken() {
        Log.ir("invalidateToken()")
        try {
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.ir("Token successfully invalidated")
                } else {
                    Log.ec(task.exception ?: Exception("Unknown error"))
                }
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }
}
