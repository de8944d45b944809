/*
 * Builds explicit Intents for a reified Activity class, and an optional block sets extras or
 * flags.
 */
package app.obvorio.common.utils.extensions

import android.content.Context
import android.content.Intent

inline fun <reified ACTIVITY> Context.intentOf(
    block: (Intent.() -> Unit)? = null,
): Intent {
    val intent = Intent(this, ACTIVITY::class.java)
    block?.invoke(intent)
    return intent
}

inline fun <reified ACTIVITY> Context.start(
    block: (Intent.() -> Unit)? = null,
) {
    // The block runs before startActivity, so its settings take effect.
    startActivity(Intent(this, ACTIVITY::class.java).apply { block?.invoke(this) })
}
