/*
 * Lists the defect reasons for one product of a task and, once a reason is picked, lets the user
 * attach a photo to it. Arguments built by createBundle are read in onCreate to set up the view
 * model. LiveData observers then push list fields to the adapter, and button state and snackbars
 * to the enclosing SupplyDefectsProductRootFragment. The bottom button asks for the injected media
 * permissions; if all are granted, a dialog offers camera or gallery. The chosen image URI and the
 * selected reason are then passed to the attachments screen.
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
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentProductScreenBinding
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectReasonsAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductButtonState
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectReasonsViewModel

class SupplyDefectsProductDefectReasonsFragment :
    Fragment() {

    companion object {

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_PRODUCT_ID = "bundle_arg_product_id"
        private const val BUNDLE_ARG_DEFECT_CATEGORY = "bundle_arg_defect_category"

        /**
         * Keys must match the reads in onCreate; the category goes in as a Parcelable, since
         * onCreate reads it back with getParcelable.
         */
        fun createBundle(taskId: String, productId: String, category: DefectCategory): Bundle {
            return bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_PRODUCT_ID to productId,
                BUNDLE_ARG_DEFECT_CATEGORY to category
            )
        }
    }

    /**
     * All injected fields are filled in onAttach and must not be read before it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: SupplyDefectsProductDefectReasonsAdapter

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var mediaPermissionsList: Array<String>

    /**
     * The factory lambda runs lazily on first access, which is in onCreate, after injection in
     * onAttach has run.
     */
    internal val viewModel: SupplyDefectsProductDefectReasonsViewModel by viewModels { viewModelFactory }
    private lateinit var binding: FragmentProductScreenBinding
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null
    /**
     * Holds the MediaStore row created by openCamera until onTakePhotoResult consumes and clears
     * it.
     */
    private var cameraImageUri: Uri? = null

    /**
     * If the host activity is not a SupplyDefectsActivity, nothing is injected and the first
     * lateinit access throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! calls throw if the fragment was not created with createBundle arguments.
        viewModel.taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        viewModel.productId = arguments?.getString(BUNDLE_ARG_PRODUCT_ID)!!
        val defectCategory: DefectCategory = arguments?.getParcelable<DefectCategory>(BUNDLE_ARG_DEFECT_CATEGORY)!!

        viewModel.initData(viewModel.taskId, defectCategory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment is created.
     */
    private val permissionsLauncher = registerForActivityResult(RequestMultiplePermissions()) { permissions ->
        onPermissionsResult(permissions)
    }

    /**
     * The first flag is true only when a reason is selected; the click requests every permission
     * in mediaPermissionsList.
     */
    private fun createButtonState(productDefectReason: DefectReason?): ProductButtonState {
        return ProductButtonState(
            productDefectReason != null,
            true,
            true,
            { permissionsLauncher.launch(mediaPermissionsList) },
            R.string.supply_defects_product_defect_reasons_to_attachments
        )
    }

    /** Walks up the parent fragments to the nearest [SupplyDefectsProductRootFragment], if any. */
    private fun findRootFragment(): SupplyDefectsProductRootFragment? {
        var fragment: Fragment = this
        // Stops at the first ancestor whose parent is the root fragment, or at the top of the
        // chain. Returns null when no ancestor matches, so every ?. call on the result quietly
        // does nothing.
        while (fragment.parentFragment != null && fragment.parentFragment !is SupplyDefectsProductRootFragment) {
            fragment = fragment.requireParentFragment()
        }
        return fragment.parentFragment as? SupplyDefectsProductRootFragment
    }

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again when it is recreated.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { fields ->
            fragmentAdapter.replace(fields)
        }
        viewModel.selectedDefectReason.observe(viewLifecycleOwner) { productDefectReason ->
            findRootFragment()?.setBottomButtonState(createButtonState(productDefectReason))
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) { isVisible ->
            setProgressVisible(isVisible)
        }
        // Event and exception are checked independently, so a state carrying both makes two
        // showSnackbar calls, the error one last.
        viewModel.snackbarState.observe(viewLifecycleOwner) { state ->
            state.event?.let {
                findRootFragment()?.showSnackbar(
                    text = getSnackbarEventText(requireContext(), it),
                    duration = getSnackbarDuration(it),
                    bottomButtonId = R.id.bottomButton
                )
            }
            state.exception?.let {
                findRootFragment()?.showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), it),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }
        // Any emission restarts the main flow through the mediator; the event payload is ignored.
        viewModel.activeShiftFailedEvent.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }
        // The pair's first element is the failure type and its second is the message, both passed
        // to the activity's failure screen.
        viewModel.loadingFailedEvent.observe(viewLifecycleOwner) { pair ->
            (activity as? SupplyDefectsActivity)?.openLoadingFailed(
                type = pair.first,
                errorMessage = pair.second
            )
        }
    }

    /**
     * Both launchers are registered at construction for the same reason as permissionsLauncher; a
     * cancelled gallery pick delivers null and is ignored.
     */
    private val takePhotoLauncher = registerForActivityResult(TakePicture()) { isSuccess -> onTakePhotoResult(isSuccess) }
    private val chooseFromGalleryLauncher = registerForActivityResult(GetContent()) { imageUri ->
        imageUri?.let { openAttachmentsFragment(imageUri) }
    }

    private fun openAttachmentsFragment(attachmentUri: Uri) {
        // With no selected reason this returns without navigating, so the picked or captured image
        // is not forwarded.
        val defectReason = viewModel.getDefectReason() ?: return
        val taskId = viewModel.taskId
        val productId = viewModel.productId

        findNavController().navigate(
            R.id.actionProductReasonsToAttachments,
            SupplyDefectsProductAttachmentsFragment.createBundle(
                taskId = taskId,
                productId = productId,
                defectReason = defectReason,
                attachmentUri = attachmentUri
            )
        )
    }

    private fun openCamera() {
        // Inserting the row gives TakePicture a content URI to write the photo into; the title and
        // description are metadata on that row.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.TITLE, "New Picture")
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        cameraImageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        takePhotoLauncher.launch(cameraImageUri)
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // all returns true on an empty map, so an empty permission list goes straight to the
        // dialog.
        if (permissions.values.all { it }) {
            showAddAttachmentDialog()
        } else {
            findRootFragment()?.showSnackbar(
                text = getString(R.string.supply_defects_permissions_required),
                bottomButtonId = R.id.bottomButton
            )
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        // Any existing dialog is dismissed first, so repeated true values replace the progress
        // dialog rather than stack new ones.
        progressDialog = if (isVisible) {
            progressDialog?.dismiss()
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showAddAttachmentDialog() {
        // Returns early if the dialog is already showing, so a second button press does not open
        // another one.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_defects_attachments_instruction_header)
            .setTextSubHeader(R.string.supply_defects_attachments_instruction)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = { openCamera() },
                        textRes = R.string.supply_defects_attachments_button_label_open_camera,
                        iconRes = R.drawable.ic_camera
                    ),
                    InteractBtn(
                        clickListener = {
                            chooseFromGalleryLauncher.launch("image/*")
                        },
                        textRes = R.string.supply_defects_attachments_button_label_open_gallery
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    private fun onTakePhotoResult(isSuccess: Boolean) {
        // Returns without action when no capture URI is pending.
        val photoUri = cameraImageUri ?: return
        if (isSuccess) {
            openAttachmentsFragment(photoUri)
        } else {
            // On failure or cancel, the MediaStore row created in openCamera is deleted so no
            // empty image entry is left.
            requireContext().contentResolver.delete(photoUri, null, null)
        }
        // Cleared after either outcome so a later result cannot reuse this URI.
        cameraImageUri = null
    }
}
