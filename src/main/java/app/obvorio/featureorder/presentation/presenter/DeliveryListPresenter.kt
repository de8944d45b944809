/*
 * Turns active delivery or shipping orders into list rows, lets the user accept checked pending
 * orders, and reports request errors to a weakly held fragment view. `linkView` sets up the view
 * and a fresh coroutine `Job`, and `fragmentType` must be set before `updateData` or
 * `acceptOrders` do anything. `updateData` collects the orders flow into `handleRequestCompleted`,
 * which trims the adapter's checked ids and posts the orders to `currentOrders`. The observer that
 * `observeViewModel` registers rebuilds the rows from those orders and the latest courier-queue
 * state. `unlinkView` cancels the refresh timer and all running coroutines.
 */
package app.obvorio.featureorder.presentation.presenter

import android.os.CountDownTimer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.analytics.DeliveryAcceptGroupParams
import app.obvorio.featureorder.domain.model.analytics.DeliveryAcceptOrderParams
import app.obvorio.featureorder.domain.model.delivery.DeliveryListFragmentType
import app.obvorio.featureorder.domain.model.delivery.DeliveryOrdersForm
import app.obvorio.featureorder.domain.model.order.OrderDetailsCompact
import app.obvorio.featureorder.domain.model.task.DeliveryActiveOrder
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersFlowUseCase
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersUseCase
import app.obvorio.featureorder.presentation.adapter.ActiveOrderTaskValue
import app.obvorio.featureorder.presentation.adapter.AssignmentTaskField
import app.obvorio.featureorder.presentation.adapter.DeliveryListAdapter
import app.obvorio.featureorder.presentation.adapter.PendingOrderTaskValue
import app.obvorio.featureorder.presentation.adapter.item.DeliveryListFragmentField
import app.obvorio.featureorder.presentation.interfaces.DeliveryListFragmentView
import app.obvorio.network.model.Response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationState
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel

/**
 * Use cases are injected as Providers and obtained with `get()` at each call.
 * `adapter.setOfCheckedItems` holds the ids of the pending orders the user has checked, and it is
 * the selection that gets accepted.
 */
