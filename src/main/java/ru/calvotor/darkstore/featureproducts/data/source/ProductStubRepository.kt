/*
 * Implements ProductRepository entirely in memory, using three fixed ProductInfo values held in
 * the companion object. Lookup by id and the filter search both read only those values, and a miss
 * throws ProductNotFoundException rather than returning an empty list. The filter-info query
 * ignores its arguments and builds one new entry per call. No mutable state is shared, so the
 * methods can be called in any order.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import java.math.BigDecimal
import java.util.UUID
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductNotFoundException
import ru.calvotor.darkstore.featureproducts.domain.model.AgeCategory
import ru.calvotor.darkstore.featureproducts.domain.model.MeasurementsWeightUnit
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterPluCodeBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductItemPluCode
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurements
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurementsWeight
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

// Stub repository that serves a fixed set of test products.
class ProductStubRepository : ProductRepository {
    /**
     * Only the piece and weight product ids resolve here. WEIGHT_PRODUCT_CALIBER_ID is not in this
     * when, so that variant can't be fetched by id and throws like any other unknown id.
     */
    override suspend fun getProductById(productId: String): ProductInfo =
        when (productId) {
            PIECE_PRODUCT_ID -> PIECE_PRODUCT
            WEIGHT_PRODUCT_ID -> WEIGHT_PRODUCT
            else -> throw ProductNotFoundException(productId)
        }

    /**
     * Ids are resolved one by one in list order, so duplicates give duplicate entries and an empty
     * list gives an empty result. The first unknown id throws out of the map, which fails the
     * whole call with no partial list.
     */
    override suspend fun getProductByIds(productIds: List<String>): List<ProductInfo> =
        productIds.map { productId -> getProductById(productId) }

    /**
     * The criteria are tried in a fixed order: product barcode, then the first PLU code, then the
     * name phrase, then the package barcode. The first hit returns a one-element list, and later
     * criteria in the body are never looked at.
     */
    override suspend fun postProductByFilter(body: ProductFilterBody): List<ProductInfo> {
        // This needs an exact barcode match, and the piece product is checked first. For example,
        // "2008824000000" skips PIECE_PRODUCT and returns WEIGHT_PRODUCT.
        body.productBarcode?.let { productBarcode: String ->
            if (PIECE_PRODUCT.barcodes.contains(productBarcode))
                return listOf(PIECE_PRODUCT)
            if (WEIGHT_PRODUCT.barcodes.contains(productBarcode))
                return listOf(WEIGHT_PRODUCT)
        }

        // Only element 0 of pluCodes is compared, and prefix and code must both match. A match
        // returns the caliber variant, not WEIGHT_PRODUCT itself. For example, prefix "21" with
        // code "11684" yields WEIGHT_PRODUCT_CALIBER.
        if (body.pluCodes.isNotEmpty()) {
            body.pluCodes[0].let { productFilterPluCodeBody: ProductFilterPluCodeBody ->
                WEIGHT_PRODUCT.pluCodes.forEach { productItemPluCode: ProductItemPluCode ->
                    if (productItemPluCode.code == productFilterPluCodeBody.code && productItemPluCode.prefix == productFilterPluCodeBody.prefix)
                        return listOf(WEIGHT_PRODUCT_CALIBER)
                }
            }
        }

        // This is a case-sensitive substring test on the full name, so any fragment of the name
        // matches. When the phrase occurs in both names, PIECE_PRODUCT wins because it is checked
        // first.
        body.productNamePhrase?.let { productNamePhrase: String ->
            if (PIECE_PRODUCT.name.contains(productNamePhrase))
                return listOf(PIECE_PRODUCT)
            if (WEIGHT_PRODUCT.name.contains(productNamePhrase))
                return listOf(WEIGHT_PRODUCT)
        }

        // A barcode matches if it belongs to any package of the product. The caliber variant
        // shares package barcode "2111684" but is not checked here, so that code returns
        // WEIGHT_PRODUCT.
        body.packageBarcode?.let { packageBarcode: String ->
            if (PIECE_PRODUCT.packages.any { productPackage: ProductPackage -> productPackage.barcodes.contains(packageBarcode) })
                return listOf(PIECE_PRODUCT)
            if (WEIGHT_PRODUCT.packages.any { productPackage: ProductPackage -> productPackage.barcodes.contains(packageBarcode) })
                return listOf(WEIGHT_PRODUCT)
        }

        // This is reached only when every given criterion misses or all criteria are null. The
        // body's toString becomes the exception argument.
        throw ProductNotFoundException(body.toString())
    }

    /**
     * barcode, pluCode and prefix are all unused. Every call returns exactly one item, whatever
     * the input.
     */
    override suspend fun postProductsByFilterInfo(
        barcode: String?,
        pluCode: String?,
        prefix: String?,
    ): List<ProductFilterInfo> =
        listOf(createProductFilterInfo())

    /**
     * A random UUID is generated on every call, so the productId differs between calls. It never
     * equals any of the companion ids, so getProductById rejects it.
     */
    private fun createProductFilterInfo() = ProductFilterInfo(
        productId = UUID.randomUUID().toString(),
        name = "Грудка куриная Петелинка | охлажденная, ВЕС",
        photo = "https://av.ru/product/h6a/hea/8843736154142.jpg",
        expirationPeriodDays = 5,
        barcodes = listOf("40156780097311"),
        temperatureMode = TemperatureMode.COOLING,
        isMarked = false,
        isPartner = false,
    )

    /**
     * These ids and products are public, so other code can compare results against them by
     * reference or by id.
     */
    companion object {
        const val PIECE_PRODUCT_ID = "5d02a111-6f48-11ea-9786-0050560307be"
        const val PIECE_PRODUCT_PACKAGE_ID = "7df65757-74d2-11ea-95b9-0050560306e1"
        const val WEIGHT_PRODUCT_ID = "f90dbfc7-9b73-11eb-85a9-1c34dae33151"
        const val WEIGHT_PRODUCT_PACKAGE_ID = "1c65ef2c-9c24-11eb-85a9-1c34dae33151"
        const val WEIGHT_PRODUCT_CALIBER_ID = "576d2547-9b75-11eb-85a9-1c34dae33151"

        // This product is counted in pieces, and its package holds 18 units (coefficient 18). It
        // has no PLU codes, so the PLU branch of the filter can never return it.
        val PIECE_PRODUCT = ProductInfo(
            productId = PIECE_PRODUCT_ID,
            name = "Каша Агуша | Вставай-ка, молочно-овсяная, с малиной, с 6 месяцев, 2,5%, 210 г",
            photo = "https://static.shop.example/5d02a111-6f48-11ea-9786-0050560307be.jpg",
            temperatureMode = TemperatureMode.REGULAR,
            unitCode = ProductUnitCode.PIECE,
            isMarked = false,
            isPartner = false,
            nomenclatureCategory = NomenclatureCategory.FOOD,
            expirationPeriodDays = 180,
            measurements = ProductMeasurements(ProductMeasurementsWeight(BigDecimal(0.22), MeasurementsWeightUnit.KILOGRAMS)),
            barcodes = listOf("4690228034381"),
            pluCodes = listOf(),
            ageCategory = AgeCategory.NONE,
            packages = listOf(
                ProductPackage(
                    id = PIECE_PRODUCT_PACKAGE_ID,
                    name = "кор (18 шт)",
                    barcodes = listOf("4690228034398"),
                    coefficient = 18
                )
            ),
            parentId = null,
            isResponsibleStorage = false,
            shelveLocation = "65-06-PRA-TEST"
        )

        // This product is sold by the kilogram and is found by its PLU prefix "21" with code
        // "11684". Its package barcode "2111684" is that prefix and that code joined together, and
        // the package coefficient is 4.
        val WEIGHT_PRODUCT = ProductInfo(
            productId = WEIGHT_PRODUCT_ID,
            name = "Окорок ягненка Лучезар | охлажденный, ВЕС",
            photo = "https://static.shop.example/$WEIGHT_PRODUCT_ID.jpg",
            temperatureMode = TemperatureMode.COOLING,
            unitCode = ProductUnitCode.KILOGRAM,
            isMarked = false,
            isPartner = false,
            nomenclatureCategory = NomenclatureCategory.FARM,
            expirationPeriodDays = 7,
            measurements = ProductMeasurements(ProductMeasurementsWeight(BigDecimal(1), MeasurementsWeightUnit.KILOGRAMS)),
            barcodes = listOf("2008824000000"),
            pluCodes = listOf(ProductItemPluCode(prefix = "21", code = "11684")),
            ageCategory = AgeCategory.NONE,
            packages = listOf(
                ProductPackage(
                    id = WEIGHT_PRODUCT_PACKAGE_ID,
                    name = "кор (4 кг)",
                    barcodes = listOf("2111684"),
                    coefficient = 4
                )
            ),
            parentId = null,
            isResponsibleStorage = false,
            shelveLocation = "65-06-PRA-TEST"
        )

        // This piece-counted variant points to WEIGHT_PRODUCT through parentId. It
        // reuses that product's image id and package id, and its own barcode and PLU lists are
        // empty.
        val WEIGHT_PRODUCT_CALIBER = ProductInfo(
            productId = WEIGHT_PRODUCT_CALIBER_ID,
            name = "Окорок ягненка Лучезар | охлажденный, 600-700 г",
            photo = "https://static.shop.example/$WEIGHT_PRODUCT_ID.jpg",
            temperatureMode = TemperatureMode.COOLING,
            unitCode = ProductUnitCode.PIECE,
            isMarked = false,
            isPartner = false,
            nomenclatureCategory = NomenclatureCategory.FARM,
            expirationPeriodDays = 7,
            measurements = ProductMeasurements(ProductMeasurementsWeight(BigDecimal(0.736), MeasurementsWeightUnit.KILOGRAMS)),
            barcodes = listOf(),
            pluCodes = listOf(),
            ageCategory = AgeCategory.NONE,
            packages = listOf(
                ProductPackage(
                    id = WEIGHT_PRODUCT_PACKAGE_ID,
                    name = "кор (4 кг)",
                    barcodes = listOf("2111684"),
                    coefficient = 4
                )
            ),
            parentId = WEIGHT_PRODUCT_ID,
            isResponsibleStorage = false,
            shelveLocation = "65-06-PRA-TEST"
        )
    }
}
