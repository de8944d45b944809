/*
 * Shows the details of one roll-cage task as a list, driven by a view model that gets the task id
 * from the fragment arguments. Dependencies come from the hosting RollCageListActivity before
 * attach. While its view exists, the fragment is the activity's back-press listener and hands back
 * presses to the view model. Observers registered after view creation turn view-model state into
 * toolbar progress, an exit dialog, snackbars, list rows and navigation to evaluation, attachments
 * or support chat. The dialog's exit button calls back into the view model, which closes the flow
 * through cancelFlowCommand.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.core_ui.databinding.FragmentLayoutInfoBinding
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskInfoAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RootRollCageTaskInfoViewModel

class RootRollCageTaskInfoFragment : RollCageBaseFragment(), HiveFragmentActivity.ActivityBackPressedListener {

    @Inject
    lateinit var attachmentsMediator: AttachmentsMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: RollCageTaskInfoAdapter

    private val viewModel by viewModels<RootRollCageTaskInfoViewModel> {
        viewModelFactory
    }

    /**
     * Kept so a repeated exit request does not stack a second dialog, and so its buttons can
     * dismiss the same instance.
     */
    private var actionDialog: ActionDialog? = null

    private lateinit var binding: FragmentLayoutInfoBinding

    companion object {

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * The id travels in the arguments Bundle, which survives fragment recreation, and onCreate
         * reads it back under the same key.
         */
        fun create(taskId: String) = RootRollCageTaskInfoFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId
            )
        }
    }

    /**
     * Injection runs before super.onAttach, so the factory used by viewModels is set before
     * anything reads it. If the host is not RollCageListActivity, nothing is injected and the
     * first access to a lateinit field throws.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageListActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws if arguments exist without the id; with no arguments
            // at all, the view model is never given a task.
            viewModel.initWithTaskId(it.getString(BUNDLE_ARG_TASK_ID)!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLayoutInfoBinding.inflate(inflater)
        (activity as? HiveFragmentActivity)?.setBackPressedListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        (activity as? HiveFragmentActivity)?.setBackPressedListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // The activity background switches in onStart and switches back in onStop, so the colour
        // follows the fragment's visibility.
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    /**
     * Returning true consumes the back press after the view model reacts; false leaves the
     * activity's default handling in place.
     */
    override fun onBackPressedHandled(): Boolean {
        if (viewModel.checkNeedFinishActivity()) {
            viewModel.onBackBtnClicked()
            return true
        }
        return false
    }

    private fun initUI() = with(binding) {
        appbar.isVisible = false
        toolbarHeader.apply {
            toolbarTitle.text = getString(R.string.roll_cage_root_task_info_title)
            // The close button goes through the activity's back handling, so it reaches
            // onBackPressedHandled like a hardware back press.
            setCloseBtn(true, 0, clickListener = {
                activity?.onBackPressed()
            })
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
        }

        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            // Adds top padding equal to the collapsed toolbar height, which moves the first row
            // down by that amount.
            val headerHeight = resources.getDimensionPixelSize(R.dimen.toolbar_collapsed_height)
            setPadding(paddingLeft, headerHeight, paddingRight, paddingBottom)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        progressVisible.observe(viewLifecycleOwner) { inProgressVisible ->
            if (inProgressVisible) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        dialogState.observe(viewLifecycleOwner) { dialogState ->
            when (dialogState.dialog) {
                DialogState.ROLL_CAGE_CHECK_TASK_EXIT -> {
                    showCheckExitDialog()
                }
                else -> Unit
            }
        }

        cancelFlowCommand.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        openEvaluationSupplyCommand.observe(viewLifecycleOwner) {
            RollCageEvaluationActivity.start(requireActivity(), it)
        }

        // isEvaluationSupplyDisplayed is read from the view model at the moment the command fires,
        // not when the observer is registered.
        openAttachmentsCommand.observe(viewLifecycleOwner) {
            attachmentsMediator.openAttachments(
                requireActivity(),
                it,
                isEvaluationSupplyDisplayed
            )
        }

        // A state can carry both an event and an exception; each then shows its own snackbar,
        // anchored to R.id.bottomButton.
        snackbarState.observe(viewLifecycleOwner) {
            it.event?.let { event ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.let { exception ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(
                        requireContext(),
                        exception
                    ),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        fragmentFields.observe(viewLifecycleOwner) {
            // A null value is skipped, so the adapter keeps its previous rows.
            it?.let { fragmentAdapter.replace(it) }
        }

        // The support message is the formatted task-error string with the root task id filled in.
        openSupportChatEvent.observe(viewLifecycleOwner) { rootTaskId ->
            (activity as? SupportChatActivityContract)?.sendMsgToSupport(
                getString(
                    R.string.task_error_msg_task_id,
                    rootTaskId
                )
            )
        }
    }

    private fun showProgress() {
        binding.toolbarHeader.progress = true
    }

    private fun hideProgress() {
        binding.toolbarHeader.progress = false
    }

    private fun showCheckExitDialog() {
        // LiveData replays its last value to a new observer, so the exit state can arrive again;
        // this check stops a second dialog while one is already showing.
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_root_task_dialog_exit_header)
            .setTextSubHeader(R.string.roll_cage_root_task_dialog_exit_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_root_task_dialog_exit_button,
                        textColorAttrRes = R.attr.errorColor,
                        clickListener = { viewModel.onCancelSupplyClick() },
                    ),
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_back_button_label,
                        clickListener = { actionDialog?.dismiss() },
                    )
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }
}
