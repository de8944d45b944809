/*
 * Loads a courier's active delivery or shipping orders, turns them into rows for a RecyclerView
 * adapter, and lets the user accept the orders they checked. updateData collects a flow of
 * responses. Each success goes to handleRequestCompleted, which posts the model to currentOrders;
 * the observer set up in observeViewModel rebuilds the rows with the builder that matches
 * fragmentType and hands them to adapter.replace. The fragment, the coroutine job, the adapter's
 * set of checked order ids and the last rendered model are shared by all methods. The expected
 * order is linkView, setting fragmentType, observeViewModel, then updateData, with unlinkView when
 * the fragment goes away.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureemployees.presentation.model.CouriersQueueNotificationState
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel
import ru.calvotor.darkstore.featureorder.domain.model.analytics.DeliveryAcceptGroupParams
import ru.calvotor.darkstore.featureorder.domain.model.analytics.DeliveryAcceptOrderParams
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryListFragmentType
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersFlowUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersUseCase
import ru.calvotor.darkstore.featureorder.presentation.adapter.ActiveOrderTaskValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.AssignmentTaskField
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryListAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.PendingOrderTaskValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryListFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryListFragmentView
import javax.inject.Provider
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

/**
 * [DeliveryListPresenter] предоставляет бизнес-логику фрагментов отображения списка заказов.
 * Его реализации используются в fragments, имеющих RecyclerView, содержащий список заказов.
 *
 * Презентер имеет разные реализации для типов тасков DELIVERY || SHIPPING,
 * которые определяются при помощи [fragmentType].
 */
