/*
 * Uploads one image file as a supply task attachment: run logs the file path and returns the
 * attachment that the images repository gives back for the upload. The request carries only the
 * file.
 */
package ru.calvotor.darkstore.featureattachments.domain.usecase

import java.io.File

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment

class AttachmentsUploadImageUseCase(
    private val repository: ImagesRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<AttachmentsUploadImageUseCase.RequestValues, SupplyAttachment>() {


    /**
     * run does not catch errors from the repository; they propagate to the caller of run.
     */
    override suspend fun run(requestValues: RequestValues): SupplyAttachment {
        Log.dr("AttachmentsUploadImageUseCase, imagePath:${requestValues.file}")
        return repository.uploadSupplyTaskAttachmentImage(requestValues.file)
    }

    data class RequestValues(val file: File) : BaseCoroutinesUseCase.RequestValues

}
