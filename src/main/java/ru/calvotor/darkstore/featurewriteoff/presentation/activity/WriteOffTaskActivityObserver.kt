/*
 * Adapts a Kotlin function to an Observer and forwards each changed value to it. Equality and hash
 * code both follow the wrapped function, so two wrappers around an equal function count as the
 * same observer.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity

import androidx.lifecycle.Observer

internal class WriteOffTaskActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        return function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is WriteOffTaskActivityObserver && function == other.function
    }

    override fun hashCode() = function.hashCode()
}
