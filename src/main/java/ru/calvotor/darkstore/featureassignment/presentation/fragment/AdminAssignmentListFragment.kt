/*
 * Shows an admin's list of assignments and turns presenter callbacks into toolbar progress, an
 * empty-state view, snackbars and full-screen failure screens. The host activity injects the
 * fields in onAttach. The presenter is linked in onCreateView and unlinked in onDestroyView, and
 * it owns the list adapter. Each onStart, swipe refresh or local broadcast asks the presenter to
 * reload. Broadcasts are received only between onResume and onPause, and repeats within one second
 * are dropped, so a burst causes a single reload.
 */
package ru.calvotor.darkstore.featureassignment.presentation.fragment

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

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.FragmentAssignmentListBinding
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.AdminAssignmentListFragmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.AdminAssignmentListView
import ru.calvotor.darkstore.featureassignment.presentation.presenter.AdminAssignmentListPresenter
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType

class AdminAssignmentListFragment : Fragment(), AdminAssignmentListView {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: AdminAssignmentListPresenter

    @Inject
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentAssignmentListBinding
    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var emptyListView: HiveEmptyListView

    /**
     * Resolved once, on first use, and then cached. It is null when the host does not implement
     * FragmentActivityView, and then showLoadingFailed shows nothing.
     */
    private val fragmentActivityView by lazy {
        (if (activity is FragmentActivityView) activity else null) as FragmentActivityView?
    }

    private val handler = Handler()
    /**
     * True while a broadcast-triggered reload window is open; pushRunnable closes the window when
     * it runs after the timeout.
     */
    private var isPushHandling: Boolean = false
    private val pushRunnable = Runnable {
        isPushHandling = false
    }

