/*
 * Wraps a plain function as a LiveData Observer that forwards each changed value to it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SupplyTaskObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Two such observers are equal when their wrapped functions are equal, and hashCode uses the
     * function so it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
