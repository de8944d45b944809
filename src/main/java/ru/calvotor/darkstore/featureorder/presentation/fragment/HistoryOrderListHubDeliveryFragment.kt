/*
 * Shows the hub-delivery order history as a paged list, with pull-to-refresh, an empty-state view
 * and a blocking progress dialog. Dependencies come from the host activity's component in
 * onAttach. onViewCreated then sets up the adapter, list and refresh container, and starts
 * observing three LiveData streams from the view model. The progress dialog opens when the view is
 * set up. It closes when the view model reports progress not active, reports empty-list
 * visibility, or the view is destroyed. Item taps and refresh swipes are passed to the view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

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
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderHistoryListBinding
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.adapter.HistoryListAdapter
import ru.calvotor.darkstore.featureorder.presentation.model.HistoryOrderListFragmentType
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel

class HistoryOrderListHubDeliveryFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var fragmentAdapter: HistoryListAdapter
    /**
     * The factory is read lazily on first access of viewModel, so viewModel must not be touched
     * before onAttach injects viewModelFactory.
     */
    internal val viewModel: HistoryOrderListHubDeliveryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentOrderHistoryListBinding
    private lateinit var emptyListView: HiveEmptyListView
    /**
     * The injected adapter belongs to the fragment instance and outlives its view, so this flag
     * keeps a recreated view from adding a second click listener to the same adapter.
     */
    private var itemClickListenerAdded = false


    companion object {
        private object BundleConstants {
            const val IS_MULTI_TAB = "IS_MULTI_TAB"
        }

        /**
         * isMultiTab picks the top offsets for the list and the refresh spinner; keeping it in
         * arguments lets it survive fragment recreation.
         */
        fun create(isMultiTab: Boolean = false): HistoryOrderListHubDeliveryFragment {
            val fragment = HistoryOrderListHubDeliveryFragment()
            fragment.arguments = createArgs(isMultiTab)
            return fragment
        }

        private fun createArgs(isMultiTab: Boolean): Bundle {
            return bundleOf(
                BundleConstants.IS_MULTI_TAB to isMultiTab,
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens only when the host is HistoryOrdersActivity, while the injected fields
        // are used unconditionally from onViewCreated on.
        if (activity is HistoryOrdersActivity) {
            (activity as HistoryOrdersActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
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
        hideProgressDialog()
        super.onDestroyView()
    }

    private fun initView() {
        with(binding) {
            emptyListView = layoutEmptyList
            // Missing arguments fall back to the single-tab layout.
            val isMultiTab = arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) ?: false

            fragmentAdapter.apply {
                activityType = viewModel.activityType
                fragmentType = HistoryOrderListFragmentType.HISTORY_ORDER_LIST_HUB_DELIVERY
                if (!itemClickListenerAdded) {
                    itemClickListenerAdded = true
                    addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderHistoryTask> {
                        override fun onItemClicked(item: OrderHistoryTask) {
                            viewModel.onHistoryTaskClicked(item)
                        }
                    })
                }
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = fragmentAdapter
                // The list starts hidden and is shown only once emptyListVisibility delivers false
                // to setEmptyListView.
                visibility = View.GONE
            }

            recyclerView.addOnScrollListener(VisibilityScrollChangeListener().apply { linkSwipeRefresh(swipeContainer) })

            // getDimension returns pixels as a float and toInt truncates it, so a 56.7px dimension
            // becomes 56px of padding.
            val topPadding =
                resources.getDimension(
                    if (isMultiTab) R.dimen.fragment_tab_list_margin_top
                    else R.dimen.toolbar_collapsed_height
                ).toInt()
            val bottomPadding =
                resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
            recyclerView.setPadding(0, topPadding, 0, bottomPadding)

            swipeContainer.setOnRefreshListener { viewModel.updateData() }
            swipeContainer.setProgressViewOffset(
                false,
                0,
                if (isMultiTab)
                    swipeContainer.resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
                else
                    swipeContainer.resources.getDimensionPixelSize(R.dimen.padding_xxl)
            )

            binding.layoutEmptyList.apply {
                setEmptyListImg(R.drawable.ic_empty_list_history)
                setEmptyListText(R.string.history_empty_list)
            }
            // The dialog opens on every view creation and stays until hideProgress or
            // onDestroyView dismisses it.
            showProgressDialog()
        }
    }

    private fun observeUIState() {
        viewModel.historyPagedList.observe(viewLifecycleOwner) {
            fragmentAdapter.submitList(it)
        }

        viewModel.emptyListVisibility.observe(viewLifecycleOwner) { visible ->
            setEmptyListView(visible)
        }

        viewModel.progressVisibility.observe(viewLifecycleOwner) {
            Log.dr("Update progress: $it")
            // Only a false or null value hides the indicators; true does not reopen the dialog, so
            // later loads show only the swipe spinner.
            if (it != true) hideProgress()
        }
    }

    /**
     * Each emptiness update also clears both loading indicators, whether the list turned out empty
     * or not.
     */
    private fun setEmptyListView(isEmptyList: Boolean) {
        emptyListView.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isEmptyList) View.GONE else View.VISIBLE
        hideProgress()
    }

    private var progressDialog: ProgressDialog? = null

    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(requireActivity()).show()
    }

    private fun hideProgress() {
        with(binding) {
            swipeContainer.isRefreshing = false
            hideProgressDialog()
        }
    }

    /**
     * Nulling the reference makes repeated calls, from hideProgress and onDestroyView, harmless
     * no-ops.
     */
    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
