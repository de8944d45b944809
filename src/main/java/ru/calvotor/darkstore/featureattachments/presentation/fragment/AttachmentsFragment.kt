/*
 * Lets the user attach camera photos, gallery images and PDFs to a task, then finish that task.
 * The view model drives the flow through LiveData commands, and each command triggers a permission
 * request, a picker, compression, a preview or a dialog. The fragment sends chosen URIs back
 * through addAttachments and compressed image files back through prepareForUpload. The bottom
 * button's enabled state and click handler are rebuilt on every attachments update, so finishing
 * is offered only once the list is non-empty and nothing is loading. The task id arrives in
 * arguments set by create, and the injected fields must be set before viewModel is first read in
 * onCreate.
 */
package ru.calvotor.darkstore.featureattachments.presentation.fragment

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.createCompressedImageFromUri
import ru.calvotor.darkstore.coreui.utils.extentions.createFileFromUri
import ru.calvotor.darkstore.coreui.utils.extentions.getFileName
import ru.calvotor.darkstore.coreui.utils.extentions.isMaxSizeExceeded
import ru.calvotor.darkstore.coreui.utils.extentions.isPdfDocument
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_attachments.R
import ru.calvotor.darkstore.feature_attachments.databinding.FragmentAttachmentsBinding
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity
import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentsAdapter
import ru.calvotor.darkstore.featureattachments.presentation.getSnackBarDuration
import ru.calvotor.darkstore.featureattachments.presentation.getSnackBarEventText
import ru.calvotor.darkstore.featureattachments.presentation.model.Attachment
import ru.calvotor.darkstore.featureattachments.presentation.model.DialogState
import ru.calvotor.darkstore.featureattachments.presentation.model.LoadingState
import ru.calvotor.darkstore.featureattachments.presentation.model.Type
import ru.calvotor.darkstore.featureattachments.presentation.viewmodel.AttachmentsViewModel

/**
 * Dependencies are injected from the hosting AttachmentsActivity's component in onAttach, which is
 * why the lateinit fields are public.
 */
class AttachmentsFragment : AttachmentsBaseFragment() {

    /**
     * The view model is created lazily on first access, using viewModelFactory, so the factory
     * must already be injected by then.
     */
    private val viewModel: AttachmentsViewModel by viewModels { viewModelFactory }

    /**
     * Holds the last EventDialog shown, so the display methods can skip opening a second one while
     * it is still visible.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Shared by all three ActionDialog builders, so only one of those dialogs can be showing at a
     * time.
     */
    private var actionDialog: ActionDialog? = null

    lateinit var cameraPermissionsList: Array<String>
    /**
     * An empty array means no runtime permission is needed, and the gallery opens straight away.
     */
    lateinit var mediaPermissionsList: Array<String>

    private lateinit var binding: FragmentAttachmentsBinding

    lateinit var attachmentsAdapter: AttachmentsAdapter
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Points to the MediaStore row created in openCamera. takePhotoLauncher's callback reads it
     * once and then clears it.
     */
    private var cameraImageUri: Uri? = null

