/*
 * Shows the admin delivery order list. On attach, a host that implements the admin list contract
 * injects the adapter and view-model factory, and the fragment then asks the activity-scoped view
 * model to load data. Once the view exists, it sets up the RecyclerView and swipe-to-refresh and
 * observes three LiveData streams: list contents, emptiness, and a selected task to open. Each
 * list update restarts a 30-second timer that rebinds every row, and the timer is cancelled when
 * the view is destroyed.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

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
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderAdminListBinding
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListAdapter
import ru.calvotor.darkstore.featureorder.presentation.interfaces.AdminOrderListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel

class AdminOrderListDeliveryFragment : Fragment() {

    private lateinit var binding: FragmentOrderAdminListBinding
    lateinit var analytics: Analytics

    /**
     * Kept so the running timer can be cancelled before a new one starts and when the view goes
     * away.
     */
    private var countDownTimer: CountDownTimer? = null

    private lateinit var emptyListView: HiveEmptyListView

    @Inject
    lateinit var fragmentAdapter: AdminOrderListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Shared with the host activity and the activity's other fragments; the factory must be
     * injected before the first read, which onAttach does.
     */
    internal val viewModel: AdminOrderListDeliveryViewModel by activityViewModels { viewModelFactory }

    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun initView() {
        emptyListView = binding.layoutEmptyList
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
        binding.recyclerView.addOnScrollListener(VisibilityScrollChangeListener().apply { linkSwipeRefresh(binding.swipeContainer) })
        binding.swipeContainer.run {
            // A pull asks the activity to reload rather than the view model directly.
            setOnRefreshListener { updateView() }
            // The spinner starts at 0 and comes to rest fragment_tab_list_margin_top pixels down,
            // without scaling.
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
            )
        }
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_cat)
    }

    private fun observeUIState() {
        // Restarts the timer, swaps in the new rows, then stops any spinner left from a pull.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            updateCountDownTimer()
            fragmentAdapter.replace(it)
            hideProgress()
        }
        viewModel.isEmptyCollections.observe(viewLifecycleOwner) {
            setEmptyListView(it)
        }
        viewModel.selectedAdminTask.observe(viewLifecycleOwner) { adminTask ->
            startAdminTask(adminTask)
        }
    }

    private fun setEmptyListView(isEmptyList: Boolean) {
        emptyListView.visibility = if (isEmptyList) View.VISIBLE else View.GONE
    }

    private fun startAdminTask(admin: OrderGroupAdmin) {
        // With no context, as after detaching, no activity is started.
        context?.let {
            AdminTaskActivity.start(it, admin, "delivery")
        }
    }

    private fun updateCountDownTimer() {
        countDownTimer?.cancel()
        // 30 seconds gives 30000 ms, used as both duration and tick interval, so only onFinish
        // does work.
        val ms = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        countDownTimer = object : CountDownTimer(ms, ms) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Rebinds all rows, then chains a fresh timer, so this repeats every 30 s until
            // cancelled.
            override fun onFinish() {
                fragmentAdapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }

    private fun updateView() {
        val activity = activity
        if (activity is AdminOrderListFragmentActivityContract) {
            activity.updateData()
            // Stops the spinner right after the request, without waiting for new data.
            hideProgress()
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before the view model is read, because the lazy delegate needs
        // viewModelFactory set.
        if (activity is AdminOrderListFragmentActivityContract) {
            (activity as AdminOrderListFragmentActivityContract).injectAdminOrderListDeliveryFragment(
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
    ): View {
        binding = FragmentOrderAdminListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops a pending onFinish from touching the adapter after the view is gone.
        countDownTimer?.cancel()

        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeUIState()

        Log.d("view created")

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun create(): AdminOrderListDeliveryFragment {
            return AdminOrderListDeliveryFragment()
        }

        /**
         * In seconds; converted to milliseconds when the timer is built.
         */
        const val TIMER_INTERVAL = 30L
    }
}
