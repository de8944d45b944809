/*
 * Checks a string against an expected SHA-256 hex digest, and exposes any object's runtime class
 * simple name.
 */
package app.obvorio.common.utils.extensions

import app.obvorio.common.utils.Log
import java.security.MessageDigest

fun String.compareSha256(sha: String): Boolean {
    // The digest is built as lowercase hex, so an uppercase expected value never matches.
    return try {
        MessageDigest.getInstance("SHA-256")
            .digest(toByteArray())
            .fold("") { str, it -> str + "%02x".format(it) } == sha
    } catch (e: RuntimeException) {
        Log.e(e)
        false
    }
}

val Any.simpleName: String
    get() = this.javaClass.simpleName
