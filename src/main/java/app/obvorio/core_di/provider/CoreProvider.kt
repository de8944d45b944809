package app.obvorio.core_di.provider

/**
 * This interface should serve as a base marker interface for other interfaces
 * that are used as dependency providers.
 */
interface CoreProvider
