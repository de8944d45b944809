/*
 * Shows the editable fields of one product in a supply-defects task and reacts to its view model.
 * Injection happens in onAttach; onViewCreated then hands the task and product ids from the
 * arguments to the view model, attaches the injected adapter to the list, and subscribes to the
 * view model's LiveData. Field lists go to the adapter. Bottom-button state and snackbars go to
 * the nearest enclosing SupplyDefectsProductRootFragment. Events lead to the defect-categories
 * screen, a back press, a relaunch of the main screen or a close dialog. The progress and action
 * dialogs are kept in fields so that a repeated request replaces or skips the one already shown.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentProductScreenBinding
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DialogState
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductRecordAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductButtonState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRecordViewModel

class SupplyDefectsProductRecordFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access to viewModel, in onViewCreated. By then
     * onAttach must have set viewModelFactory, or the lateinit read throws.
     */
    private val viewModel: SupplyDefectsProductRecordViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var fragmentAdapter: SupplyDefectsProductRecordAdapter

    /**
     * Set in onCreateView. onStop and onDestroyView read it, so they rely on the view having been
     * created.
     */
    private lateinit var binding: FragmentProductScreenBinding
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null

    override fun onAttach(context: Context) {
        // If the host activity is not a SupplyDefectsActivity, injection is skipped and every
        // @Inject field stays uninitialized until its first use throws.
        val activityComponent = (activity as? SupplyDefectsActivity)?.activityComponent
        // Injection runs before super.onAttach, so the injected fields exist before any later
        // lifecycle step reads them.
        activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.dr("onViewCreated:")
        // Without arguments, initWithTask is never called and the view model receives no ids. A
        // missing product id falls back to the empty default.
        arguments?.let {
            viewModel.initWithTask(
                it.getString(BUNDLE_ARG_TASK_ID)!!,
                it.getString(BUNDLE_ARG_PRODUCT_ID, "")!!
            ) {
                // Callback for initWithTask that re-binds every current row, e.g. positions 0 to 4
                // for five items, with a payload string the adapter can tell apart from a full
                // bind.
                fragmentAdapter.notifyItemRangeChanged(
                    0,
                    fragmentAdapter.itemCount,
                    "PAYLOAD_UPDATE_ONLY_ERRORS"
                )
            }
        }
        // initUI attaches the adapter that the fragmentFields observer later fills.
        initUI()
        observeViewModel()
    }

    override fun onDestroyView() {
        Log.dr("onDestroyView:")
        // Hides the keyboard and resets the activity background to transparent, undoing the shadow
        // color that initUI set.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
        activity?.apply { changeBackgroundProductRecord(R.attr.calvotorTransparentColor) }
        super.onDestroyView()
    }

    override fun onResume() {
        Log.dr("onResume:")
        super.onResume()
    }

    override fun onStop() {
        Log.dr("onStop:")
        super.onStop()
        // Hides the keyboard again when the screen stops, even if the view is not destroyed.
        CommonUtils.hideKeyboard(activity, binding.recyclerView)
    }

    override fun onPause() {
        Log.dr("onPause:")
        super.onPause()
    }

    private fun initUI() {
        activity?.apply {
            changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Прячем клаву при скроле
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    private fun observeViewModel() {
        Log.dr("Begin observing vm")
        viewModel.fragmentFields.observe(viewLifecycleOwner) { fragmentFields ->
            Log.dr("Fragment fields size ${fragmentFields.size} observed")
            // Each emission replaces the adapter's whole content.
            fragmentAdapter.replace(fragmentFields)
        }

        // Each value builds a new button state; with no root fragment in the parent chain, nothing
        // happens.
        viewModel.isEnabledBottomButton.observe(viewLifecycleOwner) { isEnable ->
            findRootFragment()?.setBottomButtonState(createButtonState(isEnable))
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressVisible(it)
        }

        viewModel.closeProductFragmentEvent.observe(viewLifecycleOwner) {
            Log.dr("Close products record fragment event observed")
            // Leaves the screen through the activity's back handling rather than through the
            // NavController.
            activity?.onBackPressed()
        }

        viewModel.openDefectReasonFragmentEvent.observe(viewLifecycleOwner) {
            Log.dr("Open reasons fragment")
            // The event carries the task and product whose defect categories the next screen
            // shows.
            findNavController().navigate(
                R.id.actionProductRecordToDefectReason,
                SupplyDefectsProductDefectCategoriesFragment.createBundle(
                    it.supplyDefectTask.taskId,
                    it.productId
                )
            )
        }

        viewModel.snackbarState.observe(viewLifecycleOwner) {
            // A state may hold an event, an exception or both. Each one present shows its own
            // snackbar, event first.
            it.event?.also { event ->
                findRootFragment()?.showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = getSnackbarDuration(event),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.also { exception ->
                findRootFragment()?.showSnackbar(
                    text = DialogUtils.getErrorMessage(
                        requireContext(),
                        exception
                    ),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        viewModel.activeShiftFailedEvent.observe(viewLifecycleOwner) {
            // Restarts the main flow through the mediator when the view model reports a failed
            // active-shift check.
            appMediator.relaunchMain(requireContext())
        }

        viewModel.dialogState.observe(viewLifecycleOwner) {
            // Only the close request shows a dialog; all other dialog states are ignored here.
            when (it.dialog) {
                DialogState.SupplyDefectsClose -> {
                    showCloseDialog()
                }
                else -> {}
            }
        }

        viewModel.closeAndReset.observe(viewLifecycleOwner) {
            Log.dr("Close and reset observed")
            activity?.onBackPressed()
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // Any open dialog is dismissed first, so repeated true values never stack progress
        // dialogs. A false value dismisses it and clears the field.
        progressDialog = if (visible) {
            progressDialog?.dismiss()
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    /**
     * The click listener captures isEnabled at creation time, so each new enabled value needs a
     * fresh state object.
     */
    private fun createButtonState(isEnabled: Boolean): ProductButtonState {
        return ProductButtonState(
            nextButtonIsEnabled = isEnabled,
            nextIconIsVisible = true,
            prevButtonIsVisible = false,
            clickListener = {
                if (isEnabled) {
                    viewModel.onClickBottomButton()
                } else {
                    // Posting to snackbarState routes the hint through the same observer that
                    // shows every other snackbar.
                    viewModel.snackbarState.postValue(
                        SnackbarState.NEED_FILL_ALL_FIELDS.pack()
                    )
                }
            },
            textRes = R.string.supply_defects_product_quantity_button_text_to_reasons
        )
    }

    // Ищет ближайший родительский SupplyDefectsProductRootFragment
    private fun findRootFragment(): SupplyDefectsProductRootFragment? {
        // Climbs until the current fragment's parent is the root fragment or there is no parent.
        // For example, this → intermediate → root stops with parent = intermediate and returns
        // root; a chain ending without a root returns null.
        var parent: Fragment = this
        if (parent is SupplyDefectsProductRootFragment) return parent

        while (parent.parentFragment != null && parent.parentFragment !is SupplyDefectsProductRootFragment) {
            parent = parent.requireParentFragment()
        }

        return parent.parentFragment as? SupplyDefectsProductRootFragment
    }

    private fun showCloseDialog() {
        // Keeps a second close dialog from opening while one is still visible.
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog
            .Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_defects_close_dialog_header)
            .setTextSubHeader(R.string.supply_defects_close_dialog_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.supply_defects_close_dialog_button_positive,
                        textColorAttrRes = R.attr.errorColor,
                        clickListener = {
                            activity?.onBackPressed()
                        }
                    ),
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.supply_defects_close_dialog_button_negative,
                        clickListener = {
                            actionDialog?.dismiss()
                        }
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    companion object {
        /**
         * createBundle writes these keys and onViewCreated reads them, so both sides must use the
         * same constant.
         */
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task"
        private const val BUNDLE_ARG_PRODUCT_ID = "bundle_arg_product_id"
        fun createBundle(taskId: String, productId: String) = bundleOf(
            BUNDLE_ARG_TASK_ID to taskId,
            BUNDLE_ARG_PRODUCT_ID to productId
        )
    }
}
