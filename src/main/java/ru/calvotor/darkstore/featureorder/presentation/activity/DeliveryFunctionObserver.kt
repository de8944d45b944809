/*
 * Wraps a function as an Observer whose identity follows the wrapped function, so two wrappers of
 * the same function count as the same observer.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer
internal class DeliveryFunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * class. hashCode uses the same delegate so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
