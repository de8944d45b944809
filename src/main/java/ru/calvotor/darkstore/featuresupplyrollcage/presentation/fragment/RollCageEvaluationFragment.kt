/*
 * Shows the roll cage evaluation screen for one root task. It fills a list from the view model's
 * fields, drives the bottom button from the view model's button state, and turns view model
 * commands into dialogs, snackbars and navigation. Dependencies are injected from the hosting
 * activity in onAttach. The task id is then passed from the arguments to the view model in
 * onViewCreated, before the observers are attached. Skipping, confirming exit, finishing and the
 * openSupplyListCommand all leave through supplyMediator.openSuppliesList.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.coredi.mediator.SupplyMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageEvaluationBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEvaluationAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEvaluationViewModel

class RollCageEvaluationFragment : RollCageBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var evaluationAdapter: RollCageEvaluationAdapter

    @Inject
    lateinit var supplyMediator: SupplyMediator

    private lateinit var binding: FragmentRollCageEvaluationBinding

    /**
     * Created lazily with the injected factory, so it must not be touched before onAttach has run
     * inject.
     */
    internal val viewModel: RollCageEvaluationViewModel by viewModels { viewModelFactory }

    /**
     * Both dialog references are kept so that a dialog that is already showing is not opened a
     * second time.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null

    override fun onAttach(context: Context) {
        (activity as RollCageEvaluationActivity).activityComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRollCageEvaluationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The !! throws if arguments exist without a task id. With no arguments at all,
            // rootTaskId is not assigned here.
            viewModel.rootTaskId = it.getString(BUNDLE_ARG_TASK_ID)!!
        }

        // initUI installs a provisional bottom button that observeViewModel later replaces when
        // bottomBtnState emits.
        initUI()
        observeViewModel()
    }

    private fun displayConfirmationDialog() {
        // Returns early when the exit dialog is already visible, for example after repeated taps
        // on the close button.
        if (actionDialog?.alertDialog?.isShowing == true) return

        val mainActionBtn = HiveInteractButtonView.InteractBtn(
            textRes = R.string.roll_cage_root_task_dialog_exit_button,
            clickListener = { supplyMediator.openSuppliesList(requireActivity()) }
        )
        val cancelActionBtn = HiveInteractButtonView.InteractBtn(
            textRes = R.string.roll_cage_back_button_label,
            clickListener = { actionDialog?.dismiss() }
        )

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_evaluation_cancel_title)
            .setTextSubHeader(R.string.roll_cage_evaluation_cancel_description)
            .setInteractBtns(listOf(mainActionBtn, cancelActionBtn))
            .setCloseBtn()
            .show()
    }

    private fun initUI() = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = evaluationAdapter

        toolbarHeader.setCloseBtn(
            true,
            0,
            { displayConfirmationDialog() }
        )
        // Until bottomBtnState emits, the button skips evaluation and goes straight to the
        // supplies list.
        bottomButton.setNextBtn(
            listener = { supplyMediator.openSuppliesList(requireActivity()) },
            textRes = R.string.roll_cage_evaluation_skip_evaluation
        )
    }

    private fun observeViewModel() = with(viewModel) {
        fragmentFields.observe(viewLifecycleOwner) {
            evaluationAdapter.submitList(it)
        }
        // Every emission rebinds both the enabled state and the click handler. The listener
        // therefore always calls the onClick of the latest state.
        bottomBtnState.observe(viewLifecycleOwner) { bottomBtnState ->
            binding.bottomButton.clickableDisabled = !bottomBtnState.enabled
            binding.bottomButton.setNextBtn(
                listener = { bottomBtnState.onClick() },
                textRes = bottomBtnState.textRes
            )
        }
        evaluationCompletedCommand.observe(viewLifecycleOwner) {
            showEvaluationCompletedDialog()
        }
        openSupplyListCommand.observe(viewLifecycleOwner) {
            supplyMediator.openSuppliesList(requireActivity())
        }
        loadingFailedEvent.observe(viewLifecycleOwner) {
            // The error text is formatted only when a message is present; otherwise null is
            // passed. The failure screen is added to the back stack, so Back returns here.
            navigateToFragment(
                LoadingFailedFragment.create(
                    failedType = it.first,
                    errorMsg = it.second?.let { message ->
                        getString(R.string.roll_cage_task_error, message)
                    }
                ),
                addToBackStack = true
            )
        }
        // A single state may carry both an event and an exception, in which case both snackbars
        // are requested in turn.
        snackbarState.observe(viewLifecycleOwner) {
            it.event?.run {
                showSnackbar(
                    text = getSnackbarEventText(requireContext(), this),
                    duration = this.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.run {
                showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), this),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }
    }

    private fun showEvaluationCompletedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.roll_cage_evaluation_completed)
            .show()

        // After 1,200 ms the success dialog is closed and the supplies list opens. The isAdded
        // check stops requireActivity from throwing if the fragment has left its activity in the
        // meantime.
        binding.root.postDelayed({
            if (!isAdded) return@postDelayed
            eventDialog?.dismiss()
            supplyMediator.openSuppliesList(requireActivity())
        }, 1_200)
    }

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * Stores the task id in the arguments, which onViewCreated reads back under the same key.
         */
        fun create(rootTaskId: String) = RollCageEvaluationFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to rootTaskId
            )
        }
    }
}
