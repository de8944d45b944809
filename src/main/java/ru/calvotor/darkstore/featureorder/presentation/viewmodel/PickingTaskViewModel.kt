/*
 * Drives the picking screen for one order task. It loads the task by id and keeps the task, the
 * current order and the order's box consolidation in LiveData. It turns scanner input, button taps
 * and server replies into screen, dialog, snackbar, sound and apply-button states. Scans are
 * resolved against the order, routed by the screen name recorded in taskState, and queued as
 * picking operations in processQueueList, which is drained one item at a time under
 * pickedQueueJob. Task-changing calls return an OrderTask that handleOrderTaskSuccess applies
 * through updateOrderTask, while failures go through handleOrderTaskError, which maps API codes to
 * feedback and sometimes reloads. requestTask must set taskId before updateData can load anything.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coredi.qualifier.BuildType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.packing.PackingBarcodeUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase
import android.os.Bundle
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingSkipMarkReasonsUseCase
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.GetPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError
import ru.calvotor.darkstore.common.exception.ApiException.Companion.isValidCode
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import android.app.Application
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.FinishPickingTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPackUseCase
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingFragmentState.FragmentName
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderTaskItemResetUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PutPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.order.PostOversizedProductUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.postPickingItemPickedNoBarcode as pickingItemPickedNoBarcodeAction
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.postPickingPromoPicked as postPickingPromoPickedAction
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

//
// Order promo picked
//
suspend fun PickingTaskViewModel.postPickingPromoPicked(promoItem: OrderPromoItem) {
    Log.dr(promoItem.toString())
    // A loaded task and a current order are both required. Without them the promo tap is dropped
    // before any progress or request.
    val task = orderTask.value ?: return
    val currentOrder = currentOrder.value ?: return

    progressVisibility.postValue(true)

    // The promo quantity always rises by exactly one unit per call. The server replies with the
    // whole updated task, not just the promo line.
    val response = postPromoPickedUseCaseProvider.get().execute(
        PostOrderPromoPickedUseCase.RequestValues(
            task.type,
            task.taskId,
            currentOrder.orderId,
            promoItem.itemId,
            ItemQuantityIncrease(1)
        )
    )
    // Success plays the success sound and then applies the returned task. Error plays the failure
    // sound and maps the exception through handleOrderTaskError.
    if (response is Response.Success) {
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(response.data)
    } else if (response is Response.Error) {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        handleOrderTaskError(response.exception)
    }
}

/**
 * Analytics event name that updateCurrentPackageBoxes tracks when boxes are entered without being
 * sent to the task.
 */
internal const val TASK_BOXES_ENTER_TYPE = "hv_task_boxes_enter_type"

/**
 * Use cases and several settings arrive wrapped in Provider and are obtained with get() at each point
 * of use, not once at construction.
 */
class PickingTaskViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    internal val postItemPickedUseCaseProvider: Provider<PostOrderItemPickedUseCase>,
    internal val postItemPickedNoBarcodeUseCaseProvider: Provider<PostOrderItemPickedNoBarcodeUseCase>,
    internal val postItemPickedMarkedUseCaseProvider: Provider<PostOrderMarkedPickedUseCase>,
    internal val postItemPickedWeightingUseCaseProvider: Provider<PostOrderItemWeightingPickedUseCase>,
    internal val postPromoPickedUseCaseProvider: Provider<PostOrderPromoPickedUseCase>,
    internal val postBoxPickedUseCaseProvider: Provider<PostOrderBoxPickedUseCase>,
    internal val postOversizesPickedUseCaseProvider: Provider<PostOrderOversizedPickedUseCase>,
    private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val getPostOrderPackUseCaseProvider: Provider<PackingBarcodeUseCase>,
    private val postOversizedProductUseCase: Provider<PostOversizedProductUseCase>,
    private val getConsolidationUseCaseProvider: Provider<GetPickingConsolidationUseCase>,
    private val putConsolidationUseCaseProvider: Provider<PutPickingConsolidationUseCase>,
    private val postConsolidationUseCaseProvider: Provider<PostPickingConsolidationUseCase>,
    private val postItemEditUseCaseProvider: Provider<PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>,
    private val postItemResetUseCaseProvider: Provider<PostOrderTaskItemResetUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishPickingTaskUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val packOrderUseCaseProvider: Provider<PostOrderPackUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val getPickingSkipMarkReasonsUseCaseProvider: Provider<GetPickingSkipMarkReasonsUseCase>,
    internal val analytics: Analytics,
    internal val amMapper: AudioAnalyticsMapper,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    @BuildType private val buildType: String,
    private val account: IAccount,
    internal var userShift: Provider<IUserShift>,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    // Guards the picking queue. While this job exists and is not cancelled, startPickedQueueJob
    // will not dequeue another item. It is first created inside startPickedQueueJob, so any other
    // reader must check isInitialized first, as onCleared does.
    internal lateinit var pickedQueueJob: Job

    // Order shown on screen. It is set from taskState.currentOrder on each task update or by
    // onNextActiveOrderClicked. The scan, button and edit handlers read it and return early when
    // it is null.
    val currentOrder = MutableLiveData<OrderDetails>()

    // Compact task summary handed in through requestTask. It is stored here only.
    val compactTask = MutableLiveData<OrderTaskCompact>()

    // Cancellation reasons cached per logistical strategy, keyed by the strategy's toString(). It
    // starts as an empty map, so the first lookup does not see null.
    val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())

    // Skip-mark reasons dictionary. PickingSkipMarkReasonsCollector writes it on a Success
    // response.
    val pickingSkipMarkReasonsDictionary = MutableLiveData<PickingSkipMarkReasonsDictionary>()

    // Barcode of the last scan as returned by the barcode use case, not the raw scanner string. It
    // serves only as the barcode value in wrong-item analytics events.
    private var currentScannedBarcode = ""

    // Screen embedded in the picking flow. postFragmentState writes here only for non-fullscreen
    // states, and it also records the name in taskState.
    val fragmentState = MutableLiveData<PickingFragmentState>()

    // Screens shown over the flow, such as failure screens and the cancel, edit and info forms.
    // Posting here leaves taskState.fragmentName unchanged.
    val fullscreenState = MutableLiveData<PickingFragmentState>()

    // Starts enabled. onCustomerCommunicationClicked switches it to a disabled progress state for
    // the duration of the request.
    val customerCallButtonState = MutableLiveData<CustomerCallButtonState>(
        CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
    )

    // First-in, first-out queue of picking operations. The update*Queue methods append to the end,
    // and startPickedQueueJob removes from index 0.
    private val processQueueList = mutableListOf<PickingProcessQueueItem>()

    // requestTask must set this before updateData or postFailedLoadingFragment runs. updateData
    // checks isInitialized, but postFailedLoadingFragment and the analytics maps read it directly,
    // and reading an unset lateinit throws.
    lateinit var taskId: String
    // Rebuilt from preferences and the new OrderTask on every updateOrderTask. It holds the
    // recorded screen name, packing number, goBack flag, skip-mark reasons and cancellation
    // arguments that the handlers consult. Reading it before the first task update throws because
    // it is lateinit.
    lateinit var taskState: PickingTaskState
    // Set to true whenever a weight-then-mark sequence is abandoned by another scan type or by an
    // error. Each such point also clears lastWeightingIdentifiers.
    private var wasWeightingMarkedInterrupted = false

    /**
     * Сканирование штрих-кода во время выполнения задания
     *
     * @param barcode строка отсканированного штрих-кода
     * */
    internal suspend fun handleBarcode(barcode: String) {
        // A scan that arrives before both the task and its current order are loaded is ignored
        // without any sound.
        val task = orderTask.value ?: return
        val order = currentOrder.value ?: return
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                // In no-click mode, a scan on a pending task starts the task.
                // onStartPickingClicked then replays the same barcode once the start succeeds, so
                // it is handled as a running-task scan.
                if (settingsContract.settings.hasNoClicksPicking()) {
                    onStartPickingClicked(barcode)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                }
            }
            OrderTaskStatus.RUNNING -> when (order.status) {
                OrderStatus.IN_PROGRESS -> {
                    // For an in-progress order, the raw scan is resolved against the order into an
                    // OrderTaskBarcode. postPickingTaskBarcode then routes the result by its
                    // identification type.
                    val response = getOrderTaskBarcodeUseCaseProvider.get().execute(
                        GetOrderTaskBarcodeUseCase.RequestValues(
                            order,
                            barcode
                        )
                    )
                    if (response is Response.Success) {
                        // This is stored before routing, so any wrong-item analytics fired during
                        // routing already see this scan's barcode.
                        currentScannedBarcode = response.data.barcode
                        postPickingTaskBarcode(response.data)
                    } else if (response is Response.Error) {
                        // A resolution error only plays the failure sound, with no snackbar.
                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                    }
                }
                OrderStatus.PACKING -> {
                    // During packing, the scan is checked against the order's boxes. Only Success
                    // is handled, and it carries a Boolean saying whether the barcode matched.
                    val response = getPostOrderPackUseCaseProvider.get().execute(
                        PackingBarcodeUseCase.RequestValues(
                            barcode,
                            order.boxesInfo
                        )
                    )
                    if (response is Response.Success) {
                        postPickingPackingTaskBarcode(response.data, barcode)
                    }
                }
                OrderStatus.CANCELLED -> {
                    postScannerState(SoundManager.SoundType.FAILED_SCAN)
                    showTaskCancelledDialog()
                }
                else -> {
                    postScannerState(SoundManager.SoundType.FAILED_SCAN)
                }
            }
            else -> {
                // A finished, cancelled or other non-running task rejects every scan with the
                // failure sound.
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
            }
        }
    }

    /**
     * Обработка ошибки при подборе товара
     */
    internal fun handleItemPickedError(e: Exception, barcode: String) {
        // The failure sound plays first for every error, including errors passed on to
        // handleOrderTaskError.
        postScannerState(SoundManager.SoundType.FAILED_SCAN)

        when (e) {
            is OverflowApiException -> {
                progressVisibility.postValue(false)
                // An empty barcode, which handleWeightingPickedError passes, selects the UNDEFINED
                // variant. Any other barcode is shown as the snackbar extra.
                val event = when {
                    barcode.isNotEmpty() -> SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
                    else -> SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                }
                val snackbarState = SnackbarState(
                    event = event,
                    extra = barcode
                )
                snackbarContent.postValue(Event(snackbarState))
            }
            else -> handleOrderTaskError(e)
        }
    }

    /**
     * Обработка успешного подбора товара
     */
    internal fun handleItemPickedSuccess(task: OrderTask) {
        // Partial picks get their own sound. The returned task is then applied exactly like any
        // other success.
        postScannerState(
            if (task.isPartialPicking)
                SoundManager.SoundType.PARTIAL_SCAN
            else
                SoundManager.SoundType.SUCCESS_SCAN
        )

        handleOrderTaskSuccess(task)
    }

    /**
     * Обработка очередей подбора пачек товаров
     */
    private fun handlePickedBoxJobQueue(item: PickingProcessQueueItem): Job = launchSilent(
        job = pickedQueueJob
    ) { processPickedBox(item) }

    /**
     * Обработка очередей подбора маркировочных кодов
     */
    private fun handlePickedMarkedJobQueue(item: PickingProcessQueueItem): Job = launchSilent(
        job = pickedQueueJob
    ) { processPickedMarked(item) }

    /**
     * Обработка очередей подбора крупногабаритных товаров
     */
    private fun handlePickedOversizedJobQueue(item: PickingProcessQueueItem): Job = launchSilent(
        job = pickedQueueJob
    ) { processPickedOversized(item) }

    /**
     * Обработка очередей подбора у товара, подлежащего взвешиванию
     */
    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem): Job = launchSilent(
        job = pickedQueueJob
    ) { processPickedPackage(item) }

    companion object {
        /**
         * Measured in seconds. onCustomerCommunicationClicked converts 10 to 10 000 ms.
         */
        const val MINIMAL_EXECUTE_DURATION = 10L
    }

    // Shared busy flag. It is set true before requests and cleared by handleOrderTaskSuccess,
    // handleOrderTaskError, handleUpdateDataError, handleWeightingPickedError and some explicit
    // branches.
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()

    // Error path for full reloads. A missing shift shows a fullscreen state. Otherwise, if a task
    // is already on screen it stays and the error becomes a snackbar, while a first load with no
    // task shows a failed-loading screen.
    private fun handleUpdateDataError(exception: Exception) {
        progressVisibility.postValue(false)
        when (exception) {
            is NoActiveShiftApiException -> {
                postFragmentState(
                    fragmentName = PickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                    isFullscreen = true
                )
            }
            else -> {
                if (orderTask.value != null) {
                    postException(exception)
                } else {
                    postFailedLoadingFragment(exception)
                }
            }
        }
    }

    // Launches the unit-product step for one dequeued item under pickedQueueJob. The other
    // handle*JobQueue helpers do the same for their own operation types.
    private fun handlePickedProductJobQueue(item: PickingProcessQueueItem): Job = launchSilent(
        job = pickedQueueJob
    ) { processPickedProduct(item) }


    private fun handlePickedWeightingProductJobQueue(item: PickingProcessQueueItem): Job = launchSilent(
        job = pickedQueueJob
    ) { processPickedWeightingProduct(item) }

    // The checks run in order and the first matching API code wins; isValidCode reads each code
    // from the exception message. Progress is cleared for every outcome.
    internal fun handleWeightingPickedError(it: Exception) {
        progressVisibility.postValue(false)
        when {
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION
            ) -> {
                // lastWeightingIdentifiers is kept here, so the next mark scan
                // (BARCODE_IDENTIFY_MARKED) is sent together with this weight. The weight value
                // becomes the snackbar extra.
                showWeightingItemSnackbar(
                    SnackbarState.SnackbarEvent.BARCODE_PICKING_CORRECT_CALIBER,
                    lastWeightingIdentifiers?.weight.toString()
                )
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.INCORRECT_CALIBER
            ) -> {
                // A wrong caliber drops the pending weight, marks the sequence as interrupted and
                // reloads the task from the server.
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_INCORRECT_CALIBER)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                updateData()
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_PLU_MISMATCH
            ) -> {
                // A mark/PLU mismatch drops the pending weight without a reload; the expired-date
                // branch below does the same.
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED
            ) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_OWNED
            ) -> {
                // CIS ownership and code lock or use errors only show a snackbar and leave
                // lastWeightingIdentifiers as it is.
                showProductCISNotOwned()
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER
            ) -> {
                showCodeLockedByAnotherOrder()
            }
            ApiException.isValidCode(
                it.message,
                ApiException.ApiCodeError.CODE_USED_BY_ANOTHER_ORDER
            ) -> {
                showCodeUsedByAnotherOrder()
            }
            else -> {
                // Any other error drops the pending weight and is handled as a plain picking error
                // with an empty barcode. An overflow therefore shows the UNDEFINED extra-unit
                // snackbar.
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                handleItemPickedError(it, "")
            }
        }
    }

    // Opens the reason list fullscreen, with the order and item ids carried in the bundle under
    // extras_order_id and extras_item_id.
    private fun openPickingSkipMarkReasonList(itemId: String, orderId: String) {
        val bundle = Bundle()
        bundle.putString("extras_order_id", orderId)
        bundle.putString("extras_item_id", itemId)
        postFragmentState(PickingFragmentState.FragmentName.PICKING_SKIP_MARKING_REASONS, bundle, true)
    }


    // Sends the current box consolidation to the task. It needs a task, an order and a package; if
    // any is missing, the returned Job ends without a request. Callers join this Job when the
    // boxes must be stored before the next step, such as finishing or opening the oversized
    // screen.
    private fun postPickingBoxesInfo() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent
        val pkg = currentPackage.value ?: return@launchSilent
        progressVisibility.postValue(true)
        when (val response = postConsolidationUseCaseProvider.get().execute(
                PostPickingConsolidationUseCase.RequestValues(
                    taskType = task.type,
                    taskId = task.taskId,
                    orderId = order.orderId,
                    orderDetails = order,
                    currentPackage = pkg
                )
        )) {
            is Response.Success<OrderTask> -> handleOrderTaskSuccess(response.data)
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // success comes from PackingBarcodeUseCase. false shows a packing-scan failure. true stores
    // the raw barcode as packingNumber, which enables the finish button in updateApplyButtonState
    // and lets onPickingBoxingFinishClicked finish the task.
    private fun postPickingPackingTaskBarcode(
        success: Boolean,
        barcode: String
    ) {
        if (!success) {
            postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PACKING_SCAN_FAILED))
            postScannerState(SoundManager.SoundType.FAILED_SCAN)
        } else {
            taskState.packingNumber = barcode
            postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
            isPackingScanned.postValue(true)
            updateApplyButtonState()
        }
    }

    // Loads skip-mark reasons for the current task id. Error emissions become a snackbar; other
    // emissions are collected here without being stored.
    private fun requestPickingSkipMarkReasonsDictionary() = launchSilent(
        context = coroutineContext,
        job = job
    ) {
        val orderTaskId = orderTask.value?.taskId ?: return@launchSilent
        getPickingSkipMarkReasonsUseCaseProvider.get().execute(
            GetPickingSkipMarkReasonsUseCase.RequestValues(taskId = orderTaskId)
        ).collect { response ->
            if (response is Response.Error) {
                postException(response.exception)
            }
        }
    }

    // Each of these small show* helpers posts one fixed snackbar event with no extra text.
    private fun showCisInvalid() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_INVALID))
    }

    private fun showCisNotFound() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_FOUND))
    }

    private fun showCodeInAnotherStore() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.CODE_IN_ANOTHER_STORE))
    }

    private fun showCodeLockedByAnotherOrder() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.ITEM_LOCKED))
    }

    private fun showCodeUsedByAnotherOrder() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.ITEM_USED))
    }

    // The refuse dialog is posted only while a task is loaded.
    private fun showOrderRefusedDialog() {
        if (orderTask.value != null) {
            postDialogState(
                PickingDialogState(
                    dialog = PickingDialogState.DialogName.DIALOG_PICKING_REFUSE
                )
            )
        }
    }

    private fun showProductCisIsBlocked() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_BLOCKED))
    }

    private fun showProductCisIsSold() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_SOLD))
    }

    private fun showProductCisNotRealizable() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_REALIZABLE))
    }

    private fun showProductCisNotUtilized() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_UTILISED))
    }

    private fun showProductCisNotVerified() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_VERIFIED))
    }

    // A non-empty args becomes the snackbar extra, and an empty one is left out. Both cases post
    // straight to snackbarContent.
    internal fun showWeightingItemSnackbar(
        event: SnackbarState.SnackbarEvent,
        args: String = ""
    ) {
        val snackbarState = (if (args.isNotEmpty()) SnackbarState(
            event = event,
            extra = args
        ) else SnackbarState(
            event = event
        ))
        snackbarContent.postValue(Event(snackbarState))
    }


    // Takes the next queued picking operation while no queue job is active; cancels the job once the queue is empty.
    internal fun startPickedQueueJob() {
        // A live job means an item is in flight, so new items wait in processQueueList. The next
        // item is taken only when pickedQueueJob was never created or has been cancelled.
        if (::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) return
        // A fresh job is made for each dequeued item, and the handler launched below runs under
        // it.
        pickedQueueJob = Job()
        if (processQueueList.isNotEmpty()) {
            // Items are taken in arrival order, one per call.
            val queueItem = processQueueList.removeAt(0)
            when (queueItem.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT -> {
                    handlePickedProductJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_OVERSIZED -> {
                    handlePickedOversizedJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED -> {
                    handlePickedMarkedJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING -> {
                    handlePickedWeightingProductJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.BOX -> {
                    handlePickedBoxJobQueue(queueItem)
                }
                PickingProcessQueueItem.PickingQueueProcessType.PACKAGE_APTEKA -> {
                    handlePickedPackageJobQueue(queueItem)
                }
                else -> {
                    startPickedQueueJob()
                }
            }
        } else {
            // With an empty queue, the new job is cancelled at once, so the next enqueue passes
            // the guard above and starts processing.
            pickedQueueJob.cancel()
        }
    }

    // Copies the order chosen in taskState into currentOrder, then loads that order's box
    // consolidation and cancellation reasons. A finished order moves on to the next active order,
    // or to the finished dialog if none is left. A cancelled order shows the cancelled dialog.
    private fun updateCurrentOrder() {
        if (orderTask.value != null) {
            taskState.currentOrder?.let {
                currentOrder.value = it
                updateCurrentPackageConsolidation(it)
                requestCancellationDictionary(it.logisticalStrategy)
                when (it.status) {
                    OrderStatus.FINISHED -> {
                        onNextActiveOrderClicked()
                    }
                    OrderStatus.CANCELLED -> {
                        showTaskCancelledDialog()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    // Weight identifiers from the last weight-barcode scan. They stay until another scan type or
    // an error clears them. While set, a mark scan is queued together with this weight.
    var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    // Box consolidation for the current order. updateCurrentPackageConsolidation loads it, and
    // updateCurrentPackageBoxes replaces it with an edited copy.
    val currentPackage: MutableLiveData<PickingConsolidation> = MutableLiveData()
    // One-shot snackbar requests. Several helpers post here directly rather than through
    // postSnackbarState.
    val snackbarContent: MutableLiveData<Event<SnackbarState>> = MutableLiveData()

    // Cancelled and finished tasks post no screen. Pending tasks show
    // taskState.initialFragmentName, and running tasks return to the last recorded screen. Any
    // other status reaches postFailedLoadingFragment with no exception, so only a null error
    // message goes into its bundle.
    private fun updateFragmentState() = orderTask.value?.status?.let { status ->
        when (status) {
            OrderTaskStatus.CANCELLED, OrderTaskStatus.FINISHED -> null
            OrderTaskStatus.PENDING -> postFragmentState(taskState.initialFragmentName)
            OrderTaskStatus.RUNNING -> postFragmentState(taskState.fragmentName)
            else -> postFailedLoadingFragment(null)
        }
    }

    // Loads the consolidation for the given order, passing along the package held now. Only
    // Success replaces currentPackage; any other result keeps the previous package.
    private fun updateCurrentPackageConsolidation(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        when (val result = getConsolidationUseCaseProvider.get()
            .execute(
                GetPickingConsolidationUseCase.RequestValues(
                    orderDetails,
                    currentPackage.value
                )
            )) {
            is Response.Success -> currentPackage.value = result.data
            else -> null
        }
    }

    // Order matters here. taskState is rebuilt first. The suspended check compares the old
    // orderTask.value with the new task before orderTask is replaced below. The order, screen and
    // button are derived only after that, from the new state.
    private fun updateOrderTask(task: OrderTask) {
        taskState = PickingTaskState(preferences, task)

        // задача приостановлена: до этого в вью модели был таск в статусе RUNNING
        if (orderTask.value?.status == OrderTaskStatus.RUNNING && task.status == OrderTaskStatus.PENDING) {
            showTaskSuspendedDialog()
        }

        // When isAlreadyHasResponsible returns true for this account, a dialog is shown, but the
        // task is still stored and applied below.
        if (task.isAlreadyHasResponsible(account)) {
            showTaskAlreadyStartedDialog()
        }

        orderTask.value = task
        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    // Appends the label to the package's DIRECT_WAREHOUSE boxes and writes the whole list back. If
    // that owner has no boxes yet, it starts from an empty list. Example: [A, B] plus C gives [A,
    // B, C]. Because postBoxesInfo is false, updateCurrentPackageBoxes also sends the boxes to the
    // task.
    fun addCurrentPackageBoxItem(boxLabel: String) {
        currentPackage.value?.let {
            val owner = OrderBoxOwner.DIRECT_WAREHOUSE
            val newList = (it.getOwnerCategoriesBoxes()[owner]?.toMutableList() ?: mutableListOf())
            newList.add(boxLabel)
            updateCurrentPackageBoxes(
                boxOwner = owner,
                boxes = newList,
                postBoxesInfo = false,
                notify = true,
                enterType = BoxesEnterType.BARCODE
            )
        }
    }

    // Cancels one order of the task. An orderId missing from task.orders returns before any
    // progress or analytics. On success, the cancellation arguments saved in taskState are cleared
    // before the returned task rebuilds taskState.
    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String) =
        launchSilent(coroutineContext, job) {
            val value = orderTask.value ?: return@launchSilent
            val pickingOrder = value.orders.find { it.orderId == orderId } ?: return@launchSilent
            progressVisibility.postValue(true)
            analytics.track(
                "hv_picking_task_cancel",
                value.analyticParams + pickingOrder.analyticParams
            )
            when (val result = cancelOrderTaskUseCaseProvider.get()
                .execute(
                    CancelOrderTaskUseCase.RequestValues(
                        value.type,
                        value.taskId,
                        pickingOrder.orderId,
                        taskCancellationForm
                    )
                )) {
                is Response.Success -> {
                    taskState.clearCancellationArguments()
                    handleOrderTaskSuccess(result.data)
                }
                is Response.Error -> handleOrderTaskError(result.exception)
                else -> Unit
            }
        }

    // Plays the failure sound and shows a snackbar. When a message is given, it becomes the
    // snackbar extra.
    fun errorScanEvent(event: SnackbarState.SnackbarEvent, message: String? = null) {
        val state = SnackbarState(event = event, extra = message)
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(state))
    }

    // The maps merge left to right, so on a duplicate key the order's value overrides the task's.
    // A missing task or order contributes nothing.
    val analyticParams: Map<String, String>  get() {
        val orderTaskAnalyticParams = orderTask.value?.analyticParams ?: emptyMap()
        val currentOrderAnalyticParams = currentOrder.value?.analyticParams ?: emptyMap()
        return HashMap<String, String>() + orderTaskAnalyticParams + currentOrderAnalyticParams
    }

    // goBack is set only in no-click mode, on a running task's products or cross-docking screen.
    // While it is set, updateApplyButtonState does not jump to the boxing screen on its own.
    fun handleGoBack() {
        val status = orderTask.value?.status ?: return
        val orderStateFragment = taskState.fragmentName

        if ((orderStateFragment to status == PickingFragmentState.FragmentName.PICKING_PRODUCTS to OrderTaskStatus.RUNNING
                || orderStateFragment to status == PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING to OrderTaskStatus.RUNNING)
            && settingsContract.settings.hasNoClicksPicking()
        ) {
            taskState.goBack = true
        }
    }

    // Carries the customer's phone, or an empty string, when the server denies a call-back
    // request.
    val customerCallState: MutableLiveData<Event<String>> = MutableLiveData()

    // Becomes true after a successful packing scan. It is exposed through isPackingScanned().
    private val isPackingScanned = MutableLiveData<Boolean>(false)

    // Branches are checked top to bottom and the first match wins, so an earlier type check or
    // code hides later ones. Codes are read from the exception message. Progress is cleared first
    // in every case, and several branches reload the task with updateData after showing feedback.
    internal fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException -> {
                postFragmentState(PickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED, isFullscreen = true)
            }
            // The task is reloaded and the cancelled dialog is shown together.
            isValidCode(e.message, ApiCodeError.TASK_CANCELLED) -> {
                updateData()
                showTaskCancelledDialog()
            }
            isValidCode(e.message, ApiCodeError.RESPONSIBLE_MISMATCH) -> {
                showTaskAlreadyStartedDialog()
            }
            // The user is sent back to the picking screen that matches the order's logistical
            // strategy, and the button is recomputed for that screen.
            isValidCode(e.message, ApiCodeError.NOT_ALL_ITEMS_PROCESSED) -> {
                if (isCrossDocking()) {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                        )
                    )
                    postFragmentState(PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING)
                } else {
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                        )
                    )
                    postFragmentState(PickingFragmentState.FragmentName.PICKING_PRODUCTS)
                }
                updateApplyButtonState()
            }
            isValidCode(e.message, ApiCodeError.UNKNOWN_IDENTIFICATION_MARK) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                    )
                )
            }
            isValidCode(e.message, ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_ANOTHER_ORDER
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.BARCODE_NOT_FOUND) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NOT_FOUND
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.NO_MARKING_PRODUCT) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NO_MARKING_PRODUCT
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.IDENTIFICATION_MARK_IS_CORRUPTED) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                    )
                )
            }
            isValidCode(e.message, ApiCodeError.IDENTIFICATION_MARK_DUPLICATE) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
                    )
                )
                updateData()
            }
            // When an order is loaded, a wrong-item scan is tracked with the last resolved
            // barcode. It is then shown as a foreign position and followed by a reload.
            e is ItemNotFoundException -> {
                currentOrder.value?.let { order ->
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to order.orderId,
                            "task_id" to taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "PICKING"
                        ).analyticValues()
                    )
                }
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.ITEM_IS_WEIGHT_CALIBER) -> {
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED) -> {
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
            }
            // This branch needs both the overflow type and the increment-overflow code. An
            // overflow with any other code falls through to the later branches.
            e is OverflowApiException && isValidCode(e.message, ApiCodeError.ITEM_INCREMENT_OVERFLOW) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                    )
                )
                updateData()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                    )
                )
            }
            isValidCode(e.message, ApiCodeError.ACTION_WITH_PARTNER_PRODUCT_FORBIDDEN) -> {
                showPartnerPositionsForbidden()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_OWNED) -> {
                showProductCISNotOwned()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_INVALID) -> {
                showCisInvalid()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_FOUND) -> {
                showCisNotFound()
            }
            isValidCode(e.message, ApiCodeError.CODE_IN_ANOTHER_STORE) -> {
                showCodeInAnotherStore()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_REALIZABLE) -> {
                showProductCisNotRealizable()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_IS_SOLD) -> {
                showProductCisIsSold()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_UTILISED) -> {
                showProductCisNotUtilized()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_NOT_VERIFIED) -> {
                showProductCisNotVerified()
            }
            isValidCode(e.message, ApiCodeError.PRODUCT_CIS_IS_BLOCKED) -> {
                showProductCisIsBlocked()
            }
            isValidCode(e.message, ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER) -> {
                showCodeLockedByAnotherOrder()
            }
            isValidCode(e.message, ApiCodeError.CODE_USED_BY_ANOTHER_ORDER) -> {
                showCodeUsedByAnotherOrder()
            }
            // Critical errors reload the task and also show the error itself.
            e is CriticalApiException -> {
                updateData()
                postException(e)
            }
            else -> postException(e)
        }
    }

    // Common success path: it clears progress and applies the returned task, which rebuilds
    // taskState and refreshes the order, screen and button.
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    // False when no order is loaded.
    fun isCrossDocking() = currentOrder.value?.logisticalStrategy == LogisticalStrategy.CROSS_DOCKING

    fun isPackingScanned() = isPackingScanned

    // True once postItemPickedMarkedSkipMark has stored a skip reason for this item in taskState.
    fun isPickingItemSkipMark(
        item: OrderProductItem
    ) = taskState.getSkipMarkPickingItemArguments(item.itemId) != null

    // Entry point for raw scanner input. processBarcode runs inside a coroutine under the view
    // model's job.
    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job) { processBarcode(barcode) }

    // pickedQueueJob may never have been created, so it is checked before being cancelled.
    override fun onCleared() {
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    // Needs a loaded task. The button is disabled with progress during the request. Success and
    // generic failures are held until MINIMAL_EXECUTE_DURATION has passed. Example: a reply after
    // 3 000 ms waits another 7 000 ms. A denial posts the customer's phone instead, and an
    // already-started call shows the number in use, both without waiting.
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        if (orderTask.value == null)
            return@launchSilent
        val minimalExecuteDuration = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
        val startExecuteTimestamp = System.currentTimeMillis()
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
            )
        )
        val response = customerCommunicationUseCaseProvider.get().execute(
            RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId)
        )
        // Measured right after the reply, so the delays below cover only the time that is left.
        val executeDuration = System.currentTimeMillis() - startExecuteTimestamp
        when (response) {
            is Response.Success -> {
                // keep the progress state visible for at least the minimal duration
                if (executeDuration < minimalExecuteDuration) {
                    delay(minimalExecuteDuration - executeDuration)
                }
            }
            is Response.Error -> {
                when {
                    response.exception is CustomerCommunicationDeniedException -> {
                        customerCallState.postValue(Event(orderDetails.customer.phone.orEmpty()))
                    }
                    // The extra is the replacement number when the phone settings enable it, and
                    // the account's mobile otherwise. If phoneSettings returns null, the extra is
                    // null.
                    isValidCode(response.exception.message, ApiCodeError.CALL_ALREADY_INITIATED) -> {
                        postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                extra = phoneSettings.get()?.let { settings ->
                                    if (settings.useReplacementNumber) {
                                        settings.replacementNumber
                                    } else {
                                        account.mobile
                                    }
                                }
                            )
                        )
                    }
                    else -> {
                        if (executeDuration < minimalExecuteDuration) {
                            delay(minimalExecuteDuration - executeDuration)
                        }
                        postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED
                            )
                        )
                    }
                }
            }
            else -> return@launchSilent
        }
        // Reached after Success and Error only; other response kinds return before this point.
        customerCallButtonState.postValue(
            CustomerCallButtonState(
                CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
            )
        )
    }

    // Task on screen, null until the first load. Many actions in this class return early while it
    // is null.
    val orderTask = MutableLiveData<OrderTask>()

    // A task that is not running only opens the finished screen fullscreen, with no request.
    // Otherwise the current order's picking is finished on the server. On success, the task
    // preferences are cleared after the returned task has rebuilt taskState.
    fun onFinishPickingClicked() = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        if (task.status != OrderTaskStatus.RUNNING) {
            postFragmentState(PickingFragmentState.FragmentName.TASK_FINISHED, null, true)
            return@launchSilent
        }
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)

        analytics.track(
            "hv_picking_task_finish",
            task.analyticParams + order.analyticParams
        )

        val requestValues = FinishPickingTaskUseCase.RequestValues(task.taskId, order.orderId)

        val response = finishOrderTaskUseCaseProvider.get().execute(requestValues)
        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                taskState.clearTaskPreferences()
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // Hub box labels are accepted only on the cross-docking screen. There the label must equal one
    // of the order's box numbers to be queued as a BOX item.
    fun onHubBoxBarcodeReceived(label: String) {
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                currentOrder.value?.let { order ->
                    order.boxesInfo.firstOrNull { label == it.number }?.let {
                        updatePickedBoxQueue(it, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                    } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }
            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    // product is the order item that already holds this mark. On the products screen, a known mark
    // is an excess scan and a new mark is queued as a marked item. On the cross-docking and boxing
    // screens, only known marks are accepted, and they are handled like a product scan.
    fun onIdentificationMarkReceived(idMark: String) {
        val product = currentOrder.value?.products?.firstOrNull {
            it.identificationMarks.contains(idMark)
        }
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_PRODUCTS -> {
                if (product != null) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS)
                } else {
                    updatePickedMarkedQueue(idMark, PickingProcessQueueItem.PickingQueueProcessSource.BARCODE)
                }
            }
            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                if (product != null) {
                    onProductBarcodeReceived(product)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }
            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                if (product != null) {
                    onProductBarcodeReceived(product)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
                }
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    // Switches to the task's next active order and its initial screen. When activeOrder is null,
    // the finished dialog is shown instead. Nothing happens without a task.
    fun onNextActiveOrderClicked() {
        orderTask.value?.let { task ->
            task.activeOrder?.let { order ->
                currentOrder.value = order
                // Keeping taskState in step means later task updates and screen routing start from
                // this order.
                taskState.currentOrder = order
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            } ?: showTaskFinishedDialog()
        }
    }

    // Reasons for the order's strategy are requested first, whatever the task status. A running
    // task with an in-progress order opens the cancel form fullscreen, with arguments taken from
    // taskState. Any other order status does nothing.
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        requestCancellationDictionary(orderDetails.logisticalStrategy)
        orderTask.value?.let { task ->
            when (task.status) {
                OrderTaskStatus.PENDING -> {
                    postSnackbarState(
                        SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL)
                    )
                }
                OrderTaskStatus.RUNNING -> {
                    if (orderDetails.status != OrderStatus.IN_PROGRESS) return
                    taskState.getCancellationArguments(orderDetails).also {
                        postFragmentState(
                            PickingFragmentState.FragmentName.ORDER_CANCEL,
                            it,
                            true
                        )
                    }
                }
                else -> return
            }
        }
    }

    // Follows the same status rules as cancelling. A pending task shows a hint. A running task
    // with an in-progress order opens the editor fullscreen with the order id.
    fun onOrderEditClicked(orderDetails: OrderDetails) {
        orderTask.value?.let { task ->
            when (task.status) {
                OrderTaskStatus.PENDING -> {
                    postSnackbarState(
                        SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_EDIT)
                    )
                }
                OrderTaskStatus.RUNNING -> {
                    if (orderDetails.status != OrderStatus.IN_PROGRESS) return
                    Bundle().also { bundle ->
                        bundle.putString("params_order_id", orderDetails.orderId)
                        postFragmentState(PickingFragmentState.FragmentName.ORDER_EDITING, bundle, true)
                    }
                }
                else -> return
            }
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value?.let {
            Bundle().also { bundle ->
                bundle.putString("params_order_id", orderDetails.orderId)
                postFragmentState(PickingFragmentState.FragmentName.ORDER_INFO, bundle, true)
            }
        }
    }

    // A task with a single order skips the task overview and opens that order's info directly.
    fun onOrderTaskInfoClicked() {
        orderTask.value?.also {
            analytics.track("hv_picking_info_clicked", it.analyticParams)
            if (it.orders.size == 1) {
                onOrderInfoClicked(it.orders.first())
            } else {
                postFragmentState(PickingFragmentState.FragmentName.TASK_INFO, null, true)
            }
        }
    }

    fun onOversizedNoBarcodeClicked() = launchSilent(coroutineContext, job) {
        orderTask.value?.let {
            // The boxes are posted and awaited before the oversized screen opens.
            postPickingBoxesInfo().join()
            postFragmentState(PickingFragmentState.FragmentName.PICKING_OVERSIZED, null, true)
        }
    }

    // Moves the current order to packing. On success, the returned task is applied, the packing
    // screen is shown and the button is recomputed for it.
    fun onPackOrder() = launchSilent(coroutineContext, job) {
        val orderId = currentOrder.value?.orderId ?: return@launchSilent

        progressVisibility.postValue(true)

        val requestValues = PostOrderPackUseCase.RequestValues(orderId)

        val response = packOrderUseCaseProvider.get().execute(requestValues)

        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                postFragmentState(PickingFragmentState.FragmentName.PICKING_PACKING)
                updateApplyButtonState()
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    fun onPickingBoxingClicked() {
        orderTask.value?.let {
            // This post is not fullscreen, so taskState.fragmentName is already PICKING_BOXING
            // when updateApplyButtonState runs.
            postFragmentState(PickingFragmentState.FragmentName.PICKING_BOXING)
            updateApplyButtonState()
        }
    }

    // One-shot dialog requests, each wrapped in an Event.
    val dialogState: MutableLiveData<Event<PickingDialogState>> =
        MutableLiveData()

    // Needs the current order and package. An order in packing can finish only after a packing
    // number was scanned. Otherwise, when all positions are picked, the package must be valid and
    // partner positions complete before the boxes are posted, awaited and the task finished. When
    // positions remain, the boxes are still posted and the user is sent back to the products
    // screen.
    fun onPickingBoxingFinishClicked(): Job = launchSilent(coroutineContext, job) {
        val currentOrder = currentOrder.value ?: return@launchSilent
        val consolidationPackage = currentPackage.value ?: return@launchSilent
        if (currentOrder.status == OrderStatus.PACKING) {
            progressVisibility.postValue(false)
            if (taskState.packingNumber != null) {
                // This starts a separate coroutine, and this method does not wait for it.
                onFinishPickingClicked()
            } else {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PACKING_UNSCANNED
                    )
                )
                updateApplyButtonState()
            }
        } else {
            if (currentOrder.isPickingCompleted()) {
                if (!consolidationPackage.isPackageValid(currentOrder)) {
                    progressVisibility.postValue(false)
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.CONSOLIDATION_EMPTY_PACKAGE_FORBIDDEN
                        )
                    )
                } else if (currentOrder.isOrderPickingCompleted()) {
                    postPickingBoxesInfo().join()
                    onFinishPickingClicked()
                } else {
                    progressVisibility.postValue(false)
                    showPartnerPositionsNotProcessedSnackbar()
                }
            } else {
                postPickingBoxesInfo().join()
                progressVisibility.postValue(false)
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                    )
                )
                postFragmentState(PickingFragmentState.FragmentName.PICKING_PRODUCTS)
                updateApplyButtonState()
            }
        }
    }

    // Starts a pending task. When the call comes from a no-click scan, the barcode is replayed
    // through onBarcodeReceived after the started task has been applied, so it is routed as a
    // running-task scan.
    fun onStartPickingClicked(barcode: String? = null): Job = launchSilent(coroutineContext, job) {
        val currentOrderTask = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_picking_task_start", currentOrderTask.analyticParams)
        val response = startOrderTaskUseCaseProvider
            .get()
            .execute(
                StartOrderTaskUseCase.RequestValues(
                    currentOrderTask.taskId,
                    currentOrderTask.type
                )
            )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
            barcode?.let { onBarcodeReceived(it) }
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    // With a loaded task, this tap only shows the edit-forbidden dialog.
    fun onPickingPartnerBarcodeScanClicked() {
        orderTask.value ?: return
        showPickingTaskEditForbiddenDialog()
    }

    // The products and cross-docking screens go back to the finished screen, shown fullscreen.
    // Boxing returns to products and logs analytics. Any other screen has no target: debug builds,
    // checked with CommonUtils.isDebugBuildType, throw NoSuchElementException, and other builds
    // only recompute the button.
    fun onPrevFragmentClicked() {
        orderTask.value ?: return
        var newState: PickingFragmentState.FragmentName? = null
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_PRODUCTS, PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                newState = PickingFragmentState.FragmentName.TASK_FINISHED
            }

            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                newState = PickingFragmentState.FragmentName.PICKING_PRODUCTS
                analytics.track(
                    "hv_back_to_task_screen",
                    mapOf(
                        "order_id" to currentOrder.value?.orderId,
                        "task_id" to taskId
                    ).analyticValues()
                )
            }

            else -> {}
        }
        if (newState != null) {
            // Only TASK_FINISHED is shown fullscreen, so a return to PICKING_PRODUCTS is recorded
            // as the current screen in taskState.
            postFragmentState(newState, isFullscreen = newState == PickingFragmentState.FragmentName.TASK_FINISHED)
        } else if (CommonUtils.isDebugBuildType(buildType)) {
            throw NoSuchElementException("Navigation error for current Fragment state (curState = ${taskState.fragmentName}")
        }
        updateApplyButtonState()
    }

    fun onProductBarcodeReceived(product: OrderProductItem) {
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_PRODUCTS -> {
                // On the products screen, a marked item is queued only after a skip reason was
                // recorded for it. Items not from the dark store are refused, and any other item
                // is queued as one unit.
                if (product.product.isMarked) {
                    if (isPickingItemSkipMark(product)) {
                        updatePickedMarkedWithReasonSkipQueue(
                            product,
                            PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } else {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN)
                    }
                } else if (!product.isFromDarkStore()) {
                    errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN)
                } else updatePickedProductQueue(
                    product,
                    PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                )
            }

            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                // Cross-docking accepts only products listed among the order's oversized products,
                // matched by productId.
                currentOrder.value?.oversizedProducts?.firstOrNull {
                    it.product.productId == product.product.productId
                }?.let {
                    updatePickedOversizesQueue(
                        it,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
                } ?: errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }

            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                // On the boxing screen, the scan adds one oversized unit while the package holds
                // fewer than the item's actual quantity. Example: with 2 in the package and 3 on
                // the item, the third unit is added; with 3 and 3, an extra-unit error names the
                // product. A product not yet in the package always gets its first unit.
                val oversizedProduct = currentPackage.value?.oversizedProducts?.firstOrNull {
                    it.product.productId == product.product.productId
                }
                if (oversizedProduct != null) {
                    if (oversizedProduct.quantityActual < product.quantityActual) {
                        updateOversizedProduct(product.product, 1)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    } else {
                        errorScanEvent(
                            SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT,
                            oversizedProduct.product.name
                        )
                    }
                } else {
                    updateOversizedProduct(product.product, 1)
                    postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                }
            }

            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    // Warehouse box labels are accepted only on the boxing screen. A label already in the package
    // is refused as a double scan; otherwise it is appended and the success sound plays.
    fun onWarehouseBoxBarcodeReceived(label: String) {
        when (taskState.fragmentName) {
            PickingFragmentState.FragmentName.PICKING_CROSS_DOCKING -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
            }

            PickingFragmentState.FragmentName.PICKING_BOXING -> {
                Log.d("Adding new Label from barcode: $label")
                currentPackage.value?.let {
                    if (it.containLabel(label)) {
                        errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                    } else {
                        addCurrentPackageBoxItem(label)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    }
                }
            }

            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    // Refuses one order of the task. On success, the task is applied and the refuse dialog shown.
    // 1 200 ms later, the task info screen opens if orders remain, or the finished screen if none
    // do.
    fun onRefuseOrderClicked(orderDetails: OrderDetails): Job = launchSilent(coroutineContext, job) {
        val order = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_admin_task_suspend", order.analyticParams)
        val response = refuseOrderUseCaseProvider
            .get()
            .execute(
                PostDeliveryRefuseUseCase.RequestValues(order.type, orderDetails.orderId)
            )
        if (response is Response.Success) {
            handleOrderTaskSuccess(response.data)
            showOrderRefusedDialog()
            // Pause after showing the refusal dialog before navigating
            delay(1200)
            if (response.data.orders.isNotEmpty()) {
                postFragmentState(
                    PickingFragmentState.FragmentName.TASK_INFO,
                    isFullscreen = true
                )
            } else {
                postFragmentState(
                    PickingFragmentState.FragmentName.TASK_FINISHED,
                    isFullscreen = true
                )
            }
        } else if (response is Response.Error) {
            handleOrderTaskError(response.exception)
        }
    }

    // The reasons dictionary is requested on every call, before any status check. The reason list
    // opens only for a running task whose given order is in progress. A pending task gets a hint,
    // and a missing task or a null orderDetails does nothing further.
    fun openPickingItemSkipMarkReason(pickingItem: OrderProductItem, orderDetails: OrderDetails?) {
        requestPickingSkipMarkReasonsDictionary()
        val curOrderTask = orderTask.value
        val curOrder = orderDetails
        if (curOrderTask != null && curOrder != null) {
            when (curOrderTask.status) {
                OrderTaskStatus.PENDING ->
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.NEED_START_PICKING_SKIP_MARKING
                        )
                    )

                OrderTaskStatus.RUNNING -> {
                    if (curOrder.status == OrderStatus.IN_PROGRESS) {
                        openPickingSkipMarkReasonList(pickingItem.itemId, curOrder.orderId)
                    }
                }

                else -> {}
            }
        }
    }

    fun postDialogState(state: PickingDialogState) {
        dialogState.postValue(Event(state))
    }

    // The exception itself is wrapped in the snackbar state.
    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(e)))
    }

    // Builds the bundle for a failed-loading screen: the task id, plus the code and message for
    // API errors, or otherwise the exception message (null when e is null). Network errors get
    // their own screen and everything else gets the API failure screen, both fullscreen. It reads
    // taskId, so requestTask must have run.
    fun postFailedLoadingFragment(e: Exception?) {
        val arguments = Bundle()
        arguments.putString("params_task_id", taskId)

        if (e is ApiException) {
            arguments.putString("params_api_code", e.errorCode.toString())
            arguments.putString("params_error_msg", e.errorMessage)
        } else {
            arguments.putString("params_error_msg", e?.message)
        }

        if (e is NetworkException) {
            postFragmentState(
                PickingFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                arguments,
                true
            )
        } else {
            postFragmentState(
                PickingFragmentState.FragmentName.API_LOADING_FAILED,
                arguments,
                true
            )
        }
    }

    // Fullscreen states go only to fullscreenState and leave the recorded screen as it is.
    // Embedded states update taskState.fragmentName first, when taskState exists. Scan routing and
    // updateApplyButtonState then see the new screen at once, even though the LiveData value is
    // delivered later.
    fun postFragmentState(
        fragmentName: PickingFragmentState.FragmentName,
        arguments: Bundle? = null,
        isFullscreen: Boolean = false
    ) {
        val name = fragmentName.toString()
        val arg = arguments.toString()
        Log.dr("$name fullscreen: $isFullscreen arguments: $arg")

        if (isFullscreen) {
            fullscreenState.postValue(PickingFragmentState(fragmentName, arguments))
        } else {
            if (this::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(PickingFragmentState(fragmentName, arguments))
        }

    }

    // Records the chosen skip reason for an item of the current order in taskState, which lets
    // later scans of that marked item be queued. An itemId not found in the order records nothing.
    fun postItemPickedMarkedSkipMark(reasonId: Int, itemId: String, orderId: String) {
        Log.d("\nPicking marked item without identification mark: \nreasonId: $reasonId \ni" +
                "temId: $itemId \norderId: $orderId")
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                val orderItem = order.products.find { it.itemId == itemId }
                orderItem?.let { item ->
                    taskState.setSkipMarkPickingItemArguments(itemId, item.product.name, reasonId)
                    postSnackbarState(
                        SnackbarState(
                            event = SnackbarState.SnackbarEvent.MARKED_PICKING_SKIP_IDENTIFICATION,
                            extra = item.product.name
                        )
                    )
                }
            }
        }
    }

    fun postPickingItemPickedNoBarcode(
        productItem: OrderProductItem,
        modify: ItemQuantityModify
    ) = launchSilent(coroutineContext, job) {
        // The import alias points at the top-level extension of the same name. Inside the class,
        // an unqualified call would resolve to this member function.
        pickingItemPickedNoBarcodeAction(productItem, modify)
    }

    fun postPickingPromoPicked(promo: OrderPromoItem) = launchSilent(coroutineContext, job) {
        // As above, the alias calls the extension defined at the top of this file, not this
        // member.
        postPickingPromoPickedAction(promo)
    }

    // Deletes one item of the given order. On error, the current order is posted on
    // isRestoreOrderLine before the error is handled.
    fun postPickingTaskItemDelete(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {

        val orderTaskValue = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent
        progressVisibility.postValue(true)

        when (val response = postItemDeleteUseCaseProvider.get().execute(
            PostOrderTaskItemDeleteUseCase.RequestValues(
                orderTaskValue.type,
                orderTaskValue.taskId,
                order.orderId,
                item.itemId
            )
        )) {
            is Response.Success -> handleOrderTaskSuccess(response.data)
            is Response.Error -> {
                currentOrder.value?.let {
                    isRestoreOrderLine.postValue(it)
                }
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // Routes a resolved scan by its identification type. Every type except weight scans and paired
    // mark scans drops the pending weight and sets wasWeightingMarkedInterrupted before handling
    // the scan.
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())
        //TODO Помимо барсода есть айтемЙд (как он генерится? иногда модификация ходит со строк анйтемЙд), есть идентифиер
        // штрихкод мб не уникальным, у нескольких товаров могут быть одинаковые штрихкоды (зомби лайм)
        when (taskBarcode.identification) {
            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS -> {
                //сканируем другой товар, отменяем поиск маркировки в случае если повешен пошедший
                lastWeightingIdentifiers = null
                //Если вернулись к другому товару, то предыдущий считается взвешеным с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // A barcode that is a parent barcode of an order product is refused as a
                // weighted-product scan. Otherwise, the barcode's item identifiers select the
                // matching order products.
                currentOrder.value?.let { orderDetails ->
                    orderDetails.products.find { it.product.parentBarcodes.contains(taskBarcode.barcode) }
                        ?.let {
                            errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                        } ?: run {
                        val hasKitchenPosition = orderDetails.products
                            .filter { taskBarcode.itemIdentifiers.contains(it.itemId) }
                            .any { !it.isFromDarkStore() }

                        val products = orderDetails.products.filter {
                            taskBarcode.itemIdentifiers.contains(it.itemId)
                        }
                        // With several matches, the scan is refused if any match is not from the
                        // dark store; otherwise a chooser dialog receives all matches. Exactly one
                        // match is handled as a product scan, and no match does nothing.
                        if (products.size > 1) {
                            if (hasKitchenPosition) {
                                errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN)
                            }
                            else {
                                postDialogState(
                                    PickingDialogState(
                                        PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM,
                                        Bundle().apply {
                                            putParcelableArrayList("arg.ARG_ITEMS", ArrayList(products))
                                        })
                                )
                            }
                        } else {
                            products.firstOrNull()?.let {
                                onProductBarcodeReceived(it)
                            }
                        }
                    }
                }
            }

            OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS -> {
                //сканируем взвешиваемый товар
                currentOrder.value?.products
                    ?.find { it.product.parentBarcodes.contains(taskBarcode.barcode) }
                    ?.let {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                    } ?: run {

                    // Only the first weighting identifier is used.
                    taskBarcode.weightingIdentifiers.firstOrNull()?.let {
                        //сохраняем на случай если после этого попросят ввести марку
                        lastWeightingIdentifiers = it
                        //обновляем состояние в очереди
                        val skipId = currentOrder.value?.products?.firstOrNull {
                            it.product.isMarked && it.product.isWeightingProduct
                        }?.itemId?.let { taskState.getPickingItemSkipMarkReasonId(it) }
                        updatePickedWeightingProductQueue(
                            it,
                            identificationMark = null,
                            identificationIgnoreReason = skipId,
                            source = PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } ?: run {
                        //нет товаров с такими соответствиями
                        //TODO вывести попап о невозможности взвешивания
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                    }
                }

            }

            OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED -> {
                //сканируем марку

                taskBarcode.itemIdentifiers.firstOrNull()?.let { identifier ->
                    // если ранее сохраненные соответствия меток есть, то позиция уже перемещена,
                    //используем их
                    lastWeightingIdentifiers?.let {

                        // With a pending weight, the mark is paired with it and queued as one
                        // weighted item, using the skip reason of the product that already holds
                        // this mark. lastWeightingIdentifiers is not cleared here.
                        val skipId = currentOrder.value?.products
                            ?.find { it.identificationMarks.contains(identifier) }?.itemId
                            ?.let { itemId ->
                                taskState.getPickingItemSkipMarkReasonId(itemId)
                            }

                        updatePickedWeightingProductQueue(
                            it,
                            identifier,
                            skipId,
                            source = PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    }
                        ?: run {
                            //марка раньше, чем предыдущая позиция
                            lastWeightingIdentifiers = null
                            //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то считаем что он взвешен с пропущенной маркировкой
                            wasWeightingMarkedInterrupted = true
                            // With no pending weight, the mark is handled as a standalone
                            // identification mark.
                            onIdentificationMarkReceived(identifier)
                        }
                }
                    ?: run {
                        //TODO показать пользователю на что отсканировал
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                    }
            }

            OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES -> {
                //сканируем ШК коробки склада

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // Only the first identifier is routed. An empty list is reported as a foreign
                // position.
                taskBarcode.itemIdentifiers.firstOrNull()?.let { onWarehouseBoxBarcodeReceived(it) }
                    ?: run {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                    }
            }

            OrderTaskBarcode.Identification.BARCODE_HUB_BOXES -> {
                //сканируем ШК коробки хаба

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // Same rule for hub boxes: only the first identifier is used, and an empty list is
                // a foreign position.
                taskBarcode.itemIdentifiers.firstOrNull()?.let { onHubBoxBarcodeReceived(it) } ?: run {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                }
            }

            OrderTaskBarcode.Identification.BARCODE_UNKNOWN -> {
                //сканируем неизвестный шк

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true
                // On the boxing screen, an unknown code is reported as an unknown box.
                if (taskState.fragmentName == PickingFragmentState.FragmentName.PICKING_BOXING) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN)
                } else {
                    //TODO показать пользователю на что отсканировал
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }

            else -> {

                //сканируем неизвестный шк

                lastWeightingIdentifiers = null
                //Очередь осталась без пошедшего, если после этого отсканировали другой товар, то
                // считаем что он взвешен с пропущенной маркировкой
                wasWeightingMarkedInterrupted = true

                //показать пользователю на что отсканировал
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_OTHER)
                // When an order is loaded, a wrong-item event is also logged with the last
                // resolved barcode.
                currentOrder.value?.let {
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to it.orderId,
                            "task_id" to taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "PICKING"
                        ).analyticValues()
                    )
                }
            }
        }
    }

    // One-shot sound cues for the scanner.
    val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()
    // Apply button type and flags, set by updateApplyButtonState.
    val buttonState = MutableLiveData<PickingButtonState>()

    // Skips the request when the map already holds non-empty reasons for this strategy. On
    // Success, the current map instance is updated in place and posted again. Errors are ignored,
    // so a later call tries again.
    fun requestCancellationDictionary(logisticalStrategy: LogisticalStrategy) =
        launchSilent(coroutineContext, job) {
            val dictionary = cancellationDictionary.value
            // reasons for this strategy are already loaded
            if (dictionary != null && dictionary[logisticalStrategy.toString()]?.reasons?.isNotEmpty() == true) {
                return@launchSilent
            }
            when (val response = getCancellationDictionaryUseCaseProvider.get()
                .execute(GetOrderCancellationDictionaryUseCase.RequestValues(OrderTaskType.PICKING, logisticalStrategy))) {

                is Response.Success ->  {
                    val map = cancellationDictionary.value ?: hashMapOf()
                    map[logisticalStrategy.toString()] = response.data
                    cancellationDictionary.postValue(map)
                }

                is Response.Error -> {}
                else -> {}
            }
        }

    // Only records the id and the optional compact task; loading happens in updateData.
    fun requestTask(taskId: String, task: OrderTaskCompact? = null) {
        this.taskId = taskId
        task?.let {
            compactTask.value = it
        }
    }

    // The analytics name compares the new quantity with the expected one. Example: expected 2 and
    // new 3 is an increase, while a new value of 2 or 1 is a reduce, equality included.
    fun postPickingTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        val order = orderDetails ?: return@launchSilent

        analytics.track(
            if (modify.quantity > item.quantityExpected)
                "hv_picking_edit_increase" else
                "hv_picking_edit_reduce",
            task.analyticParams + order.analyticParams + item.analyticParams
        )

        progressVisibility.postValue(true)

        when (
            val response = postItemEditUseCaseProvider.get()
                .execute(
                    PostOrderTaskItemEditUseCase.RequestValues(
                        task.type,
                        task.taskId,
                        order.orderId,
                        item.itemId,
                        modify
                    )
                )
        ) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }

            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // On success, the item's stored skip reason is removed before the returned task rebuilds
    // taskState. On error, the current order is posted on isRestoreOrderLine before the error is
    // handled.
    fun postPickingTaskItemReset(item: OrderProductItem, orderDetails: OrderDetails?) =
        launchSilent(coroutineContext, job) {
            val task = orderTask.value ?: return@launchSilent
            val order = orderDetails ?: return@launchSilent

            analytics.track(
                "hv_picking_edit_reset",
                task.analyticParams + order.analyticParams + item.analyticParams
            )

            progressVisibility.postValue(true)

            when (
                val response = postItemResetUseCaseProvider.get()
                    .execute(
                        PostOrderTaskItemResetUseCase.RequestValues(
                            task.type,
                            order.orderId,
                            item.itemId
                        )
                    )
            ) {
                is Response.Success -> {
                    taskState.removePickingItemSkipMarkReasonId(task.taskId, item.itemId)
                    handleOrderTaskSuccess(response.data)
                }

                is Response.Error -> {
                    val orderValue = currentOrder.value
                    if (orderValue != null) {
                        isRestoreOrderLine.postValue(orderValue)
                    }
                    handleOrderTaskError(response.exception)
                }
                else -> {}
            }
        }

    fun postScannerState(state: SoundManager.SoundType) {
        scannerState.postValue(Event(state))
    }

    fun showTaskSuspendedDialog() {
        postDialogState(
            PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED)
        )
    }

    fun showTaskCancelledDialog() {
        postDialogState(
            PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED)
        )
    }

    // The finished dialog is posted only while a task is loaded; the edit-forbidden dialog below
    // follows the same rule.
    fun showTaskFinishedDialog() {
        orderTask.value?.let {
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_FINISHED)
            )
        }
    }

    fun showPickingTaskEditForbiddenDialog() {
        orderTask.value?.let {
            postDialogState(
                PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_EDIT_FORBIDDEN)
            )
        }
    }

    fun showTaskAlreadyStartedDialog() {
        postDialogState(
            PickingDialogState(PickingDialogState.DialogName.DIALOG_ALREADY_STARTED)
        )
    }

    fun showPartnerPositionsForbidden() {
        postSnackbarState(
            SnackbarState(
                event = SnackbarState.SnackbarEvent.PICKING_PARTNER_POSITIONS_FORBIDDEN
            )
        )
    }

    fun showPartnerPositionsNotProcessedSnackbar() {
        postSnackbarState(
            SnackbarState(
                event = SnackbarState.SnackbarEvent.PICKING_PARTNER_KITCHEN_POSITIONS_NOT_ALL_PROCESSED
            )
        )
    }

    fun showProductCISNotOwned() {
        postSnackbarState(
            SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_OWNED)
        )
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    // Picks the button from the recorded screen and the task status. With no task or order, or
    // with a screen and status pair not listed, the DONE button is posted.
    fun updateApplyButtonState() {
        var buttonStateWasIdentified = false
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                when (taskState.fragmentName to task.status) {
                    FragmentName.PICKING_PRODUCTS to OrderTaskStatus.PENDING ->  {
                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BNT_PICKING_START, true, false)
                        )
                        buttonStateWasIdentified = true
                    }

                    // On a running products screen, the button is enabled when picking is
                    // complete. Orders for which isMegaMarketOrderTask is true get the partner
                    // scan button instead of the boxing one.
                    FragmentName.PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                        val taskPickingCompleted = order.isPickingCompleted()
                        if (order.isMegaMarketOrderTask()) {
                            buttonState.postValue(
                                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_PARTNER_BARCODE_SCAN, taskPickingCompleted, false)
                            )
                        } else {
                            buttonState.postValue(
                                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_BOXING, taskPickingCompleted, false)
                            )
                            // In no-click mode, boxing opens as soon as picking completes unless
                            // goBack is set. onPickingBoxingClicked recomputes the button on the
                            // boxing screen, which sets goBack, so this step does not repeat.
                            if (settingsContract.settings.hasNoClicksPicking() && taskPickingCompleted && !taskState.goBack) {
                                onPickingBoxingClicked()
                            }
                        }
                        buttonStateWasIdentified = true
                    }

                    FragmentName.PICKING_CROSS_DOCKING to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BNT_PICKING_START, true, false)
                        )
                        buttonStateWasIdentified = true
                    }

                    FragmentName.PICKING_CROSS_DOCKING to OrderTaskStatus.RUNNING -> {
                        val isCrossDockingPickingCompleted = order.isCrossDockingPickingCompleted()
                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_CROSS_DOCKING_FINISH, isCrossDockingPickingCompleted, false)
                        )
                        buttonStateWasIdentified = true
                    }

                    // Being on boxing sets goBack, so a return to products will not open boxing
                    // again on its own. Finish is enabled only for a valid package together with
                    // complete order picking.
                    FragmentName.PICKING_BOXING to OrderTaskStatus.RUNNING -> {
                        val isPackageValid = currentPackage.value?.isPackageValid(order) == true
                        taskState.goBack = true

                        buttonState.postValue(
                            PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH, isPackageValid && order.isOrderPickingCompleted(), true)
                        )
                        buttonStateWasIdentified = true
                    }

                    else -> {
                        // Packing uses the same finish button. It is enabled once a packing number
                        // is stored and picking is complete.
                        if (taskState.fragmentName == FragmentName.PICKING_PACKING && task.status == OrderTaskStatus.RUNNING) {
                            buttonState.postValue(
                                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_BOXING_FINISH, !taskState.packingNumber.isNullOrEmpty() && order.isOrderPickingCompleted(), true)
                            )
                            buttonStateWasIdentified = true
                        }
                    }
                }
            }
        }

        if (!buttonStateWasIdentified) {
            buttonState.postValue(
                PickingButtonState(PickingButtonState.PickingButtonType.BTN_PICKING_DONE)
            )
        }
    }

    // Receives the current order after a failed item edit, delete, reset or oversized update.
    val isRestoreOrderLine: MutableLiveData<OrderDetails> = MutableLiveData()

    /**
     * Обновит переданными коробками все категории, принадлежащие одному владельцу коробок
     */
    fun updateCurrentPackageBoxes(
        boxOwner: OrderBoxOwner,
        boxes: List<String>,
        postBoxesInfo: Boolean,
        notify: Boolean,
        enterType: BoxesEnterType,
    ) = launchSilent(coroutineContext, job) {
        // Works on a copy carrying the new notify flag. The copy's regular-temperature boxes for
        // the owner are replaced, then it becomes currentPackage and is saved for the current
        // order.
        val currentPackageValue = currentPackage.value ?: return@launchSilent
        val pickingConsolidation = currentPackageValue.copy(notify = notify)

        pickingConsolidation.setOwnerCategoriesBoxes(
            boxOwner = boxOwner,
            temperatureMode = TemperatureMode.REGULAR,
            newBoxes = boxes,
        )

        currentPackage.value = pickingConsolidation
        updateApplyButtonState()

        // Save the consolidation for the current order, if there is one
        currentOrder.value?.let { currentOrder ->
            putConsolidationUseCaseProvider.get()
                .execute(PutPickingConsolidationUseCase.RequestValues(currentOrder, pickingConsolidation))
        }

        // addCurrentPackageBoxItem passes false, so scanned labels reach the task at once. With
        // true, only the TASK_BOXES_ENTER_TYPE analytics event with the entry type is tracked.
        if (!postBoxesInfo) {
            //код отправляет боксы в таску
            postPickingBoxesInfo()
        } else {
            //код ничего не отправляет в таску
            orderTask.value
                ?.let { task ->
                    currentOrder.value?.let { order ->
                        analytics.track(
                            name = TASK_BOXES_ENTER_TYPE,
                            params = task.analyticParams +
                                userShift.get().analyticParams +
                                order.analyticParams +
                                ("enter_type" to enterType.toString()),
                        )
                    }
                }
        }
    }

    // Reloads the task by id. Until requestTask has set taskId, it returns without a request.
    // Errors go to handleUpdateDataError rather than handleOrderTaskError.
    fun updateData(): Job = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent
        progressVisibility.postValue(true)
        val result = getOrderTaskUseCaseProvider.get()
            .execute(GetOrderTaskUseCase.RequestValues(taskId, OrderTaskType.PICKING))

        when (result) {
            is Response.Success -> handleOrderTaskSuccess(result.data)
            is Response.Error -> handleUpdateDataError(result.exception)
            else -> {}
        }
    }

    // difference is sent as given, and scans on the boxing screen pass 1. On error, the current
    // order is posted on isRestoreOrderLine before the error is handled.
    fun updateOversizedProduct(product: OrderProduct, difference: Int): Job =
        launchSilent(coroutineContext, job) {
            val task = orderTask.value ?: return@launchSilent
            val order = currentOrder.value ?: return@launchSilent

            progressVisibility.postValue(true)
            val result = postOversizedProductUseCase.get()
                .execute(PostOversizedProductUseCase.RequestValues(
                    task.type,
                    task.taskId,
                    order.orderId,
                    product.productId,
                    difference
                ))

            when (result) {
                is Response.Success -> {
                    handleOrderTaskSuccess(result.data)
                }
                is Response.Error -> {
                    currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                    handleOrderTaskError(result.exception)
                }
                else -> {}
            }
        }

    // Each update*Queue method appends one item and calls startPickedQueueJob, which starts that
    // item only if none is in flight.
    fun updatePickedBoxQueue(
        boxItem: OrderBoxInfo,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Box(boxItem.itemId, boxItem.number),
                processType = PickingProcessQueueItem.PickingQueueProcessType.BOX,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedMarkedQueue(
        idMarkItem: String,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        // A mark has no item id here, so the mark string fills both payload fields.
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(idMarkItem,idMarkItem),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedMarkedWithReasonSkipQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        // Items with a skip reason are queued as plain PRODUCT operations, with the same payload
        // as updatePickedProductQueue.
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(productItem.itemId, productItem.product.name),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedOversizesQueue(
        oversizedItem: OrderProductOversized,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        // Oversized items are keyed by product id, not by item id.
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(oversizedItem.product.productId,oversizedItem.product.name),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_OVERSIZED,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    /**
     * Добавление единицы товара в кью и обновление таски
     */
    fun updatePickedProductQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(productItem.itemId, productItem.product.name),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }

    /**
     * Добавление единицы товара в кью и обновление таски
     */
    fun updatePickedWeightingProductQueue(
        identifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
        source: PickingProcessQueueItem.PickingQueueProcessSource,
    ) {
        // The weight identifiers, the optional mark and the optional skip reason travel together
        // in one payload.
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.WeightingProduct(
                    identifiers, identificationMark, identificationIgnoreReason
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }
}
