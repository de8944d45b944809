/*
 * Shows and edits one product of a supply package task. The fragment reads a parcelled payload of
 * task, product and package ids and passes it to the view model's initData. After that it only
 * draws what the view model publishes through LiveData and forwards user actions back to it.
 * Observers turn view model output into list content, button state, snackbars, a progress dialog,
 * navigation to sibling fragments and a reset-changes confirmation. Dependencies are
 * field-injected in onAttach, so they exist before any view or view model code runs.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyPackageProductBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageProductFragmentAdapter
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarDurationSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarEventTextSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.model.AddProductRequestContext
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductViewModel

class SupplyPackageProductFragment : SupplyPackageBaseFragment() {

    companion object {
        private const val BUNDLE_PAYLOAD = "bundle_payload"

        /**
         * The payload is put into the arguments so it survives fragment recreation. onViewCreated
         * reads it back with !!, so an instance built without create fails there.
         */
        fun create(bundlePayload: BundlePayload): SupplyPackageProductFragment {
            return SupplyPackageProductFragment().apply {
                arguments = bundleOf(BUNDLE_PAYLOAD to bundlePayload)
            }
        }
    }

    /**
     * Created lazily on first access, which comes in observeViewModel, after onAttach has injected
     * viewModelFactory.
     */
    internal val viewModel: SupplyPackageProductViewModel by viewModels { viewModelFactory }

    /**
     * These four fields are only set by inject in onAttach. If the host is not a
     * SupplyPackageActivity they stay unset, and the first use throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var imageLoader: ImageLoader
    lateinit var fragmentAdapter: SupplyPackageProductFragmentAdapter
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentSupplyPackageProductBinding

    /**
     * Holds at most one shown progress dialog. setProgressVisible replaces or clears it.
     */
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null

    /**
     * Copied from the payload in onViewCreated, so the reset dialog's positive button can reopen
     * the task screen.
     */
    private lateinit var taskId: String

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are ready for every later lifecycle
        // step.
        if (activity is SupplyPackageActivity) {
            (activity as SupplyPackageActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupplyPackageProductBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI setup and observers come before initData, so the adapter and bottom button are in
        // place when the first values arrive.
        initUI()
        observeViewModel()
        val payload = arguments?.getParcelable<BundlePayload>(BUNDLE_PAYLOAD)!!
        taskId = payload.taskId
        viewModel.initData(
            payload.taskId,
            payload.productId,
            payload.packageId,
            payload.source,
            payload.productInteractionSource
        )
    }

    private fun initUI() {
        binding.toolbarHeader.apply {
            // Back presses are routed to the view model instead of popping the stack. Any
            // navigation that follows comes through the observers below.
            setBackBtn(true, { viewModel.onBackBtnClick() })
            rootView.setBackgroundColor(
                getColorByAttr(
                    context,
                    ru.calvotor.darkstore.feature_supply.R.attr.calvotorTransparentColor
                )
            )
        }

        binding.appbar.apply {
            with(VisibilityScrollChangeListener()) {
                linkView(this@apply, binding.toolbarHeader.toolbarBackground)
                useAppBarOverScroll = true
            }
            setBackgroundColor(
                getColorByAttr(
                    context,
                    ru.calvotor.darkstore.feature_supply.R.attr.backgroundShadowColor
                )
            )
            // Stops the user from dragging the app bar.
            disableDrag()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard once, when a drag starts, not on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        binding.bottomButton.apply {
            // The button starts disabled but still clickable-while-disabled. Later,
            // bottomButtonEnabled drives both flags as opposites: true gives enabledBtn true and
            // clickableDisabled false.
            enabledBtn = false
            clickableDisabled = true
            setNextBtn(
                {
                    // Accepting hands the product to the view model. Results come back through
                    // snackbarState and the navigation commands.
                    viewModel.processProduct()
                },
                ru.calvotor.darkstore.feature_supply.R.string.supply_package_button_accept
            )
        }

        // Sets the activity's background color attribute to the same shadow color used on the app
        // bar.
        activity?.changeBackgroundProductRecord(ru.calvotor.darkstore.feature_supply.R.attr.backgroundShadowColor)
    }

    private fun observeViewModel() {
        with(viewModel) {
            productImageUrl.observe(viewLifecycleOwner) {
                imageLoader.display(
                    it, binding.productImageView,
                    ru.calvotor.darkstore.feature_supply.R.drawable.ic_placeholder_carrot_140
                )
            }

            fragmentFields.observe(viewLifecycleOwner) {
                // Each emission replaces the adapter's whole field list.
                fragmentAdapter.replace(it)
            }

            bottomButtonEnabled.observe(viewLifecycleOwner) {
                binding.bottomButton.apply {
                    enabledBtn = it
                    clickableDisabled = !it
                }
            }

            progressIsVisible.observe(viewLifecycleOwner) { visible ->
                setProgressVisible(visible)
            }

            snackbarState.observe(viewLifecycleOwner) { state ->
                state.event?.let {
                    requireActivity().showSnackbar(
                            getSnackbarEventTextSupplyPackage(requireContext(), it, state.extra),
                            duration = getSnackbarDurationSupplyPackage(it),
                            bottomButtonId = R.id.bottomButton
                    )
                }
                state.exception?.let {
                    requireActivity().showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), it),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }

            // The pair is destructured. The task-id message is formatted only when an id is
            // present; otherwise null goes to LoadingFailedFragment.
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, failedTaskId) ->
                navigateToFragment(
                    LoadingFailedFragment.create(
                        type,
                        failedTaskId?.let {
                            getString(R.string.task_error_msg_task_id, it)
                        }
                    ),
                    true
                )
            }

            openTaskFragmentCommand.observe(viewLifecycleOwner) {
                // Task and defect screens are opened with false, unlike the loading-failure
                // screen, which passes true.
                navigateToFragment(SupplyPackageTaskFragment.create(it), false)
            }

            openDefectFragmentCommand.observe(viewLifecycleOwner) {
                navigateToFragment(SupplyPackageDefectFragment.create(it), false)
            }

            activeShiftFailedCommand.observe(viewLifecycleOwner) {
                // If the active shift fails, the main flow is relaunched through the mediator.
                appMediator.relaunchMain(requireContext())
            }

            dialogState.observe(viewLifecycleOwner) {
                // Only the reset-changes confirmation is handled here. Any other dialog state is
                // ignored.
                if (it.dialog == DialogState.SUPPLY_PACKAGE_RESET_CHANGES_CONFIRMATION) {
                    showResetChangesDialog()
                }
            }
        }
    }

    override fun refreshViewModelData(loadIntegrationStatus: Boolean) {
        // The flag is passed to the view model unchanged.
        viewModel.reloadData(loadIntegrationStatus)
    }

    private fun setProgressVisible(show: Boolean) {
        // When show is true, any existing dialog is dismissed before a new one opens, so repeated
        // true emissions never stack dialogs. When false, the dialog is dismissed and the
        // reference cleared.
        progressDialog = if (show) {
            progressDialog?.dismiss()
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showResetChangesDialog() {
        // LiveData redelivers its last value to a new observer, for example after view recreation,
        // which could open a second copy. The isShowing guard prevents that.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_package_dialog_header)
            .setTextSubHeader(R.string.supply_package_dialog_text)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        {
                            // The positive choice leaves for the task screen using the stored
                            // taskId. The negative choice only dismisses the dialog.
                            navigateToFragment(
                                SupplyPackageTaskFragment.create(taskId),
                                false
                            )
                        },
                        R.string.supply_package_dialog_button_positive,
                        iconResColor = R.attr.errorColor
                    ),
                    InteractBtn(
                        { actionDialog?.dismiss() },
                        R.string.supply_package_dialog_button_negative
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Parcelized so it can be stored in arguments. Every field is required, and all are forwarded
     * to initData.
     */
    @Parcelize
    data class BundlePayload(
        val taskId: String,
        val productId: String,
        val packageId: String,
        val source: AddProductRequestContext,
        val productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) : Parcelable
}
