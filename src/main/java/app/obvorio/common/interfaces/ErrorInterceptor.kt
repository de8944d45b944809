/*
 * A single-method contract that takes an exception and answers with a Boolean.
 */
package app.obvorio.common.interfaces

interface ErrorInterceptor {
    fun intercept(e: Exception): Boolean
}
