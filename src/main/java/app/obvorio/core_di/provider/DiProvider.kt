package app.obvorio.core_di.provider

/**
 * This interface should serve as a base interface providing dependencies
 */
interface DiProvider : CoreProvider, MediatorProvider
