package ru.calvotor.darkstore.featuresupply.data

import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyProductBarcodeRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyProductPackageIdentifierResponse
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsRemoteDataSource
import ru.calvotor.darkstore.featuresupply.domain.SupplyProductsRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyProductIdentifier

internal class SupplyProductsRepositoryImpl(
    private val remoteDataSource: SupplyProductsRemoteDataSource,
) : SupplyProductsRepository {

    /**
     * The barcode goes through unchanged, with no validation or trimming. The call has no
     * try/catch, so any exception from the remote source reaches the caller.
     */
    override suspend fun findProductsByBarcodeGS1(barcode: String): SupplyProductIdentifier {
        return remoteDataSource.findProductByBarcodeGS1(
            request = SupplyProductBarcodeRequest(barcode = barcode),
        ).toDomain()
    }

}

internal fun SupplyProductPackageIdentifierResponse.toDomain(): SupplyProductIdentifier {
    return SupplyProductIdentifier(
        productId = productId,
        packageId = packageId,
    )
}
