/*
 * Lists a product's defect categories and uses the selected category to drive the bottom button of
 * the enclosing SupplyDefectsProductRootFragment. onCreate hands the task and product ids from the
 * createBundle arguments to the view model. The view model's LiveData then feed the adapter, the
 * button state, the progress dialog, snackbars and failure navigation. If the selected category
 * needs no reason choice, the button asks for media permissions and then offers camera or gallery;
 * the chosen image goes to the attachments screen with the category's first reason. Otherwise the
 * button opens the reasons screen.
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

import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentProductScreenBinding
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectCategoriesAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectCategoriesViewModel
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductButtonState

class SupplyDefectsProductDefectCategoriesFragment : Fragment() {

    /**
     * The viewModels delegate resolves lazily through viewModelFactory, so it must not be read
     * before onAttach has injected the factory, or the lateinit access throws.
     */
    internal val viewModel: SupplyDefectsProductDefectCategoriesViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var fragmentAdapter: SupplyDefectsProductDefectCategoriesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Requested as one batch; the attachment dialog appears only when every entry comes back
     * granted.
     */
    @Inject
    lateinit var mediaPermissionsList: Array<String>

    private lateinit var binding: FragmentProductScreenBinding
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null
    /**
     * Holds the MediaStore row created in openCamera until takePhotoLauncher returns. The callback
     * clears it, and a null value makes the callback do nothing.
     */
    private var cameraImageUri: Uri? = null

    // Состояние системных просьб включения элементов (например, камера)
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.all { it.value }) {
                // all on an empty result map is true, so an empty permission list still leads
                // straight to the dialog.
                showAddAttachmentDialog()
            } else {
                findProductRootFragment()?.showSnackbar(
                    getString(R.string.supply_defects_permissions_required),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

    // Состояние при съемке фото камерой
    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        val uri = cameraImageUri ?: return@registerForActivityResult
        // The image is passed on only when the camera reports that it wrote to the URI.
        if (isSuccess) {
            openAttachmentsFragment(uri)
        } else {
            // On cancel or failure, the row inserted in openCamera is deleted so it does not stay
            // in MediaStore without a photo.
            requireContext().contentResolver.delete(uri, null, null)
        }
        // Cleared on both paths, so a later result without a new openCamera call returns early.
        cameraImageUri = null
    }

    // Состояние при выборе фото из галереи
    private val chooseFromGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { openAttachmentsFragment(it) }
        }

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_PRODUCT_ID = "bundle_arg_product_id"

        /**
         * Both keys are read with !! in onCreate, so the fragment must be created with this bundle
         * or onCreate throws NullPointerException.
         */
        fun createBundle(taskId: String, productId: String): Bundle {
            return bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_PRODUCT_ID to productId
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection must run in onAttach so the lateinit fields are set before onCreate touches
        // viewModel. Under any activity other than SupplyDefectsActivity nothing is injected, and
        // the first field access throws UninitializedPropertyAccessException.
        super.onAttach(context)
        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument fails here with NullPointerException rather than later inside the
        // view model.
        viewModel.productId = arguments?.getString(BUNDLE_ARG_PRODUCT_ID)!!
        viewModel.initData(
            currentTaskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Each emission replaces the adapter's whole list.
            fragmentFields.observe(viewLifecycleOwner) { fragmentAdapter.replace(it) }
            // Every selection change rebuilds the button. A null category yields a state whose
            // first argument is false, and its click does nothing.
            selectedDefectCategory.observe(viewLifecycleOwner) { category ->
                findProductRootFragment()?.setBottomButtonState(
                    createButtonState(category)
                )
            }
            progressIsVisible.observe(viewLifecycleOwner) {
                setProgressVisible(it)
            }
            // One state can carry both an event and an exception; each shows its own snackbar, the
            // exception one second.
            snackbarState.observe(viewLifecycleOwner) {
                it.event?.let { event ->
                    findProductRootFragment()?.showSnackbar(
                        text = getSnackbarEventText(
                            context = requireContext(),
                            event = event
                        ),
                        duration = getSnackbarDuration(event),
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let { exception ->
                    findProductRootFragment()?.showSnackbar(
                        text = DialogUtils.getErrorMessage(
                            requireContext(),
                            exception
                        ),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
            // A failed active-shift check restarts the main flow through the mediator instead of
            // staying on this screen.
            activeShiftFailedEvent.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(requireContext())
            }
            // The emitted value is destructured into a type and a message, and both are forwarded
            // to the activity's loading-failed screen.
            loadingFailedEvent.observe(viewLifecycleOwner) { (type, message) ->
                (activity as? SupplyDefectsActivity)?.openLoadingFailed(type, message)
            }
        }
    }

    // Ищем ближайший SupplyDefectsProductRootFragment вверх по иерархии фрагментов
    private fun findProductRootFragment(): SupplyDefectsProductRootFragment? {
        // Walks up the parents. For example, with this under a nav host under the root fragment,
        // the loop moves to the nav host, stops because its parent is the root, and returns the
        // root. Reaching a fragment with no parent returns null.
        var fragment: Fragment = this
        if (fragment is SupplyDefectsProductRootFragment) return fragment
        while (fragment.parentFragment != null &&
            fragment.parentFragment !is SupplyDefectsProductRootFragment
        ) {
            fragment = fragment.requireParentFragment()
        }
        return fragment.parentFragment as? SupplyDefectsProductRootFragment
    }

    private fun createButtonState(selectedCategory: DefectCategory?): ProductButtonState {
        // Only an explicit true skips reason selection. A null category or a null or false flag
        // keeps reasons required.
        val reasonSelectIsRequired = selectedCategory?.isSingleReasonCategory != true
        return ProductButtonState(
            selectedCategory != null,
            reasonSelectIsRequired,
            true,
            {
                // Clicks with no selection are ignored.
                if (selectedCategory != null) {
                    if (reasonSelectIsRequired) {
                        findNavController().navigate(
                            /* resId = */ R.id.actionProductCategoryToDefect,
                            /* args = */ SupplyDefectsProductDefectReasonsFragment.createBundle(
                                taskId = viewModel.taskId,
                                productId = viewModel.productId,
                                category = selectedCategory
                            )
                        )
                    } else {
                        // Permissions are requested first; the camera-or-gallery dialog opens only
                        // from the grant callback.
                        permissionsLauncher.launch(mediaPermissionsList)
                    }
                }
            },
            if (reasonSelectIsRequired) {
                R.string.supply_defects_product_to_defect_reasons_label
            } else {
                R.string.supply_defects_product_defect_reasons_to_attachments
            }
        )
    }

    // показываем диалог с опцией камера или галерея
    // или выходим, если диалог уже показан
    private fun showAddAttachmentDialog() {
        // Stops a second dialog from stacking if the grant callback fires again while one is open.
        if (actionDialog?.alertDialog?.isShowing == true) return

        val dialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_defects_attachments_instruction_header)
            .setTextSubHeader(R.string.supply_defects_attachments_instruction)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { openCamera() },
                        textRes = R.string.supply_defects_attachments_button_label_open_camera,
                        iconRes = R.drawable.ic_camera
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            chooseFromGalleryLauncher.launch("image/*")
                        },
                        textRes = R.string.supply_defects_attachments_button_label_open_gallery,
                    )
                )
            )
            .setCloseBtn()
            .show()
        // Kept only so the guard above can check whether this dialog is still showing.
        actionDialog = dialog
    }

    private fun openAttachmentsFragment(uri: Uri) {
        // If no category is selected anymore, the image URI is dropped and no navigation happens.
        val category = viewModel.getSelectedCategory() ?: return
        // defectReasons[0] relies on the category holding at least one reason; an empty list
        // throws IndexOutOfBoundsException.
        findNavController().navigate(
            /* resId = */ R.id.actionProductCategoryToAttachments,
            /* args = */ SupplyDefectsProductAttachmentsFragment.createBundle(
                taskId = viewModel.taskId,
                productId = viewModel.productId,
                defectReason = category.defectReasons[0],
                attachmentUri = uri,
            )
        )
    }


    private fun openCamera() {
        // Title and description metadata for the MediaStore row that the camera app will fill.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        // The row is created before the capture so the camera writes into a URI that this fragment
        // already owns.
        val uri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        // Stored before the launch so the result callback can find the URI to pass on or delete.
        cameraImageUri = uri
        takePhotoLauncher.launch(uri)
    }

    private fun setProgressVisible(isVisible: Boolean) {
        // Any existing dialog is dismissed before a new one is shown, so at most one progress
        // dialog is referenced; false clears the reference.
        progressDialog = if (isVisible) {
            progressDialog?.dismiss()
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

}
