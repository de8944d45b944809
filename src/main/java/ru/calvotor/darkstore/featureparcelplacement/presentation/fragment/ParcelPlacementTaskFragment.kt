/*
 * Shows one tab of a parcel placement task as a list. create() packs the task id and tab type into
 * arguments, onCreate passes them to the view model, and the view then draws whatever the view
 * model's LiveData emits. Those emissions swap list items, toggle an empty hint with a footer
 * layout on the pending tab, open the bind, edit or create fragments, play sounds and show
 * snackbars. Scanned barcodes from the host go straight to the view model. Injection in onAttach
 * must come before the view model is first touched, and tabType must be set in onCreate before
 * onViewCreated reads it.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment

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
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.widget.FooterLinearLayoutManager
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.feature_parcel_placement.databinding.FragmentTaskParcelPlacementBinding
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementTaskPagerAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementTaskViewModel

class ParcelPlacementTaskFragment : ParcelPlacementBaseFragment(), BarcodeHandlerContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentTaskParcelPlacementBinding

    @Inject
    lateinit var fragmentAdapter: ParcelPlacementTaskAdapter

    private lateinit var tabType: ParcelPlacementTaskPagerAdapter.PageType

    private val viewModel: ParcelPlacementTaskViewModel by viewModels { viewModelFactory }

    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    /**
     * Injection runs before super.onAttach. If the host is not a ParcelPlacementActivity, nothing
     * is injected, and the first read of viewModelFactory or fragmentAdapter throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        (activity as? ParcelPlacementActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are required: a missing one fails the !! check with an exception. If arguments
        // is null, tabType stays unset and initUI in onViewCreated throws.
        arguments?.let { args ->
            val taskId = args.getString(BUNDLE_ARG_TASK_ID)!!
            val tabTypeString = args.getString(BUNDLE_ARG_TAB_TYPE)!!
            // Reverses tabType.name from create(). A string that is not a PageType constant makes
            // valueOf throw IllegalArgumentException.
            tabType = ParcelPlacementTaskPagerAdapter.PageType.valueOf(tabTypeString)
            // This is the first access of the viewModels delegate, so the view model is built here
            // with the factory injected in onAttach.
            viewModel.initWithTaskAndTab(taskId, tabType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskParcelPlacementBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, so one sound manager serves every view this
        // fragment creates.
        mediaPlayer.release()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // initUI installs a plain LinearLayoutManager. The empty-hint observer below may later
        // replace it with a footer layout.
        initUI(tabType)
        observeViewModel()
    }

    private fun initUI(tabType: ParcelPlacementTaskPagerAdapter.PageType) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }

        // Only PAGE_PARCEL_PENDING gets the first-tab text. Every other page type gets the
        // second-tab text.
        binding.emptyListHint.text =
            if (tabType == ParcelPlacementTaskPagerAdapter.PageType.PAGE_PARCEL_PENDING) {
                getString(R.string.parcel_placement_task_empty_first_tab)
            } else {
                getString(R.string.parcel_placement_task_empty_second_tab)
            }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
            // destroyed and is attached again on the next onViewCreated.
            fragmentFields.observe(viewLifecycleOwner) { items ->
                fragmentAdapter.replace(items)
            }
            emptyListHintIsVisible.observe(viewLifecycleOwner) { nothingToPlace ->
                binding.emptyListHint.isVisible = nothingToPlace
                // The footer layout is used only when both conditions hold. For example, a pending
                // tab with an empty list passes true, while the other tab with an empty list
                // passes false.
                updateRecyclerLayoutManager(
                    showAddNewParcelButton = this@ParcelPlacementTaskFragment.tabType == ParcelPlacementTaskPagerAdapter.PageType.PAGE_PARCEL_PENDING && nothingToPlace
                )
            }
            // The emitted pair is destructured into task id and parcel, which become the new
            // fragment's arguments.
            eventOpenParcelBindFragment.observe(viewLifecycleOwner) { (taskId, parcel) ->
                navigateToFragment(
                    ParcelPlacementBindFragment.create(taskId, parcel),
                    true
                )
            }

            eventOpenEscapeScanFragment.observe(viewLifecycleOwner) { (taskId, parcel) ->
                navigateToFragment(
                    ParcelPlacementEditFragment.create(taskId, parcel),
                    true
                )
            }

            eventOpenUnplannedFragment.observe(viewLifecycleOwner) { taskId ->
                navigateToFragment(
                    ParcelPlacementCreateFragment.create(taskId),
                    true
                )
            }

            soundEvent.observe(viewLifecycleOwner) {
                mediaPlayer.playSound(it)
            }

            // The event and the exception are checked independently. If both are set, the event
            // snackbar is requested first and the error snackbar second.
            snackbarState.observe(viewLifecycleOwner) { snackbarState ->
                snackbarState.event?.let { messageEvent ->
                    requireActivity().showSnackbar(
                        text = getSnackbarEventText(requireContext(), messageEvent),
                        duration = getSnackbarDuration(messageEvent),
                        bottomButtonId = R.id.bottomButton
                    )
                }
                snackbarState.exception?.let { exception ->
                    requireActivity().showSnackbar(
                        text = DialogUtils.getErrorMessage(requireContext(), exception),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
        }
    }

    /**
     * With true, a new FooterLinearLayoutManager is installed on every call, even if one is
     * already set. With false, the manager changes back to a plain LinearLayoutManager only when a
     * footer manager is current; otherwise it is left alone.
     */
    private fun updateRecyclerLayoutManager(showAddNewParcelButton: Boolean) {
        with(binding.recyclerView) {
            if (showAddNewParcelButton) {
                layoutManager = FooterLinearLayoutManager(context)
            } else if (layoutManager is FooterLinearLayoutManager) {
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * The barcode is passed on unchanged; this fragment does no parsing or checking.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_TAB_TYPE = "bundle_arg_tab_type"

        fun create(
            taskId: String,
            tabType: ParcelPlacementTaskPagerAdapter.PageType
        ) = ParcelPlacementTaskFragment().apply {
            // The tab is stored by its enum name so that onCreate can restore it with valueOf.
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_TAB_TYPE to tabType.name
            )
        }
    }
}
