/*
 * Shows an admin's acceptance list of order groups in a pull-to-refresh list, fed by an
 * activity-scoped view model. The host activity injects the adapter, analytics and factory in
 * onAttach, then data is requested at once. After the view is created, observers push each data
 * emission into the adapter, toggle the empty placeholder and open the task screen for a selected
 * order group. A repeating countdown rebinds the list between emissions, and it is cancelled when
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
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminOrderListAcceptanceViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdminOrderListAcceptanceFragment : Fragment() {

    @Inject
    lateinit var fragmentAdapter: AdminOrderListAdapter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentOrderAdminListBinding
    private lateinit var emptyListView: HiveEmptyListView
    private var countDownTimer: CountDownTimer? = null

    /**
     * Scoped to the activity, so it is shared with other fragments there and outlives this
     * fragment's view. It is created lazily with the injected factory, so it must not be read
     * before onAttach has injected it.
     */
    internal val viewModel: AdminOrderListAcceptanceViewModel by activityViewModels { viewModelFactory }

    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun initView() {
        emptyListView = binding.layoutEmptyList
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
        binding.recyclerView.addOnScrollListener(VisibilityScrollChangeListener().apply { linkSwipeRefresh(binding.swipeContainer) })
        with(binding.swipeContainer) {
            // Pull-to-refresh asks the host activity to reload rather than calling the view model
            // directly.
            setOnRefreshListener { updateView() }
            setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top))
        }
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_cat)
    }

    private fun observeUIState() {
        viewModel.fragmentFields.observe(viewLifecycleOwner, { data ->
            updateCountDownTimer()
            fragmentAdapter.replace(data)
            // Stops the spinner once new data is shown, including reloads started by the swipe
            // gesture.
            hideProgress()
        })
        viewModel.isEmptyCollections.observe(viewLifecycleOwner, { isEmpty -> setEmptyListView(isEmpty) })
        viewModel.selectedAdminTask.observe(viewLifecycleOwner, { adminTask -> startAdminTask(adminTask) })
    }

    private fun setEmptyListView(isEmpty: Boolean) {
        emptyListView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun startAdminTask(admin: OrderGroupAdmin) {
        // If the fragment is detached, context is null and no screen is opened.
        context?.let {
            AdminTaskActivity.start(
                it,
                admin,
                "delivery_darkstore"
            )
        }
    }

    // Redraws the list every TIMER_INTERVAL seconds and restarts itself.
    private fun updateCountDownTimer() {
        // Cancels any running timer so only one chain of redraws exists at a time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onFinish() {
                // Rebinds every row from the data the adapter already holds, without fetching
                // anything.
                fragmentAdapter.notifyDataSetChanged()
                // A CountDownTimer fires onFinish only once, so starting a new one makes it
                // repeat. With both arguments set to 30 seconds (30000 ms), onTick does no useful
                // work.
                updateCountDownTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.also { it.start() }
    }

    private fun updateView() {
        (activity as? AdminOrderListFragmentActivityContract)?.let {
            it.updateData()
            hideProgress()
        }
    }

    companion object {
        fun create() = AdminOrderListAcceptanceFragment()
        /**
         * In seconds. It is converted to milliseconds for the timer.
         */
        const val TIMER_INTERVAL = 30L
    }

    /**
     * Injection must come before viewModel is touched on the last line, because the lazy delegate
     * reads viewModelFactory.
     */
    override fun onAttach(context: Context) {
        (activity as? AdminOrderListFragmentActivityContract)?.injectAdminOrderListAcceptanceFragment(
            this
        )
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
        // Stops the timer so onFinish never touches the adapter without a view. A new timer starts
        // with the next data emission after the view is recreated.
        countDownTimer?.cancel()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeUIState()
        Log.d("view created")
        super.onViewCreated(view, savedInstanceState)
    }
}
