/*
 * Sealed base type, so a when over its subclasses can be exhaustive without else.
 */
package app.obvorio.featuresupply.domain.model

sealed class SupplyRecognized
