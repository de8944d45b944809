/*
 * Shows acceptance tasks in a pull-to-refresh list. Its dependencies are injected by the host
 * activity when that activity implements PickingListFragmentActivityContract. When the view is
 * created it sets up the list, subscribes to LiveData on an activity-scoped view model and asks
 * that view model to load data. Each new list restarts a repeating thirty-second timer that
 * rebinds all rows. A swipe hands the reload to the host activity, and a progress value of false
 * stops the spinner. A task emitted by the view model opens AcceptanceTaskActivity.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderListBinding
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.adapter.AcceptanceListAdapter
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceListViewModel

class AcceptanceListFragment : Fragment() {

    companion object {
        const val UPDATE_ACCEPTANCE_LIST = "update_acceptance_list"
        /**
         * This value is used as both the total duration and the tick interval in
         * updateCountDownTimer. So 30 becomes 30 000 ms and onFinish runs once per cycle.
         */
        const val TIMER_INTERVAL = 30L //seconds

        private object BundleConstants {
            const val IS_MULTI_TAB = "IS_MULTI_TAB"
        }

        private fun createArgs(isMultiTab: Boolean) = bundleOf(
            BundleConstants.IS_MULTI_TAB to isMultiTab,
        )

        /**
         * isMultiTab is stored in the fragment arguments, so it survives recreation. initView
         * reads it to pick the list's top padding and the spinner offset.
         */
        fun create(isMultiTab: Boolean = false) = AcceptanceListFragment().apply {
            arguments = createArgs(isMultiTab)
        }
    }

    private lateinit var binding: FragmentOrderListBinding
    private lateinit var emptyListView: HiveEmptyListView

    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory is read lazily on first access, so the injection in onAttach must happen before
     * viewModel is touched. Scoping to the activity makes this the same instance any fragment of
     * that activity gets for this type.
     */
    internal val viewModel: AcceptanceListViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var fragmentAdapter: AcceptanceListAdapter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    override fun onAttach(context: Context) {
        (activity as? PickingListFragmentActivityContract)?.injectAcceptanceListFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onFinish from touching the adapter and re-arming the timer after
        // the view is gone.
        countDownTimer?.cancel()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("view created")
        initView()
        observeUIState()
        // Observers are attached first, and loading is requested again on every view recreation.
        viewModel.updateData()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        // Missing arguments fall back to false, which gives the single-tab layout.
        val isMultiTab = arguments?.getBoolean(BundleConstants.IS_MULTI_TAB, false) ?: false

        emptyListView = binding.layoutEmptyList

        binding.recyclerView.apply {
            isFocusable = false
            isFocusableInTouchMode = false

            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            val listener = VisibilityScrollChangeListener()
            listener.linkSwipeRefresh(binding.swipeContainer)
            addOnScrollListener(listener)

            // getDimension returns pixels as a float. toInt truncates it, so 56.7 becomes 56.
            val topPadding = this@AcceptanceListFragment.resources.getDimension(
                when {
                    isMultiTab -> R.dimen.fragment_tab_list_margin_top
                    else -> R.dimen.toolbar_collapsed_height
                }
            ).toInt()
            val bottomPadding =
                this@AcceptanceListFragment.resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()
            setPadding(0, topPadding, 0, bottomPadding)
        }
        binding.swipeContainer.apply {
            setOnRefreshListener {
                updateView()
            }
            // The spinner comes to rest at the tab margin, or at padding_xxl outside tabs,
            // measured in whole pixels.
            setProgressViewOffset(
                false, 0,
                when {
                    isMultiTab -> resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
                    else -> resources.getDimensionPixelSize(R.dimen.padding_xxl)
                }
            )
        }

        emptyListView.apply {
            setEmptyListImg(R.drawable.ic_empty_list_cat)
            setEmptyListText(R.string.order_empty_list)
        }
    }

    private fun observeUIState() {
        viewModel.fragmentFields.observe(viewLifecycleOwner) { list ->
            updateCountDownTimer()
            fragmentAdapter.replace(list)
        }
        viewModel.selectedAcceptanceTask.observe(viewLifecycleOwner) { task ->
            startAcceptanceTask(task)
        }
        viewModel.isEmptyCollections.observe(viewLifecycleOwner) { isEmpty ->
            setEmptyListView(isEmpty)
        }
        viewModel.progressVisibility.observe(viewLifecycleOwner) { show ->
            if (!show) { hideProgress() }
        }
    }

    private fun updateView() {
        (activity as? PickingListFragmentActivityContract)?.updateData()
    }

    private fun setEmptyListView(isEmpty: Boolean) {
        emptyListView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
        (activity as? PickingListFragmentActivityContract)?.hideProgress()
    }

    private fun startAcceptanceTask(taskCompact: OrderTaskCompact) {
        AcceptanceTaskActivity.start(requireActivity(), taskCompact)
    }

    private fun updateCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(TIMER_INTERVAL), TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)) {
            // Ticks are ignored; only the end of each interval matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // This redraws every row without new data, then calls updateCountDownTimer to arm
                // a fresh timer. The result is a repeating thirty-second cycle until it is
                // cancelled.
                fragmentAdapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }
}
