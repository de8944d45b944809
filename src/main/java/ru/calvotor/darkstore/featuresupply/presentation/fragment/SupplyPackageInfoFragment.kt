/*
 * Shows the details of one supply task as a list, with dialogs, snackbars and navigation driven by
 * view-model events. The host SupplyPackageActivity injects the factory, adapter and mediator in
 * onAttach. onViewCreated builds the views and registers every observer before it reads the task
 * id from the arguments and passes it to the view model. From then on the view model drives the
 * screen through LiveData: list fields, header text, a progress flag, one-off events for dialogs
 * and navigation, and snackbar states.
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
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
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
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarDurationSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarEventTextSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageInfoAdapter
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageInfoViewModel

/**
 * Must be hosted by SupplyPackageActivity, because onAttach casts the activity to that type
 * without a check and will throw under any other host.
 */
class SupplyPackageInfoFragment : SupplyPackageBaseFragment() {

    private lateinit var binding: FragmentLayoutInfoBinding

    /**
     * Filled by injection in onAttach. The viewModels delegate is lazy, so the factory is only
     * read the first time viewModel is used, which happens after injection.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: SupplyPackageInfoViewModel by viewModels { viewModelFactory }

    lateinit var fragmentAdapter: SupplyPackageInfoAdapter

    lateinit var appMediator: AppMediator

    /**
     * Keeping the dialog references lets later calls check or dismiss the dialog that is already
     * showing, so a repeated event does not stack a second one.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        (activity as SupplyPackageActivity).activityComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()

        // Requires the fragment to be built through create(). Without the payload in its
        // arguments, the !! throws a NullPointerException.
        val bundlePayload = arguments?.getParcelable<BundlePayload>(BUNDLE_PAYLOAD)!!
        viewModel.initWithTaskId(bundlePayload.taskId)
    }

    /**
     * If an action dialog is already on screen, the empty branch returns Unit and nothing new is
     * shown. asUser selects the user or admin wording for both the header and the button.
     */
    private fun showRemoveFromUserConfirmationDialog(asUser: Boolean) = if (actionDialog?.alertDialog?.isShowing == true) {
    } else {
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(if (asUser) R.string.supply_dialog_remove_user_from_task_header else R.string.supply_dialog_remove_user_from_task_as_admin_header)
            .setTextSubHeader(R.string.supply_dialog_remove_user_from_task_desription)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        // The dialog only makes the request. Its outcome comes back through the
                        // view-model events observed below, such as the progress flag, the
                        // snackbar state or the task-removed event.
                        viewModel.removeUserFromTask()
                    }, if (asUser) R.string.supply_dialog_remove_user_from_task_button else R.string.supply_dialog_remove_user_from_task_as_admin_button),
                )
            )
            .setCloseBtn()
            .show()
    }

    private fun showTaskRemovedFromUserDialog() {
        // The dialog has no close button, so its single button is the only way out, and pressing
        // it also finishes the hosting activity.
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.supply_dialog_task_was_removed_from_user_header)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        eventDialog?.dismiss()
                        activity?.finish()
                    }, R.string.supply_dialog_task_was_removed_from_user_button),
                )
            )
            .show()
    }

    private fun setProgressVisible(isVisible: Boolean) {
        // Showing always dismisses any existing progress dialog first, so at most one is
        // referenced. For example, true, true, false shows two dialogs in turn, dismisses the
        // first, then dismisses the second and clears the field.
        progressDialog = if (isVisible) {
            progressDialog?.dismiss()
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    fun initUI() {
        binding.header.binding.activityHeaderTitle.removePadding(tramsparentTop = true)

        binding.toolbarHeader.setCloseBtn(true, 0, {
            activity?.onBackPressed()
        })
        binding.toolbarHeader.setBackground(binding.toolbarHeader.context.getResIdByAttr(R.attr.backgroundColor))

        // Ties the app bar's scroll position to the visibility of the toolbar title, so the small
        // title appears as the large header scrolls away.
        VisibilityScrollChangeListener().apply {
            linkView(binding.appbar, binding.toolbarHeader.toolbarTitle)
            useAppBarOverScroll = true
        }
        binding.appbar.disableDrag()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    fun observeViewModel() {
        // The same text feeds both the expanded header and the collapsed toolbar title, so the two
        // always match.
        viewModel.headerText.observe(viewLifecycleOwner) { header ->
            binding.header.setHeaderText(header)
            binding.toolbarHeader.toolbarTitle.text = header
        }
        viewModel.fragmentFields.observe(viewLifecycleOwner) { fields ->
            fragmentAdapter.replace(fields)
        }
        // The as? cast skips the support message when the host is not SupplyPackageActivity
        // instead of throwing.
        viewModel.writeToSupportEvent.observe(viewLifecycleOwner) {
            (activity as? SupplyPackageActivity)?.sendMsgToSupport(getString(R.string.task_error_msg_task_id, it))
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) { setProgressVisible(it) }
        viewModel.activeShiftFailedEvent.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }
        // The event is destructured into a loading type and an optional task id. A null id passes
        // a null message to the failure screen.
        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (loadingType, taskId) ->
            navigateToFragment(LoadingFailedFragment.create(loadingType, taskId?.let { getString(R.string.task_error_msg_task_id, it) }), true)
        }
        // One state can carry both an event and an exception. Each one that is present produces
        // its own snackbar, the event first.
        viewModel.snackbarState.observe(viewLifecycleOwner) {
            it.event?.let { event ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventTextSupplyPackage(requireContext(), event, it.extra),
                    duration = getSnackbarDurationSupplyPackage(event),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.let { exception ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        viewModel.showRemoveFromUserConfirmationDialogEvent.observe(viewLifecycleOwner) { asUser ->
            showRemoveFromUserConfirmationDialog(asUser)
        }
        viewModel.showTaskRemovedFromUserDialogEvent.observe(viewLifecycleOwner) {
            showTaskRemovedFromUserDialog()
        }
    }

    companion object {
        private const val BUNDLE_PAYLOAD = "bundle_payload"

        /**
         * Packs the payload under BUNDLE_PAYLOAD, which is the key onViewCreated reads it back
         * from.
         */
        fun create(bundlePayload: BundlePayload): SupplyPackageInfoFragment {
            return SupplyPackageInfoFragment().apply {
                arguments = bundleOf(
                    BUNDLE_PAYLOAD to bundlePayload
                )
            }
        }
    }

    @Parcelize
    data class BundlePayload(val taskId: String) : Parcelable
}
