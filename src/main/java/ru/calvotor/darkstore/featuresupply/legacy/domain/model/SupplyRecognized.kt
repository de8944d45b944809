/*
 * Sealed root, so a when over its subtypes can be exhaustive.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

sealed class SupplyRecognized
