/*
 * Wraps any exception as its cause and adds nothing else.
 */
package app.obvorio.common.exception

class NetworkException(e: Exception) : Exception(e)
