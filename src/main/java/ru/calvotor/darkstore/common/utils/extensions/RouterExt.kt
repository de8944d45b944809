/*
 * Builds explicit intents for an activity type given as a type argument, letting an optional
 * lambda fill extras or flags before the intent is returned or started.
 */
package ru.calvotor.darkstore.common.utils.extensions

import android.content.Context
import android.content.Intent

inline fun <reified ACTIVITY> Context.intentOf(noinline function: ((Intent) -> Unit)? = null): Intent {
    val intent = Intent(this, ACTIVITY::class.java)
    function?.invoke(intent)
    return intent
}

inline fun <reified ACTIVITY> Context.start(noinline function: ((Intent) -> Unit)? = null) {
    val intent = Intent(this, ACTIVITY::class.java)
    function?.invoke(intent)
    startActivity(intent)
}
