/*
 * Drives the attachments step of a supply task. The user adds PDFs and images, each one is
 * uploaded to get a server file id, and finishing sends the ids to keep and the ids to delete. The
 * attachments LiveData is the single source of state. fragmentFields rebuilds the whole screen
 * list from it on every change. Uploads, retries, compression results and removals all write back
 * by replacing the entry that has the same uri. PDFs upload straight away, while images go out
 * through startCompressionCommand and upload once prepareForUpload receives their compressed file.
 */
package ru.calvotor.darkstore.featureattachments.presentation.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.replace
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.featureattachments.domain.datastate.AttachmentsDataState
import ru.calvotor.darkstore.featureattachments.domain.usecase.AttachmentsFinishUseCase
import ru.calvotor.darkstore.featureattachments.domain.usecase.AttachmentsUploadImageUseCase
import ru.calvotor.darkstore.featureattachments.domain.usecase.AttachmentsUploadPdfUseCase
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment
import ru.calvotor.darkstore.featureattachments.presentation.model.AttachmentFragmentField
import ru.calvotor.darkstore.featureattachments.presentation.model.DialogState
import ru.calvotor.darkstore.featureattachments.presentation.model.LoadingState
import ru.calvotor.darkstore.featureattachments.presentation.model.SnackBarState
import ru.calvotor.darkstore.featureattachments.presentation.model.SnackBarState.SnackBarEvent
import ru.calvotor.darkstore.featureattachments.presentation.model.Type

import javax.inject.Provider

/**
 * The cap is checked in two places: addAttachments rejects a whole selection that would exceed it,
 * and createFragmentFields disables the add buttons at exactly this count.
 */
const val MAX_ATTACHMENTS_AMOUNT = 30
/**
 * Milliseconds given to withTimeout around one upload; they bound the wait, not the request
 * itself.
 */
const val PDF_UPLOAD_TIMEOUT = 60_000L
const val IMAGE_UPLOAD_TIMEOUT = 30_000L

