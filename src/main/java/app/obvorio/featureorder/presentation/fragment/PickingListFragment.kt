/*
 * Displays the task list whose adapter the injected presenter provides, and opens the matching
 * task screen when the presenter reports a chosen item. The order of setup matters: onAttach
 * injects the fields from the host's component, onCreateView links the presenter and inflates the
 * binding, onViewCreated wires the toolbar, list and swipe refresh, and onStart asks the presenter
 * to reload. While resumed, a local broadcast receiver listens for UPDATE_PICKING_LIST and reloads
 * at most once per PUSH_HANDLING_TIMEOUT_MILLIS. The presenter reports back through the
 * PickingListFragmentView callbacks for progress, errors, the empty state and task launch.
 */
package app.obvorio.featureorder.presentation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveEmptyListView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.featureorder.R
import app.obvorio.featureorder.databinding.FragmentOrderListBinding
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackagePickingTaskActivity
import app.obvorio.featureorder.presentation.activity.PackageUnpackTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingListActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featureorder.presentation.activity.UnpackTaskActivity
import app.obvorio.featureorder.presentation.interfaces.PickingListFragmentView
import app.obvorio.featureorder.presentation.presenter.PickingListPresenter

import javax.inject.Inject

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

class PickingListFragment : Fragment(), PickingListFragmentView {

