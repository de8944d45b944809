/*
 * Hosts a tabbed parcel-placement task screen. It reads the task id from its arguments, hands it
 * to the view model and the pager adapter, then mirrors the view model's LiveData into the tabs,
 * the bottom button, a progress dialog, action and event dialogs, snackbars and navigation.
 * Dependencies are injected in onAttach, the view model is initialised in onCreate, and the UI is
 * built and observed in onViewCreated, so that order must hold. Scanned barcodes arrive through
 * BarcodeHandlerContract and are passed on to the visible child tab.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.core_ui.R as CoreUiR
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.feature_parcel_placement.databinding.FragmentHostTabsBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskPagerAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTabHostViewModel

/**
 * Фрагмент родитель, в котором настраивает сама задача (ее состояние), трансфер данных вложенным вкладкам,
 * логика сканера и отображения сообщений и диалогов.
 */
class ParcelPlacementTabHostFragment : ParcelPlacementBaseFragment(), BarcodeHandlerContract {

    /**
     * Supplies the factory for the viewModels delegate, so it must be set before the first
     * viewModel access in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only to relaunch the main flow when activeShiftFailedCommand emits.
     */
    @Inject
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentHostTabsBinding
    /**
     * The delegate is lazy, and initWithTask in onCreate creates the view model first. That is why
     * injection has to finish earlier, in onAttach.
     */
    private val viewModel: ParcelPlacementTabHostViewModel by viewModels { viewModelFactory }

    /**
     * Set only in onCreate when arguments exist, and initUI reads it. The fragment must therefore
     * be built with create so the id is present.
     */
    private lateinit var taskId: String

    private var progressDialog: ProgressDialog? = null
    /**
     * Both completion-warning dialogs reuse this field, so while one of them is open the other is
     * not opened.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * The completed, already-completed-parcels and user-mismatch dialogs share this field. While
     * any of them is showing, a new event dialog state is ignored.
     */
    private var eventDialog: EventDialog? = null

