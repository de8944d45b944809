package ru.calvotor.darkstore.featurenightlyinventory.data.mapper

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryProductMetadataResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails

/**
 * Shared by several mappers for the product details they carry. The server fields photo and
 * isWeighting keep their names.
 */
internal object NightlyInventoryProductDetailsMapper :
    NightlyInventoryResponseMapper<NightlyInventoryProductMetadataResponse, NightlyInventoryProductDetails> {

    override fun toDomainObject(response: NightlyInventoryProductMetadataResponse): NightlyInventoryProductDetails =
        with(response) {
            NightlyInventoryProductDetails(
                name = name,
                photo = photo,
                pluCodes = pluCodes.map { NightlyInventoryPluCodeMapper.toDomainObject(it) },
                barcodes = barcodes,
                isWeighting = isWeighting
            )
        }
}
