/*
 * Turns ImagesApi calls into plain suspend functions. Each method makes one Retrofit call and
 * passes the raw Response to the inherited parseResult. Its result is what the repository maps
 * into domain models.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import okhttp3.MultipartBody
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyFileIdsRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyAttachmentResponse
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyDefectUploadImageResponse

internal class ImagesRemoteDataSource(private val imagesApi: ImagesApi) : RemoteDataSourceParser() {

    suspend fun deleteAttachmentsByIds(request: SupplyFileIdsRequest) {
        // The response goes through parseResult so that an error status reaches the caller; the
        // parsed payload itself is not handed back.
        parseResult(imagesApi.deleteAttachments(request))
    }

    /**
     * Each upload returns the response DTO unchanged; mapping to domain types happens one layer
     * up, in ImagesRepositoryImpl.
     */
    suspend fun uploadImage(file: MultipartBody.Part): SupplyDefectUploadImageResponse =
        parseResult(imagesApi.uploadImage(file))

    suspend fun uploadSupplyTaskAttachmentImage(file: MultipartBody.Part): SupplyAttachmentResponse =
        parseResult(imagesApi.uploadSupplyTaskAttachmentImage(file))

    /**
     * The PDF and image attachment calls share a response type and differ only in endpoint.
     */
    suspend fun uploadSupplyTaskAttachmentPdf(file: MultipartBody.Part): SupplyAttachmentResponse =
        parseResult(imagesApi.uploadSupplyTaskAttachmentPdf(file))
}