    private val cameraPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The camera opens if at least one requested permission was granted. For example, with two
        // permissions where one is denied and one granted, openCamera still runs. An empty result
        // map counts as nothing granted and shows the snackbar.
        if (it.values.none { granted -> granted }) {
            showSnackbar(
                text = getString(R.string.supply_add_document_camera_permission_required),
                bottomButtonId = R.id.bottomButton,
            )
        } else {
            openCamera()
        }
    }

    private val mediaPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Uses the same rule as the camera launcher: a single granted media permission is enough
        // to open the gallery.
        if (it.values.none { granted -> granted }) {
            showSnackbar(
                text = getString(R.string.supply_add_document_storage_permission_required),
                bottomButtonId = R.id.bottomButton,
            )
        } else {
            openGallery()
        }
    }

    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // If no pending URI is held, for example after the fragment was recreated, the photo
        // result is ignored.
        val cameraUri = cameraImageUri ?: return@registerForActivityResult
        if (it) {
            addImageAttachment(listOf(cameraUri))
        } else {
            // A cancelled or failed capture leaves the pre-inserted, empty MediaStore row behind,
            // so it is deleted here.
            requireContext().contentResolver.delete(cameraUri, null, null)
        }
        cameraImageUri = null
    }

    private val chooseFromGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A multi-select pick returns its URIs in clipData, and a single pick returns one URI in
        // data. A cancelled pick leaves the list empty, and that empty list is still passed on.
        val selectedImageUris = mutableListOf<Uri>()
        if (it.data?.clipData != null) {
            val count = it.data?.clipData?.itemCount ?: 0
            for (i in 0 until count) {
                // Safe to force-unwrap here because clipData was checked non-null above and count
                // came from it.
                val imageUri: Uri = it.data?.clipData!!.getItemAt(i).uri
                selectedImageUris.add(imageUri)
            }
        } else {
            val imageUri = it.data?.data
            if (imageUri != null) {
                selectedImageUris.add(imageUri)
            }
        }

        addImageAttachment(selectedImageUris)
    }

    /**
     * GetContent is launched with a PDF MIME type; a null URI means the user cancelled, and
     * nothing is added.
     */
    private val choosePdfLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { addPdfAttachment(it) }
    }

    /**
     * Images are added in the LOADING state, with an empty name when the name can't be resolved.
     * Compression happens later, when the view model emits startCompressionCommand.
     */
    private fun addImageAttachment(uris: List<Uri>) {
        val attachments = mutableListOf<Attachment>()
        uris.forEach { uri ->
            attachments.add(
                Attachment(
                    uri = uri,
                    state = LoadingState.LOADING,
                    originalName = uri.getFileName(requireContext()) ?: "",
                    type = Type.IMAGE
            ))
        }
        viewModel.addAttachments(attachments)
    }

    private fun addPdfAttachment(uri: Uri) {
        // A PDF whose name can't be resolved is dropped silently.
        val fileName = uri.getFileName(requireContext()) ?: return
        // The copy is made before the size check, and the size is checked against the source URI.
        // When the limit is exceeded, only a snackbar is shown and no attachment is added.
        val compressedFile = requireContext().createFileFromUri(uri, fileName)
        if (requireContext().isMaxSizeExceeded(uri)) {
            showSnackbar(
                text = getString(R.string.supply_attachments_max_size_exceeded),
                bottomButtonId = R.id.bottomButton,
            )
        } else {
            viewModel.addAttachments(
                mutableListOf(
                    Attachment(
                        uri = uri,
                        compressedFile = compressedFile,
                        originalName = fileName,
                        type = Type.PDF
            )))
        }
    }

    /**
     * Compresses on the IO dispatcher inside lifecycleScope, so the work is cancelled when the
     * fragment is destroyed. The application context is taken once on the main thread so that the
     * loop never calls requireContext.
     */
    private fun compress(attachments: List<Attachment>) {
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            attachments.forEach { attachment ->
                ensureActive()
                // PDFs are skipped here. Each image is compressed and handed to prepareForUpload,
                // keyed by its original URI so the view model can match it to its entry.
                if (!context.isPdfDocument(attachment.uri)) {
                    val fileName = attachment.uri.getFileName(context)
                    val file = context.createCompressedImageFromUri(
                        attachment.uri,
                        fileName,
                    )
                    viewModel.prepareForUpload(attachment.uri, file)
                }
            }
        }
    }

    /**
     * Asks for confirmation before finishing; the positive button delegates to
     * onFinishAcceptanceClick.
     */
    private fun displayAskShouldFinishFlowDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.supply_attachment_finish_flow_dialog_title)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.supply_attachment_finish_flow_dialog_positive_btn,
                        clickListener = {
                            viewModel.onFinishAcceptanceClick()
                        },
                    ),
                    InteractBtn(
                        textRes = R.string.supply_dialog_cancel_package_accepting_button_false,
                        clickListener = {
                            eventDialog?.dismiss()
                        },
                    )
                )
            )
            .setCloseBtn()
            .show()
            .also {
                eventDialog = it
            }
    }

    /**
     * isGoBack only chooses the description text; both variants leave through the activity's back
     * handling.
     */
    private fun displayBackFromAttachmentsDialog(isGoBack: Boolean) {
        if (actionDialog?.alertDialog?.isShowing == true) return

        ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_attachments_dialog_back_title)
            .setTextSubHeader(
                if (isGoBack) R.string.supply_attachments_dialog_back_description_edi
                else R.string.supply_attachments_dialog_back_description_edo
            )
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textColorAttrRes = R.attr.errorColor,
                        textRes = R.string.supply_attachments_dialog_back_positive_btn,
                        clickListener = {
                            activity?.onBackPressed()
                        },
                    ),
                    InteractBtn(
                        textRes = R.string.supply_dialog_back_button,
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                    )
                )
            )
            .setCloseBtn()
            .show()
            .also {
                actionDialog = it
            }
    }

    /**
     * Offers to skip the roll cage attachments by going back; the second button just dismisses.
     */
    private fun displayCloseRollCageAttachments() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_attachments_close_attachment_title)
            .setTextSubHeader(R.string.supply_attachments_close_attachment_description)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textColorAttrRes = R.attr.errorColor,
                        textRes = R.string.supply_attachments_close_attachment_skip,
                        clickListener = {
                            activity?.onBackPressed()
                        },
                    ),
                    InteractBtn(
                        textRes = R.string.supply_dialog_back_button,
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                    )
                )
            )
            .setCloseBtn()
            .show()
            .also {
                actionDialog = it
            }
    }

    /**
     * Has only the confirm button; the user declines through the close button.
     */
    private fun displayConfirmRemoveAttachmentDialog(uri: Uri) {
        if (actionDialog?.alertDialog?.isShowing == true) return

        ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_defects_confirm_remove_attachment_header)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        textRes = R.string.supply_defects_confirm_remove_attachment_button,
                        clickListener = {
                            viewModel.removeAttachment(uri)
                        },
                    )
                )
            )
            .setCloseBtn()
            .show()
            .also {
                actionDialog = it
            }
    }

    private fun initUI() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = attachmentsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Hides the keyboard as soon as the user starts dragging the list.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        // Only the label is set here; the click listener is installed later by the attachments
        // observer.
        binding.bottomButton.setNextBtn(
            textRes = R.string.acceptance_button_state_finish,
        )
    }

    private fun observeViewModel() {
        with(viewModel) {
            fragmentFields.observe(viewLifecycleOwner) {
                // fragmentFields feeds the list rows, while attachments, below, drives the bottom
                // button.
                attachmentsAdapter.submitList(it)
            }
            attachments.observe(viewLifecycleOwner) {
                // The button is disabled when the list is empty or any item is still loading. For
                // example, with three attachments and one in LOADING, it is disabled and the
                // loading branch's listener is installed.
                binding.bottomButton.clickableDisabled = (
                    it.isEmpty() || it.any { attachment ->
                        attachment.state == LoadingState.LOADING
                    }
                )

                // Each state gets its own listener: an empty list explains that attachments are
                // missing, a loading list asks the user to wait, and a ready list opens the finish
                // confirmation.
                if (it.isEmpty()) {
                    binding.bottomButton.setNextBtn(
                        listener = {
                            showSnackbar(
                                text = getString(R.string.supply_attachments_no_attachments_error),
                                bottomButtonId = R.id.bottomButton,
                            )
                        },
                    )
                } else if (it.any { it.state == LoadingState.LOADING }) {
                    binding.bottomButton.setNextBtn(
                        listener = {
                            showSnackbar(
                                text = getString(R.string.supply_attachments_snackbar_wait_for_loading_finish),
                                bottomButtonId = R.id.bottomButton,
                            )
                        },
                    )
                } else {
                    binding.bottomButton.setNextBtn(
                        listener = {
                            displayAskShouldFinishFlowDialog()
                        },
                    )
                }
            }
            openCameraCommand.observe(viewLifecycleOwner) {
                // The permission callback, not this observer, opens the camera.
                cameraPermissionsLauncher.launch(cameraPermissionsList)
            }
            openGalleryCommand.observe(viewLifecycleOwner) {
                // Media permissions are requested only when the injected list is non-empty.
                if (mediaPermissionsList.isNotEmpty()) {
                    mediaPermissionsLauncher.launch(mediaPermissionsList)
                } else {
                    openGallery()
                }
            }
            openFilesCommand.observe(viewLifecycleOwner) {
                choosePdfLauncher.launch("application/pdf")
            }
            startCompressionCommand.observe(viewLifecycleOwner) {
                compress(it)
            }
            viewAttachmentCommand.observe(viewLifecycleOwner) { attachment ->
                if (requireActivity().isPdfDocument(attachment.uri)) {
                    openPdf(attachment.uri)
                } else {
                    navigateToFragment(
                        fragment = AttachmentViewImageFragment.create(attachment.run { Uri.fromFile(compressedFile) }),
                        addToBackStack = true,
                    )
                }
            }
            showConfirmRemoveAttachmentEvent.observe(viewLifecycleOwner) {
                displayConfirmRemoveAttachmentDialog(it)
            }
            closeFlowCommand.observe(viewLifecycleOwner) {
                activity?.onBackPressed()
            }
            finishTaskCommand.observe(viewLifecycleOwner) {
                showTaskFinishedDialog()
            }
            dialogState.observe(viewLifecycleOwner) {
                // Only two dialog names are handled here; any other name is ignored.
                when (it.dialog) {
                    DialogState.DialogName.CloseRollCageAttachments -> {
                        displayCloseRollCageAttachments()
                    }
                    DialogState.DialogName.GoBackFromSupplyAttachments -> {
                        displayBackFromAttachmentsDialog(
                            isGoBack = if (it.arguments?.getBoolean("arg.ARG_ATTACHMENTS_IS_GO_BACK") == true) true else false
                        )
                    }
                    else -> {}
                }
            }
            snackBarState.observe(viewLifecycleOwner) {
                // One state can carry both an event and an exception, and each produces its own
                // snackbar.
                it.event?.let { snackBarEvent ->
                    showSnackbar(
                        text = getSnackBarEventText(requireActivity(), it),
                        duration = getSnackBarDuration(snackBarEvent),
                        bottomButtonId = R.id.bottomButton,
                    )
                }
                it.exception?.let { exception ->
                    showSnackbar(
                        text = DialogUtils.getErrorMessage(requireActivity(), exception),
                        bottomButtonId = R.id.bottomButton,
                    )
                }
            }
        }
    }

    /**
     * Pre-inserts a MediaStore image row so the camera app has a destination URI to write the
     * photo into.
     */
    private fun openCamera() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        cameraImageUri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        takePhotoLauncher.launch(cameraImageUri)
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // Allows multi-select, which is why the result handler reads clipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        chooseFromGalleryLauncher.launch(intent)
    }

    private fun openPdf(uri: Uri) {
        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Grants the viewer app read access to the content URI, which it may not be able to
            // open otherwise.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }.also {
            try {
                startActivity(it)
            } catch (ex: Exception) {
                Log.ec(ex)
                showSnackbar(
                    text = getString(R.string.supply_attachments_pdf_app_not_found_error),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
    }

    /**
     * Shows the success dialog and, after 1200 ms, dismisses it and leaves the screen. The delay
     * runs on the root view, so it is posted through that view's handler.
     */
    private fun showTaskFinishedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.supply_attachment_finished_flow_dialog_title)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            activity?.onBackPressed()
        }, 1200)
    }

    override fun onAttach(context: Context) {
        (activity as? AttachmentsActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initTask runs only when arguments exist. When they do, the task id key is required, and
        // the force-unwrap throws if it is missing.
        arguments?.let {
            viewModel.initTask(
                taskId = it.getString(BUNDLE_ARG_TASK_ID)!!,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttachmentsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI runs first so the adapter is attached before the observers start submitting
        // lists.
        initUI()
        observeViewModel()
    }

    companion object {

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * The only place that puts the task id into arguments, which onCreate then reads back
         * under the same key.
         */
        fun create(
            taskId: String,
        ) = AttachmentsFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
            )
        }
    }
}
