/*
 * Shows the admin's hub-delivery order groups in a swipe-to-refresh list that is backed by a view
 * model shared with the host activity. The host activity injects this fragment's fields during
 * onAttach, and its contract also handles pull-to-refresh reloads. Each emission of fragmentFields
 * restarts a repeating 30-second redraw timer, puts the new rows into the adapter and stops the
 * spinner. Separate streams toggle the empty-list view and open AdminTaskActivity for a selected
 * task.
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
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdminOrderListHubDeliveryFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var fragmentAdapter: AdminOrderListAdapter

    /**
     * The view model is scoped to the activity, so it outlives this fragment. The factory is read
     * lazily, on first access.
     */
    internal val viewModel: AdminOrderListHubDeliveryViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentOrderAdminListBinding

    private lateinit var emptyListView: HiveEmptyListView

    private var countDownTimer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        (activity as? AdminOrderListFragmentActivityContract)
            ?.injectAdminOrderListHubDeliveryFragment(this)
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
        // Cancelling here stops the timer from touching the adapter and rescheduling itself once
        // the view is gone. A new timer starts on the next fragmentFields emission.
        countDownTimer?.cancel()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeUIState()
        Log.d("view created")
        super.onViewCreated(view, savedInstanceState)
    }


    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun initView() {
        emptyListView = binding.layoutEmptyList
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
        VisibilityScrollChangeListener().let {
            it.linkSwipeRefresh(binding.swipeContainer)
            binding.recyclerView.addOnScrollListener(it)
        }
        binding.swipeContainer.apply {
            setOnRefreshListener { updateView() }
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
            )
        }
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_cat)
    }

    private fun observeUIState() {
        // Each new list resets the countdown, so redraws come TIMER_INTERVAL seconds after the
        // latest data, not on a fixed clock.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            updateCountDownTimer()
            fragmentAdapter.replace(it)
            hideProgress()
        }
        viewModel.isEmptyCollections.observe(viewLifecycleOwner) {
            setEmptyListView(it)
        }
        viewModel.selectedAdminTask.observe(viewLifecycleOwner) { startAdminTask(it) }
    }

    private fun setEmptyListView(isEmpty: Boolean) {
        emptyListView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun startAdminTask(admin: OrderGroupAdmin) {
        // Nothing is launched when the fragment has no context, for example after it is detached.
        context?.let {
            AdminTaskActivity.start(
                it,
                admin,
                "delivery_darkstore"
            )
        }
    }

    /**
     * The tick interval equals the total length, so onTick has nothing to do. onFinish redraws
     * every row and calls this method again, which gives a redraw every 30 s (30 000 ms).
     * Cancelling the old timer first keeps only one running.
     */
    private fun updateCountDownTimer() {
        countDownTimer?.cancel()

        countDownTimer =
            object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
                TimeUnit.SECONDS.toMillis(
                    TIMER_INTERVAL
                )
            ) {
                override fun onTick(millisUntilFinished: Long) = Unit

                override fun onFinish() {
                    fragmentAdapter.notifyDataSetChanged()
                    updateCountDownTimer()
                }
            }.apply { start() }
    }

    /**
     * Without a contract activity nothing reloads and the spinner stays shown. Otherwise the
     * spinner is hidden right after the reload request and hidden again when fragmentFields emits.
     */
    private fun updateView() {
        (activity as? AdminOrderListFragmentActivityContract)?.let {
            it.updateData()
            hideProgress()
        }
    }

    companion object {
        fun create() = AdminOrderListHubDeliveryFragment()
        /**
         * The value is in seconds and is converted to milliseconds in updateCountDownTimer.
         */
        const val TIMER_INTERVAL = 30L
    }
}
