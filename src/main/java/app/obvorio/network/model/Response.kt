package app.obvorio.network.model

/**
 * Result states for a request. Loading, Error and Canceled use Nothing, so they fit a Response of
 * any type.
 */
sealed class Response<out T> {

    object Loading : Response<Nothing>()

    class Success<out T>(val data: T) : Response<T>()

    class Error(val exception: Exception) : Response<Nothing>()

    object Canceled : Response<Nothing>()

}
