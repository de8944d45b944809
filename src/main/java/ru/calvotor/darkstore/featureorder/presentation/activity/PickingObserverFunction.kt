/*
 * Adapts a one-argument function into a LiveData `Observer` that forwards each value to it.
 * Equality and hash come from the wrapped function, so two wrappers around one function count as
 * the same observer.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class PickingObserverFunction(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Any `Observer` that is also a `FunctionAdapter` with an equal delegate matches, not only
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
