/*
 * Shows a paged history of hub delivery order tasks with pull-to-refresh, an empty-state view and
 * a blocking progress dialog. Dependencies come from the host activity's component in onAttach,
 * and only after that can the lazily built view model be reached. onViewCreated sets up the list
 * and opens the dialog, then observes the view model. Paged data goes to the adapter, while the
 * empty-list and progress streams switch visibility and close both the dialog and the refresh
 * spinner.
 */
package app.obvorio.featureorder.presentation.fragment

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
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.view.HiveEmptyListView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderHistoryListBinding
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.adapter.HistoryListAdapter
import app.obvorio.featureorder.presentation.model.HistoryOrderListFragmentType
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel
import javax.inject.Inject

class HistoryOrderListHubDeliveryFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on the first access of viewModel, so viewModelFactory must already
     * be injected. That happens only in onAttach when the host is HistoryOrdersActivity; with any
     * other host this read throws on the uninitialised lateinit.
     */
    internal val viewModel: HistoryOrderListHubDeliveryViewModel by viewModels {
        viewModelFactory
    }

    private var progressDialog: ProgressDialog? = null

    private lateinit var binding: FragmentOrderHistoryListBinding
    private lateinit var emptyListView: HiveEmptyListView

    @Inject
    lateinit var fragmentAdapter: HistoryListAdapter

    private object BundleConstants {
        const val IS_MULTI_TAB = "IS_MULTI_TAB"
    }

    companion object {
        /**
         * The flag is kept in the fragment arguments, so it survives the system recreating the
         * fragment; initView reads it back.
         */
        fun create(isMultiTab: Boolean = false) = HistoryOrderListHubDeliveryFragment().apply {
            arguments = createArgs(isMultiTab)
        }

        private fun createArgs(isMultiTab: Boolean) = bundleOf(
            BundleConstants.IS_MULTI_TAB to isMultiTab,
        )
    }

    /**
     * Ends both loading indicators together: the swipe refresh spinner and the dialog opened by
     * initView.
     */
    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
        hideProgressDialog()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the field after dismissing makes repeat calls do nothing, which matters because
        // several observers and onDestroyView all reach this.
        progressDialog = null
    }

    private fun initView() {
        emptyListView = binding.layoutEmptyList

        // If the arguments or the key are missing, this falls back to false, which selects the
        // single-tab layout.
        val isMultiTab = arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) ?: false

        fragmentAdapter.setActivityType(viewModel.activityType)
        fragmentAdapter.setFragmentType(HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY)
        fragmentAdapter.addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderHistoryTask>() {
            override fun onItemClicked(item: OrderHistoryTask) {
                viewModel.onHistoryTaskClicked(item)
            }
        })
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            // The list stays hidden until the empty-list stream emits false and setEmptyListView
            // shows it.
            visibility = View.GONE

            val onListScrollListener = VisibilityScrollChangeListener()
            onListScrollListener.linkSwipeRefresh(binding.swipeContainer)

            // A multi-tab host insets the list by the tab list margin; otherwise the inset is the
            // collapsed toolbar height.
            val topPadding = resources.getDimension(
                if (isMultiTab) R.dimen.fragment_tab_list_margin_top
                else R.dimen.toolbar_collapsed_height
            ).toInt()
            val bottomPadding =
                resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
            setPadding(0, topPadding, 0, bottomPadding)
        }

        binding.swipeContainer.apply {
            setOnRefreshListener {
                analytics.track("hv_admin_list_swipe_refresh")
                viewModel.updateData()
            }
            // Moves the refresh spinner's end position to the same tab margin in multi-tab mode,
            // or to padding_xxl otherwise; the start offset stays 0 and false disables scaling.
            setProgressViewOffset(
                false,
                0,
                if (isMultiTab) resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
                else resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )
        }
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_history)
        emptyListView.setEmptyListText(R.string.history_empty_list)
        // A new dialog opens each time the view is created. It closes when progressVisibility
        // emits anything but true or when an empty-list state arrives.
        showProgressDialog()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is set before any later
        // lifecycle step uses it.
        if (lifecycleActivity is HistoryOrdersActivity) {
            (lifecycleActivity as HistoryOrdersActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    private fun observeUIState() {
        // Binding to viewLifecycleOwner stops these observers when the view is destroyed and
        // registers them again for each new view.
        viewModel.historyPagedList.observe(viewLifecycleOwner) {
            fragmentAdapter.submitList(it)
        }
        viewModel.emptyListVisibility.observe(viewLifecycleOwner) {
            setEmptyListView(it)
        }
        viewModel.progressVisibility.observe(viewLifecycleOwner) {
            Log.dr("Update progress: $it")
            // Both false and null close the indicators, while true changes nothing.
            if (it != true) hideProgress()
        }
    }

    /**
     * After this exactly one of the empty view and the list is visible, and loading is treated as
     * finished.
     */
    private fun setEmptyListView(visible: Boolean) {
        emptyListView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!visible) View.VISIBLE else View.GONE
        hideProgress()
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(requireActivity()).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHistoryListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeUIState()
        Log.d("view created")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Closes any dialog still open, because once the view is gone no observer remains to close
        // it.
        hideProgressDialog()
        super.onDestroyView()
    }
}
