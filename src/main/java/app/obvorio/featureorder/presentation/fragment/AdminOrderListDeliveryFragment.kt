/*
 * Shows an activity-shared view model's admin order groups in a pull-to-refresh list, with an
 * empty-state view, and opens a task screen when the view model reports a selected group. In
 * onAttach, the host activity injects the fields first, then the view model is asked to load. In
 * onViewCreated, views are set up before observers start. Each list emission swaps the adapter's
 * data, stops the spinner and restarts a 30-second redraw timer. A swipe asks the host activity,
 * not the view model, to refresh.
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
import androidx.lifecycle.Observer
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
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdminOrderListDeliveryFragment : Fragment() {

    companion object{
        fun create() = AdminOrderListDeliveryFragment()
    }

    private lateinit var binding : FragmentOrderAdminListBinding

    @Inject
    lateinit var fragmentAdapter : AdminOrderListAdapter

    private lateinit var emptyListView : HiveEmptyListView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the host activity, and the factory is read lazily on first access, so
     * viewModelFactory must be injected before anything touches viewModel.
     */
    internal val viewModel by activityViewModels<AdminOrderListDeliveryViewModel> { viewModelFactory }

    private var countDownTimer: CountDownTimer? = null

    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun initView() {
        emptyListView = binding.layoutEmptyList
        binding.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = fragmentAdapter
            }
            val linkViewVisibilityScroll = VisibilityScrollChangeListener()
            linkViewVisibilityScroll.linkSwipeRefresh(swipeContainer)
            swipeContainer.run {
                // The spinner started by a swipe is cleared only when fragmentFields emits again
                // and hideProgress runs.
                setOnRefreshListener {
                    analytics.track("hv_admin_list_swipe_refresh")
                    updateView()
                }
                // The first argument false means the indicator is not scaled. It travels from 0
                // down to fragment_tab_list_margin_top pixels.
                setProgressViewOffset(
                    false,
                    0,
                    resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
                )
            }
        }
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_deliver)
    }

    private fun observeUIState() {
        viewModel.run {
            fragmentFields.observe(
                viewLifecycleOwner
            ) {
                // Every new list restarts the redraw cycle, so rows are rebound 30 seconds after
                // the latest data rather than on a fixed clock.
                updateCountDownTimer()
                fragmentAdapter.replace(it)
                hideProgress()
            }
            isEmptyCollections.observe(
                viewLifecycleOwner
            ) {
                setEmptyListView(it)
            }
            selectedAdminTask.observe(
                viewLifecycleOwner,
                Observer {
                    startAdminTask(it)
                }
            )
        }
    }

    private fun setEmptyListView(isEmptyVisible: Boolean) {
        emptyListView.visibility = if (isEmptyVisible) View.VISIBLE else View.GONE
    }

    private fun startAdminTask(adminItem: OrderGroupAdmin) {
        // When the fragment is detached, context is null, and neither the analytics event nor the
        // activity launch happens.
        context?.let {
            analytics.track("hv_admin_list_clicked", adminItem.getAnalyticParams())
            AdminTaskActivity.start(it, adminItem)
        }
    }

    // Redraws the list every 30 seconds and then restarts itself.
    private fun updateCountDownTimer() {
        // Cancelling first keeps a single timer alive. Without it, each emission and each onFinish
        // would add another self-restarting timer.
        countDownTimer?.cancel()
        // Interval equals total length, so only onFinish matters. Data arriving at 0 s is rebound
        // at 30 s, 60 s and so on until cancelled.
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(30)
        ) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                fragmentAdapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }.also { it.start() }
    }

    private fun updateView() {
        // The refresh request is only passed on when the host activity implements the contract.
        if (lifecycleActivity is AdminOrderListFragmentActivityContract) {
            (lifecycleActivity as AdminOrderListFragmentActivityContract).updateData()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must precede viewModel.updateData below, because that first access builds the
        // view model through the lateinit viewModelFactory.
        if (lifecycleActivity is AdminOrderListFragmentActivityContract) {
            (lifecycleActivity as AdminOrderListFragmentActivityContract).injectAdminOrderListDeliveryFragment(
                this
            )
        }
        super.onAttach(context)
        viewModel.updateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so initView and the observers reach views through it after this
        // returns.
        binding = FragmentOrderAdminListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the cycle with the view, so onFinish no longer notifies the adapter once the view
        // is gone.
        countDownTimer?.cancel()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are wired before observing because LiveData can deliver its current value at once,
        // and that value goes to the adapter and swipe container.
        initView()
        observeUIState()
        Log.d("view created")
        super.onViewCreated(view, savedInstanceState)
    }
}
