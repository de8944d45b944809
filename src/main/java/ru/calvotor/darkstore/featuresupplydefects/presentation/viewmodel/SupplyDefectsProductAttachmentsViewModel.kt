/*
 * Keeps the list of photos attached to a defective product, uploads each photo as it is added, and
 * turns the list into the rows the attachments screen shows. addAttachment appends a file and
 * calls uploadAttachment. That marks the entry as loading, runs the upload use case off the main
 * thread, and writes back either the image id or a failed state through notifyAttachmentState.
 * Every change replaces the whole attachments list, and fragmentFields is rebuilt from it by a
 * LiveData map. One-off UI actions, such as opening the camera, confirming a removal or showing a
 * snackbar, go out as EventLiveData.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.replace
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UploadDefectiveProductImageUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductAttachmentsFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachment

import javax.inject.Provider

class SupplyDefectsProductAttachmentsViewModel(
    private val uploadDefectiveProductImageUseCase: Provider<UploadDefectiveProductImageUseCase>,
) :
    BaseViewModel() {

    /**
     * None of these three is read in this class, and reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var defectReason: DefectReason
    internal lateinit var taskId: String
    internal lateinit var productId: String

    val openCameraCommand = EventLiveData<Boolean>()
    val openGalleryCommand = EventLiveData<Boolean>()
    val openSummaryFragment = EventLiveData<List<SupplyDefectAttachment>>()

    val showConfirmRemoveAttachmentEvent = EventLiveData<Uri>()

    /**
     * Starts as an empty list rather than null, because every method below that changes the list
     * returns early when the value is null.
     */
    val attachments = MutableLiveData<List<SupplyDefectAttachment>>().apply { value = emptyList() }

    /**
     * Rebuilt in full on each assignment to attachments: six rows with no attachments, eleven rows
     * with one to four.
     */
    val fragmentFields: LiveData<List<SupplyDefectsProductAttachmentsFragmentField>> =
        attachments.map { createFragmentFields(it) }

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    fun initData() {
        attachments.value = emptyList()
    }

    /**
     * Passes on the list as it stands, so entries still uploading or whose upload failed are
     * included; a null value sends nothing.
     */
    fun onClickBottomButton() {
        val attachments = attachments.value ?: return
        openSummaryFragment.postValue(attachments)
    }

    private fun createFragmentFields(attachments: List<SupplyDefectAttachment>)
            : MutableList<SupplyDefectsProductAttachmentsFragmentField> {

        val fields = mutableListOf<SupplyDefectsProductAttachmentsFragmentField>()

        // Compared with == against 4, so at four attachments both buttons are built disabled and
        // their click lambdas also do nothing.
        val achievedMaxAttachmentsAmount = attachments.size == MAX_ATTACHMENTS_AMOUNT

        fields.addAll(
            listOf(
                SupplyDefectsProductAttachmentsFragmentField(
                    SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING,
                    16f,
                ),
                SupplyDefectsProductAttachmentsFragmentField(
                    SupplyDefectsProductAttachmentsFragmentField.ViewType.HEADER,
                    R.string.supply_defects_attachments_header
                ),
                SupplyDefectsProductAttachmentsFragmentField(
                    SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING,
                    16f,
                ),
                SupplyDefectsProductAttachmentsFragmentField(
                    SupplyDefectsProductAttachmentsFragmentField.ViewType.TEXT_INSTRUCTION,
                    R.string.supply_defects_attachments_instruction
                ),
                SupplyDefectsProductAttachmentsFragmentField(
                    SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING,
                    40f,
                ),
                SupplyDefectsProductAttachmentsFragmentField(
                    SupplyDefectsProductAttachmentsFragmentField.ViewType.BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            {
                                if (!achievedMaxAttachmentsAmount) openCameraCommand.postValue(true)
                            },
                            R.string.supply_defects_attachments_button_label_open_camera,
                            R.drawable.ic_camera
                        ).getClickableDisabled(achievedMaxAttachmentsAmount),

                        HiveInteractButtonView.InteractBtn(
                            {
                                if (!achievedMaxAttachmentsAmount) openGalleryCommand.postValue(true)
                            },
                            R.string.supply_defects_attachments_button_label_open_gallery,
                        ).getClickableDisabled(achievedMaxAttachmentsAmount)
                    )
                )
            )
        )

        // The hint, the attachment grid and its remove and retry callbacks are added only when
        // there is at least one attachment.
        if (attachments.isNotEmpty()) {
            fields.addAll(
                listOf(
                    SupplyDefectsProductAttachmentsFragmentField(
                        SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING,
                        32f
                    ),
                    SupplyDefectsProductAttachmentsFragmentField(
                        SupplyDefectsProductAttachmentsFragmentField.ViewType.TEXT_HINT,
                        R.string.supply_defects_attachments_hint
                    ),
                    SupplyDefectsProductAttachmentsFragmentField(
                        SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING,
                        8f
                    ),
                    SupplyDefectsProductAttachmentsFragmentField(
                        SupplyDefectsProductAttachmentsFragmentField.ViewType.ATTACHMENTS,
                        attachments,
                        {
                            onClickRemoveAttachment(it)
                        },
                        {
                            retryUpload(it)
                        }
                    ),
                    SupplyDefectsProductAttachmentsFragmentField(
                        SupplyDefectsProductAttachmentsFragmentField.ViewType.SPACING,
                        20f,
                    )
                )
            )
        }

        return fields
    }

    /**
     * Rebuilds the entry for uri instead of changing it: the image id becomes the given one, which
     * is null unless UPLOADED passes it, and the loading flag is true only for UPLOADING. The
     * compressed file is kept. UPLOADED and UPLOADING_FAILED therefore differ only by whether an
     * id is present. If the entry has been removed meanwhile, or has no file, nothing changes.
     */
    private fun notifyAttachmentState(uri: Uri, state: AttachmentState, uploadedImageId: String? = null) {
        val curAttachments = attachments.value?.toMutableList() ?: return
        val curAttachment = curAttachments.find { it.uri == uri } ?: return
        val file = curAttachment.compressedFile ?: return

        attachments.value =
            curAttachments.replace(
                SupplyDefectAttachment(
                    uploadedImageId,
                    uri,
                    state == AttachmentState.UPLOADING,
                    file,
                )
            ) { it.uri == uri }
    }

    /**
     * Only asks for confirmation; the entry stays in the list until removeAttachment is called
     * with the same uri.
     */
    private fun onClickRemoveAttachment(uri: Uri) {
        showConfirmRemoveAttachmentEvent.postValue(uri)
    }

    /**
     * Looks up the current entry by uri so the retry uses its stored compressed file; a uri not in
     * the list is ignored.
     */
    private fun retryUpload(uri: Uri) {
        val curAttachments = attachments.value?.toMutableList() ?: return
        val curAttachment = curAttachments.find { it.uri == uri } ?: return
        uploadAttachment(curAttachment)
    }

    /**
     * Runs on the main thread and moves only the upload call to the IO dispatcher, so every state
     * change from here is set directly. Each call starts its own coroutine, so several uploads can
     * run at once.
     */
    private fun uploadAttachment(attachment: SupplyDefectAttachment) = viewModelScope.launch {
    // The entry is marked loading before the request, so a retry also shows progress. Any Response
    // other than Success or Error leaves the entry in this loading state.
    notifyAttachmentState(attachment.uri, AttachmentState.UPLOADING)
    when (
        val uploadResponse = withContext(Dispatchers.IO) {
            // The use case is taken from the Provider on each upload rather than kept as a field.
            uploadDefectiveProductImageUseCase.get().execute(UploadDefectiveProductImageUseCase.RequestValues(attachment.compressedFile))
        }
    ) {
        is Response.Success -> notifyAttachmentState(
            attachment.uri,
            AttachmentState.UPLOADED,
            uploadResponse.data.imageId
        )
        is Response.Error -> {
            notifyAttachmentState(attachment.uri, AttachmentState.UPLOADING_FAILED)
            // Posted after the entry is updated, so the failed state is already in the list when
            // the snackbar event goes out.
            snackbarState.postValue(SnackbarState.IMAGE_UPLOADING_FAILED.pack())
        }
        else -> {}
    }
}

    /**
     * A null file only shows a generic error snackbar. A uri already in the list is rejected with
     * its own snackbar instead of being uploaded twice. Otherwise the entry is added with no id
     * and not loading, then uploaded straight away.
     */
    fun addAttachment(uri: Uri, file: File?) {
        if (file == null) {
            snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
            return
        }

        val curAttachments = attachments.value?.toMutableList() ?: return

        if (curAttachments.any { it.uri == uri }) {
            snackbarState.postValue(SnackbarState.ATTACHMENT_ALREADY_EXISTS.pack())
            return
        }

        val curAttachment = SupplyDefectAttachment(
            null,
            uri,
            false,
            file
        )

        curAttachments.add(curAttachment)
        // The list must be published before uploadAttachment runs, because notifyAttachmentState
        // finds the entry by uri in attachments.value and would otherwise do nothing.
        attachments.value = curAttachments

        uploadAttachment(curAttachment)
    }

    /**
     * Removes every entry with this uri. An upload still running for it completes, but
     * notifyAttachmentState then finds no entry and drops the result.
     */
    fun removeAttachment(uri: Uri) {
        val curAttachments = attachments.value?.toMutableList() ?: return
        curAttachments.removeAll { it.uri == uri }
        attachments.value = curAttachments
    }

    companion object {
        /**
         * Limit checked in createFragmentFields to disable the camera and gallery buttons.
         */
        const val MAX_ATTACHMENTS_AMOUNT = 4
    }

    /**
     * Used only to choose the loading flag in notifyAttachmentState; the state itself is not
     * stored in the attachment.
     */
    private enum class AttachmentState {
        UPLOADING,
        UPLOADING_FAILED,
        UPLOADED,
    }
}
