/*
 * Shows the editable fields of one parcel within a task and sends the bottom-button press to a
 * view model, then reacts to the state that model publishes. The companion factory packs the
 * arguments, onCreate reads them back once and hands them to the view model, and onViewCreated
 * sets up the toolbar, list and button before observing live data for button state, list rows,
 * progress, navigation, dialogs and snackbars. Injection in onAttach has to happen before the view
 * model is first touched, because the view model is built from the injected factory. The progress
 * and event dialogs are kept in fields so that repeated emissions don't stack copies.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment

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
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_parcel_placement.databinding.FragmentParcelEditBinding
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementEditViewModel
import ru.calvotor.darkstore.feature_parcel_placement.R as FeatureR

class ParcelPlacementEditFragment : ParcelPlacementBaseFragment() {

    companion object {
        private const val BUNDLE_ARG_PARCEL = "bundle_arg_parcel"
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * Use this factory to build the fragment, because onCreate reads both argument keys back
         * with non-null assertions and throws if either one is missing.
         */
        fun create(taskId: String, parcel: Parcel) = ParcelPlacementEditFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_PARCEL to parcel
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: ParcelPlacementEditAdapter

    private lateinit var binding: FragmentParcelEditBinding
    /**
     * This is created lazily from the injected factory. Its first use is in onCreate, which runs
     * after onAttach has filled in viewModelFactory.
     */
    private val viewModel: ParcelPlacementEditViewModel by viewModels { viewModelFactory }
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null

    override fun onAttach(context: Context) {
        (activity as? ParcelPlacementActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parcel = arguments?.getParcelable<Parcel>(BUNDLE_ARG_PARCEL)!!
        val taskId = arguments?.getString(BUNDLE_ARG_TASK_ID)!!
        // This runs on every onCreate, including after the fragment is recreated.
        viewModel.initWithTaskIdAndParcel(taskId, parcel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is created each time the view is rebuilt, so the field always points at
        // the current view hierarchy.
        binding = FragmentParcelEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.toolbarHeader.apply {
            // Closing the toolbar goes through the activity's back handling, the same path the
            // delayed dialog callback uses.
            setCloseBtn(true, 0, {
                activity?.onBackPressed()
            })
            setBackground(context.getResIdByAttr(R.attr.backgroundColor))
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
        binding.bottomButton.setNextBtn(
            listener = {
                viewModel.onBottomButtonClicked()
            },
            textRes = FeatureR.string.parcel_placement_escape_scan_button
        )
        binding.bottomButton.prevVisibility = false
        binding.bottomButton.visibility = true
        binding.bottomButton.enabledBtn = true
        // The button starts non-clickable. Later, observeViewModel sets this flag to the inverse
        // of the view model's enabled value.
        binding.bottomButton.clickableDisabled = true
    }

    private fun observeViewModel() {
        viewModel.bottomButtonIsEnabled.observe(viewLifecycleOwner) {
            binding.bottomButton.clickableDisabled = !it
        }

        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replace(it)
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressDialogVisible(it)
        }

        // Before opening the bind screen, this screen is first left through the back handling. The
        // event is a pair whose first part is the task id and whose second part is the parcel.
        viewModel.eventOpenParcelBindFragment.observe(viewLifecycleOwner) { event ->
            requireActivity().onBackPressed()

            navigateToFragment(
                ParcelPlacementBindFragment.create(
                    taskId = event.first,
                    parcel = event.second
                ),
                addToHistory = true
            )
        }

        // Only the parcel-absent state opens a dialog. Every other dialog state is ignored.
        viewModel.dialogState.observe(viewLifecycleOwner) { event ->
            when (event.dialog) {
                DialogState.PARCEL_PLACEMENT_PARCEL_IS_ABSENT -> {
                    showParcelIsAbsentDialog()
                }
                else -> { /* no-op */ }
            }
        }

        // The event and the exception are checked separately, so a state that carries both shows
        // two snackbars, the event one first. Both are anchored to the bottom button.
        viewModel.snackbarState.observe(viewLifecycleOwner) { state ->
            state.event?.let { snackbarEvent ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventText(requireContext(), snackbarEvent),
                    duration = getSnackbarDuration(snackbarEvent),
                    bottomButtonId = FeatureR.id.bottomButton
                )
            }

            state.exception?.let { exception ->
                requireActivity().showSnackbar(
                    DialogUtils.getErrorMessage(
                        context = requireContext(),
                        e = exception
                    ),
                    bottomButtonId = FeatureR.id.bottomButton
                )
            }
        }
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        // When asked to show a progress dialog while one is already up, the method returns early
        // and keeps the old reference. When asked to hide, it dismisses and clears the field. For
        // example, true, true, false gives one dialog shown, the second call ignored, then that
        // dialog dismissed.
        progressDialog = if (visible) {
            if (progressDialog?.alertDialog?.isShowing == true) {
                return
            }

            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showParcelIsAbsentDialog() {
        // Skipping while a dialog is already showing stops repeated parcel-absent states from
        // opening more dialogs and posting more delayed back presses.
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }

        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(FeatureR.string.parcel_placement_task_absent_dialog_header)
            .setTextSubHeader(FeatureR.string.parcel_placement_task_absent_dialog_subheader)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()

        // The dialog stays up for 1200 ms (1.2 s), then closes and returns to the previous screen.
        // The return is skipped if the fragment has been detached by then.
        binding.root.postDelayed(
            {
                // The callback reads the field when it runs, so it dismisses whichever event
                // dialog is stored at that moment.
                eventDialog?.dismiss()
                // Переходим на предыдущий фрагмент
                activity?.onBackPressed()
            },
            1200L
        )
    }
}
