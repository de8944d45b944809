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

/**
 * Use cases and several settings arrive wrapped in Provider and are obtained with get() at each point
 * of use, not once at construction.
 */
class PickingTaskViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    private val postItemPickedUseCaseProvider: Provider<PostItemPickedUseCase>,
    private val postItemPickedNoBarcodeUseCaseProvider: Provider<PostItemPickedNoBarcodeUseCase>,
    private val postItemPickedMarkedUseCaseProvider: Provider<PostItemPickedMarkedUseCase>,
    private val postItemPickedWeightingUseCaseProvider: Provider<PostItemPickedWeightingUseCase>,
    private val postPromoPickedUseCaseProvider: Provider<PostPromoPickedUseCase>,
    private val postBoxPickedUseCaseProvider: Provider<PostBoxPickedUseCase>,
    private val postOversizesPickedUseCaseProvider: Provider<PostOversizesPickedUseCase>,
    private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val getPostOrderPackUseCaseProvider: Provider<PackingBarcodeUseCase>,
    private val postOversizedProductUseCase: Provider<PostOversizedProductUseCase>,
    private val getConsolidationUseCaseProvider: Provider<GetConsolidationUseCase>,
    private val putConsolidationUseCaseProvider: Provider<PutConsolidationUseCase>,
    private val postConsolidationUseCaseProvider: Provider<PostConsolidationUseCase>,
    private val postItemEditUseCaseProvider: Provider<PostItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostItemDeleteUseCase>,
    private val postItemResetUseCaseProvider: Provider<PostItemResetUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishOrderTaskUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<CustomerCommunicationUseCase>,
    private val refuseOrderUseCaseProvider: Provider<RefuseOrderUseCase>,
    private val packOrderUseCaseProvider: Provider<PackOrderUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetCancellationDictionaryUseCase>,
    private val getPickingSkipMarkReasonsUseCaseProvider: Provider<GetPickingSkipMarkReasonsUseCase>,
    private val analytics: Analytics,
    private val amMapper: AudioAnalyticsMapper,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<PhoneSettings>,
    @BuildType private val buildType: String,
    private val account: IAccount,
    private var userShift: Provider<IUserShift>,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    // Shared parent for all picking queue jobs launched by the handle*JobQueue methods.
    private lateinit var pickedQueueJob: Job

    private val orderTask = MutableLiveData<OrderTask>()

    val currentOrder = MutableLiveData<OrderDetails>()

    private val compactTask = MutableLiveData<OrderTaskCompact>()

    val isPackingScanned = MutableLiveData<Boolean>()

    // Starts with an empty map, so the value is never null before the dictionary loads.
    private val cancellationDictionary = MutableLiveData<HashMap<String, String>>(hashMapOf())

    private val pickingSkipMarkReasonsDictionary = MutableLiveData<PagedDictionary>()

    val currentPackage = MutableLiveData<String>()
    // Empty until a barcode lookup succeeds; afterwards it holds the last barcode returned by that
    // lookup.
    private var currentScannedBarcode = ""

    private val progressVisibility = MutableLiveData<Boolean>()

    private val scannerState = MutableLiveData<SoundManager.SoundType>()

    private val snackbarContent = MutableLiveData<Event<SnackbarState>>()

    private val fragmentState = MutableLiveData<FragmentState>()

    private val fullscreenState = MutableLiveData<FullscreenState>()

    private val dialogState = MutableLiveData<DialogState>()

    private val buttonState = MutableLiveData<ButtonState>()

    private val isRestoreOrderLine = MutableLiveData<Boolean>()

    private val customerCallState = MutableLiveData<CustomerCallState>()

    // The customer call button starts enabled.
    private val customerCallButtonState = MutableLiveData<CustomerCallButtonState>(
        CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
    )

    private val processQueueList = mutableListOf<PickingProcessQueueItem>()

    lateinit var taskId: String
    lateinit var taskState: PickingTaskState
    private var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null
    private var wasWeightingMarkedInterrupted = false

    /**
     * Сканирование штрих-кода во время выполнения задания
     *
     * @param barcode строка отсканированного штрих-кода
     * */
    private suspend fun handleBarcode(barcode: String) {
        // A scan that arrives before both the task and the order are loaded is dropped without any
        // sound or message.
        val task = orderTask.value ?: return
        val order = currentOrder.value ?: return
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                // With no-clicks picking enabled, a scan on a pending task starts it, and the
                // barcode is forwarded. Otherwise the picker is told to start the task first.
                if (settingsContract.settings.hasNoClicksPicking()) {
                    onStartPickingClicked(barcode)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                }
            }
            OrderTaskStatus.RUNNING -> when (order.status) {
                OrderStatus.IN_PROGRESS -> {
                    val response = getOrderTaskBarcodeUseCaseProvider.get().execute(
                        GetOrderTaskBarcodeUseCase.RequestValues(
                            order,
                            barcode
                        )
                    )
                    // A response that is neither Success nor Error falls through silently, with no
                    // sound.
                    if (response is Response.Success) {
                        // Stores the barcode returned by the lookup, not the raw scanned string.
                        // It is assigned before postPickingTaskBarcode runs, so reads during that
                        // call see the new value.
                        currentScannedBarcode = response.data.barcode
                        postPickingTaskBarcode(response.data)
                    } else if (response is Response.Error) {
                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                    }
                }
                OrderStatus.PACKING -> {
                    val response = getPostOrderPackUseCaseProvider.get().execute(
                        PackingBarcodeUseCase.RequestValues(
                            barcode,
                            order.boxesInfo
                        )
                    )
                    // In packing, the raw scanned barcode is checked against the order's boxes. A
                    // failed check posts no sound or message here.
                    if (response is Response.Success) {
                        postPickingPackingTaskBarcode(response.data, barcode)
                    }
                }
                // The failure sound is posted before the dialog, so both fire for a scan on a
                // cancelled order.
                OrderStatus.CANCELLED -> {
                    postScannerState(SoundManager.SoundType.FAILED_SCAN)
                    showTaskCancelledDialog()
                }
                else -> {
                    // Any other order status while the task is running is rejected with the
                    // failure sound only.
                    postScannerState(SoundManager.SoundType.FAILED_SCAN)
                }
            }
            else -> {
                // Task statuses other than pending and running reject every scan.
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
            }
        }
    }

    /**
     * Обработка ошибки при подборе товара
     */
    private fun handleItemPickedError(e: Exception, barcode: String) {
        // The failure sound plays for every error type, before the error kind is checked.
        postScannerState(SoundManager.SoundType.FAILED_SCAN)

        when (e) {
            is OverflowApiException -> {
                // Only the overflow branch hides progress here; other errors are left to
                // handleOrderTaskError.
                progressVisibility.postValue(false)
                val event = when {
                    // An empty barcode selects the UNDEFINED variant; the snackbar still carries
                    // the barcode, empty or not.
                    barcode.isNotEmpty() -> SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
                    else -> SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                }
                val snackbarState = SnackbarState(
                    event = event,
                    currentItem = barcode
                )
                snackbarContent.postValue(Event(snackbarState))
            }
            else -> handleOrderTaskError(e)
        }
    }

    /**
     * Обработка успешного подбора товара
     */
    private fun handleItemPickedSuccess(task: OrderTask) {
        // The sound is posted before the task state is applied, and partial picking gets its own
        // sound.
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
    private fun handlePickedBoxJobQueue(item: PickingProcessQueueItem): Job? {
        // Every queue job is parented to pickedQueueJob, which is lateinit, so it must be assigned
        // before any queue handler runs or the read throws UninitializedPropertyAccessException.
        return launchSilent(
            parentJob = pickedQueueJob
        ) {
            when (val queueResponse = postBoxPickedUseCaseProvider.get().execute(
                PostBoxPickedUseCase.RequestValues(
                    item.orderItem.barcode,
                    item.requestId
                )
            )) {
                is Response.Success -> {
                    // A successful box post re-fetches the whole task instead of using the
                    // response. taskId is lateinit and must hold a decimal integer, or toInt()
                    // throws NumberFormatException.
                    getOrderTask(taskState, taskId.toInt())
                }

                is Response.Error -> {
                    // TODO: нужно ли здесь что-то дёргать?
                }
            }
        }
    }

    /**
     * Обработка очередей подбора маркировочных кодов
     */
    private fun handlePickedMarkedJobQueue(item: PickingProcessQueueItem): Job? {
        return launchSilent(
            parentJob = pickedQueueJob
        ) {
            when (val queueResponse = postItemPickedMarkedUseCaseProvider.get().execute(
                PostItemPickedMarkedUseCase.RequestValues(
                    true,
                    "",
                    item.orderItem,
                    item.requestId
                )
            )) {
                is Response.Success -> {
                    // Like the box queue, a successful marked-code post re-fetches the task rather
                    // than reading the response body.
                    getOrderTask(taskState, taskId.toInt())
                }

                is Response.Error -> {
                    // TODO: нужно ли здесь что-то дёргать?
                }
            }
        }
    }

    /**
     * Обработка очередей подбора крупногабаритных товаров
     */
    private fun handlePickedOversizedJobQueue(item: PickingProcessQueueItem): Job? {
        return launchSilent(
            parentJob = pickedQueueJob
        ) {
            when (val queueResponse = postOversizesPickedUseCaseProvider.get().execute(
                PostOversizesPickedUseCase.RequestValues(
                    item.orderItem.barcode,
                    item.requestId
                )
            )) {
                is Response.Success -> {
                    // Oversized and weighting queues apply the returned task directly, with no
                    // re-fetch and no scan sound.
                    handleOrderTaskSuccess(queueResponse.data)
                }

                is Response.Error -> {
                    // TODO: нужно ли здесь что-то дёргать?
                }
            }
        }
    }

    /**
     * Обработка очередей подбора у товара, подлежащего взвешиванию
     */
    private fun handlePickedPackageJobQueue(item: PickingProcessQueueItem): Job? {
        return launchSilent(
            parentJob = pickedQueueJob
        ) {
            when (val queueResponse = postItemPickedWeightingUseCaseProvider.get().execute(
                PostItemPickedWeightingUseCase.RequestValues(
                    item.orderItem,
                    item.requestId
                )
            )) {
                is Response.Success -> {
                    handleOrderTaskSuccess(queueResponse.data)
                }

                is Response.Error -> {
                    // TODO: нужно ли здесь что-то дёргать?
                }
            }
        }
    }

    companion object {
        const val MINIMAL_EXECUTE_DURATION = 10L
    }

}
