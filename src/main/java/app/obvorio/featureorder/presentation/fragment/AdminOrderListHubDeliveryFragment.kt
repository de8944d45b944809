/*
 * Shows an admin hub-delivery order list in a swipe-to-refresh RecyclerView backed by a view model
 * shared with the host activity. The host activity injects the factory, analytics and adapter in
 * onAttach, which must happen before the view model is first read there. Each list the view model
 * emits replaces the adapter contents, stops the refresh spinner and restarts a 30-second redraw
 * timer. A separate empty-state stream toggles the placeholder, and a selected-task stream opens
 * the task activity. Pull-to-refresh asks the host activity to reload rather than the view model.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.coreui.view.HiveEmptyListView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderAdminListBinding
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity
import app.obvorio.featureorder.presentation.adapter.AdminOrderListAdapter
import app.obvorio.featureorder.presentation.interfaces.AdminOrderListFragmentActivityContract
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdminOrderListHubDeliveryFragment : Fragment() {

    companion object {

        fun create(): AdminOrderListHubDeliveryFragment {
            return AdminOrderListHubDeliveryFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so fragments under the same activity share one instance; the factory
     * lambda runs on first access, so viewModelFactory must already be injected then.
     */
    internal val viewModel by activityViewModels<AdminOrderListHubDeliveryViewModel> {
        viewModelFactory
    }

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentOrderAdminListBinding
    private lateinit var emptyListView: HiveEmptyListView

    /**
     * Kept so a pending redraw can be cancelled when a new list arrives or the view is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var fragmentAdapter: AdminOrderListAdapter

    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun initView() {
        binding.apply {
            emptyListView = layoutEmptyList
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context
                )
                adapter = fragmentAdapter
            }

            VisibilityScrollChangeListener().let {
                it.linkSwipeRefresh(swipeContainer)
            }

            swipeContainer.apply {
                // The spinner stays on until fragmentFields emits again and hideProgress runs.
                setOnRefreshListener {
                    analytics.track("hv_admin_list_swipe_refresh")
                    updateView()
                }
                // Moves the spinner's start position down by the tab list's top margin.
                setProgressViewOffset(
                    false,
                    0,
                    resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
                )
            }

            emptyListView.setEmptyListImg(R.drawable.ic_empty_list_deliver)
        }
    }

    private fun observeUIState() {
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // The timer is re-armed before the adapter gets new data, so each fresh list restarts
            // the 30-second window.
            updateCountDownTimer()
            fragmentAdapter.replace(
                it
            )
            hideProgress()
        }

        viewModel.isEmptyCollections().observe(viewLifecycleOwner) {
            setEmptyListView(it)
        }

        viewModel.selectedAdminTask.observe(viewLifecycleOwner) {
            startAdminTask(it)
        }
    }

    private fun setEmptyListView(isEmptyVisible: Boolean) {
        emptyListView.visibility = if (isEmptyVisible) View.VISIBLE else View.GONE
    }

    private fun startAdminTask(adminItem: OrderGroupAdmin) {
        // When the fragment is detached there is no context, so nothing is tracked and no activity
        // starts.
        context?.let { context ->
            analytics.track(
                "hv_admin_list_clicked",
                adminItem.analyticParams
            )

            AdminTaskActivity.start(context, adminItem)
        }
    }

    // Redraws the list every 30 seconds and re-arms itself.
    private fun updateCountDownTimer() {
        // Cancelling first keeps at most one timer pending for this fragment.
        countDownTimer?.cancel()
        // Duration and interval are both 30 seconds, and all the work happens in onFinish.
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(30L),
            TimeUnit.SECONDS.toMillis(30L)
        ) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Rebinds every visible row without any new data from the view model.
                fragmentAdapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }

    private fun updateView() {
        // If the host does not implement the contract, a swipe does nothing and the spinner stays
        // on.
        if (lifecycleActivity is AdminOrderListFragmentActivityContract) {
            (lifecycleActivity as AdminOrderListFragmentActivityContract).updateData()
        }
    }

    override fun onAttach(context: Context) {
        // This runs before viewModel is read below, because that read evaluates the factory
        // lambda, which needs viewModelFactory injected.
        if (lifecycleActivity is AdminOrderListFragmentActivityContract) {
            (lifecycleActivity as AdminOrderListFragmentActivityContract).injectAdminOrderListHubDeliveryFragment(
                this
            )
        }
        super.onAttach(context)
        // Requests data at attach time, before a view exists; the LiveData observers added in
        // onViewCreated receive the latest value once they start.
        viewModel.updateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderAdminListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the redraw loop so onFinish no longer touches the adapter after the view is gone.
        countDownTimer?.cancel()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must come first because the observers rely on emptyListView and the bound views
        // it sets up.
        initView()
        observeUIState()
        Log.d("view created")
        super.onViewCreated(view, savedInstanceState)
    }

}
