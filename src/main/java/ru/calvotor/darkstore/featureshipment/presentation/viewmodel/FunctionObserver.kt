/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of the same lambda count as one observer.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only objects that are both Observer and FunctionAdapter can be equal. Anything else
        // compares unequal.
        return if (other !is Observer<*> || other !is FunctionAdapter) false
        else functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
