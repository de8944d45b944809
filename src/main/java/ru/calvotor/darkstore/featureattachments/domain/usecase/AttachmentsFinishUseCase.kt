/*
 * Finishes editing a task's attachments: run first deletes any discarded files through the images
 * repository, then saves the remaining attachment ids on the supply task and returns the updated
 * task.
 */
package ru.calvotor.darkstore.featureattachments.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class AttachmentsFinishUseCase(
    private val imagesRepository: ImagesRepository,
    private val supplyDataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<AttachmentsFinishUseCase.RequestValues, SupplyTask>() {


    override suspend fun run(requestValues: RequestValues): SupplyTask {
        Log.dr("AttachmentsFinishUseCase, taskId = ${requestValues.taskId}")
        // A null or empty deleteFileIds skips the delete; for example, emptyList() makes no
        // repository call. If the delete throws, the upsert below does not run.
        requestValues.deleteFileIds?.takeIf { it.isNotEmpty() }?.let { deleteFileIds ->
            imagesRepository.deleteAttachmentsByIds(deleteFileIds)
        }
        return supplyDataSource.upsertSupplyTaskAttachments(
            requestValues.taskId,
            requestValues.attachmentsFileIds
        )
    }

    /**
     * deleteFileIds may be null; attachmentsFileIds holds the ids to save on the task.
     */
    data class RequestValues(
        val taskId: String,
        val deleteFileIds: List<String>?,
        val attachmentsFileIds: List<String>
    ) : BaseCoroutinesUseCase.RequestValues

}
