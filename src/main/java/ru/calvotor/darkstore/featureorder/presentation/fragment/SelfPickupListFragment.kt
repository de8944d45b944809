/*
 * Shows a pull-to-refresh list of self-pickup orders from a view model shared with the host
 * activity, and opens the pickup task screen when an order is selected. The host activity injects
 * the dependencies in onAttach, before the view exists. onViewCreated then builds the list,
 * subscribes to the view model's LiveData and requests data. Reloads go through the activity
 * contract's updateData, triggered by swipe-to-refresh or by local broadcasts, which are handled
 * only between onResume and onPause and at most once per second. Each list update restarts a
 * 30-second timer that redraws every row.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderListBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupListAdapter
import ru.calvotor.darkstore.featureorder.presentation.interfaces.SelfPickupListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.model.selfpickup.SelfPickupStartCompactParams
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListViewModel

class SelfPickupListFragment : Fragment() {

    /**
     * The factory lambda is read only on first access, so viewModelFactory must be injected before
     * viewModel is touched. The instance is scoped to the activity, not to this fragment.
     */
    internal val viewModel: SelfPickupListViewModel by activityViewModels { viewModelFactory }

    /**
     * These are expected to be set by the host activity via injectSelfPickupListFragment in
     * onAttach. Reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var account: IAccount
    lateinit var appMediator: AppMediator
    lateinit var fragmentAdapter: SelfPickupListAdapter
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: Analytics

    private var countDownTimer: CountDownTimer? = null
    private lateinit var binding: FragmentOrderListBinding
    private lateinit var emptyListView: HiveEmptyListView

    // Ignores further update broadcasts until PUSH_HANDLING_TIMEOUT_MILLIS has passed
    private var isPushHandling = false
    /**
     * The no-argument Handler binds to the looper of the creating thread, normally the main
     * thread, so pushRunnable clears the flag on that thread.
     */
    private val handler = Handler()

    private val pushRunnable = Runnable {
        isPushHandling = false
    }

    /**
     * Example: broadcasts at 0, 300 and 1200 ms. The first calls updateView and sets the flag. The
     * second is dropped. pushRunnable clears the flag at 1000 ms, so the third reloads again.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true
                updateView()
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }


    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
        (activity as? SelfPickupListFragmentActivityContract)?.hideProgress()
    }

    private fun initView() {
        // If no arguments were supplied, the fragment falls back to single-tab layout.
        val isMultiTab = arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) ?: false
        emptyListView = binding.layoutEmptyList

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val scrollListener = VisibilityScrollChangeListener()
            adapter = fragmentAdapter
            scrollListener.linkSwipeRefresh(binding.swipeContainer)
            addOnScrollListener(scrollListener)

            // Top padding keeps the first row clear of the tab strip in multi-tab mode, or of the
            // collapsed toolbar otherwise.
            val marginTop = if (isMultiTab) {
                this@SelfPickupListFragment.resources.getDimension(R.dimen.fragment_tab_list_margin_top).toInt()
            } else {
                this@SelfPickupListFragment.resources.getDimension(R.dimen.toolbar_collapsed_height).toInt()
            }
            val marginBottom = this@SelfPickupListFragment.resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
            setPadding(0, marginTop, 0, marginBottom)
        }

        binding.swipeContainer.apply {
            setOnRefreshListener {
                updateView()
            }
            // The spinner starts at offset 0 and ends below the tab strip or the xxl padding,
            // matching the list's top spacing.
            setProgressViewOffset(
                false,
                0,
                if (isMultiTab) { resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top) } else { resources.getDimensionPixelSize(R.dimen.padding_xxl) }
            )
        }

        emptyListView.apply {
            setEmptyListImg(R.drawable.ic_empty_list_cat)
            setEmptyListText(R.string.order_empty_list)
        }
    }

    private fun observeUIState() {
        // Each new list restarts the redraw timer before the adapter content is replaced.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { list ->
            updateCountDownTimer()
            fragmentAdapter.replace(list)
        }

        viewModel.selectedSelfPickupOrderTaskCompact.observe(viewLifecycleOwner) { compactParams ->
            startSelfPickupWithActiveTask(compactParams)
        }

        viewModel.isEmptyCollections.observe(viewLifecycleOwner) { isEmpty ->
            setEmptyListView(isEmpty)
        }

        // Only false acts here. A true value leaves the progress indicators unchanged.
        viewModel.progressVisibility.observe(viewLifecycleOwner) { progressVisibility ->
            if (!progressVisibility) {
                hideProgress()
            }
        }
    }

    private fun setEmptyListView(isEmpty: Boolean) {
        emptyListView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Analytics are sent only when order details are present. The task activity is started either
     * way, with details that may be null.
     */
    private fun startSelfPickupWithActiveTask(data: SelfPickupStartCompactParams) {
        data.orderDetailsCompact?.let { orderDetailsCompact ->
            analytics.track(
                "hv_selfpickup_order_select",
                orderDetailsCompact.analyticParams + account.analyticParams
            )
        }
        SelfPickupTaskActivity.start(
                requireContext(),
                data.orderTaskCompact,
                data.orderDetailsCompact,
                true
        )
    }

    private fun updateCountDownTimer() {
        // Cancelling first keeps at most one timer alive.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
                TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
            ) {
                // The interval equals the total duration, so onTick has nothing to do.
                override fun onTick(millisUntilFinished: Long) {}

                // After 30 s (TIMER_INTERVAL 30 × 1000 = 30000 ms) every row is rebound and a
                // fresh timer is scheduled, repeating until cancelled.
                override fun onFinish() {
                    fragmentAdapter.notifyDataSetChanged()
                    updateCountDownTimer()
                }
            }
        countDownTimer?.start()
    }

    private fun updateView() {
        (activity as? SelfPickupListFragmentActivityContract)?.updateData()
    }

    override fun onAttach(context: Context) {
        (activity as? SelfPickupListFragmentActivityContract)?.injectSelfPickupListFragment(this)
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // step or view-model access.
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops onFinish from touching the adapter after the view is gone. The
        // next fragmentFields emission starts a new timer.
        countDownTimer?.cancel()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    override fun onPause() {
        activity?.applicationContext?.apply {
            // Pairs with the registration in onResume, so broadcasts reach the receiver only while
            // the fragment is resumed.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.applicationContext?.apply {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                messageReceiver,
                IntentFilter().apply {
                    // Senders must broadcast this public action through LocalBroadcastManager on
                    // the application context.
                    addAction(UPDATE_SELF_PICKUP_LIST)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("view created")
        // The views are set up before observers attach, so binding and emptyListView exist when
        // LiveData callbacks arrive.
        initView()
        observeUIState()
        viewModel.updateData()
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * The flag is stored in arguments rather than a field, so it is still present when the
         * framework recreates the fragment.
         */
        fun create(isMultiTab: Boolean = false): SelfPickupListFragment {
            return SelfPickupListFragment().apply {
                arguments = createArgs(isMultiTab)
            }
        }

        private fun createArgs(isMultiTab: Boolean): Bundle = bundleOf(
            BundleConstants.IS_MULTI_TAB to isMultiTab
        )

        const val UPDATE_SELF_PICKUP_LIST = "update_self_pickup_list"

        /**
         * Measured in seconds and converted to milliseconds with TimeUnit.
         */
        const val TIMER_INTERVAL = 30L
        /**
         * The window during which repeated update broadcasts are ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

    }

    private object BundleConstants {
        const val IS_MULTI_TAB = "IS_MULTI_TAB"
    }
}
