/*
 * Shows the admin's list of assignments and forwards every user action and refresh to an injected
 * presenter, which owns the list adapter and calls back through the view interface this class
 * implements. Dependencies are injected by the host activity in onAttach, the presenter is linked
 * to this view in onCreateView and unlinked in onDestroyView, so presenter callbacks only reach a
 * live view. Data reloads run through updateView on every onStart, on swipe-to-refresh and on a
 * local broadcast. Local broadcasts are throttled by a flag that a delayed runnable clears, and
 * the receiver is only registered between onResume and onPause.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.fragment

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
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.interfaces.FragmentActivityView
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveEmptyListView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentAssignmentListBinding
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.AdminAssignmentListFragmentActivity
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.AdminAssignmentListView
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.AdminAssignmentListPresenter
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

class AdminAssignmentListFragment : Fragment(), AdminAssignmentListView {

    /**
     * Used in onCreateView, so injection must already have happened in onAttach; if the host
     * activity is not an AdminAssignmentListFragmentActivity nothing injects it and the first
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AdminAssignmentListPresenter
    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentAssignmentListBinding

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var emptyListView: HiveEmptyListView

    /**
     * Evaluated once on first use and cached, including a null result, so if the host activity is
     * not a FragmentActivityView then showLoadingFailed silently does nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy {
        if (lifecycleActivity is FragmentActivityView) {
            lifecycleActivity as FragmentActivityView
        } else null
    }

    // Repeated update broadcasts are ignored until the timeout has passed
    private var isPushHandling = false
    /**
     * A no-argument Handler posts to the Looper of the thread that constructs the fragment, so
     * pushRunnable runs on that same thread as the receiver state it resets.
     */
    private val handler = Handler()
    /**
     * Clearing the flag reopens the window, so the next broadcast triggers a reload again.
     */
    private val pushRunnable = Runnable { isPushHandling = false }

    /**
     * Example: broadcasts at 0 ms, 300 ms and 1200 ms give a reload at 0 ms, drop the 300 ms one,
     * and reload again at 1200 ms because pushRunnable reset the flag at 1000 ms.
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

    /**
     * Injection happens before super.onAttach so that all lateinit fields are set before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        if (lifecycleActivity is AdminAssignmentListFragmentActivity) {
            (lifecycleActivity as AdminAssignmentListFragmentActivity).injectAdminAssignmentListFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Linked before inflation, so the presenter must not touch binding-backed views until
        // initView has run in onViewCreated.
        presenter.linkView(this)
        binding = FragmentAssignmentListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        app.obvorio.common.utils.Log.d("view created")
    }

    override fun onDestroyView() {
        // Unlinked before the view is torn down so that late presenter results are not delivered
        // to destroyed views.
        presenter.unlinkView()
        super.onDestroyView()
        app.obvorio.common.utils.Log.d("view destroyed")
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.applicationContext?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction(UPDATE_ADMIN_ASSIGNMENT_LIST)
            // Registered against the application context, and only while resumed; broadcasts sent
            // while paused are lost, and a pause without a stop does not trigger the onStart
            // reload.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                messageReceiver, intentFilter
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the fragment becomes visible, including on return from other screens
        // such as assignment creation.
        updateView()
    }

    override fun onPause() {
        super.onPause()
        lifecycleActivity?.applicationContext?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver)
        }
        // Drops a pending reset and clears the flag, so the first broadcast after the next resume
        // is handled at once instead of being swallowed by a stale window.
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }

    private fun initView() {
        toolbarViewHolder = binding.layoutActivityToolbar
        actionBtnViewHolder = binding.bottomButton
        emptyListView = binding.layoutEmptyList

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The presenter owns the adapter and its data; the fragment only attaches it.
            adapter = presenter.adapter
        }

        val listener = VisibilityScrollChangeListener()
        binding.swipeContainer.apply {
            // The scroll listener is tied to the swipe container it will control.
            listener.linkSwipeRefresh(this)
            setOnRefreshListener { updateView() }
            // Places the refresh spinner between offset 0 and padding_xxl, with no scaling.
            setProgressViewOffset(
                false,
                0,
                resources.getDimensionPixelSize(ru.calvotor.darkstore.feature_assignment.R.dimen.padding_xxl)
            )
        }

        actionBtnViewHolder.apply {
            setVisibility(true)
            setContainerBackground(
                getResIdByAttr(context, ru.calvotor.darkstore.feature_assignment.R.attr.listBackgroundColor)
            )
            setNextBtn(
                listener = { presenter.onCreateAssignmentClicked() },
                stringId = ru.calvotor.darkstore.feature_assignment.R.string.assignment_admin_create_btn
            )
        }

        toolbarViewHolder.apply {
            setBackBtn(
                true,
                View.OnClickListener { lifecycleActivity?.onBackPressed() },
                0,
                ru.calvotor.darkstore.feature_assignment.R.attr.text2Color
            )
            // The close button, which opens a support message with no preset text, is only added
            // when the host activity supports the chat contract.
            if (lifecycleActivity is SupportChatActivityContract) {
                setCloseBtn(
                    true,
                    View.INVISIBLE,
                    { (lifecycleActivity as SupportChatActivityContract).sendMsgToSupport(null) },
                    0,
                    ru.calvotor.darkstore.feature_assignment.R.attr.text2Color
                )
            }
            setBackground(
                getResIdByAttr(
                    context,
                    ru.calvotor.darkstore.feature_assignment.R.attr.listToolbarBackgroundColor
                )
            )
            toolbarTitle.text = getString(
                ru.calvotor.darkstore.feature_assignment.R.string.assignment_admin_activity_list_header
            )
        }

        emptyListView.apply {
            setEmptyListImgVisible(false)
            setEmptyListText(ru.calvotor.darkstore.feature_assignment.R.string.assignment_admin_empty_list)
        }
    }

    /**
     * Shared entry point for the start, swipe and broadcast reload triggers.
     */
    private fun updateView() {
        presenter.updateData()
    }

    override fun showError(e: Exception) {
        // The snackbar is anchored to the bottom button container so it sits above it.
        lifecycleActivity?.showSnackbar(
            DialogUtils.getErrorMessage(context, e),
            containerId = ru.calvotor.darkstore.feature_assignment.R.id.bottomButton
        )
    }

    override fun handleNoActiveShift() {
        // With no active shift the list is not shown; the main screen is relaunched instead.
        context?.let { appMediator.relaunchMain(it) }
    }

    override fun startAssignmentCreate() {
        // Analytics is tracked only when an activity is attached to launch from.
        lifecycleActivity?.let {
            analytics.track("hv_admin_assignment_create_clicked")
            CreateAssignmentActivity.start(it)
        }
    }

    override fun startAssignmentDetails(assignmentTask: AssignmentTask) {
        lifecycleActivity?.let {
            analytics.track("hv_admin_assignment_list_clicked")
            // Only the task id is passed; the details screen loads the rest itself.
            AdminAssignmentActivity.start(it, assignmentTask.taskId)
        }
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun setEmptyListView(isVisible: Boolean) {
        emptyListView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        // While a swipe refresh already shows its spinner, the toolbar progress is not added as a
        // second indicator.
        if (!binding.swipeContainer.isRefreshing) toolbarViewHolder.setProgress(true)
    }

    /**
     * Clears both possible indicators plus any progress the host activity shows, whichever one
     * showProgress started.
     */
    override fun hideProgress() {
        toolbarViewHolder.setProgress(false)
        binding.swipeContainer.isRefreshing = false
        if (lifecycleActivity is AdminAssignmentListFragmentActivity) {
            (lifecycleActivity as AdminAssignmentListFragmentActivity).hideProgress()
        }
    }

    private fun showLoadingFailed(
        failedType: LoadingFailedFragmentView.LoadingFailedType,
        errorCode: String = "",
        errorMsg: String? = ""
    ) {
        fragmentActivityView?.let { activityView ->
            if (!activityView.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
                // A null errorMsg is replaced by the unknown-error text; the network variant
                // passes no code, so the default errorCode is used.
                val message = context?.resources?.getString(
                    ru.calvotor.darkstore.feature_assignment.R.string.request_error_msg,
                    errorCode,
                    errorMsg ?: context?.resources?.getString(ru.calvotor.darkstore.feature_assignment.R.string.unknown_error_mgs)
                )
                val fragment = LoadingFailedFragment.create(failedType, message)
                activityView.addFullScreenFragment(
                    fragment,
                    LoadingFailedFragment::class.java.simpleName,
                    true,
                    HiveFragmentActivity.AnimationVariant.VERTICAL
                )
            }
        }
    }

    override fun showLoadingFailedApiError(errorCode: String, errorMsg: String?) {
        showLoadingFailed(
            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    override fun showLoadingFailedNetworkError(errorMsg: String?) {
        showLoadingFailed(
            LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
            errorMsg = errorMsg
        )
    }

    companion object {
        /**
         * Length of the window after a handled broadcast during which further broadcasts are
         * ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L
        /**
         * Action senders must broadcast through LocalBroadcastManager for this receiver to see it.
         */
        const val UPDATE_ADMIN_ASSIGNMENT_LIST = "update_admin_assignment_list"

        /**
         * Takes no arguments, since all state comes from injection and the presenter.
         */
        fun create(): AdminAssignmentListFragment {
            return AdminAssignmentListFragment()
        }
    }
}
