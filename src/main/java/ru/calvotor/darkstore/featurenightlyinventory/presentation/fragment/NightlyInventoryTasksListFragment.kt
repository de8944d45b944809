/*
 * Shows the nightly inventory task list: a toolbar, a pull-to-refresh list, an empty-state layout
 * and a discrepancies button. Injected dependencies come in through injectSelf, the binding is
 * created in onViewCreated, and onViewStateRestored then wires the UI and subscribes to the view
 * model's LiveData. Loads start in onStart and on pull-to-refresh. Results come back through
 * LiveData into the adapter, the empty layout, a progress dialog, snackbars, mediator navigation
 * or the host activity's loading-failed screen.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventoryTasksListBinding
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryTasksAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTasksListViewModel

class NightlyInventoryTasksListFragment : NightlyInventoryFragment(R.layout.fragment_nightly_inventory_tasks_list) {
    /**
     * Set in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNightlyInventoryTasksListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tasksAdapter: NightlyInventoryTasksAdapter

    @Inject
    lateinit var nightlyInventoryMediator: NightlyInventoryMediator

    /**
     * Built on first access with the injected factory, so injection must be done before onStart
     * first reads it.
     */
    private val viewModel by viewModels<NightlyInventoryTasksListViewModel> { viewModelFactory }

    /**
     * The dialog currently shown, or null when none is shown.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The cast runs on the first failure event and throws ClassCastException if the host activity
     * does not implement the contract.
     */
    private val loadingFailedFragmentContract by lazy {
        requireActivity() as LoadingFailedFragmentActivityContract
    }

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) {
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Reloads each time the fragment starts, including when the user returns from a task
        // screen.
        viewModel.reloadTaskList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNightlyInventoryTasksListBinding.bind(view)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive it.
        hideProgressDialog()
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs on every view recreation; observers are bound to viewLifecycleOwner, so they are
        // removed along with the old view and are not duplicated.
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.toolbar.apply {
            setBackBtn(
                isVisible = true,
                clickListener = { navigateBack() },
                colorRes = R.attr.text2Color
            )
            setBackground(context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
            toolbarTitle.setText(R.string.nightly_inventory_task_list_title)
        }
        binding.recyclerView.adapter = tasksAdapter
        binding.swipeContainer.apply {
            setOnRefreshListener { viewModel.reloadTaskList() }
            // The spinner moves from offset 0 to padding_xxl pixels, and false means it is not
            // scaled.
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )
        }
        binding.layoutEmptyList.apply {
            setEmptyListImg(R.drawable.img_nightly_revisions_no_tasks)
            setEmptyListText(R.string.nightly_inventory_task_list_empty)
        }
        binding.btnDiscrepancies.apply {
            setNextBtn({ viewModel.goToDiscrepancies() }, R.string.nightly_inventory_discrepancies_btn)
            setContainerBackgroundColor(R.color.calvotor_transparent)
            enabledBtn = true
        }
    }

    private fun observeViewModel() {
        val context = requireContext()
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            tasksAdapter.replace(it)
            // The empty layout and the list are toggled oppositely: an empty list shows the empty
            // layout and hides the recycler. isInvisible keeps their layout space.
            binding.layoutEmptyList.isInvisible = it.isNotEmpty()
            binding.recyclerView.isInvisible = it.isEmpty()
        }

        viewModel.loadingProgress.observe(viewLifecycleOwner) {
            // Any progress change stops the swipe spinner, because the progress dialog shows
            // loading instead.
            binding.swipeContainer.isRefreshing = false
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        // Also drives the empty layout, so whichever of this and fragmentFields emits last decides
        // its visibility.
        viewModel.isContentEmpty.observe(viewLifecycleOwner) {
            binding.layoutEmptyList.isInvisible = !it
        }

        viewModel.taskAlreadyInUseErrorEvent.observe(viewLifecycleOwner) { event ->
            showSnackbar(
                text = getSnackbarEventText(context, event)
            )
        }

        viewModel.onTaskClickEvent.observe(viewLifecycleOwner) {
            nightlyInventoryMediator.openNightlyInventoryTask(
                context,
                it.taskId,
                it.isFirstIteration
            )
        }

        viewModel.discrepanciesNavEvent.observe(viewLifecycleOwner) { iterationId ->
            nightlyInventoryMediator.openNightlyInventoryDiscrepancies(context, iterationId)
        }

        viewModel.userCanManageDiscrepancies.observe(viewLifecycleOwner) {
            binding.btnDiscrepancies.isVisible = it
        }

        // A state can carry an event, an exception, both or neither. When it carries both, two
        // snackbars are requested in turn.
        viewModel.snackbarState.observe(viewLifecycleOwner) { state ->
            state.event?.let {
                showSnackbar(
                    text = getSnackbarEventText(context, it),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = R.id.btnBottomAction
                )
            }
            state.exception?.let {
                showSnackbar(
                    text = DialogUtils.getErrorMessage(context, it),
                    bottomButtonId = R.id.btnBottomAction
                )
            }
        }

        viewModel.operationFailedFragmentEvent.observe(viewLifecycleOwner) {
            loadingFailedFragmentContract.showLoadingFailedFragment(
                it.failedType,
                it.errorMessage
            )
        }
    }

    private fun showProgressDialog() {
        // Prevents a second dialog from stacking on one already showing.
        if (progressDialog?.isShowing() == true)
            return
        // Shows nothing when the fragment has no activity.
        progressDialog = ProgressDialog.Builder(activity ?: return).show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Cleared so the next show builds a new dialog.
        progressDialog = null
    }

    companion object {
        fun create() = NightlyInventoryTasksListFragment()
    }
}
