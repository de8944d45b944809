/*
 * Shows the admin picking order list in a RecyclerView fed by a view model shared with the host
 * activity. The host injects the dependencies in onAttach, and that must happen before the view
 * model is first read, because its factory is injected. LiveData observers fill the adapter,
 * toggle the empty-state view and open a task screen for a selected group, while swipe-to-refresh
 * asks the activity to reload. Each list update restarts a 30-second timer that rebinds every row
 * and then rearms itself until the view is destroyed.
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
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AdminOrderListPickingFragment : Fragment() {

    companion object {
        fun create() : AdminOrderListPickingFragment {
            return AdminOrderListPickingFragment()
        }
    }

    @Inject
    lateinit var fragmentAdapter: AdminOrderListAdapter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the factory is
     * read only on first access, which needs the injection in onAttach to have run.
     */
    internal val viewModel: AdminOrderListPickingViewModel by activityViewModels { viewModelFactory }

    private var countDownTimer : CountDownTimer? = null

    private lateinit var binding: FragmentOrderAdminListBinding
    private lateinit var emptyListView: HiveEmptyListView

    override fun onAttach(context: Context) {
        // Injection happens only when the host implements the contract; otherwise the lateinit
        // fields stay unset and any later access throws.
        getLifecycleActivity()?.let {
            if (it is AdminOrderListFragmentActivityContract) {
                it.injectAdminOrderListPickingFragment(this)
            }
        }
        super.onAttach(context)
        // Requests data on every attach; the results arrive through the observers registered in
        // onViewCreated.
        viewModel.updateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentOrderAdminListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the self-rearming timer, which would otherwise keep touching the adapter after the
        // view is gone.
        countDownTimer?.cancel()
        Log.d("view destroyed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeUIState()
        Log.d("view created")
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        emptyListView = binding.layoutEmptyList
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = fragmentAdapter
        }
        binding.recyclerView.addOnScrollListener(
            VisibilityScrollChangeListener().apply {
                linkSwipeRefresh(binding.swipeContainer)
            }
        )
        // The reload goes through the activity rather than the view model, and the spinner stays
        // on until fragmentFields emits and hideProgress runs.
        binding.swipeContainer.setOnRefreshListener {
            analytics.track("hv_admin_list_swipe_refresh")
            updateView()
        }
        // The refresh spinner starts at 0 and ends at fragment_tab_list_margin_top pixels from the
        // top.
        binding.swipeContainer.setProgressViewOffset(
            false,
            0,
            binding.swipeContainer.resources.getDimensionPixelSize(R.dimen.fragment_tab_list_margin_top)
        )

        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_deliver)
    }

    private fun observeUIState() {
        // Every emission, even an unchanged list, restarts the timer, replaces the adapter
        // contents and ends the refresh spinner.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { list ->
            updateCountDownTimer()
            fragmentAdapter.replace(list)
            hideProgress()
        }

        viewModel.isEmptyCollections.observe(viewLifecycleOwner) {
            setEmptyListView(it)
        }

        viewModel.selectedAdminTask.observe(viewLifecycleOwner) {
            startAdminTask(it)
        }
    }

    private fun hideProgress() {
        binding.swipeContainer.isRefreshing = false
    }

    private fun setEmptyListView(isEmptyVisible: Boolean) {
        if (isEmptyVisible) {
            emptyListView.visibility = View.VISIBLE
        } else {
            emptyListView.visibility = View.GONE
        }
    }

    private fun startAdminTask(adminItem: OrderGroupAdmin) {
        // When the fragment is detached and context is null, the click is neither tracked nor
        // opened.
        context?.let {
            analytics.track("hv_admin_list_clicked", adminItem.analyticParams)
            AdminTaskActivity.start(it, adminItem)
        }
    }

    private fun updateView() {
        getLifecycleActivity()?.let {
            if (it is AdminOrderListFragmentActivityContract) {
                it.updateData()
            }
        }
    }

    /**
     * Duration and interval are both 30 s, so onTick has no work; onFinish rebinds all rows and
     * calls this method again, giving rebinds at 30 s, 60 s, 90 s and so on after the last list
     * update.
     */
    private fun updateCountDownTimer() {
        this.countDownTimer?.cancel()
        this.countDownTimer =
            object :
                CountDownTimer(TimeUnit.SECONDS.toMillis(30L), TimeUnit.SECONDS.toMillis(30L)) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    fragmentAdapter.notifyDataSetChanged()
                    updateCountDownTimer()
                }
            }.apply { start() }
    }
}