class DeliveryListPresenter @Inject constructor(
    private val getDeliveryActiveOrdersFlowProvider: Provider<GetDeliveryActiveOrdersFlowUseCase>,
    private val getDeliveryActiveOrdersRemoteProvider: Provider<GetDeliveryActiveOrdersUseCase>,
    private val acceptDeliveryOrdersUseCaseProvider: Provider<AcceptDeliveryOrdersUseCase>,
    private val settingsDataSource: SettingsDataSource,
    val adapter: DeliveryListAdapter,
    val analytics: Analytics,
    val userMediator: UserMediator,
    val accountStorage: AccountStorage,
    var userShift: Provider<IUserShift>,
    val account: IAccount
) {
    /**
     * Every view call goes through `view?.get()?`, so after `unlinkView` clears the reference, or
     * once the fragment has been collected, those calls do nothing.
     */
    internal var view: WeakReference<DeliveryListFragmentView>? = null

    /**
     * Parent of every `launchSilent` coroutine here. `unlinkView` cancels it, and a cancelled
     * `Job` cannot start new children, so `linkView` replaces it.
     */
    var job: Job
    /**
     * Set by `observeViewModel`; `updateData` refreshes it alongside the orders.
     */
    private var couriersViewModel: FreeCouriersViewModel? = null
    /**
     * Single periodic redraw timer, replaced and restarted on each successful load.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Chooses the task type through `getCurrentTaskType`. While it is null, loads, accepts and row
     * building are skipped.
     */
    var fragmentType: DeliveryListFragmentType? = null
    /**
     * Bridge between loading and rendering: `handleRequestCompleted` posts here, and the observer
     * from `observeViewModel` builds the rows.
     */
    private val currentOrders = MutableLiveData<DeliveryActiveOrder>()
    /**
     * Orders the rows were last built from. `acceptOrders` and the analytics use it to map checked
     * ids back to order details.
     */
    private var currentDeliveryActiveOrder: DeliveryActiveOrder? = null

    /**
     * `job` is a non-null var, so it needs a value before any `linkView` call.
     */
    init {
        Log.d("init presenter")
        job = Job()
    }

    /**
     * Builds shipping rows in a fixed order: informer, assignment block, active-task block,
     * pending section, then footers. As side effects it remembers the source orders and tells the
     * view whether the layout needs informer mode.
     */
    private fun createShippingFragmentFields(deliveryActiveOrders: DeliveryActiveOrder): MutableList<DeliveryListFragmentField> {
        val items = ArrayList<DeliveryListFragmentField>()

        // Captured by the pending-row click callbacks and read when a row is clicked. By then it
        // holds the active task's status, or null when there is no active task.
        var taskStatus: OrderTaskStatus? = null
        // Becomes true only when a post-processing or assignment footer is added. It is passed to
        // `updateRecyclerLayoutManager`.
        var isShowInformer = false

        currentDeliveryActiveOrder = deliveryActiveOrders

        // The informer row appears only while storage still allows it and there are pending
        // orders. Clicking it marks it as shown, so later rebuilds drop it.
        if (accountStorage.isShowInformer()) {
            if (deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty()) {
                items.add(
                    DeliveryListFragmentField(
                        DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_INFORMER,
                        R.string.delivery_order_informer,
                        object : DeliveryListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                accountStorage.updateShowedInformer(true)
                            }
                        })
                )
            }
        }

        // An assignment task gets its own subheader and a row that opens the assignment when
        // clicked.
        deliveryActiveOrders.assignmentTask?.let { assignmentTask ->
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                    R.string.orders_collection_post_processing_delivery_header
                )
            )
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE,
                    AssignmentTaskField(assignmentTask),
                    object : DeliveryListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view?.get()?.startAssignmentTask(assignmentTask)
                        }
                    })
            )
        }

        // Any status other than PENDING, including POST_PROCESSING, uses the running header here.
        deliveryActiveOrders.activeTask?.let { task ->
            taskStatus = task.status
            // The shift's current address is read on every rebuild and handed to the row value
            // together with the task.
            val userAddress = userShift.get().getAddress()
            val headerString =
                if (task.status == OrderTaskStatus.PENDING) R.string.orders_collection_pending_delivery_header
                else R.string.orders_collection_running_delivery_header

            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                    headerString
                )
            )
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_SHIPPING_LIST_TASK,
                    ActiveOrderTaskValue(task, userAddress),
                    object : DeliveryListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view?.get()?.startShippingTask(task)
                        }
                    })
            )
        }

        // The pending section is hidden while the active task is post-processing. For example,
        // with 3 pending ids and a POST_PROCESSING task, only the footer appears below the task.
        if (deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty() && (taskStatus != OrderTaskStatus.POST_PROCESSING)) {
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                    R.string.orders_collection_pending_header
                )
            )
            // Recommended groups come first, then the other pending groups, and groups with no
            // orders are skipped. Both loops use the same shipping view type. A click only
            // refreshes the action button using the number of checked ids.
            for (group in deliveryActiveOrders.getRecommendedOrderGroups()) {
                if (group.orders.isNotEmpty()) {
                    items.add(
                        DeliveryListFragmentField(
                            DeliveryListFragmentField.DeliveryListViewType.VIEW_SHIPPING_LIST_PENDING_ORDER,
                            PendingOrderTaskValue(group),
                            object : DeliveryListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    view?.get()
                                        ?.setActionBtnState(adapter.setOfCheckedItems.size, taskStatus)
                                }
                            })
                    )
                }
            }
            for (group in deliveryActiveOrders.getPendingOrderGroups()) {
                if (group.orders.isNotEmpty()) {
                    items.add(
                        DeliveryListFragmentField(
                            DeliveryListFragmentField.DeliveryListViewType.VIEW_SHIPPING_LIST_PENDING_ORDER,
                            PendingOrderTaskValue(group),
                            object : DeliveryListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    view?.get()
                                        ?.setActionBtnState(adapter.setOfCheckedItems.size, taskStatus)
                                }
                            })
                    )
                }
            }
        }

        // Post-processing adds the hub footer and switches the layout into informer mode.
        if (taskStatus == OrderTaskStatus.POST_PROCESSING) {
            isShowInformer = true
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_FOOTER,
                    R.string.orders_collection_post_processing_hub_footer
                )
            )
        }

        // The assignment notice footer always comes after any post-processing footer.
        deliveryActiveOrders.assignmentTask?.let {
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_FOOTER,
                    R.string.assignment_responsible_list_notice_footer
                )
            )
            isShowInformer = true
        }

        // The view hears about the layout before the caller passes these rows to
        // `adapter.replace`.
        view?.get()?.updateRecyclerLayoutManager(isShowInformer)

        return items
    }

    /**
     * Delivery version of the row builder. It adds a courier-queue notification row for
     * non-admins, a separate header for post-processing, delivery-specific view types (including a
     * distinct one for recommended groups), and the darkstore footer.
     */
    private fun createDeliveryFragmentFields(
        deliveryActiveOrders: DeliveryActiveOrder,
        queueInformState: CouriersQueueNotificationState
    ): MutableList<DeliveryListFragmentField> {
        val items = ArrayList<DeliveryListFragmentField>()
        var taskStatus: OrderTaskStatus? = null
        var isShowInformer = false

        currentDeliveryActiveOrder = deliveryActiveOrders

        // `queueInformState` is the latest value from the free-couriers view model. Clicking the
        // row opens the free courier queue.
        if (!account.hasAdminRole()) {
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_NOTIFICATION,
                    queueInformState,
                    object : DeliveryListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view?.get()?.showFreeCourierQueueFragment()
                        }
                    })
            )
        }

        if (accountStorage.isShowInformer()) {
            if (deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty()) {
                items.add(
                    DeliveryListFragmentField(
                        DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_INFORMER,
                        R.string.delivery_order_informer,
                        object : DeliveryListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                accountStorage.updateShowedInformer(true)
                            }
                        })
                )
            }
        }

        // The assignment block is identical to the shipping list's.
        deliveryActiveOrders.assignmentTask?.let { assignmentTask ->
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                    R.string.orders_collection_post_processing_delivery_header
                )
            )
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE,
                    AssignmentTaskField(assignmentTask),
                    object : DeliveryListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view?.get()?.startAssignmentTask(assignmentTask)
                        }
                    })
            )
        }

        // Clicking the active task row opens the delivery task, not the shipping task.
        deliveryActiveOrders.activeTask?.let { task ->
            taskStatus = task.status
            val userAddress = userShift.get().getAddress()
            // Example: POST_PROCESSING gives the post-processing header, and IN-between statuses
            // such as a running one fall to the `else` branch.
            val headerString = when (task.status) {
                OrderTaskStatus.PENDING -> R.string.orders_collection_pending_delivery_header
                OrderTaskStatus.POST_PROCESSING -> R.string.orders_collection_post_processing_delivery_header
                else -> R.string.orders_collection_running_delivery_header
            }
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                    headerString
                )
            )
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_TASK,
                    ActiveOrderTaskValue(task, userAddress),
                    object : DeliveryListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view?.get()?.startDeliveryTask(task)
                        }
                    })
            )
        }

        // Same rule as for shipping: no pending section while the task is post-processing.
        if (deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty() && (taskStatus != OrderTaskStatus.POST_PROCESSING)) {

            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                    R.string.orders_collection_pending_header
                )
            )
            // Recommended groups use their own view type, so the adapter can show them differently
            // from ordinary pending groups.
            for (group in deliveryActiveOrders.getRecommendedOrderGroups()) {
                if (group.orders.isNotEmpty()) {
                    items.add(
                        DeliveryListFragmentField(
                            DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_RECOMMENDED_ORDER,
                            PendingOrderTaskValue(group),
                            object : DeliveryListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    view?.get()?.setActionBtnState(adapter.setOfCheckedItems.size, taskStatus)
                                }
                            }
                        ))
                }
            }

            for (group in deliveryActiveOrders.getPendingOrderGroups()) {
                if (group.orders.isNotEmpty()) {
                    items.add(
                        DeliveryListFragmentField(
                            DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_PENDING_ORDER,
                            PendingOrderTaskValue(group),
                            object : DeliveryListFragmentField.FieldClickCallback {
                                override fun onFieldClicked() {
                                    view?.get()
                                        ?.setActionBtnState(adapter.setOfCheckedItems.size, taskStatus)
                                }
                            })
                    )
                }
            }
        }

        // Post-processing here shows the darkstore footer rather than the hub footer.
        if (taskStatus == OrderTaskStatus.POST_PROCESSING) {
            isShowInformer = true
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_FOOTER,
                    R.string.orders_collection_post_processing_darkstore_footer
                )
            )
        }

        deliveryActiveOrders.assignmentTask?.let {
            items.add(
                DeliveryListFragmentField(
                    DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_FOOTER,
                    R.string.assignment_responsible_list_notice_footer
                )
            )
            isShowInformer = true
        }

        // Passes the informer-mode flag to the view before the rows are returned.
        view?.get()?.updateRecyclerLayoutManager(isShowInformer)

        return items
    }

    /**
     * Maps the fragment type to a task type; null means no loads or accepts run.
     */
    private fun getCurrentTaskType(): OrderTaskType? {
        return when (fragmentType) {
            DeliveryListFragmentType.SHIPPING -> OrderTaskType.SHIPPING
            DeliveryListFragmentType.DELIVERY -> OrderTaskType.DELIVERY
            else -> null
        }
    }

    /**
     * Sends the accept-completed analytics event, only for DELIVERY and only when both the orders
     * and the checked list are known. Each pending group containing at least one checked order is
     * reported with its index in `listOfPendingGroups`. The group carries a per-order checked
     * flag, whether it was recommended, and `isForce` (not recommended but with a proposed
     * responsible). Example: groups [A(o1,o2), B(o3)] with o2 checked give one entry: index 0,
     * orders [(o1,false),(o2,true)].
     */
    private fun sendAcceptCompletedEvent(
        task: OrderTask,
        currentOrders: DeliveryActiveOrder?,
        checkedOrders: List<OrderDetailsCompact>?
    ) {
        if (getCurrentTaskType() == OrderTaskType.DELIVERY && currentOrders != null && checkedOrders != null) {
            val items = ArrayList<DeliveryAcceptGroupParams>()
            val shift = userShift.get()

            currentOrders.listOfPendingGroups.forEachIndexed { i, group ->
                if (group.orders.any { checkedOrders.contains(it) }) {
                    // Membership relies on the equality of the group objects, and the order checks
                    // at 379 and 386 rely on `OrderDetailsCompact` equality.
                    val isRecommended = currentOrders.getRecommendedOrderGroups().contains(group)
                    val isForce =
                        !isRecommended && (group.proposedResponsible != null)
                    val orders = group.orders.map {
                        DeliveryAcceptOrderParams(
                            it.orderId,
                            checkedOrders.contains(it)
                        )
                    }
                    items.add(
                        DeliveryAcceptGroupParams(
                            i,
                            orders,
                            isRecommended,
                            isForce
                        )
                    )
                }
            }
            // If serialization throws, the error is logged and the event is still sent with null
            // `groups`.
            val itemsJson = try {
                Gson().toJson(items, object : TypeToken<List<DeliveryAcceptGroupParams>>() {}.type)
            } catch (exc: Exception) {
                Log.ec(exc)
                null
            }
            // The shift's analytic params are merged into the event map, and on duplicate keys the
            // shift's values win.
            analytics.track(
                "hv_delivery_accept_completed",
                mapOf(
                    "task_id" to task.taskId,
                    "groups" to itemsJson
                ) + shift.getAnalyticParams()
            )
        }
    }

    /**
     * After a successful accept: mark the informer state, scroll to the top, start a reload, clear
     * the selection, and open the accepted task screen that matches the task type.
     */
    private fun handleAcceptCompleted(task: OrderTask) {
        accountStorage.updateShowedInformer()
        view?.get()?.resetScrollPosition()
        updateData()
        adapter.setOfCheckedItems.clear()
        when (getCurrentTaskType()) {
            OrderTaskType.SHIPPING -> {
                view?.get()?.startShippingTaskAccepted(task.taskId)
            }
            OrderTaskType.DELIVERY -> {
                view?.get()?.startDeliveryTaskAccepted(task.taskId)
            }
            else -> {}
        }
    }

    /**
     * Runs when the server reports that an order belongs to another user. It reloads the orders
     * once from the remote source and renders them. It then reports the checked orders that are no
     * longer pending, by delivery destination.
     */
    private fun handleAlreadyAccepted(checkedOrders: List<OrderDetailsCompact>) = launchSilent(job = job) {
        view?.get()?.showProgress()

        val taskType = getCurrentTaskType() ?: return@launchSilent
        val request = getDeliveryActiveOrdersRemoteProvider.get().execute(
            GetDeliveryActiveOrdersUseCase.RequestValues(taskType)
        )
        when (request) {
            is Response.Success -> {
                handleRequestCompleted(request.data)
                // Example: o1 and o2 were checked and the new pending ids contain only o2, so only
                // o1's destination is shown.
                val filteredOrders = checkedOrders.filter {
                    request.data.listOfPendingOrdersId.none { newPendingOrder -> newPendingOrder == it.orderId }
                }.map { it.deliveryDestination }

                view?.get()?.showAlreadyAcceptedOrders(filteredOrders)
            }

            is Response.Error -> {
                handleRequestError(request.exception)
            }
            else -> {}
        }
    }

    /**
     * Accepts every id in the adapter's checked set for the current task type. It tracks the
     * attempt before the request and branches on the response.
     */
    fun acceptOrders() = launchSilent(job = job) {
        view?.get()?.showProgress()

        val taskType = getCurrentTaskType() ?: return@launchSilent
        val requestValues = AcceptDeliveryOrdersUseCase.RequestValues(
            taskType,
            DeliveryOrdersForm((adapter.setOfCheckedItems.toList()))
        )

        // Resolves the checked ids to full order details from the last rendered orders. If nothing
        // has been rendered yet, the list is empty.
        val checkedOrders = currentDeliveryActiveOrder?.listOfPendingOrders?.filter {
            requestValues.deliveryAcceptOrders.orders.contains(it.orderId)
        } ?: emptyList()

        analytics.track(
            "hv_delivery_task_accept",
            mapOf(
                "task_order_numbers" to checkedOrders.map { order -> order.number }.toString(),
                "task_order_ids" to checkedOrders.map { order -> order.orderId }.toString()
            )
        )

        // Success sends the completion analytics first, while `currentDeliveryActiveOrder` still
        // holds the pre-accept orders, and then reloads.
        val result = acceptDeliveryOrdersUseCaseProvider.get().execute(requestValues)

        when (result) {
            is Response.Success -> {
                sendAcceptCompletedEvent(
                    result.data,
                    currentDeliveryActiveOrder,
                    checkedOrders
                )
                handleAcceptCompleted(result.data)
            }
            is Response.Error -> {
                // The error code is matched against the exception message. The "assigned to
                // another user" code triggers a reload with a notice, and any other error goes to
                // the shared error handler.
                when {
                    ApiException.isValidCode(
                        result.exception.message,
                        ApiException.ApiCodeError.ORDER_ASSIGNED_TO_ANOTHER_USER
                    ) -> {
                        handleAlreadyAccepted(checkedOrders)
                    }
                    else -> handleRequestError(result.exception)
                }
            }
            else -> {}
        }
    }

    /**
     * Clears the selection and redraws every row so no checkbox stays ticked.
     */
    fun clearCheckedItems() {
        adapter.setOfCheckedItems.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Creates a new `Job`, because `unlinkView` cancelled the previous one, and keeps the view
     * only weakly.
     */
    fun linkView(fragmentView: DeliveryListFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")

        job = Job()
        fragmentView.let {
            view = WeakReference(fragmentView)
        }
    }

    /**
     * Each new courier-queue state replaces the orders observer with one that captures that state.
     * Removing the old observer first keeps the rows from being built more than once. LiveData
     * delivers the current orders to the new observer, so the list is rebuilt with the new
     * notification state.
     */
    fun observeViewModel(viewModel: FreeCouriersViewModel, lifecycleOwner: LifecycleOwner) {
        couriersViewModel = viewModel
        viewModel.getNotificationState().observe(lifecycleOwner) { freeCouriersQueueResponse ->
            Log.dr("notificationState observed")
            currentOrders.removeObservers(lifecycleOwner)
            currentOrders.observe(lifecycleOwner) { orders ->
                getCurrentTaskType()?.let {
                    when (it) {
                        OrderTaskType.SHIPPING -> {
                            adapter.replace(createShippingFragmentFields(orders))
                        }
                        else -> {
                            adapter.replace(createDeliveryFragmentFields(orders, freeCouriersQueueResponse))
                        }
                    }
                }
            }
        }
    }

    /**
     * On resume, fetches remote configs and then sends the push token, in that order, inside the
     * current job.
     */
    fun onFragmentResume() = launchSilent(job = job) {
        settingsDataSource.fetchRemoteConfigs()
        userMediator.sendPushToken()
    }

    /**
     * Stops the redraw timer, drops the view and cancels running coroutines. A later `linkView` is
     * needed before loads can run again.
     */
    fun unlinkView() {
        Log.d("view: ${view?.get()?.getSimpleName()}")
        countDownTimer?.cancel()
        view?.clear()
        job.cancel()
    }

    /**
     * Applies loaded orders, but only while a view is attached. It removes checked ids that are no
     * longer pending; for example, checked {a,b} with new pending {b,c} leaves {b}. It then
     * updates the action button and restarts the redraw timer. `postValue` hands the orders to the
     * observer later on the main thread, so the rows are rebuilt after this method returns.
     */
    internal fun handleRequestCompleted(data: DeliveryActiveOrder) {
        val viewObject = view?.get() ?: return

        val groupsToRemove = adapter.setOfCheckedItems.filter { stringId ->
            data.listOfPendingOrdersId.none { it == stringId }
        }
        adapter.setOfCheckedItems.removeAll(groupsToRemove)

        viewObject.setActionBtnState(
            adapter.setOfCheckedItems.size,
            data.activeTask?.status
        )

        updateCountDownTimer()

        currentOrders.postValue(data)

        viewObject.setEmptyListView(data.isEmptyCollections())
        viewObject.hideProgress()
    }

    /**
     * Error handling runs in priority order. Codes for stale groups or orders trigger a reload
     * plus an error message. A missing shift is handled next, even when rows are shown. Otherwise,
     * a non-empty list keeps its rows and shows an error, while an empty list shows a full
     * loading-failure state matched to the exception type.
     */
    internal fun handleRequestError(e: Exception) {
        val viewObject = view?.get() ?: return
        viewObject.hideProgress()
        when {
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.TASK_HAS_FINISHED_ORDERS
            ) ||
                    ApiException.isValidCode(
                        e.message,
                        ApiException.ApiCodeError.INCORRECT_GROUPS_LIST
                    ) ||
                    ApiException.isValidCode(
                        e.message,
                        ApiException.ApiCodeError.INCORRECT_ORDERS_LIST
                    ) -> {
                updateData()
                viewObject.showError(e)
            }
            e is NoActiveShiftApiException -> viewObject.handleNoActiveShift()
            adapter.itemCount > 0 -> viewObject.showError(e)

            e is ApiException -> viewObject.showLoadingFailed(e.errorCode.toString(), e.errorMessage)
            e is NetworkException -> viewObject.showLoadingFailedNetworkError(e.message)

            else -> viewObject.showLoadingFailed(message = e.message)
        }

    }

    // Redraws the list every 30 seconds and restarts itself
    private fun updateCountDownTimer() {
        // Cancelling first keeps a single timer running, since every successful load restarts it.
        countDownTimer?.cancel()
        val refreshInterval = TimeUnit.SECONDS.toMillis(30)
        // The countdown and tick lengths are equal, so `onTick` has no work. `onFinish` redraws
        // the current rows without reloading and then schedules the next 30-second cycle.
        countDownTimer = object : CountDownTimer(refreshInterval, refreshInterval) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                adapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }.also { it.start() }
    }

    /**
     * Refreshes the courier view model, then collects the orders flow until it completes or the
     * job is cancelled. Loading shows progress, and each success or error result goes to the
     * handlers above.
     */
    fun updateData() = launchSilent(job = job) {
        val taskType = getCurrentTaskType() ?: return@launchSilent

        couriersViewModel?.updateData()

        getDeliveryActiveOrdersFlowProvider.get().execute(
            GetDeliveryActiveOrdersFlowUseCase.RequestValues(taskType)
        ).collect { request ->
            when (request) {
                is Response.Success -> {
                    handleRequestCompleted(request.data)
                }
                is Response.Error -> {
                    handleRequestError(request.exception)
                }
                is Response.Loading -> {
                    view?.get()?.showProgress()
                }
                else -> {}
            }
        }
    }

}
