package app.obvorio.core_di.provider

/**
 * Base marker interface for feature dependency providers.
 */
interface FeatureProvider
