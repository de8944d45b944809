/*
 * Interface for uploading local files, either as defect images or as task attachment images and
 * PDFs, to get back uploaded models, and for deleting attachments by id.
 */
package ru.calvotor.darkstore.featuresupply.domain

import java.io.File

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyAttachment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyDefectUploadedImage

interface ImagesRepository {
    suspend fun uploadImage(file: File): SupplyDefectUploadedImage
    suspend fun uploadSupplyTaskAttachmentImage(file: File): SupplyAttachment
    suspend fun uploadSupplyTaskAttachmentPdf(file: File): SupplyAttachment
    suspend fun deleteAttachmentsByIds(fileIds: List<String>)
}
