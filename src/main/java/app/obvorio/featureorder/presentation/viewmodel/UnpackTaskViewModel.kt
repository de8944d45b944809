/*
 * Runs the unpacking screen of an order task: it loads, starts and finishes the task, checks
 * scanned barcodes, and turns server results into LiveData for fragments, dialogs, buttons,
 * snackbars and scanner sounds. Network calls run in launchSilent coroutines and end in
 * handleOrderTaskSuccess or in handleOrderTaskError. The success path rebuilds taskState and then
 * refreshes the order, the fragment and the button, in that order; the error path maps exception
 * types and API codes to UI events. Picks are not sent at once: they join processQueueList and go
 * out one at a time, with pickedQueueJob serving as the busy flag. requestTask must set taskId
 * before updateData loads anything. taskState exists only after the first task response arrives.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.CriticalApiException
import app.obvorio.common.exception.CustomerCommunicationDeniedException
import app.obvorio.common.exception.ItemNotFoundException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.exception.OverflowApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode
import app.obvorio.featureorder.domain.model.task.OrderTaskCompact
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.model.unpack.UnpackButtonState
import app.obvorio.featureorder.domain.model.unpack.UnpackDialogState
import app.obvorio.featureorder.domain.model.unpack.UnpackFragmentState
import app.obvorio.featureorder.domain.model.unpack.UnpackFragmentState.FragmentName
import app.obvorio.featureorder.domain.model.unpack.UnpackTaskState
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem
import app.obvorio.network.model.Response

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class UnpackTaskViewModel @Inject constructor(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    internal val postItemPickedUseCaseProvider: Provider<PostOrderItemPickedUseCase>,
    internal val postItemPickedMarkedUseCaseProvider: Provider<PostOrderMarkedPickedUseCase>,
    internal val postItemPickedWeightingUseCaseProvider: Provider<PostOrderItemWeightingPickedUseCase>,
    internal val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishUnpackTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    internal val analytics: Analytics,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    private val preferences: PreferencesStorage,
    private val account: IAccount,
    internal var userShift: Provider<IUserShift>
) : BaseViewModel() {

    /**
     * Last task returned by the server. Most actions return early while it is null, so nothing can
     * be scanned or clicked through before the first load.
     */
    val orderTask = MutableLiveData<OrderTask>()

    /**
     * The order inside the task that is being unpacked now. It comes from taskState.currentOrder
     * or from the task's next active order.
     */
    val currentOrder = MutableLiveData<OrderDetails>()

    /**
     * Set only by requestTask, and only when a compact task is passed in.
     */
    val compactTask = MutableLiveData<OrderTaskCompact>()

    val progressVisibility = MutableLiveData<Boolean>()

    /**
     * Sound for the last scan outcome, posted through postScannerState.
     */
    val scannerState = MutableLiveData<Event<ActionSoundManager.SoundType>>()

    val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    /**
     * Screen shown inside the task view. Posting here also records the screen name in taskState.
     */
    val fragmentState = MutableLiveData<UnpackFragmentState>()

    /**
     * Overlay screens such as error, shift and info screens. Posting here leaves
     * taskState.fragmentName untouched, so the screen underneath is still remembered.
     */
    val fullscreenState = MutableLiveData<UnpackFragmentState>()

    val buttonState = MutableLiveData<UnpackButtonState>()

    val dialogState = MutableLiveData<Event<UnpackDialogState>>()

    val customerCallState = MutableLiveData<Event<String>>()

    /**
     * Starts enabled. onCustomerCommunicationClicked switches it to progress-disabled for the
     * request and back afterwards.
     */
    val customerCallButtonState = MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))

    /**
     * Set by requestTask. updateData checks isInitialized before using it.
     */
    lateinit var taskId: String
    /**
     * Replaced on every task response in updateOrderTask. It holds the current screen name and the
     * current order that the button and fragment logic read.
     */
    lateinit var taskState: UnpackTaskState
    /**
     * Passed as the second argument of the products button while the task is running on the boxing
     * screen.
     */
    var isBoxOversizedChecked: Boolean = false

    /**
     * FIFO of pending pick requests. update*Queue methods append to it, and startPickedQueueJob
     * removes the head.
     */
    private val processQueueList: MutableList<PickingProcessQueueItem> = mutableListOf()

    /**
     * Busy flag for the pick queue. A job that is not cancelled means an item is in flight; a
     * cancelled job means the queue is idle.
     */
    private lateinit var pickedQueueJob: Job

    init {
        Log.d("init $this")
    }

    /**
     * Завершение распаковки текущего заказа
     */
    fun onFinishUnpackClicked(): Job = launchSilent(coroutineContext, job) {
        // The finish request needs both ids. If either value is missing, nothing is sent and no
        // progress is shown.
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        // Map plus lets order keys override task keys that share a name.
        analytics.track("hv_unpack_task_finish", task.analyticParams + order.analyticParams)

        finishOrderTaskUseCaseProvider.get().execute(
            FinishUnpackTaskUseCase.RequestValues(task.taskId, order.orderId)
        ).let { finishedTask ->
            when (finishedTask) {
                is Response.Success<*> -> {
                    // The returned task shadows the outer task. From here on, all checks use the
                    // server's view.
                    val task = finishedTask.data as OrderTask
                    // This runs before the check below, so taskState has already been rebuilt from
                    // the new task when its preferences are cleared.
                    handleFinishUnpackTask(task)
                    if (!task.hasActiveOrder()) {
                        // активных заказов не осталось -> очищаем сохранённые параметры задания
                        taskState.clearTaskPreferences()
                    }
                }
                is Response.Error   -> {
                    // For example, NOT_ALL_ITEMS_PROCESSED ends up as an unpack snackbar, plus a
                    // reload if the exception is critical.
                    handleOrderTaskError(finishedTask.exception)
                }
            }
        }
    }

    /**
     * Старт распаковки
     */
    fun onStartUnpackClicked(): Job = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track("hv_unpack_task_start", task.analyticParams)

        // The returned task replaces the current one, so the fragment and the button follow
        // whatever status the server reports.
        startOrderTaskUseCaseProvider.get().execute(
            StartOrderTaskUseCase.RequestValues(task.taskId, task.type)
        ).let { startedTask ->
            when (startedTask) {
                is Response.Success<*> -> handleOrderTaskSuccess(startedTask.data as OrderTask)
                is Response.Error   -> handleOrderTaskError(startedTask.exception)
            }
        }
    }

    /**
     * Обновить состояние кнопки панели
     */
    fun updateApplyButtonState() {
        orderTask.value?.also {
            // The key is the current screen paired with the task status. Pair equality is
            // structural, so the when branches below compare by value.
            val fromTo = Pair(taskState.fragmentName, it.status)

            when (fromTo) {
                // экран коробок, задание ожидает -> кнопка старта
                Pair(FragmentName.UNPACK_BOXING, OrderTaskStatus.PENDING) -> {
                    val buttonType = UnpackButtonState.UnpackButtonType.BTN_UNPACK_START
                    buttonState.postValue(UnpackButtonState(buttonType))
                }
                // экран коробок, задание запущено -> кнопка перехода к товарам
                Pair(FragmentName.UNPACK_BOXING, OrderTaskStatus.RUNNING) -> {
                    val buttonType = UnpackButtonState.UnpackButtonType.BTN_UNPACK_PRODUCTS
                    buttonState.postValue(UnpackButtonState(buttonType, isBoxOversizedChecked))
                }
                // экран товаров, задание ожидает -> кнопка старта
                Pair(FragmentName.UNPACK_PRODUCTS, OrderTaskStatus.PENDING) -> {
                    val buttonType = UnpackButtonState.UnpackButtonType.BTN_UNPACK_START
                    buttonState.postValue(UnpackButtonState(buttonType))
                }
                // экран товаров, задание запущено -> кнопка завершения
                Pair(FragmentName.UNPACK_PRODUCTS, OrderTaskStatus.RUNNING) -> {
                    val buttonType = UnpackButtonState.UnpackButtonType.BTN_UNPACK_FINISH
                    // For example, on the products screen of a running task, the finish button
                    // gets the order's progress.isCompleted flag, which falls back to false when
                    // there is no order or no progress.
                    buttonState.postValue(UnpackButtonState(buttonType, currentOrder.value?.progress?.isCompleted ?: false))
                }
                else -> {
                    // Every other pair lands here, such as a FINISHED status or a screen outside
                    // these two, and shows the done button.
                    val buttonType = UnpackButtonState.UnpackButtonType.BTN_UNPACK_DONE
                    buttonState.postValue(UnpackButtonState(buttonType))
                }
            }
        }
    }

    /**
     * Загрузка данных по заданию
     */
    fun updateData(): Job = launchSilent(coroutineContext, job) {
        // Without a prior requestTask call, nothing is loaded.
        if (!::taskId.isInitialized) return@launchSilent

        progressVisibility.postValue(true)

        // Always asks for the UNPICKING task type. Failures go to handleUpdateDataError, which
        // tells a first load apart from a refresh.
        getOrderTaskUseCaseProvider.get().execute(
            GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.UNPICKING)
        ).let { response ->
            when (response) {
                is Response.Success<*> -> handleOrderTaskSuccess(response.data as OrderTask)
                is Response.Error -> handleUpdateDataError(response.exception)
            }
        }
    }

    /**
     * Обработка отсканированного штрихкода
     */
    fun onBarcodeReceived(barcode: String): Job = launchSilent(coroutineContext, job) {
        // An empty barcode is rejected before the task and shift checks, with a failure sound.
        if (barcode.isEmpty()) {
            errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_EMPTY)
            return@launchSilent
        }

        // Scans that arrive before a task is loaded are dropped without feedback.
        orderTask.value ?: return@launchSilent

        // Shift gate: ACTIVE and INACTIVE let the scan through. EXPIRED, NONE and PENDING each
        // post their own failed-scan event, and so does a null shift or state.
        when (userShift.get()?.shiftState) {
            IUserShift.ShiftState.ACTIVE -> Unit
            IUserShift.ShiftState.EXPIRED -> {
                errorScanEvent(SnackbarState.SnackbarEvent.SCANNER_FAILED_SHIFT_EXPIRED)
                return@launchSilent
            }
            IUserShift.ShiftState.NONE -> {
                errorScanEvent(SnackbarState.SnackbarEvent.SCANNER_FAILED_NO_SHIFT)
                return@launchSilent
            }
            IUserShift.ShiftState.PENDING -> {
                errorScanEvent(SnackbarState.SnackbarEvent.SCANNER_FAILED_PENDING_SHIFT)
                return@launchSilent
            }
            IUserShift.ShiftState.INACTIVE -> Unit

            null -> {
                errorScanEvent(SnackbarState.SnackbarEvent.SCANNER_FAILED_STATE)
                return@launchSilent
            }
        }

        // The elvis inside the argument stops the call if the task was cleared after the earlier
        // check.
        getOrderTaskBarcodeUseCaseProvider.get().execute(
            GetOrderTaskBarcodeUseCase.RequestValues(barcode, orderTask.value?.taskId ?: return@launchSilent)
        ).let { response ->
            when (response) {
                is Response.Success<*> -> postUnpackTaskBarcode(response.data as OrderTaskBarcode)
                is Response.Error   -> handleOrderTaskError(response.exception)
            }
        }
    }

    /**
     * Обработка результата завершения распаковки
     */
    private fun handleFinishUnpackTask(result: OrderTask) {
        handleOrderTaskSuccess(result)
    }

    /**
     * Shared end point for start, refresh, finish and successful picks. It hides progress, then
     * applies the task.
     */
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)

        updateOrderTask(result)
    }

    internal fun handleItemPickedSuccess(result: OrderTask) {
        // The success sound is posted before the task is applied.
        postScannerState(ActionSoundManager.SoundType.SUCCESS_SCAN)

        handleOrderTaskSuccess(result)
    }

    /**
     * Branches are tested top to bottom and the first match wins. API codes are matched against
     * the exception message through ApiException.isValidCode.
     */
    internal fun handleOrderTaskError(error: Exception) {
        progressVisibility.postValue(false)

        when {
            // нет активной смены
            error is NoActiveShiftApiException -> {
                // A missing shift covers the task view with a full-screen state instead of a
                // snackbar.
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }
            // задание уже запущено другим сборщиком
            ApiException.isValidCode(error.message, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }
            // искомая позиция по штрихкоду в данном задании не найдена
            error is ItemNotFoundException -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            // ЧЗ/ДМ с такой КМ не найден
            ApiException.isValidCode(error.message, ApiException.ApiCodeError.UNKNOWN_IDENTIFICATION_MARK) -> {
                postSnackbarState(SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER
                ))
            }
            // КМ уже использован в задании
            ApiException.isValidCode(error.message, ApiException.ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED) -> {
                postSnackbarState(SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
                ))
                // After the snackbar, the task is reloaded so the screen reflects the server's
                // counts.
                updateData()
            }
            // товар требует сканирования КМ
            ApiException.isValidCode(error.message, ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) -> {
                postSnackbarState(SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                ))
            }
            // ошибка завершения распаковки: не все позиции задания обработаны
            ApiException.isValidCode(error.message, ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED) -> {
                // Only critical exceptions trigger a reload. The snackbar is posted in both cases.
                if (error is CriticalApiException) updateData()
                postSnackbarState(SnackbarState(
                    event = SnackbarState.SnackbarEvent.UNPACK_NOT_ALL_POSITIONS_PROCESSED
                ))
            }
            // Прочие API ошибки
            else -> {
                // Errors with no branch of their own are shown as the exception itself.
                if (error is CriticalApiException) updateData()
                postException(error)
            }
        }
    }

    /**
     * Обработка ошибки отметки товара
     */
    internal fun handleItemPickedError(error: Exception, name: String) {
        // The failure sound plays for every pick error, including the ones passed on to
        // handleOrderTaskError.
        postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)

        when (error) {
            // позиция в задании уже получила все товары
            is OverflowApiException -> {
                progressVisibility.postValue(false)
                // Weighted picks pass an empty name, so they get the variant without a product
                // name.
                val event = if (name.isNotEmpty()) {
                    SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
                } else {
                    SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                }
                postSnackbarState(SnackbarState(
                    event = event,
                    additionalInfo = name
                ))
            }
            else -> handleOrderTaskError(error)
        }
    }

    private fun handleUpdateDataError(error: Exception) {
        progressVisibility.postValue(false)

        when {
            // нет активной смены
            error is NoActiveShiftApiException -> {
                postFragmentState(FragmentName.ACTIVE_SHIFT_FAILED, fullscreen = true)
            }
            // With a task already on screen, a failed refresh is only a snackbar. Without one, the
            // whole view becomes a loading failure screen.
            orderTask.value != null -> {
                postException(error)
            }
            else -> postFailedLoadingFragment(error)
        }
    }

    private fun postException(error: Exception) {
        snackbarContent.postValue(Event(SnackbarState(error)))
    }

    /**
     * Сообщение об ошибке сканирования
     */
    fun errorScanEvent(event: SnackbarState.SnackbarEvent) {
        // Unlike postSnackbarState, this also plays the failure sound.
        val state = SnackbarState(event = event)

        postScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(state))
    }

    /**
     * Получение дополнительных параметров для аналитики
     */
    fun getAnalyticParams(): Map<String, String> {
        // Either side may be null and then contributes nothing. On shared keys, order values
        // override task values.
        return orderTask.value?.analyticParams.orEmpty() + currentOrder.value?.analyticParams.orEmpty()
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        // The queue job is created only once a pick has been queued, so it may never exist.
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        if (orderTask.value != null) {
            val args = Bundle().apply {
                // The order id travels in the bundle under params_order_id, and the info screen
                // opens as an overlay.
                putString("params_order_id", orderDetails.orderId)
            }
            postFragmentState(FragmentName.ORDER_INFO, args, fullscreen = true)
        }
    }

    fun onOrderTaskInfoClicked() {
        orderTask.value?.let {
            analytics.track("hv_unpack_info_clicked", it.analyticParams)

            // A task with one order goes straight to that order's info; otherwise the task-level
            // info screen opens.
            if (it.orders.size == 1) {
                onOrderInfoClicked(it.orders.first())
            } else {
                postFragmentState(FragmentName.TASK_INFO, fullscreen = true)
            }
        }
    }

    fun onCustomerCommunicationClicked(orderDetails: OrderDetails): Job = launchSilent(coroutineContext, job) {
        if (orderTask.value == null) {
            return@launchSilent
        }

        // Start time used to measure how long the request took.
        val requestTime = System.currentTimeMillis()
        // кнопка остаётся заблокированной не меньше этого времени
        val waitingTime = TimeUnit.SECONDS.toMillis(10L)
        // The button is disabled before the request so it cannot be tapped again meanwhile.
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED))
        customerCommunicationUseCaseProvider
            .get()
            .execute(
                RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId)
            ).let { response ->
                val responseTime = System.currentTimeMillis() - requestTime

                when (response) {
                    is Response.Success<*> -> {
                        // Pads the wait to the full window. A reply after 3000 ms delays 7000 ms
                        // more; a reply after more than 10 s gives a negative value, and delay
                        // returns at once.
                        delay(waitingTime - responseTime)
                    }
                    is Response.Error -> {
                        when {
                            response.exception is CustomerCommunicationDeniedException -> {
                                // A denied request hands the customer's phone to the view instead
                                // of showing an error.
                                customerCallState.postValue(Event(orderDetails.customer.phone))
                            }
                            ApiException.isValidCode(response.exception.message, ApiException.ApiCodeError.CALL_ALREADY_INITIATED) -> {
                                // The number shown is the replacement number when it is enabled,
                                // otherwise the account's mobile. It is null when the settings
                                // provider yields null.
                                val manager = phoneSettings.get()?.let {
                                    if (it.useReplacementNumber)
                                        it.replacementNumber
                                    else
                                        account.mobile
                                }

                                postSnackbarState(SnackbarState(
                                    event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                    additionalInfo = manager
                                ))
                            }
                            else                                                                 -> {
                                // A generic failure is padded too, so the snackbar shows only
                                // after the window. The denied and already-initiated branches
                                // re-enable the button immediately.
                                delay(waitingTime - responseTime)
                                postSnackbarState(SnackbarState(
                                    event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
                                ))
                            }
                        }
                    }
                    else               -> return@launchSilent
                }
            }
        // Re-enables the button after every branch that does not return early.
        customerCallButtonState.postValue(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    }

    fun onUnpackProductsClicked() {
        orderTask.value ?: return

        // postFragmentState writes the screen name into taskState right away, so the button update
        // below already sees the products screen.
        postFragmentState(FragmentName.UNPACK_PRODUCTS)
        updateApplyButtonState()
    }

    /**
     * Переход к следующему заказу
     */
    fun onNextActiveOrderClicked() {
        orderTask.value?.also {
            val activeOrder = it.activeOrder

            if (activeOrder == null) {
                // With no active order left, the finish dialog is shown in place of a switch.
                showUnpackTaskFinishedDialog()
            } else {
                // The LiveData and taskState are both updated so the button logic and the next
                // fragment choice agree on the order.
                currentOrder.value = activeOrder
                taskState.currentOrder = activeOrder

                // The new order starts on the task state's initial screen, not on the last one
                // used.
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            }
        }
    }

    /**
     * Показываем информационный текст об уже запущенном другим сборщиком задании
     */
    fun showTaskAlreadyStartedDialog() {
        orderTask.value ?: return

        postDialogState(UnpackDialogState(
            UnpackDialogState.DialogName.DIALOG_ALREADY_STARTED
        ))
    }

    /**
     * Показываем информационный текст о приостановке текущего задания
     */
    fun showTaskSuspendedDialog() {
        orderTask.value?.also {
            // Tracked only when a task exists, because the params come from it.
            analytics.track("hv_unpack_dialog_suspend", it.analyticParams)

            postDialogState(UnpackDialogState(
                UnpackDialogState.DialogName.DIALOG_UNPICKING_SUSPENDED
            ))
        }
    }

    /**
     * Диалог о завершении распаковки
     */
    fun showUnpackTaskFinishedDialog() {
        orderTask.value ?: return

        postDialogState(UnpackDialogState(
            UnpackDialogState.DialogName.DIALOG_UNPICKING_FINISHED
        ))
    }

    /**
     * Ошибка загрузки фрагмента
     */
    fun postFailedLoadingFragment(error: Exception?) {
        val args = Bundle().apply {
            putString("task_id", taskId)
            // API errors carry their code and message. Any other error carries only its message,
            // which is null when no error is passed, as updateFragmentState does.
            if (error is ApiException) {
                putString("params_api_code", "${error.errorCode}")
                putString("params_error_msg", error.errorMessage)
            } else {
                putString("params_error_msg", error?.message)
            }
        }

        // Only NetworkException gets the network screen. Every other case, null included, gets the
        // API failure screen.
        if (error is NetworkException) {
            postFragmentState(FragmentName.NETWORK_LOADING_FAILED, args, fullscreen = true)
        } else {
            postFragmentState(FragmentName.API_LOADING_FAILED, args, fullscreen = true)
        }
    }

    fun postDialogState(state: UnpackDialogState) {
        dialogState.postValue(Event(state))
    }

    fun postFragmentState(fragmentName: FragmentName, arguments: Bundle? = null, fullscreen: Boolean = false) {
        // Full-screen states leave taskState alone so the underlying screen can be restored.
        if (fullscreen) {
            fullscreenState.postValue(UnpackFragmentState(fragmentName, arguments))
        } else {
            // taskState exists only after a task response, and a screen can be posted before that.
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(UnpackFragmentState(fragmentName, arguments))
        }
    }

    fun postScannerState(state: ActionSoundManager.SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    /**
     * Отметка товара без штрихкода
     */
    fun postUnpackItemPickedNoBarcode(productItem: OrderProductItem): Job = launchSilent(coroutineContext, job) {
        // A manual pick from the dialog goes through the same queue as a scanned one, tagged with
        // the DIALOG source.
        updatePickedProductQueue(productItem, PickingProcessQueueItem.PickingQueueProcessSource.DIALOG)
    }

    /**
     * Обработка результата идентификации штрихкода
     */
    fun postUnpackTaskBarcode(taskBarcode: OrderTaskBarcode) {
        // The barcode is added last, so it overrides any barcode key that may sit in the task or
        // order params.
        val analyticParams =
            (orderTask.value?.analyticParams ?: emptyMap()) +
                (currentOrder.value?.analyticParams ?: emptyMap()) +
                ("barcode" to taskBarcode.barcode)

        when (taskBarcode.identification) {
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS -> {
                analytics.track("hv_unpack_scan_success", analyticParams)

                val orderDetails = currentOrder.value ?: return
                // Keeps the current order's products whose itemId appears in the server's
                // identifiers.
                val identifyItems = orderDetails.products.filter {
                    taskBarcode.itemIdentifiers.contains(it.itemId)
                }.toMutableList()

                // More than one match opens a chooser that receives the matches under
                // arg.ARG_ITEMS. Exactly one match is queued. No match does nothing, not even a
                // sound.
                if (identifyItems.size > 1) {
                    analytics.track("hv_unpack_dialog_choose_item", analyticParams)

                    val name = UnpackDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM
                    val args = Bundle().apply {
                        putParcelableArrayList("arg.ARG_ITEMS", ArrayList(identifyItems))
                    }
                    postDialogState(UnpackDialogState(name, args))
                } else {
                    val item = identifyItems.firstOrNull() ?: return
                    updatePickedProductQueue(item, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                }
            }
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                analytics.track("hv_unpack_scan_success", analyticParams)

                // Only the first mark identifier is queued. With none, the scan is reported as an
                // unknown position.
                taskBarcode.itemIdentifiers.firstOrNull()?.also {
                    updatePickedMarkedQueue(it, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS  -> {
                analytics.track("hv_unpack_scan_success", analyticParams)

                // Only the first set of weighting identifiers is queued.
                taskBarcode.weightingIdentifiers.firstOrNull()?.also {
                    updatePickedWeightingProductQueue(it, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            // This branch and the three below each log their own analytics event, but all report
            // an unknown position to the user.
            OrderTaskBarcode.Identification.BARCODE_UNKNOWN           -> {
                analytics.track("hv_unpack_scan_unknown", analyticParams)
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES   -> {
                analytics.track("hv_unpack_scan_label", analyticParams)
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_HUB_BOXES         -> {
                analytics.track("hv_unpack_scan_hub_box", analyticParams)
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            OrderTaskBarcode.Identification.BARCODE_EAPTEKA_PACKAGES   -> {
                analytics.track("hv_unpack_scan_eapteka_package", analyticParams)
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
            else -> Unit
        }
    }

    /**
     * Установка задания
     */
    fun requestTask(taskId: String, compact: OrderTaskCompact? = null) {
        // Only stores the id. Loading happens later in updateData.
        this.taskId = taskId

        // A null compact leaves any earlier compact task in place.
        if (compact != null) {
            this.compactTask.value = compact
        }
    }

    /**
     * Обновить состояние фрагмента
     */
    fun updateFragmentState() {
        orderTask.value?.let { task ->
            when (task.status) {
                // A pending task opens on the initial screen. A running one returns to the
                // remembered screen. A finished one keeps what is shown. Any other status gets the
                // API failure screen with no error.
                OrderTaskStatus.PENDING  -> postFragmentState(taskState.initialFragmentName)
                OrderTaskStatus.RUNNING  -> postFragmentState(taskState.fragmentName)
                OrderTaskStatus.FINISHED -> Unit
                else                     -> postFailedLoadingFragment(null)
            }
        }
    }

    /**
     * Обновить текущий заказ
     */
    private fun updateCurrentOrder() = orderTask.value?.also {
        // The order comes from the freshly rebuilt taskState. If it is null, currentOrder keeps
        // its old value.
        val orderDetails = taskState.currentOrder

        orderDetails ?: return@also
        currentOrder.value = orderDetails

        when (orderDetails.status) {
            // A finished order moves on to the next active one, or to the finish dialog when none
            // is left.
            OrderStatus.FINISHED -> onNextActiveOrderClicked()
            else -> Unit
        }
    }

    /**
     * Обновить состояние задания, данные в UI, параметры панелей
     */
    private fun updateOrderTask(task: OrderTask) {
        // Rebuilt first because every step below reads taskState.
        taskState = UnpackTaskState(preferences, task)

        // было running, стало pending -> показываем диалог о приостановке задания
        orderTask.value?.also {
            // The comparison reads the previous task before it is overwritten further down.
            if (it.status == OrderTaskStatus.RUNNING && task.status == OrderTaskStatus.PENDING) {
                showTaskSuspendedDialog()
            }
        }

        // у задания уже есть другой ответственный
        if (task.isAlreadyHasResponsible(account)) {
            // This dialog and the suspension dialog above can both be posted for the same
            // response.
            showTaskAlreadyStartedDialog()
        }

        // The new task must be set before the three refreshes, since each of them reads orderTask.
        orderTask.value = task
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    /**
     * Appends the pick, then tries to start the queue. If an item is already in flight, this one
     * waits its turn.
     */
    fun updatePickedProductQueue(productItem: OrderProductItem, source: PickingProcessQueueItem.PickingQueueProcessSource) = processQueueList.add(
        PickingProcessQueueItem(
            payload = PickingProcessQueueItem.PickingTypePayload.Product(
                id = productItem.itemId,
                name = productItem.product.name
            ),
            processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
            sourceType = source,
            processName = PickingProcessQueueItem.PickingQueueProcessName.UNPICKING
        )
    ).let {
        startPickedQueueJob()
    }

    /**
     * The mark identifier serves as both id and name, so an overflow snackbar shows the mark.
     */
    fun updatePickedMarkedQueue(idMarkItem: String, source: PickingProcessQueueItem.PickingQueueProcessSource) = processQueueList.add(
        PickingProcessQueueItem(
            payload = PickingProcessQueueItem.PickingTypePayload.Product(
                id = idMarkItem,
                name = idMarkItem
            ),
            processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED,
            sourceType = source,
            processName = PickingProcessQueueItem.PickingQueueProcessName.UNPICKING
        )
    ).let {
        startPickedQueueJob()
    }

    /**
     * Weighted picks carry their identifiers in place of an id and name.
     */
    fun updatePickedWeightingProductQueue(identifiers: OrderTaskWeightingIdentifiers, source: PickingProcessQueueItem.PickingQueueProcessSource) = processQueueList.add(
        PickingProcessQueueItem(
            payload = PickingProcessQueueItem.PickingTypePayload.WeightingProduct(
                identifiers = identifiers
            ),
            processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING,
            sourceType = source,
            processName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
        )
    ).let {
        startPickedQueueJob()
    }

    /**
     * Запуск обработки следующего элемента очереди, если очередь сейчас не обрабатывается
     */
    internal fun startPickedQueueJob() {
        // A job that is not cancelled means an item is in flight. Returning here keeps requests to
        // one at a time, so three quick scans are sent in order, one after another.
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) {
            return
        }

        // A fresh Job is made for each item because a cancelled Job cannot be started again.
        pickedQueueJob = Job()

        if (processQueueList.isNotEmpty()) {
            val item = processQueueList.removeAt(0)
            when (item.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT -> handlePickedProductJobQueue(item)
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED -> handlePickedMarkedJobQueue(item)
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING -> handlePickedWeightingProductJobQueue(item)
            }
        } else {
            // An empty queue is marked idle at once, so the next append starts processing.
            pickedQueueJob.cancel()
        }
    }

    private fun handlePickedProductJobQueue(item: PickingProcessQueueItem): Job = launchSilent(job = pickedQueueJob) {
        progressVisibility.postValue(true)

        val task = orderTask.value
        val orderDetails = currentOrder.value
        // Without a task or an order, the item is dropped, progress is hidden and the queue moves
        // on.
        if (task == null || orderDetails == null) {
            progressVisibility.postValue(false)
            pickedQueueJob.cancel()
            startPickedQueueJob()
            return@launchSilent
        }

        // The cast matches the payload type that updatePickedProductQueue put in for PRODUCT
        // items.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        val postOrderItemPickedUseCase = postItemPickedUseCaseProvider.get().execute(
            PostOrderItemPickedUseCase.RequestValues(
                taskId = task.taskId,
                orderId = orderDetails.orderId,
                itemId = payload.id
            )
        )
        when (postOrderItemPickedUseCase) {
            is Response.Success<*> -> handleItemPickedSuccess(postOrderItemPickedUseCase.data as OrderTask)
            is Response.Error      -> handleItemPickedError(postOrderItemPickedUseCase.exception, payload.name)
        }

        // переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    private fun handlePickedMarkedJobQueue(item: PickingProcessQueueItem): Job = launchSilent(job = pickedQueueJob) {
        progressVisibility.postValue(true)

        val task = orderTask.value
        val orderDetails = currentOrder.value
        if (task == null || orderDetails == null) {
            progressVisibility.postValue(false)
            pickedQueueJob.cancel()
            startPickedQueueJob()
            return@launchSilent
        }

        // MARKED items carry the mark identifier in the id field of a Product payload.
        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.Product
        val postOrderMarkedPickedUseCase = postItemPickedMarkedUseCaseProvider.get().execute(
            PostOrderMarkedPickedUseCase.RequestValues(
                taskId = task.taskId,
                orderId = orderDetails.orderId,
                markIdentifier = payload.id
            )
        )

        when (postOrderMarkedPickedUseCase) {
            is Response.Success<*> -> handleItemPickedSuccess(postOrderMarkedPickedUseCase.data as OrderTask)
            is Response.Error      -> handleItemPickedError(postOrderMarkedPickedUseCase.exception, payload.name)
        }

        // переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }

    /**
     * Same flow as the product handler, but sends the weighting identifiers.
     */
    private fun handlePickedWeightingProductJobQueue(item: PickingProcessQueueItem): Job = launchSilent(job = pickedQueueJob) {
        progressVisibility.postValue(true)

        val task = orderTask.value
        val orderDetails = currentOrder.value
        if (task == null || orderDetails == null) {
            progressVisibility.postValue(false)
            pickedQueueJob.cancel()
            startPickedQueueJob()
            return@launchSilent
        }

        val payload = item.payload as PickingProcessQueueItem.PickingTypePayload.WeightingProduct
        val postOrderItemWeightingPickedUseCase = postItemPickedWeightingUseCaseProvider.get().execute(
            PostOrderItemWeightingPickedUseCase.RequestValues(
                taskId = task.taskId,
                orderId = orderDetails.orderId,
                identifiers = payload.identifiers
            )
        )

        when (postOrderItemWeightingPickedUseCase) {
            is Response.Success<*> -> handleItemPickedSuccess(postOrderItemWeightingPickedUseCase.data as OrderTask)
            is Response.Error      -> handleItemPickedError(postOrderItemWeightingPickedUseCase.exception, "")
        }

        // переходим к следующему элементу очереди
        pickedQueueJob.cancel()
        startPickedQueueJob()
    }
}
