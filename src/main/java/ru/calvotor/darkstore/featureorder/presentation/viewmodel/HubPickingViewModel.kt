package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coredi.qualifier.BuildType
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingTaskState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.model.BoxesEnterType
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem

open class HubPickingViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    internal val postItemPickedUseCaseProvider: Provider<PostItemPickedUseCase>,
    internal val postItemPickedNoBarcodeUseCaseProvider: Provider<PostItemPickedNoBarcodeUseCase>,
    internal val postItemPickedWeightingUseCaseProvider: Provider<PostItemPickedWeightingUseCase>,
    internal val postItemPickedMarkedUseCaseProvider: Provider<PostItemPickedMarkedUseCase>,
    internal val postPromoPickedUseCaseProvider: Provider<PostPromoPickedUseCase>,
    private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskByBarcodeUseCase>,
    private val postOversizedProductUseCase: Provider<PostOversizedProductUseCase>,
    private val postHubPickingBagsUseCase: Provider<PostHubPickingBagsUseCase>,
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
    private val getCancellationDictionaryUseCaseProvider: Provider<GetCancellationDictionaryUseCase>,
    private val getPickingSkipMarkReasonsUseCaseProvider: Provider<GetPickingSkipMarkReasonsUseCase>,
    internal val analytics: Analytics,
    internal val amMapper: AudioAnalyticsMapper,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<PhoneSettings>,
    @BuildType private val buildType: String,
    private val account: IAccount,
    internal var userShift: Provider<IUserShift>,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    private var lastInputLabel: String? = null
    private var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    companion object {
        const val MINIMAL_EXECUTE_DURATION = 10L
    }

    internal var pickedQueueJob: Job? = null

    // Both lateinit properties throw UninitializedPropertyAccessException if read before they are
    // assigned.
    lateinit var taskId: String
    lateinit var taskState: HubPickingTaskState
    private var wasWeightingMarkedInterrupted = false
    internal val orderTask = MutableLiveData<OrderTask>()
    internal val currentOrder = MutableLiveData<OrderDetails>()
    internal val compactTask = MutableLiveData<OrderDetails>()
    // Starts as an empty map rather than null, so readers can use the value before the dictionary
    // loads.
    internal val cancellationDictionary = MutableLiveData<MutableMap<Int, CancellationDictionaryItem>>(hashMapOf())
    internal val pickingSkipMarkReasonsDictionary = MutableLiveData<Map<String, String>>()
    internal val currentPackage = MutableLiveData<PickingConsolidation?>()
    internal var currentScannedBarcode: String = ""
    internal val currentBags = MutableLiveData<Bags?>()
    internal val selectedTemperatureMode = MutableLiveData<TemperatureMode?>()
    internal val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
    internal val scannerState = MutableLiveData<SoundManager.SoundType>()
    internal val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    internal val fragmentState = MutableLiveData<FragmentState>()
    internal val fullscreenState = MutableLiveData<FullscreenState>()
    internal val dialogState = MutableLiveData<ru.calvotor.darkstore.featureorder.presentation.model.DialogState>()
    internal val buttonState = MutableLiveData<ButtonState>()
    internal val isRestoreOrderLine = MutableLiveData<IsRestoreOrderLineState>()
    internal val customerCallState = MutableLiveData<CustomerCallState>()
    // The customer call button starts enabled until a later state replaces it.
    internal val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    internal val processQueueList: MutableList<PickingProcessQueueItem> = mutableListOf()

    init {
        Log.d("init $this")
    }

    // Appends a scanned box label to the boxes of the selected temperature mode. It does nothing
    // if either the package or the temperature mode is not set yet.
    private fun addCurrentPackageBoxItem(label: String) {
        val currentPackage = currentPackage.value ?: return
        val temperatureMode = selectedTemperatureMode.value ?: return
        // Copies the stored list so the current package value is not changed in place. A mode with
        // no boxes starts from an empty list. The label is appended even if it is already in the
        // list.
        val boxes = currentPackage.temperatureCategoriesBoxes[temperatureMode]
            ?.toMutableList() ?: mutableListOf()
        boxes.add(label)
        // Sent with postBoxesInfo = false and notify = true, and tagged as entered by barcode.
        updateCurrentPackageBoxes(
            temperatureMode = temperatureMode,
            boxes = boxes,
            postBoxesInfo = false,
            notify = true,
            enterType = BoxesEnterType.BARCODE
        )
    }

    internal suspend fun handleBarcode(barcode: String) {
        // A scan arriving before both the order and the task are loaded is dropped without
        // feedback.
        val order = currentOrder.value ?: return
        val task = orderTask.value ?: return
        handleTaskStatus(task, order, barcode)
    }

    internal fun handleItemPickedError(e: Exception, barcode: String) {
        // The failure sound plays for every error type, before the error is handled.
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        when (e) {
            is OverflowApiException -> {
                progressVisibility.postValue(false)
                snackbarContent.postValue(
                    Event(
                        SnackbarState(
                            message = if (barcode.isNotEmpty()) SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
                            else SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED,
                            code = barcode,
                        )
                    )
                )
            }
            else -> {
                handleOrderTaskError(e)
            }
        }
    }

    internal fun handleItemPickedSuccess(task: OrderTask) {
        // The success sound plays before the task update is handled.
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(task)
    }

}
