/*
 * Category values for a product, with an UNKNOWN entry as well.
 */
package app.obvorio.featureorder.domain.model.order

enum class ProductNomenclatureCategory {
    FOOD,
    NONEFOOD,
    DROGERIE,
    KITCHEN,
    FARM,
    UNKNOWN
}
