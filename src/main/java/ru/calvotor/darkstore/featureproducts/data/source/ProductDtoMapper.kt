/*
 * Maps response objects to domain models through two public entry points, createProductInfo and
 * createProductFilterInfo. Plain fields are copied directly. String codes go through private
 * helpers that look up enum constants; when no constant matches, the helper logs the exception and
 * returns that enum's UNKNOWN. Lists of plu codes and packages are mapped item by item, and absent
 * optional numbers and flags get fixed defaults.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import java.util.Locale
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductByFilterResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductMeasurementsResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductMeasurementsWeightResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductPackageResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductPluCodeItemResponse
import ru.calvotor.darkstore.featureproducts.domain.model.AgeCategory
import ru.calvotor.darkstore.featureproducts.domain.model.MeasurementsWeightUnit
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductItemPluCode
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurements
import ru.calvotor.darkstore.featureproducts.domain.model.ProductMeasurementsWeight
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

object ProductDtoMapper {
    /**
     * A missing expirationPeriodDays becomes 0 and a missing isResponsibleStorage becomes false.
     * The barcodes, parentId and shelveLocation fields are passed through unchanged.
     */
    fun createProductInfo(response: ProductInfoResponse) : ProductInfo{
        return ProductInfo(
            productId = response.productId,
            name = response.name,
            photo = response.photo,
            temperatureMode = createTemperatureMode(response.temperatureMode),
            unitCode = createUnitCode(response.unitCode),
            isMarked = response.isMarked,
            isPartner = response.isPartner,
            nomenclatureCategory = createNomenclatureCategory(response.nomenclatureCategory),
            expirationPeriodDays = response.expiration.expirationPeriodDays ?: 0,
            measurements = createProductMeasurements(response.measurements),
            barcodes = response.barcodes,
            pluCodes = response.pluCodes.map { createProductPluCode(it) },
            ageCategory = createAgeCategory(response.ageCategory),
            packages = response.packages.map { createProductPackage(it) },
            parentId = response.parentId,
            isResponsibleStorage = response.isResponsibleStorage ?: false,
            shelveLocation = response.shelveLocation
        )
    }

    /**
     * Weight is optional. Without it, ProductMeasurements holds null; with it, the value is copied
     * and the unit string is mapped to an enum.
     */
    private fun createProductMeasurements(response: ProductMeasurementsResponse): ProductMeasurements {
        val measurementsWeight = if(response.weight != null) {
            ProductMeasurementsWeight(
                value = response.weight.value,
                unit = createMeasurementsWeight(response.weight.unit)
            )
        } else null

        return ProductMeasurements(measurementsWeight)
    }

    /**
     * No uppercasing is applied here, so the unit text must equal a constant name exactly, case
     * included. Anything else makes valueOf throw, and UNKNOWN is returned after Log.e.
     */
    private fun createMeasurementsWeight(value: String): MeasurementsWeightUnit {
        return try { MeasurementsWeightUnit.valueOf(value) } catch (e: Exception) { Log.e(e); MeasurementsWeightUnit.UNKNOWN }
    }

    private fun createNomenclatureCategory(value: String): NomenclatureCategory {
        // Uppercased with the root locale before matching, so a lowercase value still finds its
        // constant.
        return try { NomenclatureCategory.valueOf(value.uppercase(Locale.ROOT)) } catch (e: Exception) { Log.ec(e); NomenclatureCategory.UNKNOWN }
    }

    /**
     * valueOf throws IllegalArgumentException when no constant has the given name. The catch turns
     * that into UNKNOWN, so one unexpected code does not abort mapping the whole product.
     */
    private fun createTemperatureMode(value: String): TemperatureMode {
        return try { TemperatureMode.valueOf(value.uppercase(Locale.ROOT)) } catch (e: Exception) { Log.ec(e); TemperatureMode.UNKNOWN }
    }

    /**
     * The code CMQ is special-cased to MILLILITER before the lookup. Any other value must match a
     * constant name exactly, because it is not uppercased first.
     */
    private fun createUnitCode(value: String): ProductUnitCode {
        return try { if(value == "CMQ") ProductUnitCode.MILLILITER else ProductUnitCode.valueOf(value) } catch (e: Exception) { Log.ec(e); ProductUnitCode.UNKNOWN }
    }

    /**
     * Uses the same uppercase-then-lookup approach as the temperature mode, with UNKNOWN for
     * anything that does not match.
     */
    private fun createAgeCategory(value: String): AgeCategory {
        return try { AgeCategory.valueOf(value.uppercase(Locale.ROOT)) } catch (e: Exception) { Log.ec(e); AgeCategory.UNKNOWN }
    }

    /**
     * Package and plu-code items are plain field copies, with no checks on coefficient, prefix or
     * code.
     */
    private fun createProductPackage(response: ProductPackageResponse): ProductPackage{
        return ProductPackage(
            id = response.id,
            name = response.name,
            barcodes = response.barcodes,
            coefficient = response.coefficient
        )
    }

    private fun createProductPluCode(response: ProductPluCodeItemResponse): ProductItemPluCode {
        return ProductItemPluCode(
            prefix = response.prefix,
            code = response.code
        )
    }

    /**
     * Maps each entry of the data list in order, so an empty list gives an empty result. Only a
     * subset of fields is kept, using the same temperature-mode lookup and the same default of 0
     * expiration days as createProductInfo.
     */
    fun createProductFilterInfo(response: ProductByFilterResponse) : List<ProductFilterInfo> {
        return response.data.map {
            ProductFilterInfo(
                productId = it.productId,
                name = it.name,
                temperatureMode = createTemperatureMode(it.temperatureMode),
                photo = it.photo,
                barcodes = it.barcodes,
                isMarked = it.isMarked,
                expirationPeriodDays = it.expiration.expirationPeriodDays ?: 0,
                isPartner = it.isPartner
            )
        }
    }
}
