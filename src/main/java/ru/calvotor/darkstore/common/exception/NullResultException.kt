/*
 * Overrides message and cause directly, defaulting to "result is null" and null.
 */
package ru.calvotor.darkstore.common.exception

class NullResultException(override val message: String? = "result is null", override val cause: Throwable? = null) :
    Exception()
