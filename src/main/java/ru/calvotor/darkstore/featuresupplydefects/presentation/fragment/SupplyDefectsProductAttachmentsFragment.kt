/*
 * Collects photo attachments for a defective product and then moves on to a summary screen. The
 * arguments from createBundle set up the view model in onAttach, and the image URI passed in is
 * added at once. The view model drives the UI through LiveData: the field list feeds the adapter,
 * the attachment list sets the parent root fragment's bottom button, and command events start the
 * permission, camera or gallery requests. Every result comes back through addAttachment. The
 * camera path requests permissions first, then creates a MediaStore entry whose URI is held in
 * cameraImageUri until the TakePicture result arrives.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentProductScreenBinding
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.createCompressedImageFromUri
import ru.calvotor.darkstore.coreui.utils.extentions.getFileName
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductAttachmentsAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductButtonState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachment
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachmentImages
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductAttachmentsViewModel

class SupplyDefectsProductAttachmentsFragment : Fragment() {

    /**
     * Set in onCreateView, so initUI and anything else that reads it must run after that.
     */
    private lateinit var binding: FragmentProductScreenBinding

    /**
     * Holds the MediaStore URI from when openCamera launches the camera until the TakePicture
     * result arrives, and is reset to null after each non-null result.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Must be set before onViewCreated, because initUI attaches it and the fragmentFields observer
     * writes into it.
     */
    lateinit var fragmentAdapter: SupplyDefectsProductAttachmentsAdapter

    /**
     * Sent as-is to permissionsLauncher each time the view model issues openCameraCommand, so it
     * must be set before that first command.
     */
    lateinit var mediaPermissionsList: Array<String>

    /**
     * The view model is created lazily through viewModelFactory, so the factory has to be injected
     * before the first access; onAttach injects before it touches viewModel.
     */
    internal val viewModel: SupplyDefectsProductAttachmentsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The camera opens only if every requested permission is granted, for example {camera=true,
     * storage=false} gives false. An empty result map gives true, because all on an empty
     * collection returns true.
     */
    @Suppress("MagicNumber")
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            openCamera(isGranted.values.all { it })
        }

    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        val uri = cameraImageUri ?: return@registerForActivityResult
        // On cancel or failure the placeholder row that openCamera inserted is deleted, so no
        // empty MediaStore entry is left behind.
        if (isSuccess) addAttachment(uri) else requireContext().contentResolver.delete(uri, null, null)
        cameraImageUri = null
    }

    /**
     * GetContent returns null when the picker is dismissed, and in that case nothing is added.
     */
    private val chooseFromGalleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) addAttachment(uri)
    }

    /**
     * Kept so that a second remove confirmation is not opened while one is still showing.
     */
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)

        // Each non-null assertion throws if the fragment was not given a bundle from createBundle.
        // The three fields are assigned before initData runs.
        viewModel.productId = arguments?.getString(BUNDLE_ARG_PRODUCT_ID)!!
        viewModel.taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        viewModel.defectReason = arguments?.getParcelable<DefectReason>(BUNDLE_ARG_PRODUCT_DEFECT_REASON)!!
        viewModel.initData()

        // The URI from the arguments becomes the first attachment and goes through the same
        // compression path as camera and gallery results.
        val attachmentUri = arguments?.getParcelable<Uri>(BUNDLE_ARG_ATTACHMENT_URI)!!
        addAttachment(attachmentUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProductScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()
    }

    /**
     * Resolves a display name for the URI, writes a compressed image file under that name, and
     * passes both the original URI and the file to the view model. Later removal identifies the
     * attachment by this same URI.
     */
    private fun addAttachment(uri: Uri) {
        val context = requireContext()
        val imageFileName = uri.getFileName(context)
        val imageFile = context.createCompressedImageFromUri(uri, imageFileName)
        viewModel.addAttachment(uri, imageFile)
    }

    /**
     * The bottom button is enabled only if there is at least one attachment and every attachment
     * has an imageId. For example, with two attachments where one still has a null imageId, it
     * stays disabled.
     */
    private fun createButtonState(attachments: List<SupplyDefectAttachment>): ProductButtonState {
        return ProductButtonState(
            attachments.isNotEmpty() && attachments.all { it.imageId != null },
            false,
            true,
            { viewModel.onClickBottomButton() },
            R.string.supply_defects_product_attachments_to_summary_button_label,
        )
    }

    private fun displayConfirmRemoveAttachmentDialog(uri: Uri) {
        // Returns early if a confirmation dialog is already visible, so repeated events do not
        // stack dialogs.
        if (actionDialog?.alertDialog?.isShowing == true) return

        // The single action button removes the attachment for this URI through the view model; the
        // close button dismisses the dialog without changes.
        actionDialog = ActionDialog.Builder<Any>(requireActivity()).apply {
            setTextHeader(R.string.supply_defects_confirm_remove_attachment_header)
            setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { viewModel.removeAttachment(uri) },
                        R.string.supply_defects_confirm_remove_attachment_button,
                    ),
                ),
            )
            setCloseBtn()
        }.show()
    }

    private fun initUI() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            fragmentFields.observe(viewLifecycleOwner) { fragmentFields ->
                fragmentAdapter.replaceWithDiffUtil(fragmentFields)
            }

            openCameraCommand.observe(viewLifecycleOwner) {
                // The camera is never opened directly: permissions are requested first, and
                // openCamera receives the combined result.
                permissionsLauncher.launch(mediaPermissionsList)
            }

            openGalleryCommand.observe(viewLifecycleOwner) {
                chooseFromGalleryLauncher.launch("image/*")
            }

            // Only attachments that have an imageId are passed on, so the non-null assertion after
            // the filter holds.
            openSummaryFragment.observe(viewLifecycleOwner) { attachments ->
                findNavController().navigate(
                    R.id.actionProductAttachmentsToProductSummary,
                    SupplyDefectsProductSummaryFragment.createBundle(
                        taskId,
                        productId,
                        defectReason,
                        attachments
                            .filter { it.imageId != null }
                            .map { SupplyDefectAttachmentImages(it.imageId!!, it.uri) },
                    ),
                )
            }

            // The bottom button belongs to the enclosing root fragment; if no such parent exists,
            // the state update is dropped.
            attachments.observe(viewLifecycleOwner) { attachments ->
                val productRootFragment = findParentFragment<SupplyDefectsProductRootFragment>()
                productRootFragment?.setBottomButtonState(createButtonState(attachments))
            }

            // The event and the exception are handled separately. If both are set, the exception
            // snackbar is requested after the event snackbar.
            snackbarState.observe(viewLifecycleOwner) { snackbarState ->
                snackbarState.event?.let { event ->
                    findParentFragment<SupplyDefectsProductRootFragment>()?.showSnackbar(
                        getSnackbarEventText(requireContext(), event),
                        duration = getSnackbarDuration(event),
                        bottomButtonId = R.id.bottomButton,
                    )
                }
                snackbarState.exception?.let { exception ->
                    findParentFragment<SupplyDefectsProductRootFragment>()?.showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), exception),
                        bottomButtonId = R.id.bottomButton,
                    )
                }
            }

            showConfirmRemoveAttachmentEvent.observe(viewLifecycleOwner) { uri ->
                displayConfirmRemoveAttachmentDialog(uri)
            }
        }
    }

    private fun openCamera(isGranted: Boolean) {
        // A refusal only shows a snackbar through the root fragment, and no MediaStore entry is
        // created.
        if (!isGranted) {
            val productRootFragment = findParentFragment<SupplyDefectsProductRootFragment>()
            productRootFragment?.showSnackbar(
                getString(R.string.supply_defects_permissions_required),
                bottomButtonId = R.id.bottomButton,
            )
        } else {
            // Inserting into MediaStore first gives the camera app a URI it can write the photo
            // to; the row is removed again if the capture fails.
            val values =
                ContentValues().apply {
                    put(MediaStore.Images.Media.TITLE, "New Picture")
                    put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
                }
            requireContext().contentResolver
                .insert(
                    @Suppress("DEPRECATION") MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values,
                ).also { uri ->
                    cameraImageUri = uri
                    takePhotoLauncher.launch(uri)
                }
        }
    }

    // Walks up the parent chain and returns the nearest parent fragment of type T, if any
    private inline fun <reified T : Fragment> Fragment.findParentFragment(): T? {
        if (this is T) return this
        var pFragment: Fragment = this
        // Climbs until the current fragment's parent is a T or there is no parent. For example,
        // with the chain this, A, Root where Root is T: pFragment becomes A, the loop stops, and
        // Root is returned. With no T in the chain, the top fragment's parent is null, so the
        // result is null.
        while (pFragment.parentFragment != null && pFragment.parentFragment !is T) {
            pFragment = pFragment.requireParentFragment()
        }
        return pFragment.parentFragment as? T
    }

    companion object {

        /**
         * Argument keys are shared by createBundle and onAttach, so both sides must use the same
         * constants.
         */
        private const val BUNDLE_ARG_PRODUCT_ID = "bundle_arg_product_id"
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_PRODUCT_DEFECT_REASON = "bundle_arg_product_defect_reason"
        private const val BUNDLE_ARG_ATTACHMENT_URI = "bundle_arg_product_attachment_uri"

        /**
         * All four values are required, because onAttach asserts that each one is non-null.
         */
        fun createBundle(
            taskId: String,
            productId: String,
            defectReason: DefectReason,
            attachmentUri: Uri,
        ) = bundleOf(
            BUNDLE_ARG_TASK_ID to taskId,
            BUNDLE_ARG_PRODUCT_ID to productId,
            BUNDLE_ARG_PRODUCT_DEFECT_REASON to defectReason,
            BUNDLE_ARG_ATTACHMENT_URI to attachmentUri,
        )
    }
}