    /**
     * Injection happens only when the host is ParcelPlacementActivity. Under any other host, the
     * first use of either lateinit field throws.
     */
    override fun onAttach(context: Context) {
        (activity as? ParcelPlacementActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle lacks the id. If arguments are null, the whole block is
            // skipped and taskId stays unset.
            taskId = it.getString(BUNDLE_TASK_ID)!!
            viewModel.initWithTask(taskId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHostTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        // Using childFragmentManager makes the tab pages children of this fragment, which is what
        // getChildVisibleFragment scans later.
        binding.viewPager.adapter = ParcelPlacementTaskPagerAdapter(childFragmentManager, requireContext(), taskId)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The button stays hidden until bottomButtonIsVisible emits true.
        binding.bottomButton.visibility = false
        binding.bottomButton.setNextButtonClickListener { viewModel.onBottomButtonClick() }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The cast is nullable, so any other adapter type simply skips the tab update.
            parcelTask.observe(viewLifecycleOwner) { task ->
                // Обновление данных вкладки посылок
                (binding.viewPager.adapter as? ParcelPlacementTaskPagerAdapter)
                    ?.updateParcelsTabData(binding.tabLayout, task)
            }

            progressIsVisible.observe(viewLifecycleOwner) { setProgressIsVisible(it) }

            bottomButtonIsVisible.observe(viewLifecycleOwner) {
                binding.bottomButton.visibility = it
            }
            // The view's flag is inverted: an enabled value of true becomes clickableDisabled
            // false.
            bottomButtonEnabled.observe(viewLifecycleOwner) { binding.bottomButton.clickableDisabled = !it }
            bottomButtonTextRes.observe(viewLifecycleOwner) { binding.bottomButton.changeNextButtonText(getString(it)) }

            // Any DialogState value not listed here falls into else and shows nothing.
            dialogState.observe(viewLifecycleOwner) {
                when (it.dialog) {
                    DialogState.PARCEL_PLACEMENT_COMPLETE_WARNING -> showCompleteWarningDialog()
                    DialogState.PARCEL_PLACEMENT_COMPLETE_PARTIAL_WARNING -> showPartialCompleteWarningDialog()
                    DialogState.PARCEL_PLACEMENT_COMPLETED -> showTaskCompletedDialog()
                    DialogState.PARCEL_PLACEMENT_TASK_HAS_COMPLETED_PARCELS -> showTaskHasCompletedParcelsDialog()
                    DialogState.PARCEL_PLACEMENT_USER_MISMATCH -> showUserMismatchDialog()
                    else -> Unit
                }
            }
            // One state can carry both an event and an exception. Each non-null part shows its own
            // snackbar, the event first, and both are anchored to the bottom button.
            snackbarState.observe(viewLifecycleOwner) {
                it.event?.let { snackbarEvent ->
                    requireActivity().showSnackbar(
                        getSnackbarEventText(requireContext(), snackbarEvent),
                        duration = getSnackbarDuration(snackbarEvent),
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let { exception ->
                    requireActivity().showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), exception),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
            // The emitted value is ignored; any emission relaunches the main flow.
            activeShiftFailedCommand.observe(viewLifecycleOwner) { appMediator.relaunchMain(requireContext()) }

            // event.first is passed through unchanged. When event.second is present it is
            // formatted into the task-id error text; when it is null, the message is null. The
            // screen is pushed with addToHistory set.
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { event ->
                navigateToFragment(
                    LoadingFailedFragment.create(
                        event.first,
                        event.second?.let { getString(CoreUiR.string.task_error_msg_task_id, it) }
                    ), addToHistory = true
                )
            }
        }
    }

    private fun setProgressIsVisible(isVisible: Boolean) {
        if (isVisible) {
            // Each true value dismisses the shown dialog, then builds and shows a new one.
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.Builder(requireActivity()).show()
        } else {
            // A false value dismisses the dialog and clears the reference, so the next true value
            // starts from nothing.
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun showCompleteWarningDialog() {
        // Returns early while either warning dialog is open, because both share actionDialog.
        if (actionDialog?.alertDialog?.isShowing == true) return

        // The confirm button calls finishTask without dismissing the dialog. The back and close
        // buttons only dismiss.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.parcel_placement_dialog_complete_warning_header)
            .setTextSubHeader(R.string.parcel_placement_dialog_complete_warning_subheader)
            .setInteractBtns(
                listOf(
                    InteractBtn({ viewModel.finishTask() }, R.string.parcel_placement_dialog_complete_warning_button),
                    InteractBtn({ actionDialog?.dismiss() }, R.string.parcel_placement_dialog_back_button)
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun showPartialCompleteWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        // Same structure as the full-completion warning with partial-completion texts. Its confirm
        // button also calls finishTask.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.parcel_placement_dialog_partial_complete_warning_header)
            .setTextSubHeader(R.string.parcel_placement_dialog_partial_complete_warning_subheader)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        { viewModel.finishTask() },
                        R.string.parcel_placement_dialog_partial_complete_warning_button
                    ),
                    InteractBtn({ actionDialog?.dismiss() }, R.string.parcel_placement_dialog_back_button)
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun showTaskCompletedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        // This dialog has no buttons and no close action, so only the delayed callback below
        // removes it.
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.parcel_placement_dialog_completed_header)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        // After 1200 ms the success dialog is dismissed and the host activity is finished, so
        // completing the task closes the whole flow. The activity?. call skips finish if the
        // fragment is no longer attached.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            activity?.finish()
        }, 1200)
    }

    private fun showTaskHasCompletedParcelsDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        // This dialog only informs: its single button and its close button both just dismiss.
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.parcel_placement_task_has_completed_parcels_title)
            .setTextSubHeader(R.string.parcel_placement_task_has_completed_parcels_text)
            .setImage(CoreUiR.drawable.ic_parcel)
            .setInteractBtns(
                listOf(
                    InteractBtn({ eventDialog?.dismiss() }, R.string.parcel_placement_task_has_completed_parcels_button)
                )
            )
            .setCloseBtn { eventDialog?.dismiss() }
            .show()
    }

    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        // The button leaves the screen through onBackPressed. The close button only dismisses,
        // leaving the user on this screen.
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.parcel_placement_dialog_user_mismatch_header)
            .setTextSubHeader(R.string.parcel_placement_dialog_user_mismatch_subheader)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        { requireActivity().onBackPressed() },
                        R.string.parcel_placement_dialog_user_mismatch_button
                    )
                )
            )
            .setCloseBtn { eventDialog?.dismiss() }
            .show()
    }

    /**
     * If no visible child implements BarcodeHandlerContract, the barcode is dropped.
     */
    override fun handleBarcode(barcode: String) {
        (getChildVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    private fun getChildVisibleFragment(): Fragment? {
        // Search from the most recently added fragment
        for (fragment in childFragmentManager.fragments.asReversed()) {
            // The first visible fragment in reverse order that is the pager's current page wins
            // (the pager turns off menu visibility on offscreen pages). The result is null when
            // none matches.
            if (fragment.isVisible && fragment.isMenuVisible) return fragment
        }
        return null
    }

    companion object {
        /**
         * create writes the id under this key and onCreate reads it back, so both must use this
         * constant.
         */
        private const val BUNDLE_TASK_ID = "bundle_tak_id"

        /**
         * Passing the id through arguments rather than a constructor keeps it in a bundle the
         * system restores when it recreates the fragment with the no-argument constructor.
         */
        fun create(taskId: String): ParcelPlacementTabHostFragment =
            ParcelPlacementTabHostFragment().apply {
                arguments = bundleOf(
                    BUNDLE_TASK_ID to taskId
                )
            }
    }
}