class DeliveryListPresenter(
    private val getDeliveryActiveOrdersFlowProvider: Provider<GetDeliveryActiveOrdersFlowUseCase>,
    private val getDeliveryActiveOrdersRemoteProvider: Provider<GetDeliveryActiveOrdersUseCase>,
    private val acceptDeliveryOrdersUseCaseProvider: Provider<AcceptDeliveryOrdersUseCase>,
    private val settingsDataSource: SettingsDataSource,
    val settingsContract: Provider<SettingsApiContract>,
    val adapter: DeliveryListAdapter,
    val analytics: Analytics,
    val accountStorage: AccountStorage,
    var userShift: Provider<IUserShift>,
    val account: IAccount
) {

    /**
     * TIMER_INTERVAL is in seconds; updateCountDownTimer converts it to 30 000 ms and uses that
     * for both the total time and the tick interval.
     */
    companion object {
        const val TIMER_INTERVAL = 30L //sec
    }

    /**
     * Passed to every launchSilent call here. unlinkView cancels it and linkView replaces it with
     * a fresh Job, so work started after relinking is not tied to the cancelled one.
     */
    var job: Job = Job()

    /**
     * getCurrentTaskType derives the task type from this. While it is null, updateData,
     * acceptOrders and handleAlreadyAccepted return early, and the currentOrders observer builds
     * no rows.
     */
    var fragmentType: DeliveryListFragmentType? = null

    /**
     * Held weakly so the presenter does not keep the fragment alive. Every use goes through
     * view?.get()?, so view calls do nothing once unlinkView clears the reference or the fragment
     * is collected.
     */
    var view: WeakReference<DeliveryListFragmentView>? = null

    /**
     * Set by observeViewModel. Until then updateData skips refreshing the courier queue.
     */
    private var couriersViewModel: FreeCouriersViewModel? = null

    /**
     * Only one timer is kept; updateCountDownTimer cancels the old one before storing the new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The model most recently turned into rows, set by both field builders. acceptOrders reads it
     * to map checked ids back to order details for analytics and for the already-accepted message,
     * so it reflects what the user saw, not the newest response.
     */
    private var currentDeliveryActiveOrder: DeliveryActiveOrder? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Links request handling to rendering. handleRequestCompleted posts to it, and observers are
     * only attached in observeViewModel.
     */
    private val currentOrders = MutableLiveData<DeliveryActiveOrder>()

    /**
     * Обновить актуальные данные об активных заказах.
     *
     * @return [Job] обновления
     */
    fun updateData() = launchSilent(job = job) {
        // Without a fragment type there is nothing to request, so the coroutine ends before
        // touching the courier view model.
        val taskType = getCurrentTaskType() ?: return@launchSilent
        couriersViewModel?.updateData()
        // Each emission is handled as it arrives: Loading shows progress, Success renders, Error
        // goes to handleRequestError. Other response kinds are ignored.
        getDeliveryActiveOrdersFlowProvider.get()
            .execute(GetDeliveryActiveOrdersFlowUseCase.RequestValues(taskType)).collect { result ->
                when (result) {
                    is Response.Success -> handleRequestCompleted(result.data)
                    is Response.Error -> handleRequestError(result.exception)
                    is Response.Loading -> view?.get()?.showProgress()
                    else -> {}
                }
            }
    }

    /**
     * Освободить ссылку на view для предотвращения утечки памяти.
     */
    fun unlinkView() {
        // Logs which fragment is being detached before the reference is cleared.
        Log.d("view: " + view?.get()?.getSimpleName())
        // The timer is cancelled first so its onFinish cannot fire and restart itself after the
        // view is gone.
        countDownTimer?.cancel()
        // Clears the weak reference so later callbacks find no view.
        view?.clear()
        // Cancelling the job stops any flow collection or accept request still running for this
        // view.
        job.cancel()
    }

    /**
     * Установить ссылку на view.
     *
     * @param fragmentView объект, реализующий интерфейс [DeliveryListFragmentView]
     */
    fun linkView(fragmentView: DeliveryListFragmentView) {
        Log.d("view: " + fragmentView.getSimpleName())
        // A new Job is needed because the previous one was cancelled in unlinkView.
        job = Job()
        view = WeakReference(fragmentView)
    }

    /**
     * Подписаться на изменения в модели [viewModel].
     *
     * @param viewModel вью модель [FreeCouriersViewModel]
     * @param lifecycleOwner владелец жизненного цикла [LifecycleOwner]
     */
    fun observeViewModel(
        viewModel: FreeCouriersViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Stored so each updateData call also refreshes the courier queue.
        couriersViewModel = viewModel
        viewModel.notificationState.observe(lifecycleOwner) { state ->
            Log.dr("notificationState observed")
            // currentOrders is observed only after the first notification state arrives, so no
            // order list is built before then. Each emitted state replaces the observer that
            // builds the list with that captured state.
            currentOrders.removeObservers(lifecycleOwner)
            // Rows are rebuilt each time currentOrders changes. DELIVERY rows include the captured
            // notification state, SHIPPING rows ignore it, and any other task type yields an empty
            // list, which clears the adapter.
            currentOrders.observe(lifecycleOwner) { recommendedOrders ->
                getCurrentTaskType()?.let { taskType ->
                    when (taskType) {
                        OrderTaskType.DELIVERY -> createDeliveryFragmentFields(
                            recommendedOrders,
                            state
                        )
                        OrderTaskType.SHIPPING -> createShippingFragmentFields(recommendedOrders)
                        else -> emptyList()
                    }.let(adapter::replace)
                }
            }
        }
    }

    /**
     * Обнвить настройки.
     */
    fun onFragmentResume() = launchSilent(job = job) {
        // Fetches remote settings under the current job, so the fetch is tied to the presenter's
        // link to the view.
        settingsDataSource.fetchRemoteConfigs()
    }

    /**
     * Создать набор вью для отображения в качестве списка заказов.
     *
     * @param deliveryActiveOrders модель активных заказов [DeliveryActiveOrder]
     * @param notificationState состояние оповещения о статусе заказа [CouriersQueueNotificationState]
     * @return набор вью [DeliveryListFragmentField]
     */
    fun createDeliveryFragmentFields(
        deliveryActiveOrders: DeliveryActiveOrder,
        notificationState: CouriersQueueNotificationState
    ): List<DeliveryListFragmentField> {
        // Rows are appended in display order: notification, informer, post-assembly task, active
        // task, pending groups, footer.
        val result = mutableListOf<DeliveryListFragmentField>()
        // Remembered so acceptOrders works from the same model the user is looking at.
        currentDeliveryActiveOrder = deliveryActiveOrders

        // Уведомление об очереди свободных курьеров
        if (!account.hasAdminRole()
            && !account.hasGoodsManagerRole()
            && !settingsContract.get().settings.hasAutoDispatching()
        ) {
            // Shown only for users without the admin or goods-manager role, and only when auto
            // dispatching is off. Tapping it opens the free-courier queue.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_NOTIFICATION,
                notificationState,
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view?.get()?.showFreeCourierQueueFragment()
                    }
                }
            )
        }

        // Requires the storage flag, at least one pending order id, and auto dispatching off.
        // Tapping the informer passes true to updateShowedInformer.
        if (accountStorage.isShowInformer()
            && deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty()
            && !settingsContract.get().settings.hasAutoDispatching()
        ) {
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_INFORMER,
                R.string.delivery_order_informer,
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        accountStorage.updateShowedInformer(true)
                    }
                }
            )
        }

        // Becomes true only in the footer block and is passed to updateRecyclerLayoutManager at
        // the end.
        var showFooter = false

        // Пост-сборка
        deliveryActiveOrders.assignmentTask?.let { assignmentTask ->
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                R.string.orders_collection_post_processing_delivery_header
            )
            // The assignment task gets a subheader and one row; tapping the row starts that
            // assignment task in the view.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE,
                AssignmentTaskField(assignmentTask),
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view?.get()?.startAssignmentTask(assignmentTask)
                    }
                }
            )
        }

        // Активная доставка
        deliveryActiveOrders.activeTask?.also { orderTask ->
            val orderTaskStatus = orderTask.status
            // The shift address is bundled with the task so the row can show it.
            val address = userShift.get().address
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                when (orderTaskStatus) {
                    // Subheader choice: PENDING gives the pending-delivery header, POST_PROCESSING
                    // gives the post-processing header, and any other status gives the
                    // running-delivery header.
                    OrderTaskStatus.PENDING -> R.string.orders_collection_pending_delivery_header
                    OrderTaskStatus.POST_PROCESSING -> R.string.orders_collection_post_processing_delivery_header
                    else -> R.string.orders_collection_running_delivery_header
                }
            )
            // Tapping the active task row opens that delivery task.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_TASK,
                ActiveOrderTaskValue(orderTask, address),
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view?.get()?.startDeliveryTask(orderTask)
                    }
                }
            )
        }

        // Активные заказы
        if (deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty() &&
            deliveryActiveOrders.activeTask?.status != OrderTaskStatus.POST_PROCESSING
        ) {
            // The pending section appears only when there are pending order ids and the active
            // task is not in POST_PROCESSING. A null active task passes. For example, with no
            // active task and three pending ids the section is shown; with a POST_PROCESSING task
            // it is replaced by the footer.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                R.string.orders_collection_pending_header
            )
            // Recommended groups come before other pending groups. Groups without orders are
            // skipped, so no empty row is created.
            deliveryActiveOrders.recommendedOrderGroups.forEach { group ->
                if (group.orders.isNotEmpty()) {
                    result += DeliveryListFragmentField(
                        DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_RECOMMENDED_ORDER,
                        PendingOrderTaskValue(group),
                        object : DeliveryListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                // Reads the adapter's checked set when the row is tapped and
                                // updates the action button with that count and the active task
                                // status.
                                view?.get()?.setActionBtnState(
                                    adapter.setOfCheckedItems.size,
                                    deliveryActiveOrders.activeTask?.status
                                )
                            }
                        }
                    )
                }
            }
            // Pending groups use their own view type, unlike the recommended ones above.
            deliveryActiveOrders.pendingOrderGroups.forEach { group ->
                if (group.orders.isNotEmpty()) {
                    result += DeliveryListFragmentField(
                        DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_PENDING_ORDER,
                        PendingOrderTaskValue(group),
                        object : DeliveryListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                view?.get()?.setActionBtnState(
                                    adapter.setOfCheckedItems.size,
                                    deliveryActiveOrders.activeTask?.status
                                )
                            }
                        }
                    )
                }
            }
        }

        // Футер
        if (deliveryActiveOrders.activeTask?.status == OrderTaskStatus.POST_PROCESSING) {
            // POST_PROCESSING is the only status that adds a footer, which is why the pending
            // section above excludes it.
            showFooter = true
            // The delivery footer uses the darkstore text; the shipping builder uses the hub text
            // instead.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_FOOTER,
                R.string.orders_collection_post_processing_darkstore_footer
            )
        }

        // Обновить layout manager списка
        view?.get()?.updateRecyclerLayoutManager(showFooter)
        // The layout manager has already been updated at this point, before the caller passes
        // these rows to adapter.replace.
        return result
    }

    /**
     * Создать набор вью для отображения в качестве списка заказов.
     *
     * @param deliveryActiveOrders модель активных заказов [DeliveryActiveOrder]
     * @return набор вью [DeliveryListFragmentField]
     */
    fun createShippingFragmentFields(deliveryActiveOrders: DeliveryActiveOrder): List<DeliveryListFragmentField> {
        // Mirrors the delivery builder with these differences: there is no courier-queue
        // notification, POST_PROCESSING gets the running header rather than a post-processing one,
        // rows use the shipping view types, and the footer uses the hub text.
        val result = mutableListOf<DeliveryListFragmentField>()
        // Remembered for acceptOrders, as in the delivery builder.
        currentDeliveryActiveOrder = deliveryActiveOrders

        // Информер о коллекционированных заказах
        if (accountStorage.isShowInformer()
            && deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty()
            && !settingsContract.get().settings.hasAutoDispatching()
        ) {
            // Uses the same conditions and click behaviour as the delivery informer.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_INFORMER,
                R.string.delivery_order_informer,
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        accountStorage.updateShowedInformer(true)
                    }
                }
            )
        }

        // Becomes true only when the footer is added.
        var showFooter = false

        // Пост-сборка
        deliveryActiveOrders.assignmentTask?.let { assignmentTask ->
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                R.string.orders_collection_post_processing_delivery_header
            )
            // Tapping the row starts the assignment task.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_ASSIGNMENT_LIST_TASK_RESPONSIBLE,
                AssignmentTaskField(assignmentTask),
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view?.get()?.startAssignmentTask(assignmentTask)
                    }
                }
            )
        }

        // Активная отгрузка
        deliveryActiveOrders.activeTask?.also { orderTask ->
            val orderTaskStatus = orderTask.status
            // The shift address is shown on the active shipping row.
            val address = userShift.get().address
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                if (orderTaskStatus == OrderTaskStatus.PENDING) {
                    // Only PENDING gets the pending header.
                    R.string.orders_collection_pending_delivery_header
                } else {
                    // Every other status, including POST_PROCESSING, gets the running header here.
                    R.string.orders_collection_running_delivery_header
                }
            )
            // Tapping the row opens the shipping task.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_SHIPPING_LIST_TASK,
                ActiveOrderTaskValue(orderTask, address),
                object : DeliveryListFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view?.get()?.startShippingTask(orderTask)
                    }
                }
            )
        }

        // Активные заказы
        if (deliveryActiveOrders.listOfPendingOrdersId.isNotEmpty() &&
            deliveryActiveOrders.activeTask?.status != OrderTaskStatus.POST_PROCESSING
        ) {
            // Uses the same visibility rule as delivery: pending ids must exist and the active
            // task must not be in POST_PROCESSING.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_SUBHEADER,
                R.string.orders_collection_pending_header
            )
            // Recommended groups use the same shipping row type as ordinary pending groups, so
            // they look alike but still come first.
            deliveryActiveOrders.recommendedOrderGroups.forEach { group ->
                if (group.orders.isNotEmpty()) {
                    result += DeliveryListFragmentField(
                        DeliveryListFragmentField.DeliveryListViewType.VIEW_SHIPPING_LIST_PENDING_ORDER,
                        PendingOrderTaskValue(group),
                        object : DeliveryListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                // Updates the action button with the adapter's current checked
                                // count.
                                view?.get()?.setActionBtnState(
                                    adapter.setOfCheckedItems.size,
                                    deliveryActiveOrders.activeTask?.status
                                )
                            }
                        }
                    )
                }
            }
            // Groups without orders are skipped.
            deliveryActiveOrders.pendingOrderGroups.forEach { group ->
                if (group.orders.isNotEmpty()) {
                    result += DeliveryListFragmentField(
                        DeliveryListFragmentField.DeliveryListViewType.VIEW_SHIPPING_LIST_PENDING_ORDER,
                        PendingOrderTaskValue(group),
                        object : DeliveryListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                view?.get()?.setActionBtnState(
                                    adapter.setOfCheckedItems.size,
                                    deliveryActiveOrders.activeTask?.status
                                )
                            }
                        }
                    )
                }
            }
        }

        // Футер
        if (deliveryActiveOrders.activeTask?.status == OrderTaskStatus.POST_PROCESSING) {
            // Triggers the footer-aware layout manager.
            showFooter = true
            // The shipping footer uses the hub text.
            result += DeliveryListFragmentField(
                DeliveryListFragmentField.DeliveryListViewType.VIEW_DELIVERY_LIST_FOOTER,
                R.string.orders_collection_post_processing_hub_footer
            )
        }

        // Обновить layout manager списка
        view?.get()?.updateRecyclerLayoutManager(showFooter)
        return result
    }

    /**
     * Вернуть текущий тип таска.
     *
     * @return тип таска [OrderTaskType]
     */
    fun getCurrentTaskType(): OrderTaskType? {
        // A null fragment type, or any type other than these two, maps to null, which the callers
        // treat as "do nothing".
        return when (fragmentType) {
            DeliveryListFragmentType.SHIPPING -> OrderTaskType.SHIPPING
            DeliveryListFragmentType.DELIVERY -> OrderTaskType.DELIVERY
            else -> null
        }
    }

    /**
     * Обработать успешно завершенный запрос.
     *
     * @param deliveryActiveOrders модель активных заказов [DeliveryActiveOrder]
     */
    fun handleRequestCompleted(
        deliveryActiveOrders: DeliveryActiveOrder
    ) {
        // Nothing below runs if the view is gone: stale checks are not pruned, the timer is not
        // restarted, and currentOrders is not updated.
        view?.get()?.apply {
            // удаляем из набора отмеченных заказов те, которые уже не валидны
            adapter.setOfCheckedItems.removeAll { orderId ->
                deliveryActiveOrders.listOfPendingOrdersId.none { it == orderId }
            }
            // The checked set has already been pruned to ids still pending. For example, checked
            // {A, B} with pending ids [B, C] leaves {B}, so the button gets a count of 1.
            setActionBtnState(
                adapter.setOfCheckedItems.size,
                deliveryActiveOrders.activeTask?.status
            )
            // Restarts the 30-second timer on every successful load, so it counts from the latest
            // data.
            updateCountDownTimer()
            // postValue delivers the model to the observer from observeViewModel, which rebuilds
            // the rows; this works from any thread.
            currentOrders.postValue(deliveryActiveOrders)
            // The empty state depends only on isEmptyCollections of the new model.
            setEmptyListView(deliveryActiveOrders.isEmptyCollections())
            hideProgress()
        }
    }

    /**
     * Обработать и показать ошибку, возникшую онлайн-запросе.
     *
     * @param e исключение
     */
    fun handleRequestError(e: java.lang.Exception) {
        view?.get()?.apply {
            // Progress is hidden before any error branch runs.
            hideProgress()

            // These three API codes, matched against the exception message, mean the server's
            // order set no longer matches the list. The presenter reloads, shows the error, and
            // skips the generic handling below.
            if (ApiException.isValidCode(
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
                )
            ) {
                updateData()
                showError(e)
                return
            }

            when {
                // Branch order matters. A missing shift is handled first. If the list already has
                // rows, only an error is shown and the rows stay. A full failure screen is used
                // only for an empty list, with the API code and message, a network message, or a
                // generic message. For example, a NetworkException with five rows showing leads to
                // showError.
                e is NoActiveShiftApiException -> handleNoActiveShift()
                adapter.itemCount > 0 -> showError(e)
                e is ApiException -> showLoadingFailed("${e.errorCode}", e.errorMessage)
                e is NetworkException -> showLoadingFailedNetworkError(e.message)
                else -> showLoadingFailed(message = e.message)
            }
        }
    }

    /**
     * Взять заказы.
     *
     * @return [Job] взятия
     */
    fun acceptOrders() = launchSilent(job = job) {
        // Progress is shown before the task type is checked.
        view?.get()?.showProgress()
        val taskType = getCurrentTaskType() ?: return@launchSilent
        // toList takes a snapshot of the checked ids, so later changes to the adapter set do not
        // alter the request.
        val requestValues = AcceptDeliveryOrdersUseCase.RequestValues(
            taskType,
            DeliveryOrdersForm(adapter.setOfCheckedItems.toList())
        )

        // The order details for the checked ids, taken from the last rendered model. The list is
        // empty if nothing has been rendered.
        val checkedOrders =
            currentDeliveryActiveOrder?.listOfPendingOrders?.filter {
                it.orderId in requestValues.deliveryAcceptOrders.orders
            } ?: emptyList()

        // This use case returns a single response rather than a flow.
        acceptDeliveryOrdersUseCaseProvider.get()
            .execute(requestValues).let { result ->
                when (result) {
                    is Response.Success -> {
                        // Analytics is sent before handleAcceptCompleted, which clears the checked
                        // set.
                        sendAcceptCompletedEvent(
                            result.data,
                            currentDeliveryActiveOrder,
                            checkedOrders
                        )
                        handleAcceptCompleted(result.data)
                    }
                    is Response.Error -> {
                        // если был взят чужой заказ, то перерисовываем список
                        if (ApiException.isValidCode(
                                result.exception.message,
                                ApiException.ApiCodeError.ORDER_ASSIGNED_TO_ANOTHER_USER
                            )
                        ) {
                            // Another user took some of the checked orders, so the list is
                            // refetched and those orders are reported.
                            handleAlreadyAccepted(checkedOrders)
                        } else {
                            // Any other failure goes through the common error handling, including
                            // the reload codes.
                            handleRequestError(result.exception)
                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Sends the accept event only for DELIVERY. Each pending group containing at least one checked
     * order becomes one entry. The index i counts every pending group, including skipped ones. For
     * example, group 2 with orders X and Y, where only X is checked, the group is not recommended,
     * and proposedResponsible is set, gives (2, [(X, true), (Y, false)], false, true).
     */
    private fun sendAcceptCompletedEvent(
        task: OrderTask,
        currentDeliveryActiveOrder: DeliveryActiveOrder?,
        checkedOrders: List<OrderDetailsCompact>?
    ) {
        if (getCurrentTaskType() == OrderTaskType.DELIVERY &&
            currentDeliveryActiveOrder != null &&
            checkedOrders != null
        ) {
            val groups =
                currentDeliveryActiveOrder.listOfPendingGroups.mapIndexedNotNull { i, group ->
                    if (group.orders.any(checkedOrders::contains)) {
                        val isRecommendationAccepted =
                            currentDeliveryActiveOrder.recommendedOrderGroups.any { it == group }
                        val isGroupAssigned =
                            !isRecommendationAccepted && group.proposedResponsible != null
                        DeliveryAcceptGroupParams(
                            i,
                            group.orders.map { DeliveryAcceptOrderParams(it.orderId, it in checkedOrders) },
                            isRecommendationAccepted,
                            isGroupAssigned
                        )
                    } else {
                        null
                    }
                }.let { groups ->
                    try {
                        // The groups are serialized to a JSON string; if serialization throws, the
                        // error is logged and the event is sent with null groups.
                        Gson().toJson(groups, object : TypeToken<List<DeliveryAcceptGroupParams>>() {}.type)
                    } catch (e: Exception) {
                        Log.ec(e)
                        null
                    }
                }
            // The shift's analytic params are merged after task_id and groups, so on a key clash
            // the shift values win.
            analytics.track(
                "hv_delivery_accept_completed",
                params = (mapOf("task_id" to task.taskId, "groups" to groups)
                        + userShift.get().analyticParams).analyticValues()
            )
        }
    }

    /**
     * Does one direct remote fetch instead of collecting the flow. After rendering, it reports the
     * checked orders that are no longer pending, by destination. For example, checked A and B with
     * B still pending reports only A's destination.
     */
    private fun handleAlreadyAccepted(checkedOrders: List<OrderDetailsCompact>) = launchSilent(job = job) {
        view?.get()?.showProgress()
        val taskType = getCurrentTaskType() ?: return@launchSilent
        val result = getDeliveryActiveOrdersRemoteProvider.get()
            .execute(GetDeliveryActiveOrdersUseCase.RequestValues(taskType))
        when (result) {
            is Response.Success -> {
                val orders = result.data
                // This also prunes the checked set and updates the action button for the fresh
                // data.
                handleRequestCompleted(orders)
                val list = checkedOrders.filterNot {
                    orders.listOfPendingOrdersId.contains(it.orderId)
                }.map { it.deliveryDestination }
                view?.get()?.showAlreadyAcceptedOrders(list)
            }
            is Response.Error -> handleRequestError(result.exception)
            else -> {}
        }
    }

    /**
     * Order of steps: update the informer flag, reset the scroll, start a refresh, clear the
     * checked set, then open the accepted task screen that matches the task type.
     */
    private fun handleAcceptCompleted(task: OrderTask) {
        accountStorage.updateShowedInformer()
        view?.get()?.resetScrollPosition()
        updateData()
        // Cleared so the accepted orders no longer count toward the action button or the next
        // accept request.
        adapter.setOfCheckedItems.clear()
        when (getCurrentTaskType()) {
            OrderTaskType.DELIVERY -> view?.get()?.startDeliveryTaskAccepted(task.taskId)
            OrderTaskType.SHIPPING -> view?.get()?.startShippingTaskAccepted(task.taskId)
            else -> Unit
        }
    }

    /**
     * Установить таймер, вызывающий обновление списка заказов.
     */
    private fun updateCountDownTimer() {
        // Cancelling first keeps a single timer running.
        countDownTimer?.cancel()
        // With duration and interval both 30 s, onTick does nothing useful and the work is done in
        // onFinish.
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // do nothing
            }

            override fun onFinish() {
                view?.get()
                // Rebinds the existing rows without fetching new data.
                adapter.notifyDataSetChanged()
                // Restarts itself, so the rebinding repeats every 30 s until unlinkView cancels
                // the timer or the next successful load replaces it.
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Очистить набор выбранных для взятия заказов и обновить список.
     */
    fun clearCheckedItems() {
        // Clears all checks and redraws every row so the check marks disappear.
        adapter.setOfCheckedItems.clear()
        adapter.notifyDataSetChanged()
    }
}
