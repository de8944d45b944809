/*
 * Wraps another exception as cause; the message comes from that cause.
 */
package ru.calvotor.darkstore.common.exception

class CustomerCommunicationDeniedException(e: Exception): Exception(e)
