package app.obvorio.core_di.provider

/**
 * This interface should serve as a base interface providing access to user instance on client
 */
interface UserProvide
