/*
 * Shows the tab screen for one supply-defects task. It reads the task id from the fragment
 * arguments and passes it to the view model and to a pager of child tabs. It then watches the view
 * model's LiveData to show snackbars, dialogs, a progress dialog and a bottom button. Injection in
 * onAttach fills the fields that the view model delegate needs in onCreate. Scanned barcodes go
 * straight to the view model, and product barcodes it emits are handed to the nearest ancestor
 * SupplyDefectsMainFragment.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog.EventType
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.FragmentTaskTabsBinding
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsTaskPagerAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskTabsViewModel

class SupplyDefectsTaskTabsFragment : Fragment(), BarcodeHandlerContract {

    private lateinit var taskId: String

    private lateinit var binding: FragmentTaskTabsBinding
    /**
     * The delegate is lazy, so viewModelFactory is first read in onCreate, after onAttach has
     * injected it; reading it earlier would throw for an uninitialized lateinit.
     */
    private val viewModel: SupplyDefectsTaskTabsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Injection happens only when the host is SupplyDefectsActivity and its activityComponent is
     * non-null; otherwise appMediator and viewModelFactory stay unset and throw on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? SupplyDefectsActivity)?.activityComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with a bundle holding BUNDLE_ARG_TASK_ID; a missing bundle
        // or key makes the !! throw NullPointerException.
        taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        // This runs on every onCreate, including recreation, with the same task id from the
        // arguments.
        viewModel.initData(taskId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params do not come from container.
        binding = FragmentTaskTabsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        // childFragmentManager makes the tab pages nested children of this fragment, which the
        // parent walk at openProductFragment relies on.
        binding.viewPager.adapter = SupplyDefectsTaskPagerAdapter(
            childFragmentManager,
            requireContext(),
            taskId
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Kept hidden until bottomButtonIsVisible emits true.
        binding.bottomButton.isVisible = false

        binding.bottomButton.setNextButtonClickListener {
            viewModel.onBottomButtonClick()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // A single model can carry both an event and an exception, and then showSnackbar is
            // called twice, event first.
            snackbarState.observe(viewLifecycleOwner) { snackbarModel ->
                snackbarModel.event?.let {
                    requireActivity().showSnackbar(
                        text = getSnackbarEventText(requireContext(), it),
                        duration = getSnackbarDuration(it),
                        bottomButtonId = R.id.bottomButton,
                    )
                }
                snackbarModel.exception?.let { e ->
                    requireActivity().showSnackbar(
                        text = DialogUtils.getErrorMessage(requireContext(), e),
                        bottomButtonId = R.id.bottomButton,
                    )
                }
            }
            // A failed active-shift check sends the user back through the main app entry.
            activeShiftFailedEvent.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(requireContext())
            }
            // The pair's first and second values are passed to the activity in that order.
            loadingFailedEvent.observe(viewLifecycleOwner) {
                (activity as? SupplyDefectsActivity)?.openLoadingFailed(it.first, it.second)
            }
            showFinishDialogEvent.observe(viewLifecycleOwner) {
                showFinishTaskConfirmationDialog()
            }
            showFinishCompletedEvent.observe(viewLifecycleOwner) {
                showFinishTaskCompleted()
            }
            showFailureStartReviewDialogEvent.observe(viewLifecycleOwner) {
                showFailureStartDefectReview()
            }
            progressIsVisible.observe(viewLifecycleOwner) { isVisible ->
                setProgressIsVisible(isVisible)
            }
            // Climbs parentFragment links until the next parent is a SupplyDefectsMainFragment or
            // there is none. For a tab screen inside the main fragment, the loop does not run and
            // the parent is returned. With no such ancestor the result is null and the barcode is
            // dropped.
            openProductFragment.observe(viewLifecycleOwner) { Barcode ->
                val currentFragment: Fragment = this@SupplyDefectsTaskTabsFragment
                val mainFragment = if (currentFragment is SupplyDefectsMainFragment) {
                    currentFragment
                } else {
                    var topParentFragment: Fragment = currentFragment

                    while (topParentFragment.parentFragment != null &&
                        topParentFragment.parentFragment !is SupplyDefectsMainFragment) {
                        topParentFragment = topParentFragment.requireParentFragment()
                    }

                    (topParentFragment.parentFragment as? SupplyDefectsMainFragment)
                }

                mainFragment?.startProductFragment(Barcode)
            }
            bottomButtonIsVisible.observe(viewLifecycleOwner) { isVisible ->
                binding.bottomButton.isVisible = isVisible
            }
            bottomButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
                binding.bottomButton.clickableDisabled = !isEnabled
            }
            bottomButtonTextRes.observe(viewLifecycleOwner) { buttonText ->
                binding.bottomButton.changeNextButtonText(getString(buttonText))
            }
        }
    }

    /**
     * Any old dialog is dismissed before a new one is built, so repeated true emissions never
     * stack dialogs. False dismisses it and clears the reference.
     */
    private fun setProgressIsVisible(isVisible: Boolean) {
        if (isVisible) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.Builder(requireActivity())
                .show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun showFailureStartDefectReview() {
        // eventDialog is shared with showFinishTaskCompleted, so while either event dialog is
        // showing, the other request is ignored.
        if (eventDialog?.alertDialog?.isShowing == true) return
        // The only button closes the whole activity, not just the dialog.
        val dismiss = View.OnClickListener {
            activity?.finish()
        }
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.supply_defects_dialog_failure_start_defect_review_header)
            .setTextSubHeader(R.string.supply_defects_dialog_failure_start_defect_review_subheader)
            .setEventType(EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    InteractBtn(dismiss, R.string.supply_defects_dialog_failure_start_defect_review_button)
                )
            )
            .show()
    }

    private fun showFinishTaskCompleted() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.supply_defects_dialog_finish_completed)
            .setEventType(EventType.SUCCESS)
            .show()
        // After 1200 ms on the view's handler, the success dialog is dismissed and the activity
        // finished; activity?. skips the finish if the fragment has detached by then.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            activity?.finish()
        }, 1200)
    }

    private fun showFinishTaskConfirmationDialog() {
        // Uses its own actionDialog field, so a confirmation can open even while an event dialog
        // is showing.
        if (actionDialog?.alertDialog?.isShowing == true) return
        val finishTask = View.OnClickListener { viewModel.finishTaskConfirmed() }
        // The finish button only calls finishTaskConfirmed and leaves the dialog open. The back
        // button dismisses it, and setCloseBtn adds a close control.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_defects_dialog_finish_confirmation_title)
            .setTextSubHeader(R.string.supply_defects_dialog_finish_confirmation_text)
            .setInteractBtns(
                listOf(
                    InteractBtn(finishTask, R.string.supply_defects_dialog_finish_confirmation_button),
                    InteractBtn({ actionDialog?.dismiss() }, R.string.supply_defects_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Barcodes from the host are passed through unchanged; the view model decides how to handle
     * them, including emitting openProductFragment.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    companion object {
        /**
         * Key that callers must set in the arguments, read once in onCreate.
         */
        const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
    }
}
