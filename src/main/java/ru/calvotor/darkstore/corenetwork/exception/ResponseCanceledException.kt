/*
 * Singleton exception that Response.getOrThrow throws for a Canceled response.
 */
package ru.calvotor.darkstore.corenetwork.exception

object ResponseCanceledException : Exception()
