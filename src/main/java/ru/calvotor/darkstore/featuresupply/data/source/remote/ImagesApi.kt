/*
 * Declares the Retrofit endpoints for supply file storage. Three multipart uploads each send one
 * caller-built part, and all four calls come back wrapped in ApiResponse. The delete call takes a
 * request object of file ids in its body.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyFileIdsRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyAttachmentResponse
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyDefectUploadImageResponse

internal interface ImagesApi {

    @Multipart
    @POST("images/supply/pdf")
    suspend fun uploadSupplyTaskAttachmentPdf(
        @Part file: MultipartBody.Part,
    ): Response<ApiResponse<SupplyAttachmentResponse>>

    @Multipart
    @POST("images/supply/image")
    suspend fun uploadSupplyTaskAttachmentImage(
        @Part file: MultipartBody.Part,
    ): Response<ApiResponse<SupplyAttachmentResponse>>

    @Multipart
    @POST("images/supply-defects-review/upload-image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
    ): Response<ApiResponse<SupplyDefectUploadImageResponse>>

    @HTTP(method = "DELETE", path = "images/supply/files", hasBody = true)
    suspend fun deleteAttachments(
        @Body body: SupplyFileIdsRequest,
    ): Response<ApiResponse<Any?>>
}
