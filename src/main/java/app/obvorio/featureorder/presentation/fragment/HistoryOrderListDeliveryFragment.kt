/*
 * Shows a paged history of order tasks inside a HistoryOrdersActivity, with swipe-to-refresh, an
 * empty-list placeholder and a progress dialog shown while data loads. onAttach injects the view
 * model factory, adapter and analytics from the activity's component. onViewCreated first
 * configures the adapter and views, then observes three view model values. The paged list goes to
 * the adapter, and the empty flag switches between placeholder and list. Either the empty flag or
 * a progress value other than true stops the swipe spinner and dismisses the dialog. The multi-tab
 * argument set by create changes only the list's top padding and the spinner offset.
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
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel
import javax.inject.Inject

class HistoryOrderListDeliveryFragment : Fragment() {

	private lateinit var binding: FragmentOrderHistoryListBinding

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	@Inject
	lateinit var fragmentAdapter: HistoryListAdapter

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var appMediator: AppMediator

	/**
	 * The delegate creates the view model lazily on first access, which is the getActivityType
	 * call in initView. viewModelFactory must therefore be injected by then. The instance is
	 * scoped to this fragment.
	 */
	internal val viewModel: HistoryOrderListDeliveryViewModel by viewModels { viewModelFactory }

	private lateinit var emptyListView: HiveEmptyListView

	/**
	 * Null whenever no dialog is showing, so hideProgressDialog can run any number of times and
	 * later calls do nothing.
	 */
	private var progressDialog: ProgressDialog? = null

	override fun onAttach(context: Context) {
		if (lifecycleActivity is HistoryOrdersActivity) {
			(lifecycleActivity as HistoryOrdersActivity).activityComponent?.inject(fragment = this@HistoryOrderListDeliveryFragment)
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
		// initView shows the progress dialog; the observers set up afterwards dismiss it through
		// hideProgress, and onDestroyView dismisses it if the view goes first.
		initView()
		observeUIState()
		Log.d("view created")
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onDestroyView() {
		// The dialog is built on the activity, not on this view, so it is dismissed here if
		// loading has not finished when the view is destroyed.
		hideProgressDialog()
		super.onDestroyView()
	}

	/**
	 * Every path that ends loading comes here, covering both the pull-to-refresh spinner and the
	 * initial dialog.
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

		// A missing arguments bundle or a missing key both give false, which selects the non-tab
		// layout.
		val isTab = arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) ?: false

		fragmentAdapter.setActivityType(viewModel.getActivityType())
		fragmentAdapter.setFragmentType(HistoryOrderListFragmentType.HISTORY_ORDER_LIST_DELIVERY)
		fragmentAdapter.addItemClickListener(object : AbstractAdapter.ItemClickListener<OrderHistoryTask> {
			override fun onItemClicked(item: OrderHistoryTask) {
				viewModel.onHistoryTaskClicked(item)
			}
		})

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = fragmentAdapter
			// The list starts hidden; setEmptyListView later shows either the list or the
			// placeholder once the first empty flag arrives.
			visibility = View.GONE
		}

		VisibilityScrollChangeListener().let { visibilityScrollListener ->
			visibilityScrollListener.linkSwipeRefresh(binding.swipeContainer)
			// getDimension returns a float, and toInt truncates it. For example, 56.5 px becomes
			// 56.
			val topMargin =
				resources.getDimension(if (isTab) R.dimen.fragment_tab_list_margin_top else R.dimen.toolbar_collapsed_height)
					.toInt()
			val bottomMargin =
				resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
			(binding.recyclerView).setPadding(0, topMargin, 0, bottomMargin)
		}
		binding.swipeContainer.apply {
			setOnRefreshListener {
				analytics.track("hv_admin_list_swipe_refresh")
				viewModel.updateData()
			}
			// The spinner starts at 0 and rests at the tab margin or at padding_xxl. Unlike the
			// padding, getDimensionPixelSize rounds these values.
			setProgressViewOffset(
				false,
				0,
				if (isTab) resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top) else resources.getDimensionPixelSize(
					R.dimen.padding_xxl
				)
			)
		}
		emptyListView.apply {
			setEmptyListImg(R.drawable.ic_empty_list_history)
			setEmptyListText(R.string.history_empty_list)
		}
		// Only the observers registered afterwards in observeUIState dismiss this dialog, apart
		// from onDestroyView.
		showProgressDialog()
	}

	private fun observeUIState() {
		viewModel.historyPagedList.observe(viewLifecycleOwner) {
			fragmentAdapter.submitList(it)
		}

		viewModel.emptyListVisibility.observe(viewLifecycleOwner) {
			setEmptyListView(it)
		}

		viewModel.progressVisibility.observe(viewLifecycleOwner) {
			Log.dr("Update progress: $it")
			// Null counts as finished too. A true value leaves the current state alone and never
			// reopens the dialog.
			if (it != true) hideProgress()
		}
	}

	private fun setEmptyListView(emptyList: Boolean) {
		emptyListView.visibility =
			if (emptyList) View.VISIBLE else View.GONE
		binding.recyclerView.visibility = if (emptyList) View.GONE else View.VISIBLE
		// Getting an empty-list answer means loading is over, even if progressVisibility has not
		// changed yet.
		hideProgress()
	}

	private fun showProgressDialog() {
		// The value returned by show is kept so hideProgressDialog can dismiss it later.
		// requireActivity throws if the fragment is not attached.
		progressDialog = ProgressDialog.Builder(requireActivity()).let {
			it.show()
		}
	}

	companion object {

		/**
		 * The flag is kept in the fragment arguments rather than in a field, so it is still there
		 * when the framework recreates the fragment. It defaults to the non-tab layout.
		 */
		fun create(isMultiTab: Boolean = false): HistoryOrderListDeliveryFragment {
			return HistoryOrderListDeliveryFragment().apply {
				arguments = createArgs(isMultiTab)
			}
		}

		private fun createArgs(isMultiTab: Boolean): Bundle {
			return bundleOf(BundleConstants.IS_MULTI_TAB to isMultiTab)
		}

		private object BundleConstants {
			const val IS_MULTI_TAB = "IS_MULTI_TAB"
		}

	}

}
