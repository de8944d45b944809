/*
 * Shows one product's defect summary inside an enclosing product root fragment. It fills a list
 * from view-model fields and forwards bottom-button state and snackbars to that root. Arguments
 * packed by createBundle are read in onCreate and passed to the view model through initData before
 * any view exists. The view is then inflated, the list is wired to the injected adapter, and
 * LiveData observers turn view-model state and one-off events into dialogs, back navigation and
 * activity calls. Injection runs in onAttach, so the factory and adapter are set before onCreate
 * first touches viewModel.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentProductScreenBinding
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductSummaryAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.contract.SupplyDefectViewContract
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachmentImages
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductSummaryViewModel

class SupplyDefectsProductSummaryFragment : Fragment() {

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels is lazy, so viewModelFactory is first read in onCreate, after onAttach has
     * injected it.
     */
    private val viewModel: SupplyDefectsProductSummaryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var fragmentAdapter: SupplyDefectsProductSummaryAdapter

    private lateinit var binding: FragmentProductScreenBinding

    private var actionDialog: ActionDialog? = null
    private var progressDialog: ProgressDialog? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Task id, product id, attachments and the flag are force-unwrapped, so the arguments must
        // come from createBundle. Only the defect reason may be null. For the flag, !! throws only
        // when arguments itself is null, since getBoolean gives false for a missing key.
        viewModel.initData(
            currentTaskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!,
            productId = arguments?.getString(BUNDLE_ARG_PRODUCT_ID)!!,
            defectReason = arguments?.getParcelable(BUNDLE_ARG_PRODUCT_DEFECT_REASON),
            attachments = arguments
                ?.getParcelableArrayList(BUNDLE_ARG_PRODUCT_ATTACHMENTS)!!,
            reviewedWithoutDefect = arguments?.getBoolean(
                BUNDLE_ARG_PRODUCT_WITHOUT_DEFECT
            )!!,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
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
        // Each emission replaces the whole adapter contents rather than merging into them.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { items ->
            fragmentAdapter.replace(items)
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) { isVisible ->
            setProgressVisible(isVisible)
        }
        viewModel.closeRootEvent.observe(viewLifecycleOwner) {
            // Closing goes through the activity's back handling, so this screen is popped exactly
            // as a user back press would pop it.
            activity?.onBackPressed()
        }
        viewModel.closeRootWithSnackbarEvent.observe(viewLifecycleOwner) {
            (requireActivity() as? SupplyDefectViewContract)?.showProductReturnSnackbar()
            activity?.onBackPressed()
        }
        viewModel.cancelProductReviewEvent.observe(viewLifecycleOwner) {
            showCancelProductReviewDialog()
        }
        viewModel.buttonState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // Null states are skipped, and the button lives on the root fragment, so nothing
            // changes when no root ancestor is found.
            getRootFragment()?.setBottomButtonState(state)
        }
        viewModel.snackbarState.observe(viewLifecycleOwner) {
            // One state can carry both an event and an exception; both are shown, the event first,
            // and either may be absent.
            it?.event?.let { event ->
                getRootFragment()?.showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = getSnackbarDuration(event),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            it?.exception?.let { exception ->
                getRootFragment()?.showSnackbar(
                    text = DialogUtils.getErrorMessage(context = requireContext(), e = exception),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
        viewModel.activeShiftFailedEvent.observe(viewLifecycleOwner) {
            // A failed shift check abandons this flow and asks the mediator to relaunch the main
            // screen.
            appMediator.relaunchMain(requireContext())
        }
        viewModel.loadingFailedEvent.observe(viewLifecycleOwner) {
            // The event value is destructured into a failure type and an error and handed to the
            // activity's loading-failed screen.
            val (type, error) = it
            (activity as? SupplyDefectsActivity)?.openLoadingFailed(type, error)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            // A previous dialog is dismissed before a new one is shown, so repeated true values
            // keep only one progress dialog on screen and referenced.
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    // Walks up the parent chain to the enclosing product root fragment.
    private fun getRootFragment(): SupplyDefectsProductRootFragment? {
        val fragment: Fragment = this
        return if (fragment is SupplyDefectsProductRootFragment) {
            fragment
        } else {
            var root: Fragment = fragment
            // The loop climbs while the parent exists and is not a root. For example, with parents
            // holder and then root, it stops at holder and returns root. With no root ancestor it
            // stops at the top fragment, whose null parent makes the cast return null.
            while (root.parentFragment != null && root.parentFragment !is SupplyDefectsProductRootFragment) {
                root = root.requireParentFragment()
            }
            root.parentFragment as? SupplyDefectsProductRootFragment
        }
    }

    private fun showCancelProductReviewDialog() {
        // A repeated cancel event while the dialog is still open is ignored rather than stacking a
        // second dialog.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_defects_cancel_product_review_dialog_header)
            .setTextSubHeader(R.string.supply_defects_cancel_product_review_dialog_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { viewModel.cancelProductReview() },
                        textRes = R.string.supply_defects_cancel_product_review_dialog_button,
                        textColorAttrRes = R.attr.errorColor,
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    internal companion object {

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_PRODUCT_ID = "bundle_arg_product_id"
        private const val BUNDLE_ARG_PRODUCT_DEFECT_REASON = "bundle_arg_product_defect_reason"
        private const val BUNDLE_ARG_PRODUCT_ATTACHMENTS = "bundle_arg_product_attachments"
        private const val BUNDLE_ARG_PRODUCT_WITHOUT_DEFECT = "bundle_arg_product_without_defect"

        /**
         * The keys written here must match those read in onCreate. wasReviewedWithoutDefect
         * defaults to false, which is also what onCreate reads if the key is absent.
         */
        fun createBundle(
            taskId: String,
            productId: String,
            defectReason: DefectReason?,
            attachments: List<SupplyDefectAttachmentImages>,
            wasReviewedWithoutDefect: Boolean = false,
        ) = bundleOf(
            BUNDLE_ARG_TASK_ID to taskId,
            BUNDLE_ARG_PRODUCT_ID to productId,
            BUNDLE_ARG_PRODUCT_DEFECT_REASON to defectReason,
            BUNDLE_ARG_PRODUCT_ATTACHMENTS to attachments,
            BUNDLE_ARG_PRODUCT_WITHOUT_DEFECT to wasReviewedWithoutDefect,
        )
    }
}
