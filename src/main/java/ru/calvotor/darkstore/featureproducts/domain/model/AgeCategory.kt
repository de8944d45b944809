/*
 * Lists age categories, with UNKNOWN kept separate from NONE.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

enum class AgeCategory {
    OVER_18,
    NONE,
    UNKNOWN
}
