/*
 * The message defaults to "result is null" and the cause to null, both supplied through overrides
 * rather than the super constructor.
 */
package app.obvorio.common.exception

class NullResultException(override val message: String? = "result is null", override val cause: Throwable? = null) : Exception()
