/*
 * Sealed result type with four states: Success holding data, Error holding an exception, and the
 * Loading and Canceled singletons.
 */
package ru.calvotor.darkstore.corenetwork.model

import ru.calvotor.darkstore.corenetwork.exception.ResponseCanceledException
import ru.calvotor.darkstore.corenetwork.exception.ResponseNotReadyException

sealed class Response<out T> {
    /**
     * Returns the data of a Success. Error throws its own exception, and Loading and Canceled
     * throw their singleton exceptions.
     */
    fun getOrThrow(): T =
        when (this) {
            is Error -> throw exception
            Loading -> throw ResponseNotReadyException
            Canceled -> throw ResponseCanceledException
            is Success -> data
        }

    open class Success<T>(open val data: T) : Response<T>()
    class Error(val exception: Exception) : Response<Nothing>()
    object Loading : Response<Nothing>()
    object Canceled : Response<Nothing>()
}
