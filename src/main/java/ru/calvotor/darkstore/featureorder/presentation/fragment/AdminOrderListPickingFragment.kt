/*
 * Shows the admin list of picking orders in a RecyclerView with swipe-to-refresh, fed by a view
 * model shared with the host activity. When the host activity implements the contract, it injects
 * this fragment in onAttach, and that injection has to happen before the lazily created view model
 * is touched. onViewCreated sets up the layout and then observes three view model streams: list
 * data replaces the adapter contents, an empty flag toggles the placeholder, and a selected task
 * opens a task screen. Each new list emission restarts a repeating 30-second timer that rebinds
 * every row, and that timer is cancelled when the view is destroyed.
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
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel
import androidx.lifecycle.ViewModelProvider

class AdminOrderListPickingFragment : Fragment() {

    // dependencies
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: AdminOrderListAdapter

    @Inject
    lateinit var analytics: Analytics

    // view model
    internal val viewModel: AdminOrderListPickingViewModel by activityViewModels { viewModelFactory }
    private lateinit var binding: FragmentOrderAdminListBinding
    private lateinit var emptyListView: HiveEmptyListView
    /**
     * Holds the one active refresh timer; updateCountDownTimer cancels the previous timer before
     * replacing it, so only one loop runs at a time.
     */
    private var countDownTimer : CountDownTimer? = null

    companion object {

        private const val PICKING_ORDERS_LIST_VIEW_MODE = "extras_picking_orders_list_view_mode"
        /**
         * This value is in seconds and is converted to 30,000 ms for both the total duration and
         * the tick interval of the timer.
         */
        const val TIMER_INTERVAL = 30L

        /**
         * Stores the mode as its ordinal, so IN_TAB is saved as 1 and later decoded by
         * getPickingOrdersListViewMode.
         */
        fun create(viewMode: PickingOrdersListViewMode) =
            AdminOrderListPickingFragment().apply {
                Bundle()
                    .apply {
                        putInt(PICKING_ORDERS_LIST_VIEW_MODE, viewMode.ordinal)
                    }
                    .run { arguments = this }
            }

        enum class PickingOrdersListViewMode {
            SINGLE,
            IN_TAB,
            UNDEFINED,
        }
    }

    /**
     * Decodes the ordinal by indexing values(). An out-of-range index throws and is caught, giving
     * UNDEFINED. A missing key makes getInt return 0, which maps to SINGLE.
     */
    private fun getPickingOrdersListViewMode(): PickingOrdersListViewMode =
        if (arguments != null) {
            try {
                PickingOrdersListViewMode.values()[
                    requireArguments().getInt(
                        PICKING_ORDERS_LIST_VIEW_MODE,
                    ),
                ]
            } catch (e: Exception) {
                Log.d(e.message)
                PickingOrdersListViewMode.UNDEFINED
            }
        } else {
            PickingOrdersListViewMode.UNDEFINED
        }

    override fun onAttach(context: Context) {
        // Injection must come before viewModel.updateData(), because the activityViewModels
        // delegate reads viewModelFactory on first access and an uninitialised lateinit property
        // throws.
        if (activity is AdminOrderListFragmentActivityContract) {
            (activity as AdminOrderListFragmentActivityContract).injectAdminOrderListPickingFragment(
                this,
            )
        }
        super.onAttach(context)
        viewModel.updateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderAdminListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onFinish from calling notifyDataSetChanged and rescheduling itself
        // after the view is gone.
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
        // Only IN_TAB changes the offsets; SINGLE and UNDEFINED both use the toolbar-based values.
        val isInTab = getPickingOrdersListViewMode() == PickingOrdersListViewMode.IN_TAB

        // empty list
        emptyListView = binding.layoutEmptyList

        // adapter
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = fragmentAdapter
        }

        // scroll control + update views
        binding.recyclerView.addOnScrollListener(VisibilityScrollChangeListener().apply {
            linkSwipeRefresh(binding.swipeContainer)
        })

        // The top padding leaves room for either the tab strip or the collapsed toolbar.
        // getDimension returns pixels as a float, and toInt truncates it.
        val marginTop =
            resources
                .getDimension(
                    if (isInTab) {
                        R.dimen.fragment_tab_list_margin_top
                    } else {
                        R.dimen.toolbar_collapsed_height
                    },
                ).toInt()
        val marginBottom =
            resources.getDimension(R.dimen.fragment_list_margin_bottom).toInt()

        with(binding) {
            recyclerView.setPadding(0, marginTop, 0, marginBottom)
            swipeContainer.apply {
                // A pull-to-refresh goes through the activity's updateData rather than the view
                // model's.
                setOnRefreshListener { updateView() }
                // The spinner starts at offset 0 and comes to rest at the tab margin or at
                // padding_xxl, matching the list's top area.
                setProgressViewOffset(
                    false,
                    0,
                    if (isInTab) {
                        resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.padding_xxl)
                    },
                )
            }
        }

        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_cat)
    }

    private fun observeUIState() {
        // The timer restarts before the list is replaced, so each 30-second countdown is measured
        // from the latest emission.
        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            updateCountDownTimer()
            fragmentAdapter.replace(it)
            hideProgress()
        }
        viewModel.isEmptyCollections.observe(viewLifecycleOwner) {
            setEmptyListView(it)
        }
        // A null selection is ignored, so no task screen is opened for it.
        viewModel.selectedAdminTask.observe(viewLifecycleOwner) { it ?: return@observe
            startAdminTask(it)
        }
    }

    private fun setEmptyListView(isEmpty: Boolean) {
        emptyListView.visibility =
            if (isEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun startAdminTask(admin: OrderGroupAdmin) {
        // The context is null when the fragment is detached, and then nothing is launched.
        context?.let { AdminTaskActivity.start(it, admin, "picker") }
    }

    private fun updateAdminView() {
        // If the activity lacks the contract, the spinner is not hidden here; it stays visible
        // until fragmentFields emits and hideProgress runs.
        if (activity is AdminOrderListFragmentActivityContract) {
            (activity as AdminOrderListFragmentActivityContract).updateData()
            hideProgress()
        }
    }

    /**
     * Forms a self-repeating loop: each onFinish rebinds all visible rows and then calls this
     * method again, which starts a fresh 30-second timer. The loop continues until onDestroyView
     * or a new data emission cancels it.
     */
    private fun updateCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                fragmentAdapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Only delegates to updateAdminView; the swipe listener calls it.
     */
    private fun updateView() {
        updateAdminView()
    }
}
