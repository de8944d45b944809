/*
 * Turns a scanned weight barcode into product info. The barcode is cut into fixed-position prefix,
 * code and weight fields. The supply defect repository maps these fields to a product id, and the
 * product repository then loads that product, so the lookup has to wait for the id.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository

class CalibrateWeightProductUseCase(
    private val repository: SupplyDefectRepository,
    private val productRepository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CalibrateWeightProductUseCase.RequestValues, ProductInfo>() {

    data class RequestValues(val taskId: String, val barcode: String) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ProductInfo {
        Log.dr("CalibrateWeightProductUseCase, taskId:${requestValues.taskId}")
        // Fields are cut by index. For "2212345001500", the prefix is "22", the code is "12345"
        // (indices 2 to 6) and the weight is "00150" (indices 7 to 11), parsed to 150. Any
        // characters from index 12 on are ignored.
        val preffix = requestValues.barcode.substring(0, 2)
        val code = requestValues.barcode.substring(BARCODE_CODE_START, BARCODE_CODE_END)
        // A barcode shorter than 12 characters makes substring throw. A non-digit in the weight
        // field makes toInt throw NumberFormatException before the repository is called.
        val numWeight = requestValues.barcode.substring(BARCODE_CODE_END, BARCODE_WEIGHT_END).toInt()
        val productId =
            repository.calibrateWeightProduct(requestValues.taskId, preffix, code, numWeight)
        return productRepository.getProductById(productId)
    }

    companion object {
        const val BARCODE_CODE_START = 2
        const val BARCODE_CODE_END = 7
        const val BARCODE_WEIGHT_END = 12
    }
}
