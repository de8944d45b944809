/*
 * Shows the completed-history list for one roll cage root task. The fragment is built with a root
 * task id, hands it to the view model in onCreate, and then renders the view model's LiveData
 * streams. The item list feeds the injected adapter and toggles the empty-list layout. Progress
 * state drives either a blocking dialog or the swipe-refresh spinner. One-shot events open other
 * activities, relaunch the main screen through the mediator, or push a loading-failed fragment.
 * Injection in onAttach must come first, because the view model's factory is an injected field.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageHistoryBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageHistoryAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageBaseFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageHistoryViewModel
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText

class RollCageHistoryFragment : RollCageBaseFragment() {

    private lateinit var binding: FragmentRollCageHistoryBinding

    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var fragmentAdapter: RollCageHistoryAdapter
    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily on first access, using viewModelFactory, so it must not be
     * read before onAttach has injected the factory.
     */
    private val viewModel: RollCageHistoryViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        (activity as? RollCageListActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null only when the fragment was not built through create, and then the
        // view model is never given a task id. The !! throws if the bundle lacks the key.
        arguments?.let { args ->
            viewModel.initWithTaskId(args.getString(EXTRA_ROOT_TASK_ID)!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRollCageHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    // region UI and view model
    private fun initUI() {
        with(binding.layoutToolbar) {
            setBackBtn(true, { activity?.onBackPressed() }, colorRes = R.attr.text2Color)
            setBackground(context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.roll_cage_history_list_header)
        }
        with(binding.recyclerView) {
            adapter = fragmentAdapter
        }
        with(binding.layoutEmptyList) {
            setEmptyListImg(R.drawable.ic_empty_list_history)
            setEmptyListText(R.string.roll_cage_history_list_empty_list)
        }
        with(binding.swipeContainer) {
            // Pull-to-refresh re-fetches using the task id that initWithTaskId stored earlier.
            setOnRefreshListener { viewModel.fetchTaskById() }
            setProgressViewOffset(
                false, 0, resources.getDimensionPixelSize(R.dimen.padding_xxl),
            )
        }
    }

    private fun observeViewModel() {
        viewModel.progressVisible.observe(viewLifecycleOwner) { visible ->
            if (visible)
                showProgress()
            else
                hideProgress()
        }

        viewModel.showSupplyHistory.observe(viewLifecycleOwner) { startSupplyHistoryTaskActivity(it) }

        viewModel.fragmentFields.observe(viewLifecycleOwner) { items ->
            with(binding.layoutEmptyList) {
                // Both a null list and an empty list show the empty-list layout.
                visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // A null list leaves the adapter's current rows untouched. A non-null list replaces
            // them all.
            items?.let { fragmentAdapter.replace(it) }
        }

        viewModel.snackbarState.observe(viewLifecycleOwner) { snackbarBundle ->
            snackbarBundle.event?.let { event ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            // The event and the exception are checked independently, so a bundle carrying both
            // requests two snackbars.
            snackbarBundle.exception?.let { exception ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }

        viewModel.openRollCageAccountingTaskEvent.observe(viewLifecycleOwner) { taskId -> RollCageTaskActivity.start(requireContext(), taskId) }
        viewModel.activeShiftFailedCommand.observe(viewLifecycleOwner) { appMediator.relaunchMain(requireContext()) }
        // The pair is destructured into an error type and an optional message. The message is
        // wrapped in the task-error string only when it is non-null; otherwise null is passed on.
        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (errorType, errorMessage) ->
            navigateToFragment(
                LoadingFailedFragment.create(errorType, errorMessage?.let {
                    getString(R.string.roll_cage_task_error, errorMessage)
                }),
                addToBackStack = true
            )
        }
    }

    private fun showProgress() {
        // During a swipe refresh its own spinner already shows progress, so no dialog is opened.
        // For example, a refresh triggered by pulling shows only the spinner, while a fetch
        // started elsewhere shows the dialog.
        if (!binding.swipeContainer.isRefreshing)  setProgressDialogVisible(true)
    }

    private fun hideProgress() {
        // Hiding clears both indicators, whichever one was shown.
        setProgressDialogVisible(false)
        binding.swipeContainer.isRefreshing = false
    }

    private fun startSupplyHistoryTaskActivity(task: SupplyTaskCompleted) {
        // After detach the context is null, so the history screen is simply not opened.
        context?.let { SupplyHistoryTaskActivity.create(it, task) }
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        progressDialog =
            if (visible) ProgressDialog.Builder(requireActivity()).show()
            else {
                // Dismissing and then storing null makes a repeated hide a no-op.
                progressDialog?.dismiss()
                null
            }
    }
    // endregion UI and view model

    companion object {
        private const val EXTRA_ROOT_TASK_ID = "extra_root_task_id"
        /**
         * This builds the fragment and stores the root task id under the same key that onCreate
         * reads.
         */
        fun create(rootTaskId: String): RollCageHistoryFragment {
            return RollCageHistoryFragment().apply {
                arguments = bundleOf(EXTRA_ROOT_TASK_ID to rootTaskId)
            }
        }
    }

}
