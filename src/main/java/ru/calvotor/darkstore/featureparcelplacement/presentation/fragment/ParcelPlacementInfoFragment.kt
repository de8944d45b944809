/*
 * Shows the parcel placement info screen for one task: a header whose title collapses into a
 * toolbar, a list filled from the view model, snackbars, a progress dialog and dialogs for
 * suspending the task. The host activity's component injects the view model factory and adapter in
 * onAttach. onViewCreated then passes the task id from the arguments to the view model, sets up
 * the views and subscribes to its LiveData. Each observer is bound to viewLifecycleOwner, so
 * updates stop when the view is destroyed. Dialog references are kept in fields so a repeated
 * event does not stack a second copy and so buttons can dismiss them.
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
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.removePadding
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementInfoAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementInfoViewModel

class ParcelPlacementInfoFragment : Fragment() {

    /**
     * The factory lambda runs only on first access to viewModel, which happens in onViewCreated.
     * By then onAttach has injected viewModelFactory, so the lateinit field is already set.
     */
    private val viewModel: ParcelPlacementInfoViewModel by viewModels { viewModelFactory }
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView, so initUI and the observers can only run after that point.
     */
    private lateinit var binding: FragmentLayoutInfoBinding

    /**
     * Each of the three dialog fields holds the dialog currently shown, or null. Its isShowing
     * state decides whether a new one is built.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    @Inject lateinit var fragmentAdapter: ParcelPlacementInfoAdapter

    companion object {
        private const val BUNDLE_KEY_TASK_ID = "bundle_key_task_id"

        /**
         * The task id goes into the arguments bundle rather than a field, so it is still available
         * when the fragment is recreated. onViewCreated reads it back under the same key.
         */
        fun create(taskId: String) = ParcelPlacementInfoFragment().apply {
            arguments = bundleOf(BUNDLE_KEY_TASK_ID to taskId)
        }
    }

    private fun initUI() {
        binding.header.apply {
            setHeaderText(getString(R.string.parcel_placement_info_title))
            binding.activityHeaderTitle.removePadding(
                tramsparentTop = true,
            )
        }
        binding.toolbarHeader.apply {
            toolbarTitle.text = getString(R.string.parcel_placement_info_title)
            // The close button forwards to the activity's back handling. The explicit Unit is the
            // lambda's result.
            setCloseBtn(
                isVisible = true,
                closeBtnType = 0,
                clickListener = {
                    this@ParcelPlacementInfoFragment.activity?.onBackPressed()
                    Unit
                },
            )
            setBackground(context.getResIdByAttr(ru.calvotor.darkstore.core_ui.R.attr.backgroundColor))
        }
        binding.appbar.apply {
            // The listener ties the app bar's scroll to the toolbar title view, with app bar
            // overscroll enabled on the listener.
            val listener = VisibilityScrollChangeListener()
            listener.linkView(this, binding.toolbarHeader.toolbarTitle)
            listener.useAppBarOverScroll = true
            disableDrag()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        // A single snackbar state can carry both an event and an exception. Each non-null part
        // triggers its own showSnackbar call, the event first.
        viewModel.snackbarState.observe(viewLifecycleOwner) { snackbarState ->
            snackbarState.event?.let { event ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = getSnackbarDuration(event),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            snackbarState.exception?.let { exception ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
        // Each emission hands the whole field list to the adapter through replace.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }
        // The support message is sent only when the host is ParcelPlacementActivity. Under any
        // other host the event is ignored.
        viewModel.openSupportChatEvent.observe(viewLifecycleOwner) { taskId ->
            if (activity is ParcelPlacementActivity) {
                (activity as ParcelPlacementActivity).sendMsgToSupport(
                    getString(ru.calvotor.darkstore.core_ui.R.string.task_error_msg_task_id, taskId),
                )
            }
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressDialogVisible(it)
        }
        // The flag chooses both the dialog title and the confirm button label.
        viewModel.showSuspendConfirmationDialogEvent.observe(viewLifecycleOwner) { isTaskCreator ->
            showSuspendConfirmationDialog(isTaskCreator)
        }
        viewModel.showSuspendCompletedDialogEvent.observe(viewLifecycleOwner) {
            showSuspendCompletedDialog()
        }
    }

    /**
     * Injection happens before super.onAttach. If the host is not ParcelPlacementActivity, nothing
     * is injected, and later use of viewModelFactory or fragmentAdapter throws.
     */
    override fun onAttach(context: Context) {
        (activity as? ParcelPlacementActivity)
            ?.activityComponent
            ?.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentLayoutInfoBinding.inflate(inflater).apply {
        binding = this
    }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a task id in the arguments, initWithTaskId is never called.
        arguments?.getString(BUNDLE_KEY_TASK_ID)?.let {
            viewModel.initWithTaskId(it)
        }

        // The views are configured before the observers are registered, so the first LiveData
        // values find the adapter already attached.
        initUI()
        observeViewModel()
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        // Cases: visible=true while a dialog is showing returns early and keeps the existing
        // instance. visible=true otherwise shows a new dialog and stores it. visible=false
        // dismisses any dialog and clears the field to null.
        progressDialog = when {
            visible -> {
                if (progressDialog?.alertDialog?.isShowing == true) return
                ProgressDialog.Builder(requireActivity()).show()
            }
            else -> {
                progressDialog?.dismiss()
                null
            }
        }
    }

    private fun showSuspendCompletedDialog() {
        // While a completed dialog is still showing, a repeated event does nothing.
        if (eventDialog?.alertDialog?.isShowing == true) return
        // The only button finishes the host activity, which closes this screen along with it.
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.parcel_placement_dialog_suspend_completed_title)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                list = listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            requireActivity().finish()
                        },
                        textRes = R.string.parcel_placement_dialog_suspend_completed_button,
                    ),
                ),
            ).show()
    }

    private fun showSuspendConfirmationDialog(isTaskCreator: Boolean) {
        // Same guard as the progress dialog, so repeated confirmation events do not open a second
        // dialog.
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(
                when {
                    isTaskCreator -> R.string.parcel_placement_dialog_suspend_owner_title
                    else -> R.string.parcel_placement_dialog_suspend_title
                },
            )
            .setTextSubHeader(R.string.parcel_placement_dialog_suspend_subtitle)
            .setInteractBtns(
                list = listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            viewModel.suspendTask()
                        },
                        textRes = when {
                            isTaskCreator -> R.string.parcel_placement_dialog_suspend_owner_button
                            else -> R.string.parcel_placement_dialog_suspend_button
                        },
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                        textRes = R.string.parcel_placement_dialog_back_button,
                    ),
                ),
            )
            .setCloseBtn {
                // The close icon and the back button both only dismiss the dialog, leaving the
                // task unchanged.
                actionDialog?.dismiss()
            }
            .show()
    }
}
