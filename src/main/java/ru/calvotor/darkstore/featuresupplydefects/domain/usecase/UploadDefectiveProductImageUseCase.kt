/*
 * Uploads a photo of a defective product from a local file and returns the uploaded-image model.
 * It uses ImagesRepository and SupplyDefectUploadedImage from the featuresupply module rather than
 * SupplyDefectRepository, so it depends on that module's types.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import java.io.File

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyDefectUploadedImage

class UploadDefectiveProductImageUseCase constructor(
    private val repository: ImagesRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics

) : InterceptableCoroutinesUseCase<UploadDefectiveProductImageUseCase.RequestValues, SupplyDefectUploadedImage>() {

    override suspend fun run(requestValues: RequestValues): SupplyDefectUploadedImage {
        // String concatenation uses File.toString, which gives the file's path, so the log shows
        // the path and not the file contents.
        Log.dr("UploadDefectiveProductImageUseCase, imagePath:" + requestValues.image)
        // The file is handed over as is. Whether it exists or can be read is not checked here and
        // is left to the repository.
        return repository.uploadImage(requestValues.image)
    }

    /**
     * This carries the File itself, not a path string. Since it is a data class, request equality
     * follows File equality.
     */
    data class RequestValues(val image: File) : BaseCoroutinesUseCase.RequestValues
}