class AttachmentsViewModel(
    private val uploadPdfUseCase: Provider<AttachmentsUploadPdfUseCase>,
    private val uploadImageUseCase: Provider<AttachmentsUploadImageUseCase>,
    private val finishFlowImageUseCase: Provider<AttachmentsFinishUseCase>,
    private val dataState: AttachmentsDataState
) : BaseViewModel() {

    /**
     * Starts as an empty list rather than null, so the size checks and the map below have a value
     * from the start.
     */
    val attachments = MutableLiveData<List<Attachment>>().apply { value = emptyList() }

    /**
     * Recomputed on each change to attachments; the click handlers inside capture the count as it
     * was when the rows were built.
     */
    val fragmentFields: LiveData<List<AttachmentFragmentField>> =
        attachments.map {
            createFragmentFields(it)
        }

    internal val snackBarState = EventLiveData<SnackBarState>()
    internal val dialogState = EventLiveData<DialogState>()
    val openCameraCommand = EventLiveData<Boolean>()
    val openGalleryCommand = EventLiveData<Boolean>()
    val openFilesCommand = EventLiveData<Boolean>()
    val startCompressionCommand = EventLiveData<List<Attachment>>()
    val viewAttachmentCommand = EventLiveData<Attachment>()
    val closeFlowCommand = EventLiveData<Boolean>()
    val finishTaskCommand = EventLiveData<Boolean>()
    val showConfirmRemoveAttachmentEvent = EventLiveData<Uri>()

    /**
     * Set by initTask; the finish request sends an empty string if it was never set.
     */
    private var taskId: String? = null
    /**
     * Server ids that the finish request lists for deletion: files removed after upload, and
     * uploads whose success arrived after their timeout.
     */
    private val deletedFilesIds = mutableListOf<String>()


    init {
        launchSilent(coroutineContext, job) {
            // If the attachment list is empty when a dialog request arrives, the flow closes at
            // once and no dialog is shown.
            dataState.dialogState.collect {
                if (attachments.value.isNullOrEmpty()) {
                    closeFlowCommand.postValue(true)
                } else {
                    // Each event is unwrapped once; content that was already handled yields null,
                    // and then nothing is posted.
                    it?.getContentIfNotHandled()?.let { state ->
                        dialogState.postValue(state)
                    }
                }
            }
        }

    }

    private fun createFragmentFields(attachments: List<Attachment>): List<AttachmentFragmentField> {
        // Buttons are disabled once the maximum of 30 attachments is reached
        val disabled = attachments.size == MAX_ATTACHMENTS_AMOUNT
        // Header, description and the three add buttons are always present. For example, with 30
        // attachments every button is built disabled: the PDF button ignores taps, and the camera
        // and gallery buttons post TOO_MANY_ATTACHMENTS.
        val items = mutableListOf(
            AttachmentFragmentField(
                AttachmentFragmentField.ViewType.HEADER, R.string.supply_add_document_title
            ),
            AttachmentFragmentField(
                AttachmentFragmentField.ViewType.DESCRIPTION, R.string.supply_add_document_desc
            ),
            AttachmentFragmentField(
                AttachmentFragmentField.ViewType.UPLOAD_PDF_BTN,
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        if (!disabled)
                            openFilesCommand.postValue(true)
                    },
                    textRes = R.string.supply_add_document_upload_pdf,
                    iconRes = R.drawable.ic_pdf,
                ).getClickableDisabled(disabled) to disabled
            ),
            AttachmentFragmentField(
                AttachmentFragmentField.ViewType.INTERACTION_BTN_LIST,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            if (!disabled)
                                openCameraCommand.postValue(true)
                            else
                                snackBarState.postValue(
                                    SnackBarState(event = SnackBarEvent.TOO_MANY_ATTACHMENTS)
                                )
                        },
                        textRes = R.string.supply_add_document_take_picture,
                        iconRes = R.drawable.ic_camera,
                    ).getClickableDisabled(disabled) to disabled,
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            if (!disabled)
                                openGalleryCommand.postValue(true)
                            else
                                snackBarState.postValue(
                                    SnackBarState(event = SnackBarEvent.TOO_MANY_ATTACHMENTS)
                                )
                        },
                        textRes = R.string.supply_add_document_upload_from_gallery,
                        iconRes = R.drawable.ic_gallery,
                    ).getClickableDisabled(disabled) to disabled,
                )
            ),
        )
        // The hint and the attachment list appear only after at least one attachment has been
        // added.
        if (attachments.isNotEmpty()) {
            items += AttachmentFragmentField(
                AttachmentFragmentField.ViewType.HINT, R.string.supply_add_document_hint
            )
            // A retry needs the compressed file. Without one, the user sees FILE_DAMAGED.
            // Otherwise retryUpload looks the entry up again by uri, so the state stored now is
            // the one uploaded.
            items += AttachmentFragmentField(
                AttachmentFragmentField.ViewType.ATTACHMENTS,
                attachments,
                onDeleteListener = { item -> onClickRemoveAttachment(item) },
                onRetryListener = { attachment ->
                    if (attachment.compressedFile == null) {
                        snackBarState.postValue(
                            SnackBarState(event = SnackBarState.SnackBarEvent.FILE_DAMAGED)
                        )
                    } else {
                        retryUpload(attachment.uri)
                    }
                },
                onOpenFileListener = { attachment -> viewAttachmentCommand.postValue(attachment) }
            )
        }
        return items
    }


    /**
     * An attachment counts as a duplicate if its uri or its originalName matches an entry already
     * in the list; with no list the result is false.
     */
    private fun isAttachmentAlreadyExists(attachment: Attachment): Boolean {
        val currentAttachments = this.attachments.value?.toMutableList() ?: return false
        return currentAttachments.any { it.uri == attachment.uri } ||
                currentAttachments.any { it.originalName == attachment.originalName }
    }


    private fun notifyAttachmentState(
        uri: Uri,
        state: LoadingState,
        fileId: String? = null,
        file: File? = null,
        originalName: String,
        type: Type
    ) {
        // Builds the entry anew, so any field not passed takes its default; for example, an error
        // call stores a null fileId.
        val currentAttachments = this.attachments.value?.toMutableList() ?: return
        // A compressed file already stored for this uri takes priority over the one passed in.
        val compressedFile = currentAttachments.firstOrNull { it.uri == uri }?.compressedFile
            ?: file
        val newAttachment =
            Attachment(fileId, uri, state, compressedFile, originalName, type)

        // Uses setValue, so it must run on the main thread; viewModelScope and the Main context in
        // prepareForUpload provide that.
        this.attachments.value =
            currentAttachments.replace(newAttachment) {
                it.uri == newAttachment.uri
            }
    }


    /**
     * Only asks for confirmation; the list changes in removeAttachment.
     */
    private fun onClickRemoveAttachment(uri: Uri) {
        showConfirmRemoveAttachmentEvent.postValue(uri)
    }

    private fun retryUpload(uri: Uri) {
        // Returns quietly when the uri is no longer in the list, for example after a removal.
        val currentAttachments = this.attachments.value?.toMutableList() ?: return
        val attachment = currentAttachments.firstOrNull {
            it.uri == uri
        } ?: return
        uploadAttachment(attachment)
    }

    private fun uploadAttachment(attachment: Attachment) {
        viewModelScope.launch {
            // The request runs on IO as a child of the launched coroutine, not of withTimeout. A
            // timeout therefore cancels only the wait, and the deferred can still be awaited
            // afterwards.
            val uploadDeferred = async(Dispatchers.IO) {
                if (attachment.type == Type.PDF) {
                    uploadPdfUseCase.get().execute(
                        AttachmentsUploadPdfUseCase.RequestValues(
                            attachment.compressedFile!!
                        )
                    )
                } else {
                    uploadImageUseCase.get().execute(
                        AttachmentsUploadImageUseCase.RequestValues(
                            attachment.compressedFile!!
                        )
                    )
                }
            }
            try {
                // PDF uploads get 60 seconds, images 30 seconds
                withTimeout(
                    if (attachment.type == Type.PDF)
                        PDF_UPLOAD_TIMEOUT
                    else IMAGE_UPLOAD_TIMEOUT
                ) {
                    // Success stores the server id with the UPLOADED state. Error marks the entry
                    // UPLOADING_FAILED, keeps its file so a retry can reuse it, and shows a
                    // snackbar. Any other response leaves the entry as it was.
                    when (val response = uploadDeferred.await()) {
                        is Response.Success -> {
                            notifyAttachmentState(
                                attachment.uri,
                                state = LoadingState.UPLOADED,
                                fileId = response.data.attachmentId,
                                originalName = attachment.originalName,
                                type = attachment.type,
                                file = attachment.compressedFile
                            )
                        }
                        is Response.Error -> {
                            Log.ec(response.exception)
                            notifyAttachmentState(
                                attachment.uri,
                                state = LoadingState.UPLOADING_FAILED,
                                originalName = attachment.originalName,
                                type = attachment.type,
                                file = attachment.compressedFile
                            )
                            snackBarState.postValue(
                                SnackBarState(event = SnackBarState.SnackBarEvent.IMAGE_UPLOADING_FAILED)
                            )
                        }
                        else -> {}
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // The same failed state as an Error, but with the timeout snackbar.
                Log.ec(e)
                notifyAttachmentState(
                    attachment.uri,
                    state = LoadingState.UPLOADING_FAILED,
                    originalName = attachment.originalName,
                    type = attachment.type,
                    file = attachment.compressedFile
                )
                snackBarState.postValue(
                    SnackBarState(event = SnackBarState.SnackBarEvent.IMAGE_UPLOADING_FAILED_BY_TIMEOUT)
                )
                // The request keeps running after the timeout. An id it returns late is reported
                // as deleted when the task is finished.
                val lateResponse = uploadDeferred.await()
                if (lateResponse is Response.Success) {
                    lateResponse.data.attachmentId?.let { deletedFilesIds += it }
                }
            }
        }
    }

    fun addAttachments(selectedAttachments: List<Attachment>) {
        // The checks run in order. First, a single file that is already present is rejected. Next,
        // the count limit is applied to the whole selection: with 28 held and 3 picked the total
        // is 31, so nothing is added. Only after that are duplicates filtered one by one.
        val currentCount = this.attachments.value?.size ?: 0
        if (selectedAttachments.size == 1 && isAttachmentAlreadyExists(selectedAttachments.first())) {
            snackBarState.postValue(
                SnackBarState(event = SnackBarEvent.ONE_ATTACHMENT_ALREADY_EXIST)
            )
        } else if (currentCount + selectedAttachments.size > MAX_ATTACHMENTS_AMOUNT) {
            snackBarState.postValue(
                SnackBarState(event = SnackBarEvent.TOO_MANY_ATTACHMENTS)
            )
        } else {
            val filteredAttachments = mutableListOf<Attachment>()
            selectedAttachments.forEach {
                if (isAttachmentAlreadyExists(it)) {
                    // In a multi-file selection each duplicate posts its own snackbar, and the
                    // remaining files are still added.
                    snackBarState.postValue(
                        SnackBarState(event = SnackBarEvent.MANY_ATTACHMENT_ALREADY_EXIST)
                    )
                } else {
                    filteredAttachments += it
                }
            }
            val newAttachments = (this.attachments.value?.toMutableList() ?: mutableListOf())
                .apply { addAll(filteredAttachments) }
            this.attachments.value = newAttachments

            // PDFs upload at once, while images wait for compression; startCompressionCommand
            // fires only when at least one image was kept.
            filteredAttachments.filter { it.type == Type.PDF }
                .forEach { uploadAttachment(it) }
            filteredAttachments.filter { it.type == Type.IMAGE }
                .also {
                    if (it.isNotEmpty()) startCompressionCommand.value = it
                }
        }
    }

    fun initTask(taskId: String) {
        this.taskId = taskId
    }

    fun onFinishAcceptanceClick() {
        // Sends the task id, the queued ids to delete and the fileId of every entry that has one;
        // entries without a fileId are left out.
        launchSilent(coroutineContext, job) {
            when (
                val response = finishFlowImageUseCase.get().execute(
                    AttachmentsFinishUseCase.RequestValues(
                        taskId = taskId.orEmpty(),
                        deleteFileIds = deletedFilesIds,
                        attachmentsFileIds = attachments.value?.mapNotNull { it.fileId } ?: listOf()
                    )
                )
            ) {
                is Response.Success -> {
                    // Only success moves on; an Error is logged and shown, and any other response
                    // does nothing.
                    finishTaskCommand.postValue(true)
                }
                is Response.Error -> {
                    Log.dr(response.exception.message)
                    snackBarState.postValue(
                        SnackBarState(event = SnackBarEvent.SOMETHING_WENT_WRONG)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Takes the compression result for one image and runs on Main so that the LiveData writes
     * inside it are allowed.
     */
    suspend fun prepareForUpload(uri: Uri, compressedFile: File?) = withContext(Dispatchers.Main) {
        val currentAttachments = attachments.value ?: listOf()
        val attachment = currentAttachments.firstOrNull { it.uri == uri }
        // A null file marks the entry FILE_DAMAGED with type IMAGE, and an unknown uri falls back
        // to an empty name. Otherwise the stored entry is uploaded with the new file, and an
        // unknown uri is ignored.
        if (compressedFile == null)
            notifyAttachmentState(
                uri,
                LoadingState.FILE_DAMAGED,
                fileId = attachment?.fileId,
                originalName = attachment?.originalName ?: "",
                type = Type.IMAGE
            )
        else
            attachment?.let { uploadAttachment(it.copy(compressedFile = compressedFile)) }
    }

    /**
     * Removes the first entry with this uri. If that entry was already uploaded, its fileId is
     * queued in deletedFilesIds for the finish request. The list is reassigned even when nothing
     * matched.
     */
    fun removeAttachment(uri: Uri) {
        val currentAttachments = mutableListOf<Attachment>().apply {
            attachments.value?.let { addAll(it) }
        }
        val attachment = currentAttachments.firstOrNull { it.uri == uri }
        attachment?.let {
            currentAttachments.remove(it)
            it.fileId?.let {
                deletedFilesIds += it
            }
        }
        this.attachments.value = currentAttachments
    }
}
