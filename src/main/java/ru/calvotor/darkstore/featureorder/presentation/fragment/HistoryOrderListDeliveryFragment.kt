/*
 * Shows delivery order history as a paged list with swipe-to-refresh, an empty-list placeholder
 * and a blocking progress dialog. onAttach injects the dependencies from the host activity's
 * component. onViewCreated then configures the adapter, list and swipe container, shows the dialog
 * and subscribes to the view model's LiveData. Pages go to the adapter, the empty-list flag
 * switches between placeholder and list, and progress updates end the loading state. The multi-tab
 * argument set by create changes the top padding and the spinner offset.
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
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel

class HistoryOrderListDeliveryFragment : Fragment() {
  private object BundleConstants {
    const val IS_MULTI_TAB = "IS_MULTI_TAB"
  }

  /**
   * Injected, so the same instance can be reused when the view is recreated; initView guards
   * against attaching its click listener twice.
   */
  @Inject lateinit var fragmentAdapter: HistoryListAdapter
  @Inject lateinit var appMediator: AppMediator

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var analytics: Analytics

  /**
   * The factory must be injected before the first read of viewModel, which happens in initView
   * after onAttach has run.
   */
  internal val viewModel: HistoryOrderListDeliveryViewModel by viewModels { viewModelFactory }
  private var progressDialog: ProgressDialog? = null
  /**
   * The adapter instance that already has the click listener; an identity match skips adding
   * another listener, so one click never calls onHistoryTaskClicked twice.
   */
  private var clickListenerAdapter: HistoryListAdapter? = null

  private lateinit var binding: FragmentOrderHistoryListBinding
  private lateinit var emptyListView: HiveEmptyListView

  /**
   * Hides the swipe refresh indicator and the progress dialog
   */
  private fun hideProgress() {
    binding.swipeContainer.isRefreshing = false
    hideProgressDialog()
  }

  private fun hideProgressDialog() {
    progressDialog?.dismiss()
    progressDialog = null
  }

  private fun initView() {
    emptyListView = binding.layoutEmptyList

    // Without arguments or without the key this falls back to false, the single-tab layout.
    val isMultiTab = arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) ?: false

    with(fragmentAdapter) {
      activityType = viewModel.activityType
      fragmentType = HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY

      if (clickListenerAdapter !== this) {
        clickListenerAdapter = this
        addItemClickListener(
          object : AbstractAdapter.ItemClickListener<OrderHistoryTask> {
            override fun onItemClicked(item: OrderHistoryTask) {
              viewModel.onHistoryTaskClicked(item)
            }
          }
        )
      }
    }

    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(context)
      adapter = fragmentAdapter
      // Hidden until emptyListVisibility emits false, so an empty list never flashes before the
      // placeholder decision.
      visibility = View.GONE

      val visibilityScrollChangeListener = VisibilityScrollChangeListener()
      visibilityScrollChangeListener.linkSwipeRefresh(binding.swipeContainer)
      addOnScrollListener(visibilityScrollChangeListener)

      with(this) {
        // getDimension returns pixels as a float and toInt truncates, so 56.7 becomes 56;
        // multi-tab hosts use the tab margin, others the collapsed toolbar height.
        val topPadding =
          resources
            .getDimension(
              if (isMultiTab) R.dimen.fragment_tab_list_margin_top
              else R.dimen.toolbar_collapsed_height
            )
            .toInt()

        val bottomPadding =
          resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()

        setPadding(0, topPadding, 0, bottomPadding)
      }
    }

    binding.swipeContainer.apply {
      setOnRefreshListener { viewModel.updateData() }
      // No scaling, start at 0, and the end offset follows the same multi-tab choice so the
      // spinner clears the header.
      setProgressViewOffset(
        false,
        0,
        if (isMultiTab) {
          resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
        } else {
          resources.getDimensionPixelSize(R.dimen.padding_xxl)
        }
      )
    }
    emptyListView.apply {
      setEmptyListImg(R.drawable.ic_empty_list_history)
      setEmptyListText(R.string.history_empty_list)
    }

    // Shown on every view creation; it stays until hideProgress runs from an empty-list update or
    // a progress value that is not true.
    showProgressDialog()
  }

  private fun observeUIState() {
    viewModel.historyPagedList.observe(viewLifecycleOwner) { fragmentAdapter.submitList(it) }
    viewModel.emptyListVisibility.observe(viewLifecycleOwner) { setEmptyListView(it) }
    viewModel.progressVisibility.observe(viewLifecycleOwner) {
      Log.dr("Update progress: $it")
      // Null counts as not true here, so it also clears the spinner and dialog.
      if (it != true) hideProgress()
    }
  }

  /**
   * Shows either the empty list placeholder or the list
   */
  private fun setEmptyListView(visible: Boolean) {

    with(emptyListView) { visibility = if (visible) View.VISIBLE else View.GONE }
    with(binding.recyclerView) { visibility = if (visible) View.GONE else View.VISIBLE }

    // Every empty-list decision ends loading, even if progressVisibility never emits false.
    hideProgress()
  }

  private fun showProgressDialog() {
    // The reference is kept so hideProgressDialog can dismiss it later.
    progressDialog = ProgressDialog.Builder(requireActivity()).show()
  }

  /**
   * Injects dependencies from the hosting activity's component
   */
  override fun onAttach(context: Context) {
    // With any other host, injection is skipped and the lateinit fields stay unset, so initView
    // would throw UninitializedPropertyAccessException.
    if (activity is HistoryOrdersActivity) {
      (activity as HistoryOrdersActivity).activityComponent.inject(this)
    }
    super.onAttach(context)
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
    // Dismisses the dialog when the view goes away so it does not outlive it; safe to call when no
    // dialog is showing.
    hideProgressDialog()
    super.onDestroyView()
  }

  companion object {
    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment HistoryOrderListDeliveryFragment.
     */
    fun create(isMultiTab: Boolean = false) =
      HistoryOrderListDeliveryFragment().apply { arguments = createArgs(isMultiTab) }

    /**
     * initView reads this flag back with a default of false.
     */
    private fun createArgs(isMultiTab: Boolean) =
      bundleOf(BundleConstants.IS_MULTI_TAB to isMultiTab)
  }
}