    private fun initView() {
        toolbarViewHolder = binding.layoutActivityToolbar
        actionBtnViewHolder = binding.bottomButton
        emptyListView = binding.layoutEmptyList


        val rvViewHolder = binding.recyclerView
        rvViewHolder.layoutManager = LinearLayoutManager(rvViewHolder.context)
        // The presenter owns the adapter, so list contents change only through the presenter and
        // never through this fragment.
        rvViewHolder.adapter = presenter.adapter


        val visibilityScrollChangeListener = VisibilityScrollChangeListener()
        rvViewHolder.addOnScrollListener(visibilityScrollChangeListener)
        with(binding.swipeContainer) {
            visibilityScrollChangeListener.linkSwipeRefresh(this)

            setOnRefreshListener {
                updateView()
            }

            // Moves the refresh spinner's end position down by padding_xxl from a start of 0,
            // without scaling it.
            val topMargin = resources.getDimensionPixelSize(R.dimen.padding_xxl)
            setProgressViewOffset(false, 0, topMargin)
        }

        // This is the custom view's Boolean visibility flag, not View.visibility.
        actionBtnViewHolder.visibility = true
        actionBtnViewHolder.setContainerBackground(actionBtnViewHolder.context.getResIdByAttr(R.attr.listBackgroundColor))
        actionBtnViewHolder.setNextBtn(
            { presenter.onCreateAssignmentClicked() },
            R.string.assignment_admin_create_btn
        )

        toolbarViewHolder.setBackBtn(true, { activity?.onBackPressed() }, colorRes = R.attr.text2Color)
        toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.listToolbarBackgroundColor))
        toolbarViewHolder.toolbarTitle.text = getString(
            R.string.assignment_admin_activity_list_header)

        emptyListView.setEmptyListImg(R.drawable.ic_empty_list_cat)
        emptyListView.setEmptyListText(R.string.assignment_admin_empty_list)

    }

    // Refreshes the list on a broadcast, ignoring further broadcasts until the timeout passes
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts at 0 ms, 400 ms and 1200 ms: the first reloads and schedules the reset
            // for 1000 ms, the second is ignored, and the third reloads again because the flag was
            // cleared at 1000 ms.
            if (!isPushHandling) {
                isPushHandling = true

                updateView()

                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    private fun showLoadingFailed(
        type: LoadingFailedType,
        code: String? = "",
        message: String? = ""
    ) {
        // A local copy lets the compiler smart-cast the lazy property to non-null.
        val fragmentActivityViewSnapshot = fragmentActivityView
        // Skips the screen if a failure fragment with this tag is already visible, so repeated
        // failures never stack screens.
        if (fragmentActivityViewSnapshot != null && !fragmentActivityViewSnapshot
                .hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)
        ) {

            // A null message falls back to the unknown-error text. The code stays "" when the
            // caller passes none. The text is null if the fragment is detached.
            val text = context?.resources?.getString(
                R.string.request_error_msg,
                code,
                message ?: context?.resources?.getString(R.string.unknown_error_mgs)
            )

            val fragment = LoadingFailedFragment.create(type, text)
            fragmentActivityViewSnapshot.addFullScreenFragment(
                fragment,
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.VERTICAL
            )
        }
    }

    private fun updateView() {
        presenter.updateData()
    }

    /**
     * Only relaunches when attached; a detached fragment ignores the call.
     */
    override fun handleNoActiveShift() {
        context?.let {
            appMediator.relaunchMain(it)
        }
    }

    /**
     * Clears both indicators, since showProgress may have used either one, and also asks the host
     * to hide its own progress if it supports that.
     */
    override fun hideProgress() {
        toolbarViewHolder.progress = false
        binding.swipeContainer.isRefreshing = false

        (activity as? AdminAssignmentListFragmentActivity)?.hideProgress()
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before onCreateView reads presenter. A host that lacks this
        // interface leaves the lateinit fields unset.
        if (activity is AdminAssignmentListFragmentActivity) {
            (activity as AdminAssignmentListFragmentActivity).injectAdminAssignmentListFragment(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pairs with unlinkView in onDestroyView, so the presenter is linked for exactly one view
        // lifetime at a time.
        presenter.linkView(this)

        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentAssignmentListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }

    override fun onPause() {
        super.onPause()
        activity?.applicationContext?.let { appContext ->
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(messageReceiver)
        }

        // Drops a pending reset and clears the flag, so the first broadcast after the next
        // onResume is always handled.
        handler.removeCallbacks(pushRunnable)

        isPushHandling = false
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so reloads are pushed only while the fragment is
        // resumed.
        activity?.applicationContext?.let { appContext ->
            val filter = IntentFilter()
            filter.addAction(UPDATE_ADMIN_ASSIGNMENT_LIST)
            LocalBroadcastManager.getInstance(appContext).registerReceiver(messageReceiver, filter)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the fragment starts, including on return from the create or details
        // screens.
        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        Log.d("view created")
    }

    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun setEmptyListView(isEnable: Boolean) {
        emptyListView.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    override fun showError(e: Exception) {
        // The snackbar is positioned relative to the bottom create button.
        activity?.showSnackbar(DialogUtils.getErrorMessage(context, e), interactButtonId = 0, bottomButtonId = R.id.bottomButton)
    }

    override fun showLoadingFailedApiError(errorCode: String, message: String?) {
        showLoadingFailed(LoadingFailedType.LOADING_FAILED, errorCode, message)
    }

    override fun showLoadingFailedNetworkError(message: String?) {
        // Network failures carry no code, so the request_error_msg code argument uses the default
        // "".
        showLoadingFailed(LoadingFailedType.NETWORK_LOADING_FAILED, message = message)
    }

    override fun showProgress() {
        // During a swipe refresh its spinner already shows progress, so the toolbar indicator
        // stays off to avoid two spinners.
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.progress = true
        }
    }

    override fun startAssignmentCreate() {
        activity?.let { CreateAssignmentActivity.start(it) }
    }

    override fun startAssignmentDetails(assignmentTask: AssignmentTask) {
        activity?.let {
            // Only the task id is passed; the details screen gets nothing else from the list item.
            AdminAssignmentActivity.start(
                context = it,
                taskId = assignmentTask.taskId
            )
        }
    }

    companion object {
        /**
         * Action that senders must broadcast through LocalBroadcastManager to make the list
         * reload.
         */
        const val UPDATE_ADMIN_ASSIGNMENT_LIST = "update_admin_assignment_list"
        /**
         * Length of the window after a handled broadcast during which further broadcasts are
         * ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

        fun create() = AdminAssignmentListFragment()
    }
}
