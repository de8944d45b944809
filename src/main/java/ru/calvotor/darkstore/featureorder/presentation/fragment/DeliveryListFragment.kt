/*
 * Shows a list of delivery or shipping order tasks, lets the user select and accept them, and
 * opens a task's screen, acting as the view that DeliveryListPresenter is linked to. create stores
 * the list type in the arguments, onViewCreated copies it into presenter.fragmentType, and that
 * value then sets the toolbar title, whether the history button shows and which local broadcasts
 * are received while resumed. Every reload goes through updateView to presenter.updateData: on
 * onStart, on swipe refresh and on a matching broadcast. Injection happens in onAttach only under
 * DeliveryListActivity, so the injected fields exist before onCreateView links the presenter.
 * Broadcasts are throttled so that a burst causes one reload.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import ru.calvotor.darkstore.coreui.widget.FooterLinearLayoutManager
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentOrderListBinding
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentActivity
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryListFragmentType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.ShippingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryListFragmentView
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryListPresenter

class DeliveryListFragment : Fragment(), DeliveryListFragmentView {

    companion object {
        /**
         * Broadcast actions matched in onResume; the assignment action is registered for both list
         * types.
         */
        const val UPDATE_DELIVERY_LIST = "update_delivery_list"
        const val UPDATE_SHIPPING_LIST = "update_shipping_list"
        const val UPDATE_ASSIGNMENT_LIST = "update_assignment_list"

        /**
         * Length of the window after a handled broadcast during which further broadcasts are
         * ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

        /**
         * The type travels as its enum name under a literal key that onViewCreated reads back, so
         * both literals must stay equal.
         */
        fun create(fragmentType: DeliveryListFragmentType): DeliveryListFragment =
            DeliveryListFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "extras_delivery_fragment_type",
                        fragmentType.name
                    )
                }
            }
    }

    /**
     * These fields are filled in onAttach only when the host is DeliveryListActivity; under any
     * other host they stay unset and the first access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var presenter: DeliveryListPresenter

    /**
     * Assigned in onCreateView, so view callbacks must not run before the presenter is linked
     * there.
     */
    private lateinit var binding: FragmentOrderListBinding

    private lateinit var toolbarViewHolder: HiveToolbarView
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var emptyListView: HiveEmptyListView

    private var isPushHandling = false // Обработчик пушей (блокирует перезагрузку при получении пачки пушей)
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment, so
     * pushRunnable runs on that thread and resets the flag there.
     */
    private val handler = Handler()
    /**
     * Reopens the gate that messageReceiver closes.
     */
    private val pushRunnable = Runnable { isPushHandling = false }

    private val messageReceiver = object : BroadcastReceiver() {
        // Example: broadcasts at 0, 300 and 1200 ms give reloads at 0 and 1200 only; the one at
        // 300 is dropped, not queued, because the flag stays set until pushRunnable runs at 1000
        // ms.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true
                updateView()
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * Computed once on first access and then reused; when the host does not implement
     * FragmentActivityView it is null and the methods that need it do nothing.
     */
    private val fragmentActivityView: FragmentActivityView? by lazy { activity as? FragmentActivityView } // Интерфейс для взаимодействия с FragmentActivity


    /**
     *  Инициализация вью
     */
    private fun initView() {

        // The three holders are views from the inflated layout, kept in fields for later
        // callbacks.
        toolbarViewHolder = binding.layoutActivityToolbar
        actionBtnViewHolder = binding.bottomButton
        emptyListView = binding.layoutEmptyList

        toolbarViewHolder.setBackBtn(
            true,
            {
                activity?.onBackPressed()
            }, colorRes = R.attr.text2Color
        )
        // The close button shows only for DELIVERY and opens the history screen instead of closing
        // anything.
        toolbarViewHolder.setCloseBtn(
            (presenter.fragmentType==DeliveryListFragmentType.DELIVERY), 5,
            {
                startDeliveryHistory()
            }, colorRes = R.attr.text2Color
        )

        toolbarViewHolder.setBackground(toolbarViewHolder.context.getResIdByAttr(R.attr.listToolbarBackgroundColor))

        // Relies on onViewCreated having set fragmentType before initView; any other or unset type
        // leaves the title empty.
        toolbarViewHolder.toolbarTitle.text = when (presenter.fragmentType) {
            DeliveryListFragmentType.DELIVERY -> getString(R.string.main_fragment_delivery)
            DeliveryListFragmentType.SHIPPING -> getString(R.string.main_fragment_hub_delivery)
            else -> null
        }

        // Настройка списка
        binding.recyclerView.apply {
            // Uses the layout manager that ignores child scroll-into-view requests, so focus
            // changes in rows do not move the list.
            layoutManager = createNoAutoScrollLayoutManager(context)
            adapter = presenter.adapter
        }
        val scrollListener = VisibilityScrollChangeListener()
        // The same listener is given the swipe container and the list's scroll events.
        scrollListener.linkSwipeRefresh(binding.swipeContainer)
        binding.recyclerView.addOnScrollListener(scrollListener)

        // SwipeRefresh
        binding.swipeContainer.apply {
            setOnRefreshListener {
                // A pull-to-refresh reloads; hideProgress later clears isRefreshing.
                updateView()
            }
            setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen.padding_xxl))
        }

        // Настройка кнопки принятия заказов
        actionBtnViewHolder.apply {
            setContainerBackground(context.getResIdByAttr(R.attr.listBackgroundColor))
            setPrevBtnBackground(R.drawable.btn_action_list_prev_background)
            setPrevBtn(
                {
                    // The close icon on the action button drops every selection and hides the
                    // button along with its padding.
                    presenter.clearCheckedItems()
                    setActionBtnVisibility(false)
                },
                R.drawable.ic_close_32dp,
                iconColorAttr = R.attr.text1Color
            )
        }

        emptyListView.apply {
            setEmptyListImg(R.drawable.ic_empty_list_cat)
        }
    }


    /**
     * Single entry point for all reloads, so throttling and refresh share one path.
     */
    private fun updateView() {
        presenter.updateData()
    }


    override fun handleNoActiveShift() {
        // With no active shift the list cannot be used, so the main flow is relaunched if the
        // fragment still has a context.
        context?.let { appMediator.relaunchMain(it) }
    }


    override fun hideProgress() {
        toolbarViewHolder.progress = false
        binding.swipeContainer.isRefreshing = false
        // Progress of the host activity is cleared too when the host is DeliveryListActivity.
        if (activity is DeliveryListActivity) {
            (activity as DeliveryListActivity).hideProgress()
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter exists before onCreateView calls
        // linkView.
        if (activity is DeliveryListActivity) {
            (activity as DeliveryListActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Linking happens before binding is inflated, so any callback the presenter makes inside
        // linkView would hit the unset binding.
        presenter.linkView(this)
        binding = FragmentOrderListBinding.inflate(inflater)
        return binding.root
    }


    override fun onDestroyView() {
        // Unlinked before the view is torn down so the presenter stops calling into views that no
        // longer exist.
        presenter.unlinkView()
        super.onDestroyView()
        Log.d("view destroyed")
    }


    override fun onPause() {
        super.onPause()
        // Receiver registration is tied to the resumed state, matching onResume.
        activity?.applicationContext?.let { applicationContext ->
            LocalBroadcastManager.getInstance(applicationContext)
                .unregisterReceiver(messageReceiver)
        }
        // Clearing the pending reset and the flag makes the next resume start with the gate open,
        // not stuck closed.
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }


    override fun onResume() {
        super.onResume()
        // When fragmentType is null no receiver is registered; for other types the filter has no
        // actions, so nothing is delivered.
        activity?.applicationContext?.let { applicationContext ->
            presenter.fragmentType?.let { fragmentType ->
                val intentFilter = IntentFilter()
                when (fragmentType) {
                    DeliveryListFragmentType.DELIVERY -> {
                        intentFilter.addAction(UPDATE_DELIVERY_LIST)
                        intentFilter.addAction(UPDATE_ASSIGNMENT_LIST)
                    }
                    DeliveryListFragmentType.SHIPPING -> {
                        intentFilter.addAction(UPDATE_SHIPPING_LIST)
                        intentFilter.addAction(UPDATE_ASSIGNMENT_LIST)
                    }
                    else -> {}
                }
                LocalBroadcastManager.getInstance(applicationContext)
                    .registerReceiver(messageReceiver, intentFilter)
            }
        }
        // Called after registration so broadcasts sent during this call already reach the
        // receiver.
        presenter.onFragmentResume()
    }


    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the initial load happens before the receiver is
        // registered.
        updateView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unknown or missing type names leave presenter.fragmentType unchanged.
        arguments?.let { bundle ->
            bundle.getString("extras_delivery_fragment_type")
                ?.let { typeString ->
                    when (typeString) {
                        DeliveryListFragmentType.DELIVERY.name -> {
                            presenter.fragmentType = DeliveryListFragmentType.DELIVERY
                        }
                        DeliveryListFragmentType.SHIPPING.name -> {
                            presenter.fragmentType = DeliveryListFragmentType.SHIPPING
                        }
                    }
                }
        }
        // Must follow the type parsing because initView reads fragmentType.
        initView()
        if (activity is FreeCouriersQueueFragmentActivity) {
            val freeCouriersViewModel =
                (activity as FreeCouriersQueueFragmentActivity).freeCouriersViewModel
            // Observing with viewLifecycleOwner ties the subscription to this view, so it ends
            // when the view is destroyed.
            presenter.observeViewModel(freeCouriersViewModel, viewLifecycleOwner)
        }
        Log.d("view created")
    }


    override fun resetScrollPosition() {
        binding.recyclerView.scrollToPosition(0)
    }


    override fun setActionBtnState(count: Int, status: OrderTaskStatus?) {
        // The button shows only while at least one item is selected.
        setActionBtnVisibility(count > 0)

        actionBtnViewHolder.setNextBtn(
            {
                // RUNNING status asks for confirmation through the host's dialog first; under a
                // host other than DeliveryListActivity the safe cast gives null and the tap does
                // nothing.
                if ((status == OrderTaskStatus.RUNNING)) {
                    (activity as? DeliveryListActivity)?.displayAcceptDialog(
                        {
                            presenter.acceptOrders()
                        }
                    )
                } else {
                    presenter.acceptOrders()
                }
            })

        actionBtnViewHolder.getContext()?.resources?.getQuantityString(
            when (status) {
                // RUNNING and PENDING use the add wording, any other status, null included, the
                // take wording; count is both plural selector and format argument, so 3 selects
                // the form for three and inserts 3.
                OrderTaskStatus.RUNNING,
                OrderTaskStatus.PENDING -> R.plurals.delivery_add_order

                else -> R.plurals.delivery_take_order
            }, count, count
        )
            ?.let { itText ->
                actionBtnViewHolder.changeNextButtonText(
                    itText
                )
            }
    }


    override fun setActionBtnVisibility(visible: Boolean) {
        actionBtnViewHolder.visibility = visible
        binding.recyclerView.apply {
            // Bottom padding switches between fragment_margin_bottom when the button shows and
            // fragment_list_margin_bottom when it is hidden; updateRecyclerLayoutManager sets the
            // same padding, so the later call wins.
            setPadding(
                paddingLeft, paddingTop, paddingRight, context.resources.getDimension(
                    when (visible) {
                        true -> R.dimen.fragment_margin_bottom
                        false -> R.dimen.fragment_list_margin_bottom
                    }
                ).toInt()
            )
        }
    }


    override fun setEmptyListView(visible: Boolean) {
        emptyListView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }


    override fun showAlreadyAcceptedOrders(listOfOrders: List<String>) {
        // Example: ["A", "B", "C"] gives "A, B и C", ["A"] gives "A", and an empty list shows
        // nothing.
        when (listOfOrders.size) {
            0 -> null
            1 -> listOfOrders.joinToString()
            else -> listOfOrders.dropLast(1).joinToString(separator = ", ") + " и " + listOfOrders.last()
        }?.let {
            val message =
                getString(R.string.delivery_list_snackbar_already_accepted, it)
            // With the action button showing, the snackbar is placed using the button ids;
            // otherwise the plain variant is used.
            if (actionBtnViewHolder.visibility) {
                activity?.let { activity ->
                    activity.showSnackbar(
                        message,
                        interactButtonId = R.id.interactionButton,
                        bottomButtonId = R.id.bottomButton
                    )
                }
            } else {
                activity?.let { activity ->
                    activity.showSnackbar(message)
                }
            }
        }
    }


    override fun showError(e: Exception) {
        // Errors always use the variant placed by the button ids, whether or not the button is
        // visible.
        activity?.let { activity ->
            activity.showSnackbar(
                DialogUtils.getErrorMessage(context, e),
                interactButtonId = R.id.interactionButton,
                bottomButtonId = R.id.bottomButton
            )
        }
    }


    override fun showFreeCourierQueueFragment() {
        // The queue opens full screen with vertical animation through the host; the boolean
        // argument is passed as given.
        fragmentActivityView?.let { fragmentActivityView ->
            val fragment = FreeCouriersQueueFragment.create()
            val variant = HiveFragmentActivity.AnimationVariant.VERTICAL
            fragmentActivityView.addFullScreenFragment(
                fragment,
                FreeCouriersQueueFragment::class.java.simpleName,
                true,
                variant
            )
        }
    }


    override fun showLoadingFailed(errorCode: String, message: String?) {
        fragmentActivityView?.let { fragmentActivityView ->
            if (!fragmentActivityView.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
                val title = context?.let {
                    // A null message falls back to the generic error string; with no context the
                    // title stays null.
                    val msg = message ?: context?.resources?.getString(R.string.unknown_error_mgs)
                    it.resources.getString(R.string.request_error_msg, errorCode, msg)
                }
                val fragment = LoadingFailedFragment.create(
                    LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                    title
                )
                val variant = HiveFragmentActivity.AnimationVariant.VERTICAL
                fragmentActivityView.addFullScreenFragment(
                    fragment,
                    LoadingFailedFragment::class.java.simpleName,
                    true,
                    variant
                )
            }
        }
    }


    override fun showLoadingFailedNetworkError(message: String?) {
        fragmentActivityView?.let { fragmentActivityView ->
            if (!fragmentActivityView.hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
                val fragment = LoadingFailedFragment.create(
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                    message
                )
                val variant = HiveFragmentActivity.AnimationVariant.VERTICAL
                fragmentActivityView.addFullScreenFragment(
                    fragment,
                    LoadingFailedFragment::class.java.simpleName,
                    true,
                    variant
                )
            }
        }
    }


    override fun showProgress() {
        // During a swipe refresh its own spinner already shows, so the toolbar indicator is
        // skipped.
        if (!binding.swipeContainer.isRefreshing) {
            toolbarViewHolder.progress = true
        }
    }

    /**
     * Every start method below does nothing when the fragment is detached and has no context or
     * activity.
     */
    override fun startAssignmentTask(assignmentTask: AssignmentTask) {
        context?.let { context ->
            ResponsibleAssignmentActivity.start(context, assignmentTask.taskId)
        }
    }

    override fun startDeliveryHistory() {
        activity?.let { activity ->
            HistoryOrdersActivity.start(activity, HistoryOrdersActivity.Companion.HistoryActivityType.RESPONSIBLE)
        }
    }

    /**
     * Non-accepted starts pass the whole item with false; the accepted variants pass only the task
     * id with true.
     */
    override fun startDeliveryTask(deliveryItem: OrderTaskCompact) {
        context?.let { context ->
            DeliveryTaskActivity.start(context, deliveryItem, false)
        }
    }


    override fun startDeliveryTaskAccepted(taskId: String) {
        context?.let { context ->
            DeliveryTaskActivity.start(context, taskId, true)
        }
    }

    override fun startShippingTask(deliveryItem: OrderTaskCompact) {
        context?.let { context ->
            ShippingTaskActivity.start(context, deliveryItem, false)
        }
    }

    override fun startShippingTaskAccepted(taskId: String) {
        context?.let { context ->
            ShippingTaskActivity.start(context, taskId, true)
        }
    }

    /**
     * Returning false from both overloads refuses scroll requests from children, so the list never
     * jumps to a focused row.
     */
    private fun createNoAutoScrollLayoutManager(context: Context): LinearLayoutManager =
        object : LinearLayoutManager(context) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            ): Boolean {
                return false
            }

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                return false
            }
        }

    /**
     * With footer the manager is always replaced and the padding set to
     * fragment_list_margin_bottom; without footer the manager is replaced only when it is
     * currently the footer one, so repeated false calls keep the existing manager and padding.
     */
    override fun updateRecyclerLayoutManager(footer: Boolean) {
        binding.recyclerView.apply {
            if (footer) {
                layoutManager = FooterLinearLayoutManager(context)
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    context.resources
                        .getDimension(R.dimen.fragment_list_margin_bottom)
                        .toInt()
                )
            } else {
                if (layoutManager is FooterLinearLayoutManager) {
                    layoutManager = createNoAutoScrollLayoutManager(context)
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        context.resources
                            .getDimension(R.dimen.fragment_margin_bottom)
                            .toInt()
                    )
                }
            }
        }
    }
}
