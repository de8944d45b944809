/*
 * Shows the roll cages of one supply task as a list, driven by RollCageListViewModel through
 * LiveData observers and an injected RecyclerView adapter. The task id travels from create() as a
 * fragment argument into the view model in onCreate, and the list is reloaded on every resume, on
 * swipe-to-refresh and from hideLoadingFailed. Scanned barcodes are forwarded to the view model,
 * whose events in turn show snackbars, play scanner sounds, start RollCageTaskActivity, swap in
 * info, history or loading-failed fragments, or relaunch the main screen. Injection in onAttach
 * must run before onCreate first reads viewModel, because the factory is a lateinit field.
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
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentListRollCageBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageListAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageHistoryFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageListViewModel

class RollCageListFragment : RollCageBaseFragment(), BarcodeHandlerContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate builds the view model on first access using viewModelFactory, so reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    private val viewModel: RollCageListViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var fragmentAdapter: RollCageListAdapter

    @Inject
    lateinit var appMediator: AppMediator

    lateinit var binding: FragmentListRollCageBinding
    private var progressDialog: ProgressDialog? = null

    /**
     * Lazy because requireContext() throws until the fragment is attached; the sound manager is
     * first built when scannerState emits.
     */
    private val mediaPlayer: ActionSoundManager by lazy {
        ActionSoundManager.create(requireContext())
    }

    companion object {
        /**
         * A fragment built without this factory has no arguments, so onCreate never passes a task
         * id to the view model.
         */
        fun create(taskId: String) =
            RollCageListFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_TASK_ID to taskId)
            }

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
    }

    override fun onAttach(context: Context) {
        (activity as? RollCageListActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack the task id key, the !! throws NullPointerException instead
        // of starting the view model without an id.
        arguments?.let { viewModel.initWithTaskId(it.getString(BUNDLE_ARG_TASK_ID)!!) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentListRollCageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()
    }

    override fun onResume() {
        // Reloading on each resume also refreshes the list after returning from
        // RollCageTaskActivity.
        viewModel.onRefresh()
        super.onResume()
    }

    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }

        binding.layoutToolbar.apply {
            setBackBtn(true, { activity?.onBackPressed() })
            setBackground(requireContext().getResIdByAttr(R.attr.listToolbarBackgroundColor))
            setActionBtn(
                true,
                {
                    // While the view model has no taskId, tapping the info button does nothing;
                    // the history button below behaves the same way.
                    viewModel.taskId?.let { roomTaskId ->
                        navigateToFragment(RootRollCageTaskInfoFragment.create(roomTaskId), true)
                    }
                },
                R.drawable.ic_information_line, R.attr.text2Color
            )
            setCloseBtn(
                true,
                5,
                {
                    viewModel.taskId?.let { roomTaskId ->
                        navigateToFragment(
                            RollCageHistoryFragment.create(roomTaskId),
                            false
                        )
                    }
                },
                colorRes = R.attr.text2Color
            )
        }

        binding.swipeContainer.apply {
            setOnRefreshListener {
                viewModel.onRefresh()
            }
            // Fixes the refresh spinner's start offset at 0 and its end offset at the padding_xxl
            // dimension, without scaling it.
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )
        }

        binding.layoutEmptyList.apply {
            setEmptyListImg(R.drawable.ic_empty_list_supplies)
            setEmptyListText(R.string.supply_list_empty)
        }
    }

    private fun observeViewModel() {
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            // Each true emission opens a dialog unless the swipe spinner is already running, and
            // each false emission clears both indicators.
            if (it) showProgress() else hideProgress()
        }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) { title ->
            title?.let { binding.layoutToolbar.toolbarTitle.text = it }
        }
        viewModel.fragmentFields.observe(viewLifecycleOwner) { fields ->
            fields?.let { fragmentAdapter.replace(it) }
        }
        viewModel.snackbarState.observe(viewLifecycleOwner) { snackBarState ->
            snackBarState.event?.let {
                requireActivity().showSnackbar(
                    text = getSnackbarEventText(requireContext(), it),
                    duration = it.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton
                )
            }
            // The error text comes from DialogUtils.getErrorMessage, so the view model passes the
            // raw exception rather than a message.
            snackBarState.exception?.let {
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), it),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }
        viewModel.scannerState.observe(viewLifecycleOwner) { state ->
            mediaPlayer.playSound(state)
        }
        viewModel.openRollCageTaskEvent.observe(viewLifecycleOwner) {
            RollCageTaskActivity.start(requireContext(), it)
        }
        viewModel.openRollCageInfoEvent.observe(viewLifecycleOwner) {
            navigateToFragment(
                RootRollCageTaskInfoFragment.create(it),
                true
            )
        }
        viewModel.activeShiftFailedCommand.observe(viewLifecycleOwner) {
            // An activeShiftFailedCommand emission abandons this screen and relaunches the main
            // flow through the mediator.
            appMediator.relaunchMain(requireContext())
        }
        // The emitted value is destructured into a type and optional details; null details leave
        // the failure screen without a message.
        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, details) ->
            val message = details?.let {
                getString(R.string.roll_cage_task_error, it)
            }
            navigateToFragment(
                LoadingFailedFragment.create(type, message),
                true
            )
        }
    }

    /**
     * Public so other code can request a reload; it only triggers the same refresh as a swipe.
     */
    fun hideLoadingFailed() {
        viewModel.onRefresh()
    }

    // While the swipe indicator is spinning, no extra progress dialog is shown.
    private fun showProgress() {
        if (!binding.swipeContainer.isRefreshing) {
            setProgressDialogVisible(true)
        }
    }

    private fun hideProgress() {
        setProgressDialogVisible(false)
        // Stops the swipe spinner too, so a refresh started by swiping ends when the view model
        // reports progress false.
        binding.swipeContainer.isRefreshing = false
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        progressDialog = if (visible) {
            ProgressDialog.Builder(requireActivity())
                .show()
        } else {
            // Dismissing and then nulling the reference makes a second hide a no-op.
            progressDialog?.dismiss()
            null
        }
    }
}
