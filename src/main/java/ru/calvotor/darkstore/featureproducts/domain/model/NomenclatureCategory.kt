/*
 * Lists nomenclature categories for products, plus an UNKNOWN value.
 */
package ru.calvotor.darkstore.featureproducts.domain.model

enum class NomenclatureCategory {
    FOOD,
    NONEFOOD,
    DROGERIE,
    KITCHEN,
    FARM,
    BAKERY,
    FRESH,
    UNKNOWN
}
