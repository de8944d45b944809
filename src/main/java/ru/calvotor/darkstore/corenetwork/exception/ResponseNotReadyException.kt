/*
 * Singleton exception that Response.getOrThrow throws while a response is still Loading.
 */
package ru.calvotor.darkstore.corenetwork.exception

object ResponseNotReadyException : Exception()
