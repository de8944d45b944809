/*
 * Wraps any exception as its cause and adds nothing else.
 */
package app.obvorio.common.exception

class CustomerCommunicationDeniedException(e: Exception) : Exception(e)
