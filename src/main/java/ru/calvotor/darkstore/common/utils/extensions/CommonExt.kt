/*
 * Checks a string's SHA-256 hex digest against an expected value, and exposes any object's runtime
 * simple class name.
 */
package ru.calvotor.darkstore.common.utils.extensions

import java.security.MessageDigest

import ru.calvotor.darkstore.common.utils.Log

fun String.compareSha256(sha: String): Boolean {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytesHash = digest.digest(this.toByteArray(charset("UTF-8")))

        val builderForString = StringBuilder()
        for (element in bytesHash) {
            // Each byte becomes two lowercase hex digits, e.g. -1 gives ff, so the match with sha
            // is case-sensitive.
            builderForString.append(String.format("%02x", element))
        }
        builderForString.toString() == sha
    } catch (e: RuntimeException) {
        Log.e(e)
        false
    }
}

val Any.simpleName: String
    get() = javaClass.simpleName
