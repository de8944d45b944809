/*
 * Turns supply package task responses into domain models by resolving the status text to an enum,
 * parsing date strings through DateUtils and matching each task product to a caller-supplied
 * ProductInfo. createSupplyPackageTask drives the mapping: it maps every response product through
 * createSupplyPackageTaskProduct, which builds that product's list of parts.
 */
package ru.calvotor.darkstore.featuresupply.data.source

import java.util.Locale

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageProductPartResponse
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskProductResponse
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageProductPart
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskStatus

object SupplyPackageDtoMapper {

    fun createSupplyPackageTaskStatus(status: String): SupplyPackageTaskStatus {
        // valueOf accepts only an exact constant name, so the status is uppercased with
        // Locale.ROOT to match lowercase input no matter what the device locale is.
        return try {
            SupplyPackageTaskStatus.valueOf(status.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            Log.ec(e)
            SupplyPackageTaskStatus.UNKNOWN
        }
    }

    /**
     * Both dates of each part are parsed with the false flag; an empty list gives an empty
     * ArrayList.
     */
    private fun createSupplyPackageProductParts(responseParts: List<SupplyPackageProductPartResponse>): ArrayList<SupplyPackageProductPart> {
        return ArrayList(responseParts.map {
            SupplyPackageProductPart(DateUtils.parseDateFormat(it.productionDate, false), DateUtils.parseDateFormat(it.bestBeforeDate, false))
        })
    }

    private fun createSupplyPackageTaskProduct(response: SupplyPackageTaskProductResponse, product: ProductInfo): SupplyPackageTaskProduct {
        return SupplyPackageTaskProduct(
                product,
                response.packageId,
                response.hasPart,
                response.plannedQuantity.toInt(),
                response.acceptedQuantity,
                response.defectiveQuantity,
                createSupplyPackageProductParts(response.parts))
    }

    /**
     * responsibleUser may be null and is stored unchanged; products must hold an entry for every
     * productId in response.products.
     */
    fun createSupplyPackageTask(response: SupplyPackageTaskResponse, responsibleUser: UserProfile?, products: List<ProductInfo>): SupplyPackageTask {
        return SupplyPackageTask(
                response.taskId,
                response.version,
                response.fromWarehouseName,
                createSupplyPackageTaskStatus(response.status),
                responsibleUser,
                response.taskNumber,
                DateUtils.parseDateFormat(response.expectedDeliveryAt, true),
                response.products.map {
                    createSupplyPackageTaskProduct(
                            it,
                            products.find { p -> p.productId == it.productId }!!
                    )
                },
                response.isForecast
        )
    }
}
