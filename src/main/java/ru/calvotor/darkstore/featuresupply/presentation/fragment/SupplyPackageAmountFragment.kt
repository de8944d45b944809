/*
 * Shows the package-amount step of the supply flow for one product and drives it entirely from
 * SupplyPackageAmountViewModel. The fragment reads a BundlePayload from its arguments and passes
 * it to the view model's initData. From then on, every change comes back through LiveData
 * observers: the field list for the adapter, the bottom button state, snackbars, the progress
 * dialog, the reset-confirmation dialog and navigation commands. Its dependencies are injected
 * from the component of the hosting SupplyPackageActivity. It must be built with create so that
 * the payload is present.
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

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyPackageProductBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarDurationSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarEventTextSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter
import ru.calvotor.darkstore.featuresupply.presentation.model.AddProductRequestContext
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageAmountViewModel

class SupplyPackageAmountFragment : SupplyPackageBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so the first access must come after inject() in
     * onAttach; the first access here is in onViewCreated.
     */
    internal val viewModel: SupplyPackageAmountViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var fragmentAdapter: SupplyPackageAmountFragmentAdapter

    /**
     * Holds the task id copied from the payload in onViewCreated.
     */
    private var taskId: String? = null
    /**
     * Tracks the one progress dialog this fragment may show, so it can be dismissed or replaced.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so the dialog's negative button can dismiss it, and so a repeated dialogState emission
     * does not stack a second dialog.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSupplyPackageProductBinding

    override fun onAttach(context: Context) {
        (activity as SupplyPackageActivity).activityComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupplyPackageProductBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, which restores the transparent background, so the activity's shadow
        // background is applied only while this screen is visible.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.calvotorTransparentColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI and observers are set up before initData, so the views and observers exist before
        // the view model is given the payload.
        initUI()
        observeViewModel()
        // The payload is mandatory. A fragment made without create has no arguments, and the !!
        // then throws a NullPointerException.
        val payload = arguments?.getParcelable<BundlePayload>(BUNDLE_PAYLOAD)!!
        taskId = payload.taskId
        viewModel.initData(payload.taskId, payload.productId, payload.source, payload.productInteractionSource)
    }

    /**
     * Lets the base class ask for a refresh; the reload flag is passed straight to the view model.
     */
    override fun refreshViewModelData(reload: Boolean) =
        viewModel.reloadData(reload)

    private fun initUI() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the soft keyboard as soon as the user starts dragging the list, so it
                    // does not cover the rows being scrolled.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        binding.appbar.run {
            // Links the toolbar background's visibility to the app bar's scroll position,
            // including over-scroll.
            val listener = VisibilityScrollChangeListener()
            listener.linkView(this, binding.toolbarHeader.toolbarBackground)
            listener.useAppBarOverScroll = true
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            disableDrag()
        }
        binding.toolbarHeader.run {
            setBackBtn(true, { viewModel.onBackBtnClick() })
        }
        binding.bottomButton.run {
            // The button starts hidden and disabled, and stays so until bottomButtonState first
            // emits.
            enabledBtn = false
            clickableDisabled = true
            visibility = false
            setNextBtn({ viewModel.processSelectedPackage() }, R.string.supply_package_button_accept)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Each emission replaces the adapter's whole field list.
            fragmentFields.observe(viewLifecycleOwner) { fields ->
                fragmentAdapter.replace(fields)
            }
            // The state is destructured as (visible, enabled); clickableDisabled is always the
            // inverse of enabled.
            bottomButtonState.observe(viewLifecycleOwner) { (visible, enabled) ->
                binding.bottomButton.run {
                    enabledBtn = enabled
                    clickableDisabled = !enabled
                    visibility = visible
                }
            }
            writeToSupportEvent.observe(viewLifecycleOwner) { taskId ->
                (activity as? SupplyPackageActivity)?.sendMsgToSupport(getString(R.string.task_error_msg_task_id, taskId))
            }
            progressIsVisible.observe(viewLifecycleOwner) { visible ->
                setProgressVisible(visible)
            }
            imageProductUrl.observe(viewLifecycleOwner) { imageProductUrl ->
                binding.productImageView.run {
                    imageLoader.display(imageProductUrl, this, R.drawable.ic_placeholder_carrot_140)
                }
            }
            // One bundle may carry both an event and an exception. Each present part shows its own
            // snackbar, the event first.
            snackbarState.observe(viewLifecycleOwner) { bundle ->
                bundle.event?.let {
                    requireActivity().showSnackbar(
                        getSnackbarEventTextSupplyPackage(requireContext(), it, bundle.extra),
                        bottomButtonId = R.id.bottomButton,
                        duration = getSnackbarDurationSupplyPackage(it)
                    )
                }
                bundle.exception?.let {
                    requireActivity().showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), it),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
            // Details text is added only when a task id is present; the failure screen goes on the
            // back stack.
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, taskId) ->
                val details = taskId?.let { getString(R.string.task_error_msg_task_id, it) }
                navigateToFragment(LoadingFailedFragment.create(type, details), addToBackStack = true)
            }
            // Relaunches the main screen through the mediator when the active-shift check fails.
            activeShiftFailedCommand.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(requireContext())
            }
            // The task and defect screens replace this one without a back-stack entry, while the
            // product screen below is added to the back stack.
            openTaskFragmentCommand.observe(viewLifecycleOwner) { taskId ->
                navigateToFragment(SupplyPackageTaskFragment.create(taskId), addToBackStack = false)
            }
            openDefectFragmentCommand.observe(viewLifecycleOwner) { taskId ->
                navigateToFragment(SupplyPackageDefectFragment.create(taskId), addToBackStack = false)
            }
            openProductFragmentCommand.observe(viewLifecycleOwner) { payload ->
                navigateToFragment(SupplyPackageProductFragment.create(payload), addToBackStack = true)
            }
            // Only the reset-changes confirmation is handled here; any other dialog state is
            // ignored.
            dialogState.observe(viewLifecycleOwner) { state ->
                if (state.dialog == DialogState.SUPPLY_PACKAGE_RESET_CHANGES_CONFIRMATION) {
                    showResetChangesDialog()
                }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // Any dialog already shown is dismissed before a new one is built, so at most one is on
        // screen.
        if (visible) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun showResetChangesDialog() {
        // Returns early if the dialog is already showing, so repeated emissions do not open
        // duplicates.
        if (actionDialog?.alertDialog?.isShowing == true) return
        // The positive button, shown in the error colour, triggers the activity's back press; the
        // negative button only closes the dialog.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_package_dialog_header)
            .setTextSubHeader(R.string.supply_package_dialog_text)
            .setInteractBtns(listOf(
                InteractBtn(clickListener = { activity?.onBackPressed() },
                    textRes = R.string.supply_package_dialog_button_positive,
                    textColorAttrRes = R.attr.errorColor),
                InteractBtn(clickListener = { actionDialog?.dismiss() },
                    textRes = R.string.supply_package_dialog_button_negative)
            ))
            .setCloseBtn()
            .show()
    }

    /**
     * Carries everything initData needs. It is Parcelable so it can travel in the fragment's
     * arguments and survive recreation.
     */
    @Parcelize
    data class BundlePayload(
        val taskId: String,
        val productId: String,
        val source: AddProductRequestContext,
        val productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) : Parcelable

    companion object {

        /**
         * Arguments key shared by create and onViewCreated; both must use the same value.
         */
        private const val BUNDLE_PAYLOAD = "bundle_payload"

        /**
         * Builds the fragment with the payload in its arguments, which onViewCreated later
         * requires.
         */
        fun create(
            bundlePayload: BundlePayload
        ) = SupplyPackageAmountFragment()
            .apply {
                arguments = bundleOf(BUNDLE_PAYLOAD to bundlePayload)
            }
    }

}