    @Inject
    lateinit var presenter: PickingListPresenter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Resolved on first use and then cached, even when null; if the host activity does not
     * implement FragmentActivityView, showLoadingFailed silently does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        lifecycleActivity as? FragmentActivityView
    }

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var emptyListView: HiveEmptyListView

    /**
     * Throttle flag shared by messageReceiver, pushRunnable and onPause; true from a handled
     * broadcast until the delayed runnable clears it or the fragment pauses.
     */
    private var isPushHandling = false

    /**
     * Created with the fragment, so postDelayed runs pushRunnable on the looper of the thread that
     * constructed this fragment.
     */
    private val handler = Handler()

    private val pushRunnable:Runnable = Runnable {
        isPushHandling = false
    }

    private lateinit var binding: FragmentOrderListBinding

    /**
     * Needs binding from onCreateView and presenter from onAttach, so it may only run from
     * onViewCreated or later.
     */
    private fun initView() {
        toolbarViewHolder = binding.layoutActivityToolbar
        emptyListView = binding.layoutEmptyList
        toolbarViewHolder.setBackBtn(isVisible = true, listener = { (lifecycleActivity)?.onBackPressed() }, iconColor = R.attr.text2Color)
        // The close button appears only for hosts that implement the support chat contract, and
        // tapping it opens support with no preset message.
        if (lifecycleActivity is SupportChatActivityContract) {
            toolbarViewHolder.setCloseBtn(true, 4, listener = { (lifecycleActivity as SupportChatActivityContract).sendMsgToSupport(null) }, iconColor = R.attr.text2Color)
        }
        toolbarViewHolder.run {
            setBackground(context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.main_fragment_picking)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.adapter
        }
        binding.recyclerView.addOnScrollListener(VisibilityScrollChangeListener().apply {
            linkSwipeRefresh(binding.swipeContainer)
        })
        binding.swipeContainer.run {
            // Pull to refresh goes through the same reload as onStart and push updates;
            // showProgress then leaves the toolbar spinner off so only the swipe indicator shows.
            setOnRefreshListener {
                analytics.track("hv_picking_list_swipe_refresh")
                updateView()
            }
            setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen.padding_xxl))
        }
        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_picking)
    }

    /**
     * The visibility check on the simple-name tag keeps a second failure screen from stacking on
     * one already shown. A null errorMsg falls back to the unknown-error string, and a detached
     * fragment yields a null description.
     */
    private fun showLoadingFailed(failedType: LoadingFailedFragmentView.LoadingFailedType, errorCode: String = "", errorMsg: String? = "") {
        fragmentActivityView?.run {
            if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
                val description: String? = context?.resources?.getString(
                    R.string.request_error_msg,
                    errorCode,
                    errorMsg ?: context?.resources?.getString(R.string.unknown_error_mgs)
                )
                val fragment =  LoadingFailedFragment.create(failedType, description)
                addFullScreenFragment(fragment, LoadingFailedFragment::class.java.simpleName,
                    true, HiveFragmentActivity.AnimationVariant.VERTICAL)
            }
        }
    }

    override fun showLoadingFailedApiError(errorCode: String, errorMsg: String?) {
        showLoadingFailed(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED, errorCode, errorMsg)
    }

    override fun showLoadingFailedNetworkError(errorMsg: String?) {
        // Network failures carry no code, so the default errorCode is used.
        showLoadingFailed(LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED, errorMsg = errorMsg)
    }

    private fun updateView() {
        presenter.getPickingTasksCollections()
    }

    override fun showProgress() {
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.setProgress(true)
        }
    }

    /**
     * Clears both indicators regardless of which one showProgress turned on, plus the host's own
     * progress when it is a PickingListActivity.
     */
    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
        binding.swipeContainer.isRefreshing = false
        (lifecycleActivity as? PickingListActivity)?.hideProgress()
    }

    /**
     * Relaunch happens only while attached; a detached fragment ignores the callback.
     */
    override fun handleNoActiveShift() {
        context?.let {
            appMediator.relaunchMain(it)
        }
    }

    override fun setEmptyListView(isGone: Boolean) {
        emptyListView.run {
            visibility = if (isGone) View.GONE else View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        (lifecycleActivity as? PickingListActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Linked before the binding exists and unlinked in onDestroyView, so presenter callbacks
        // are expected only between those two points.
        presenter.linkView(this)
        binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        Log.d("view created")
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the fragment becomes started, not only on first creation.
        updateView()
    }

    override fun onPause() {
        super.onPause()
        analytics.track("hv_picking_list_closed")
        // Must mirror the registration in onResume on the same application context, or the
        // receiver would remain registered after leaving.
        lifecycleActivity?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it).apply {
                unregisterReceiver(messageReceiver)
            }
        }
        handler.removeCallbacks(pushRunnable)
        // Dropping the pending runnable and resetting the flag lets the first broadcast after the
        // next resume reload at once.
        isPushHandling = false
    }

    // Further update broadcasts are ignored until pushRunnable runs after PUSH_HANDLING_TIMEOUT_MILLIS
    private val messageReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Example: broadcasts at 0 ms, 300 ms and 1200 ms give a reload at 0 ms, drop the 300
            // ms one, and reload again at 1200 ms because pushRunnable cleared the flag at about
            // 1000 ms.
            if (!isPushHandling) {
                isPushHandling = true
                updateView()
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.track("hv_picking_list_displayed")
        lifecycleActivity?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it).apply {
                // Only local broadcasts in this process with the UPDATE_PICKING_LIST action reach
                // the receiver.
                registerReceiver(messageReceiver, IntentFilter(UPDATE_PICKING_LIST))
            }
        }
        // Registration comes first so updates broadcast while the presenter handles the resume are
        // not missed.
        presenter.onFragmentResume()
    }

    override fun showError(e: java.lang.Exception) {
        lifecycleActivity?.showSnackbar(
            DialogUtils.getErrorMessage(context, e),
            anchorViewId = R.id.interactionButton,
            bottomMarginViewId = R.id.bottomButton
        )
    }

    /**
     * Does nothing while detached. Each handled type first tracks its own analytics event, then
     * package tasks get the package activity variant; any other type is ignored.
     */
    override fun startPickingTask(pickingItem: OrderTaskCompact) {
        context?.let {
            when (pickingItem.type) {
                OrderTaskType.HUB_PICKING -> {
                    analytics.track("hv_hub_picking_list_clicked", pickingItem.getAnalyticParams())
                    HubPickingTaskActivity.start(it, pickingItem)
                }
                OrderTaskType.PICKING -> {
                    analytics.track("hv_picking_list_clicked", pickingItem.getAnalyticParams())
                    if (pickingItem.isPackageOrderTask()) {
                        PackagePickingTaskActivity.start(it, pickingItem)
                    } else {
                        PickingTaskActivity.start(it, pickingItem)
                    }
                }
                OrderTaskType.UNPICKING -> {
                    analytics.track("hv_unpack_list_clicked", pickingItem.getAnalyticParams())
                    if (pickingItem.isPackageOrderTask()) {
                        PackageUnpackTaskActivity.start(it, pickingItem)
                    } else {
                        UnpackTaskActivity.start(it, pickingItem)
                    }
                }
                else -> {}
            }
        }
    }

    companion object {

        fun create(): PickingListFragment = PickingListFragment()

        /**
         * Senders must use this exact action string for the list to refresh.
         */
        const val UPDATE_PICKING_LIST = "update_picking_list"
        /**
         * Length in milliseconds of the window during which further update broadcasts are ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L
    }

}
