/*
 * Turns local files into multipart uploads and returns the server's answers as domain models. Each
 * upload wraps the File in a request body with a fixed media type and packs it as a form part
 * named "file" that carries the file's own name. It sends the part through ImagesRemoteDataSource
 * and maps the DTO. Deletion first converts the id list into a request object.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDtoAdapter
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyDefectUploadedImage

internal class ImagesRepositoryImpl(
    private val imagesRemoteDataSource: ImagesRemoteDataSource,
) : ImagesRepository {

    override suspend fun deleteAttachmentsByIds(fileIds: List<String>) {
        // The list is not checked here, so an empty list still leads to a server call.
        imagesRemoteDataSource.deleteAttachmentsByIds(SupplyDtoAdapter.createFileIdsRequest(fileIds))
    }

    override suspend fun uploadImage(file: File): SupplyDefectUploadedImage {
        // asRequestBody reads the file only when OkHttp writes the request, so the file must still
        // exist and be readable during the upload. The media type is always image/jpeg, whatever
        // the file holds.
        val requestBody = file.asRequestBody("image/jpeg".toMediaType())
        val multipartPart = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = requestBody,
        )
        val response = imagesRemoteDataSource.uploadImage(multipartPart)
        // Only the imageId from the response is kept.
        return SupplyDefectUploadedImage(imageId = response.imageId)
    }

    override suspend fun uploadSupplyTaskAttachmentImage(file: File): SupplyAttachment {
        val requestBody = file.asRequestBody("image/jpeg".toMediaType())
        val multipartPart = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = requestBody,
        )
        val response = imagesRemoteDataSource.uploadSupplyTaskAttachmentImage(multipartPart)
        // Both attachment uploads go through the same SupplyDtoAdapter mapping, so an image and a
        // PDF yield the same domain type.
        return SupplyDtoAdapter.createSupplAttachment(response)
    }

    override suspend fun uploadSupplyTaskAttachmentPdf(file: File): SupplyAttachment {
        // The part layout is the same as for the image upload, but the body is labelled
        // application/pdf and sent to the PDF endpoint.
        val requestBody = file.asRequestBody("application/pdf".toMediaType())
        val multipartPart = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = requestBody,
        )
        val response = imagesRemoteDataSource.uploadSupplyTaskAttachmentPdf(multipartPart)
        return SupplyDtoAdapter.createSupplAttachment(response)
    }
}
