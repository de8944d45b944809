/*
 * Drives the hub picking screen for one task: it loads the task, follows its current order, turns
 * each scan into an action, and maps every server error to a snackbar, dialog or fullscreen state.
 * A scan goes through handleBarcode, which checks the task and order status, resolves the barcode
 * with a use case and dispatches on its identification type in postPickingTaskBarcode. From there,
 * product, weighting and marked scans are appended to processQueueList, and box and bag labels
 * update the consolidation and bag set. Every successful call ends in handleOrderTaskSuccess,
 * which rebuilds taskState, the current order, the visible fragment and the apply button.
 * requestTask must set taskId before updateData can load anything. Most handlers also read the
 * lateinit taskState, which exists only after the first successful load.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.featureorder.presentation.viewmodel.postPickingItemPickedNoBarcode as runPickingItemPickedNoBarcode
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.postPickingPromoPicked as runPickingPromoPicked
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
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import android.os.Bundle
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingBags
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostHubPickingBagsUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.GetPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingSkipMarkReasonsUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.exception.CustomerCommunicationDeniedException
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase
import android.app.Application
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.FinishHubPickingTaskUseCase
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.API_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState.FragmentName.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_CHOOSE_PICKING_ITEM
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_HUB_BOXES
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_KNAPSACK
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_BOXES_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.MARKED_PICKING_SKIP_IDENTIFICATION
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_ALREADY_STARTED
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_CANCELLED
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_EDIT_FORBIDDEN
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingDialogState.DialogName.DIALOG_PICKING_FINISHED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderTaskItemResetUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingButtonState
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PutPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.order.PostOversizedProductUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingSkipMarkReasonsDictionary
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

/**
 * Each use case arrives as a Provider and is fetched with get() inside the method that needs it.
 * The view model never keeps a use case instance in a field. The internal members are read outside
 * this class body, for example by the package-level functions imported under the run prefix.
 */
open class HubPickingViewModel(
    private val getOrderTaskUseCaseProvider: Provider<GetOrderTaskUseCase>,
    private val startOrderTaskUseCaseProvider: Provider<StartOrderTaskUseCase>,
    internal val postItemPickedUseCaseProvider: Provider<PostOrderItemPickedUseCase>,
    internal val postItemPickedNoBarcodeUseCaseProvider: Provider<PostOrderItemPickedNoBarcodeUseCase>,
    internal val postItemPickedWeightingUseCaseProvider: Provider<PostOrderItemWeightingPickedUseCase>,
    internal val postItemPickedMarkedUseCaseProvider: Provider<PostOrderMarkedPickedUseCase>,
    internal val postPromoPickedUseCaseProvider: Provider<PostOrderPromoPickedUseCase>,
    private val getOrderTaskBarcodeUseCaseProvider: Provider<GetOrderTaskBarcodeUseCase>,
    private val postOversizedProductUseCase: Provider<PostOversizedProductUseCase>,
    private val postHubPickingBagsUseCase: Provider<PostHubPickingBagsUseCase>,
    private val getConsolidationUseCaseProvider: Provider<GetPickingConsolidationUseCase>,
    private val putConsolidationUseCaseProvider: Provider<PutPickingConsolidationUseCase>,
    private val postConsolidationUseCaseProvider: Provider<PostPickingConsolidationUseCase>,
    private val postItemEditUseCaseProvider: Provider<PostOrderTaskItemEditUseCase>,
    private val postItemDeleteUseCaseProvider: Provider<PostOrderTaskItemDeleteUseCase>,
    private val postItemResetUseCaseProvider: Provider<PostOrderTaskItemResetUseCase>,
    private val finishOrderTaskUseCaseProvider: Provider<FinishHubPickingTaskUseCase>,
    private val cancelOrderTaskUseCaseProvider: Provider<CancelOrderTaskUseCase>,
    private val customerCommunicationUseCaseProvider: Provider<RequestCustomerCommunicationUseCase>,
    private val refuseOrderUseCaseProvider: Provider<PostDeliveryRefuseUseCase>,
    private val getCancellationDictionaryUseCaseProvider: Provider<GetOrderCancellationDictionaryUseCase>,
    private val getPickingSkipMarkReasonsUseCaseProvider: Provider<GetPickingSkipMarkReasonsUseCase>,
    internal val analytics: Analytics,
    internal val amMapper: AudioAnalyticsMapper,
    private var preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings?>,
    @BuildType private val buildType: String,
    private val account: IAccount,
    internal var userShift: Provider<IUserShift>,
    private val settingsContract: SettingsApiContract
) : BaseViewModel() {

    // MINIMAL_EXECUTE_DURATION is in seconds. onCustomerCommunicationClicked converts it with
    // TimeUnit, so 10 becomes 10000 ms of minimum spinner time. The ANALYTIC_* strings are event
    // names and map keys passed to analytics.track.
    companion object {
        const val MINIMAL_EXECUTE_DURATION = 10L
        private const val ANALYTIC_EVENT_BACK_TO_TASK = "hv_hub_back_to_task_screen"
        private const val ANALYTIC_EVENT_PICKING_FINISH = "hv_hub_picking_finish"
        private const val ANALYTIC_HUB_PICKING_INFO_CLICKED = "hv_hub_picking_info_clicked"
        private const val ANALYTIC_ADMIN_TASK_SUSPEND = "hv_admin_task_suspend"
        private const val ANALYTIC_KEY_ORDER_ID = "order_id"
        private const val ANALYTIC_KEY_TASK_ID = "task_id"
    }

    // This is the parent job for picked-item queue work. startPickedQueueJob creates it and treats
    // it as busy while it is initialized and not cancelled. onCleared cancels it only if it was
    // ever created, which the isInitialized check guards.
    internal lateinit var pickedQueueJob: Job

    // requestTask sets this. updateData returns early until it is set. postFailedLoadingFragment
    // and the analytics calls read it directly, so they need requestTask to have run first.
    lateinit var taskId: String
    // updateOrderTask rebuilds this from preferences and the new task after every successful
    // response. It carries the shown fragment name, the current order, the goBack flag and the
    // stored skip-mark and cancellation arguments. Reading it before the first load throws,
    // because it is lateinit.
    lateinit var taskState: HubPickingTaskState
    // Set to true at each point where pending weighting identifiers are dropped. This happens on
    // every scan type except a weight label and a mark that completes a pending weight.
    private var wasWeightingMarkedInterrupted = false
    internal val orderTask = MutableLiveData<OrderTask>()
    internal val currentOrder = MutableLiveData<OrderDetails>()
    internal val compactTask = MutableLiveData<OrderTaskCompact>()
    // The map is keyed by LogisticalStrategy.toString(). It starts as an empty map, so
    // requestCancellationDictionary can add to value without creating the map first.
    internal val cancellationDictionary = MutableLiveData<HashMap<String, CancellationDictionary>>(hashMapOf())
    internal val pickingSkipMarkReasonsDictionary = MutableLiveData<PickingSkipMarkReasonsDictionary>()
    // This holds the consolidation of the current order, with its boxes per temperature mode and
    // its oversized products. It is null until GetPickingConsolidationUseCase succeeds, and box
    // and label handling do nothing while it is null.
    internal val currentPackage = MutableLiveData<PickingConsolidation?>()
    // Holds the barcode string as returned by the barcode use case, not the raw scan. The two
    // wrong-item analytics events report it.
    internal var currentScannedBarcode: String = ""
    // requestTask resets this to REGULAR. addCurrentPackageBoxItem adds scanned box labels only to
    // the mode held here.
    internal val selectedTemperatureMode = MutableLiveData<TemperatureMode?>()
    // Every operation that calls a use case sets this to true. handleOrderTaskSuccess and each
    // error handler set it back to false.
    internal val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
    // Snackbars, dialogs and scanner sounds are wrapped in Event so each one is delivered once.
    // Fragment and fullscreen states are plain values, so the last state stays available.
    internal val snackbarContent = MutableLiveData<Event<SnackbarState>>()
    // Tracks in-screen fragments; postFragmentState updates it only for non-fullscreen states.
    // postPickingTaskBarcode reads it to choose the message for box and unknown barcodes.
    internal val fragmentState = MutableLiveData<HubPickingFragmentState>()
    // Receives fullscreen screens such as failures, order info, cancel and edit. These never
    // change taskState.fragmentName, so the underlying fragment stays as it was.
    internal val fullscreenState = MutableLiveData<HubPickingFragmentState>()
    internal val dialogState = MutableLiveData<Event<PickingDialogState>>()
    internal val customerCallButtonState =
        MutableLiveData(CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED))
    // Works as a FIFO: the update*Queue methods append to the end, and startPickedQueueJob takes
    // the item at index 0.
    internal val processQueueList: MutableList<PickingProcessQueueItem> = mutableListOf()

    init {
        Log.d("init $this")
    }

    // Appends a scanned label to the box list of the selected temperature mode. For example,
    // REGULAR boxes [A1] plus a scanned B2 gives [A1, B2]. It passes postBoxesInfo = false, so the
    // change is stored and tracked with the BARCODE enter type but not sent with the consolidation
    // post. It does nothing if there is no package or no selected mode.
    private fun addCurrentPackageBoxItem(label: String) {
        val currentPackage = currentPackage.value ?: return
        val temperatureMode = selectedTemperatureMode.value ?: return
        val boxes = currentPackage.getTemperatureCategoriesBoxes()[temperatureMode]
            ?.toMutableList() ?: mutableListOf()
        boxes.add(label)
        updateCurrentPackageBoxes(
            temperatureMode = temperatureMode,
            boxes = boxes,
            postBoxesInfo = false,
            notify = true,
            enterType = BoxesEnterType.BARCODE
        )
    }

    // A scan is ignored until both the task and its current order are loaded.
    internal suspend fun handleBarcode(barcode: String) {
        val order = currentOrder.value ?: return
        val task = orderTask.value ?: return
        handleTaskStatus(task, order, barcode)
    }

    // The failed-scan sound plays before the error is classified. An overflow shows the extra-unit
    // snackbar here, with the barcode as its extra, or the UNDEFINED variant when the barcode is
    // empty. Weighting errors pass an empty barcode, so they get the UNDEFINED variant. Overflows
    // arriving here never reach the ITEM_INCREMENT_OVERFLOW branch of handleOrderTaskError.
    internal fun handleItemPickedError(e: Exception, barcode: String) {
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        when (e) {
            is OverflowApiException -> {
                progressVisibility.postValue(false)
                snackbarContent.postValue(
                    Event(
                        SnackbarState(
                            event = if (barcode.isNotEmpty()) SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT
                            else SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED,
                            extra = barcode,
                        )
                    )
                )
            }
            else -> {
                handleOrderTaskError(e)
            }
        }
    }

    // Plays the success sound, then refreshes all task-derived state from the returned task.
    internal fun handleItemPickedSuccess(task: OrderTask) {
        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
        handleOrderTaskSuccess(task)
    }

    // View model of the hub picking screen: maps picking errors to snackbars and
    // dialogs and resolves scanned barcodes for the current task.
    private fun handleUpdateDataError(e: Exception) {
        // updateData showed the progress indicator, so it is hidden before the error is reported.
        progressVisibility.postValue(false)
        when (e) {
            is NoActiveShiftApiException -> postFragmentState(
                HubPickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                isFullscreen = true
            )
            else -> {
                // With a task already on screen, a snackbar is enough. Without one, the whole
                // screen becomes a failed-loading state chosen by exception type.
                if (orderTask.value != null) {
                    postException(e)
                } else {
                    postFailedLoadingFragment(e)
                }
            }
        }
    }

    // The when branches are checked in order and the first match wins. Most branches compare the
    // exception message against an API error code with ApiException.isValidCode. The missing-shift
    // case is checked first and always gets a fullscreen state. Branches whose error may leave
    // local data stale also call updateData, which reloads the task after the snackbar is queued.
    internal fun handleOrderTaskError(e: Exception) {
        progressVisibility.postValue(false)
        when {
            e is NoActiveShiftApiException -> postFragmentState(
                HubPickingFragmentState.FragmentName.ACTIVE_SHIFT_FAILED,
                isFullscreen = true
            )
            // A cancelled task is reloaded, and the dialog is shown.
            // showPickingTaskCancelledDialog posts only while orderTask has a value.
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.TASK_CANCELLED
            ) -> {
                updateData()
                showPickingTaskCancelledDialog()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
            ) -> showTaskAlreadyStartedDialog()
            // The user goes back to the products fragment, and the button is recomputed for it.
            // With the no-clicks setting, that recomputation can move forward to boxing again if
            // the reloaded state shows picking as complete.
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PICKING_NOT_ALL_POSITIONS_PROCESSED
                    )
                )
                postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS)
                updateApplyButtonState()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.UNKNOWN_IDENTIFICATION_MARK
            ) -> postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                )
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_ALREADY_USED
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_ANOTHER_ORDER
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.BARCODE_NOT_FOUND
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NOT_FOUND
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.NO_MARKING_PRODUCT
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_NO_MARKING_PRODUCT
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_IS_CORRUPTED
            ) -> postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_CODE_IS_CORRUPTED
                )
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.IDENTIFICATION_MARK_DUPLICATE
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS
                    )
                )
                updateData()
            }
            // ItemNotFoundException is checked by type after all the earlier code branches. The
            // wrong-item analytics event is sent only when an order is loaded, and it reports
            // currentScannedBarcode.
            e is ItemNotFoundException -> {
                currentOrder.value?.let {
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to it.orderId,
                            "task_id" to taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "HUB_PICKING"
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
            // A weighting-caliber or expired-date code is shown through the weighting snackbar
            // helper with no extra text, and no reload follows.
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ITEM_IS_WEIGHT_CALIBER
            ) -> showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED
            ) -> showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
            // This branch needs both the exception type and the code. An OverflowApiException with
            // any other code falls through to the later branches or to else.
            e is OverflowApiException && ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW
            ) -> {
                postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT_UNDEFINED
                    )
                )
                updateData()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION
            ) -> postSnackbarState(
                SnackbarState(
                    event = SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
                )
            )
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.ACTION_WITH_PARTNER_PRODUCT_FORBIDDEN
            ) -> {
                showPartnerPositionsForbidden()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_INVALID
            ) -> {
                showCisInvalid()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_FOUND
            ) -> {
                showCisNotFound()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.CODE_IN_ANOTHER_STORE
            ) -> {
                showCodeInAnotherStore()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_REALIZABLE
            ) -> {
                showProductCisNotRealizable()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_IS_SOLD
            ) -> {
                showProductCisIsSold()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_UTILISED
            ) -> {
                showProductCisNotUtilized()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_VERIFIED
            ) -> {
                showProductCisNotVerified()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_IS_BLOCKED
            ) -> {
                showProductCisIsBlocked()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.PRODUCT_CIS_NOT_OWNED
            ) -> {
                showProductCISNotOwned()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER
            ) -> {
                showCodeLockedByAnotherOrder()
            }
            ApiException.isValidCode(
                e.message,
                ApiException.ApiCodeError.CODE_USED_BY_ANOTHER_ORDER
            ) -> {
                showCodeUsedByAnotherOrder()
            }
            else -> {
                // Only a CriticalApiException triggers a reload. Every unmatched error still ends
                // in a generic snackbar built from the exception.
                if (e is CriticalApiException) {
                    updateData()
                }
                postException(e)
            }
        }
    }

    // The three queue launchers pass pickedQueueJob as the job argument of launchSilent, instead
    // of the view model's job used by the other coroutines. The launcher returns the new Job.
    private fun handlePickedMarkedJobQueue(
        pickedMarkedJobQueueBlock: PickingProcessQueueItem
    ): Job {
        return launchSilent(job = pickedQueueJob) {
            processPickedMarkedItem(pickedMarkedJobQueueBlock)
        }
    }

    private fun handlePickedProductJobQueue(
        pickedProductJobQueueBlock: PickingProcessQueueItem
    ): Job {
        return launchSilent(job = pickedQueueJob) {
            processPickedProductItem(pickedProductJobQueueBlock)
        }
    }

    private fun handlePickedWeightingProductJobQueue(
        pickedWeightingProductJobQueueBlock: PickingProcessQueueItem
    ): Job {
        return launchSilent(job = pickedQueueJob) {
            processPickedWeightingProductItem(pickedWeightingProductJobQueueBlock)
        }
    }

    // This status gate decides whether a scan is resolved at all. A PENDING task either starts,
    // when the no-clicks setting is on, or asks the user to start it first. onStartPickingClicked
    // replays the same barcode after a successful start. A RUNNING task resolves barcodes only
    // while its order is IN_PROGRESS. A cancelled order shows the cancelled dialog instead. Every
    // other combination only plays the failed sound.
    private suspend fun handleTaskStatus(task: OrderTask, order: OrderDetails, barcode: String) {
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                if (settingsContract.settings.hasNoClicksPicking()) {
                    onStartPickingClicked(barcode)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION)
                }
                return
            }
            OrderTaskStatus.RUNNING -> {
                when (order.status) {
                    OrderStatus.IN_PROGRESS -> {
                        // The scanned barcode is resolved below
                    }
                    OrderStatus.CANCELLED -> {
                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                        return showPickingTaskCancelledDialog()
                    }
                    else -> {
                        postScannerState(SoundManager.SoundType.FAILED_SCAN)
                        return
                    }
                }
            }
            else -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                return
            }
        }
        // The use case sorts the raw scan into an OrderTaskBarcode for this order. An error
        // response plays only the failure sound and shows no snackbar.
        when (val response = getOrderTaskBarcodeUseCaseProvider.get().execute(
            GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)
        )) {
            is Response.Success -> {
                currentScannedBarcode = response.data.barcode
                postPickingTaskBarcode(response.data)
            }
            is Response.Error -> postScannerState(SoundManager.SoundType.FAILED_SCAN)
            else -> {}
        }
    }

    // This is the bag numbers entered for the current order, kept as a set. updateCurrentBags
    // creates it or syncs it from server data, and label scans and postPickingBagsIfChanged read
    // it.
    val currentBags = MutableLiveData<HubPickingBags>()

    // Handles errors from the weighting queue. In most branches lastWeightingIdentifiers is
    // cleared, so the next mark scan is not paired with a stale weight.
    // PRODUCT_REQUIRES_IDENTIFICATION keeps the identifiers and shows the weight, so the user can
    // scan the mark that the server asks for. The CIS-not-owned, locked and used branches also
    // keep the identifiers, and they play no failure sound here.
    internal fun handleWeightingPickedError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) -> {
                showWeightingItemSnackbar(
                    SnackbarState.SnackbarEvent.BARCODE_PICKING_CORRECT_CALIBER,
                    lastWeightingIdentifiers?.weight.toString()
                )
            }
            // Only the wrong-caliber case also reloads the task after dropping the pending weight.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.INCORRECT_CALIBER) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_INCORRECT_CALIBER)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                updateData()
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.IDENTIFICATION_MARK_PLU_MISMATCH) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_OWNED) -> {
                showProductCISNotOwned()
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_INVALID) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_INVALID)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_FOUND) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_FOUND)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.CODE_IN_ANOTHER_STORE) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.CODE_IN_ANOTHER_STORE)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_REALIZABLE) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_REALIZABLE)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_IS_SOLD) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_SOLD)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_UTILISED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_UTILISED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_VERIFIED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_VERIFIED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_IS_BLOCKED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_BLOCKED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER) -> {
                showCodeLockedByAnotherOrder()
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.CODE_USED_BY_ANOTHER_ORDER) -> {
                showCodeUsedByAnotherOrder()
            }
            else -> {
                // Unrecognised errors drop the pending weight and go through the general
                // picked-item handler. The empty barcode there selects the UNDEFINED extra-unit
                // snackbar for overflows.
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                handleItemPickedError(exception, "")
            }
        }
    }

    // A box or bag label counts only in the fragment that collects it, and any other fragment
    // reports an unknown position.
    private fun onLabelBarcodeReceived(label: String) {
        val fragmentName = taskState.fragmentName

        when (fragmentName) {

            // In boxing, a label already in the consolidation is a double scan. Nothing happens
            // when there is no consolidation yet.
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                Log.d("Adding new Label from barcode: $label")
                val consolidation = currentPackage.value
                if (consolidation != null) {
                    if (consolidation.containLabel(label)) {
                        errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                    } else {
                        addCurrentPackageBoxItem(label)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    }
                }
            }
            // Duplicates are checked against the bags stored on the order in taskState, not
            // against currentBags. For example, stored [P1] and a scan of P2 give a new set {P1,
            // P2}, which is posted to the server with the success sound.
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                val bags = taskState.currentOrder?.bags?.map { it.number } ?: emptyList()

                if (bags.contains(label)) {
                    errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KNAPSACKING_DOUBLE)
                } else {
                    currentBags.postValue(HubPickingBags((bags + listOf(label)).toMutableSet()))
                    updateCurrentPackageBags(bags + listOf(label), true)
                    postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                }
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    // The skip reasons screen opens fullscreen and gets the order and item ids in the Bundle under
    // these keys.
    private fun openHubPickingSkipMarkReasonList(itemId: String, orderId: String) {
        val bundle = Bundle()
        bundle.putString("extras_order_id", orderId)
        bundle.putString("extras_item_id", itemId)
        postFragmentState(
            HubPickingFragmentState.FragmentName.HUB_PICKING_SKIP_MARKING_REASONS,
            bundle,
            true
        )
    }

    // Returns its Job, so onFinishPickingClicked can wait for the bag post before finishing.
    // lastInputLabel is added to the set before sending. The whole bag list is posted, together
    // with the task type.
    private fun postPickingBagsIfChanged() = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent

        val hubPickingOrder = currentOrder.value ?: return@launchSilent

        val hubPickingBags = currentBags.value ?: return@launchSilent

        // The last scanned label may not be in the bag set yet
        lastInputLabel?.let {
            hubPickingBags.addIfNotFind(it)
        }

        progressVisibility.postValue(true)
        val result = postHubPickingBagsUseCase.get().execute(
            PostHubPickingBagsUseCase.RequestValues(task.type, hubPickingOrder, hubPickingBags.bags.toList())
        )
        if (result is Response.Success) {
            handleOrderTaskSuccess(result.data)
        } else if (result is Response.Error) {
            handleOrderTaskError(result.exception)
        }
    }

    // Sends the whole consolidation of the current order. onPickingBagsClicked passes true to move
    // to the bags fragment after a success. updateCurrentPackageBoxes passes false and stays on
    // boxing.
    private fun postPickingBoxesInfo(postFragmentState: Boolean) = launchSilent(coroutineContext, job) {

        val task = orderTask.value ?: return@launchSilent

        val hubPickingOrder = currentOrder.value ?: return@launchSilent

        val consolidation = currentPackage.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val result = postConsolidationUseCaseProvider.get().execute(
            PostPickingConsolidationUseCase.RequestValues(task.type, task.taskId, hubPickingOrder.orderId, hubPickingOrder, consolidation)
        )
        if (result is Response.Success) {
            handleOrderTaskSuccess(result.data)

            if (postFragmentState) {
                postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS)
                updateApplyButtonState()
            }
        } else if (result is Response.Error) {
            handleOrderTaskError(result.exception)
        }
    }

    // The use case returns a flow. Each successful emission replaces the dictionary, and errors
    // are ignored. Nothing is requested without a loaded task.
    private fun requestPickingSkipMarkReasonsDictionary() = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            val params = GetPickingSkipMarkReasonsUseCase.RequestValues(task.taskId)
            getPickingSkipMarkReasonsUseCaseProvider.get()
                .execute(params)
                .collect { response ->
                    if (response is Response.Success) {
                        pickingSkipMarkReasonsDictionary.postValue(response.data)
                    }
                }
        }
    }

    // The following private helpers each post one snackbar with no extra text for a single server
    // error code.
    private fun showCisInvalid() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_INVALID,
        )
    )

    private fun showCisNotFound() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_FOUND,
        )
    )

    private fun showCodeInAnotherStore() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.CODE_IN_ANOTHER_STORE,
        )
    )

    // The locked and used code errors map to the ITEM_LOCKED and ITEM_USED snackbar events, not to
    // events named after the codes.
    private fun showCodeLockedByAnotherOrder() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.ITEM_LOCKED,
        )
    )

    private fun showCodeUsedByAnotherOrder() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.ITEM_USED,
        )
    )

    // The refused dialog is posted only while a task is loaded.
    private fun showOrderRefusedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_REFUSE))
        }
    }

    private fun showProductCisIsBlocked() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_BLOCKED,
        )
    )

    private fun showProductCisIsSold() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_SOLD,
        )
    )

    private fun showProductCisNotRealizable() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_REALIZABLE,
        )
    )

    private fun showProductCisNotUtilized() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_UTILISED,
        )
    )

    private fun showProductCisNotVerified() = postSnackbarState(
        state = SnackbarState(
            event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_VERIFIED,
        )
    )

    // The extra is set only for a non-empty correctCode, so the default "" gives a snackbar
    // without extra text. No scanner sound is played here, so callers play it themselves.
    internal fun showWeightingItemSnackbar(
        event: SnackbarState.SnackbarEvent,
        correctCode: String = "",
    ) {
        val snackbarState = if (correctCode.isNotEmpty())
            SnackbarState(
                event = event,
                extra = correctCode,
            )
        else
            SnackbarState(
                event = event,
            )
        snackbarContent.postValue(Event(snackbarState))
    }

    // At most one queue item runs at a time. The method returns at once while a live job exists.
    // Otherwise it creates a fresh job and launches the head of processQueueList with the matching
    // process function. For example, with queue [A, B] and no job, A is launched and B stays
    // queued. An empty queue cancels the new job right away, so the next enqueue creates another
    // one. Any other process type is removed from the list without being launched.
    internal fun startPickedQueueJob() {

        if (this::pickedQueueJob.isInitialized && !pickedQueueJob.isCancelled) {
            return
        }

        pickedQueueJob = Job()

        if (processQueueList.isNotEmpty()) {
            val processQueueItem = processQueueList.removeAt(0)

            when (processQueueItem.processType) {
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT -> {
                    handlePickedProductJobQueue(
                        processQueueItem
                    )
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING -> {
                    handlePickedWeightingProductJobQueue(
                        processQueueItem
                    )
                }
                PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED -> {
                    handlePickedMarkedJobQueue(
                        processQueueItem
                    )
                }
                else -> {
                }
            }

        } else {
            pickedQueueJob.cancel()
        }
    }

    // If a bag set already exists, it is synced in place with setActualBags. Otherwise it is
    // created from the bag numbers of the order.
    private fun updateCurrentBags(orderDetails: OrderDetails) {
        launchSilent(coroutineContext, job) {
            currentBags.value?.let {
                it.setActualBags(orderDetails.bags)
            } ?: run {
                currentBags.postValue(
                    HubPickingBags(
                        bags = orderDetails.bags.map { bag -> bag.number }.toMutableSet()
                    )
                )
            }
        }
    }

    // The current order comes from taskState, which updateOrderTask has just rebuilt, not from the
    // task directly. Every refresh resyncs bags and consolidation and may load cancellation
    // reasons. A FINISHED order moves to the next active order, or to the finished dialog when
    // none remain.
    private fun updateCurrentOrder() {
        orderTask.value?.let {
            taskState.currentOrder?.let { orderDetails ->
                currentOrder.value = orderDetails

                //Bags update
                updateCurrentBags(orderDetails = orderDetails)

                //Package consolidation update
                updateCurrentPackageConsolidation(orderDetails)

                //Order Cancellation Dictionary update
                requestCancellationDictionary(orderDetails.logisticalStrategy)

                when (orderDetails.status) {
                    OrderStatus.FINISHED -> {
                        onNextActiveOrderClicked()
                    }
                    OrderStatus.CANCELLED -> {
                        showPickingTaskCancelledDialog()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    // The current package is passed along with the order. Only a successful response replaces
    // currentPackage, so a failure keeps the old consolidation.
    private fun updateCurrentPackageConsolidation(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        getConsolidationUseCaseProvider.get()
            .execute(
                params = GetPickingConsolidationUseCase.RequestValues(
                    orderDetails = orderDetails,
                    currentPackage = currentPackage.value
                )
            ).let { response ->
                when (response) {
                    is Response.Success -> {
                        val consolidation = (response as Response.Success<PickingConsolidation>).data
                        currentPackage.postValue(consolidation)
                    }
                    else -> {}
                }
            }
    }

    // A PENDING task shows its initial fragment, and a RUNNING task shows the fragment last stored
    // in taskState. FINISHED and CANCELLED post nothing here, because updateCurrentOrder handles
    // them with dialogs or navigation. Any other status becomes an API failure with no exception
    // details.
    private fun updateFragmentState() {
        orderTask.value?.let {
            when (it.status) {
                OrderTaskStatus.PENDING -> {
                    postFragmentState(taskState.initialFragmentName)
                }
                OrderTaskStatus.RUNNING -> {
                    postFragmentState(taskState.fragmentName)
                }
                OrderTaskStatus.FINISHED, OrderTaskStatus.CANCELLED -> {
                }
                else -> {
                    postFailedLoadingFragment(null)
                }
            }
        }
    }

    // taskState must be rebuilt first, because the later steps read it. The RUNNING to PENDING
    // check compares the previous orderTask.value with the new task, so it has to come before the
    // assignment below. After the assignment, the order, fragment and button are derived from the
    // new values in that sequence.
    private fun updateOrderTask(task: OrderTask) {
        taskState = HubPickingTaskState(preferences, task)
        if (orderTask.value?.status == OrderTaskStatus.RUNNING
            && task.status == OrderTaskStatus.PENDING
        ) {
            //Задание стало неактивным
            showTaskSuspendedDialog()
        }
        if (task.isAlreadyHasResponsible(account)) {
            //Задание уже взято в работу
            postDialogState(PickingDialogState(DIALOG_ALREADY_STARTED))
        }
        orderTask.value = task

        updateCurrentOrder()
        updateFragmentState()
        updateApplyButtonState()
    }

    // scannerState carries success or failure sounds, buttonState the apply button, and
    // customerCallState a phone number for calling the customer directly.
    val scannerState = MutableLiveData<Event<SoundManager.SoundType>>()
    val buttonState = MutableLiveData<HubPickingButtonState>()
    val customerCallState = MutableLiveData<Event<String>>()

    // lastInputLabel is added to the bag set before postPickingBagsIfChanged sends it.
    // lastWeightingIdentifiers holds a weight label waiting for a possible mark scan.
    var lastInputLabel: String? = null
    var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    // The order must belong to the loaded task, or nothing is sent. A successful cancel clears the
    // cancellation arguments stored in taskState before the task is refreshed.
    fun cancelPickingTask(taskCancellationForm: TaskCancellationForm, orderId: String): Job =
        launchSilent(coroutineContext, job) {
            val currentOrderTask = orderTask.value ?: return@launchSilent
            val order = currentOrderTask.orders.firstOrNull { it.orderId == orderId } ?: return@launchSilent
            progressVisibility.postValue(true)

            analytics.track("hv_hub_picking_cancel", currentOrderTask.analyticParams + order.analyticParams)

            val args = CancelOrderTaskUseCase.RequestValues(
                currentOrderTask.type,
                currentOrderTask.taskId,
                order.orderId,
                taskCancellationForm
            )
            val response = cancelOrderTaskUseCaseProvider.get().execute(args)
            if (response is Response.Success) {
                taskState.clearCancellationArguments()
                handleOrderTaskSuccess(response.data)
            } else if (response is Response.Error) {
                handleOrderTaskError(response.exception)
            }
        }

    // Plays the failure sound and shows the snackbar together. message becomes the snackbar extra
    // and may be null.
    fun errorScanEvent(event: SnackbarState.SnackbarEvent, message: String? = null) {
        val snackbarState = SnackbarState(event = event, extra = message)
        postScannerState(SoundManager.SoundType.FAILED_SCAN)
        snackbarContent.postValue(Event(snackbarState))
    }

    // Both maps are merged into a new map. An order key that is also a task key overwrites the
    // task value.
    val analyticParams: Map<String, String>  get() {
        return mutableMapOf<String, String>().apply {
            this += orderTask.value?.analyticParams.orEmpty()
            this += currentOrder.value?.analyticParams.orEmpty()
        }
    }

    // Changes state only on the products fragment of a RUNNING task with the no-clicks setting on.
    // There it sets goBack, which stops updateApplyButtonState from moving on to boxing
    // automatically. Every other combination leaves the state unchanged.
    fun handleGoBack() {
        val currentTask = orderTask.value ?: return
        when (taskState.fragmentName to currentTask.status) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                if (settingsContract.settings.hasNoClicksPicking()) {
                    taskState.goBack = true
                } else {
                    return
                }
            }
        }
    }

    // Hides the progress indicator, then rebuilds task state, order, fragment and button from the
    // server result.
    fun handleOrderTaskSuccess(result: OrderTask) {
        progressVisibility.postValue(false)
        updateOrderTask(result)
    }

    // An item counts as skip-mark only after a reason was stored for it through
    // postItemPickedMarkedSkipMark.
    fun isHubPickingItemSkipMark(item: OrderProductItem): Boolean {
        return taskState.getSkipMarkPickingItemArguments(item.itemId) != null
    }

    // Runs the scan flow in a coroutine, because resolving the barcode suspends.
    fun onBarcodeReceived(barcode: String) =
        launchSilent(coroutineContext, job) {
            handleBarcode(barcode)
        }

    override fun onCleared() {
        Log.d("onCleared $this")
        if (::pickedQueueJob.isInitialized) {
            pickedQueueJob.cancel()
        }
        super.onCleared()
    }

    // The call button shows progress for at least 10 s on success and on a generic failure. For
    // example, an answer after 3000 ms waits another 7000 ms before the button is enabled again. A
    // denied request posts the customer's phone, or an empty string, so the screen can call
    // directly. A call already in progress shows its number right away, without the delay.
    fun onCustomerCommunicationClicked(orderDetails: OrderDetails) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent

        // The progress state of the call button stays visible for at least this long
        val startTime = System.currentTimeMillis()
        val minimumLoaderTime = TimeUnit.SECONDS.toMillis(MINIMAL_EXECUTE_DURATION)
        customerCallButtonState.postValue(
            CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED)
        )
        val response = customerCommunicationUseCaseProvider.get()
            .execute(RequestCustomerCommunicationUseCase.RequestValues(orderDetails.orderId))

        val timeDelta = System.currentTimeMillis() - startTime
        when (response) {
            is Response.Success -> {
                if (timeDelta < minimumLoaderTime) {
                    delay(minimumLoaderTime - timeDelta)
                }
                customerCallButtonState.postValue(
                    CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
                )
            }
            is Response.Error -> {
                when (response.exception) {
                    is CustomerCommunicationDeniedException -> {
                        customerCallState.postValue(Event(orderDetails.customer.phone.orEmpty()))
                    }
                    else -> {
                        when {
                            ApiException.isValidCode(
                                response.exception.message,
                                ApiException.ApiCodeError.CALL_ALREADY_INITIATED
                            ) -> {
                                // The number shown is the replacement number when the settings ask
                                // for it, otherwise the account's own mobile. Without phone
                                // settings the extra is null.
                                with(phoneSettings.get()) {
                                    val lastCallNumber = if (this != null) {
                                        if (useReplacementNumber) replacementNumber else account.mobile
                                    } else {
                                        null
                                    }
                                    postSnackbarState(
                                        SnackbarState(
                                            event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_ALREADY_INIT,
                                            extra = lastCallNumber
                                        )
                                    )
                                }
                            }
                            else -> {
                                if (timeDelta < minimumLoaderTime) {
                                    delay(minimumLoaderTime - timeDelta)
                                }
                                postSnackbarState(
                                    SnackbarState(event = SnackbarState.SnackbarEvent.CUSTOMER_BACK_CALL_FAILED)
                                )
                            }
                        }
                    }
                }
                customerCallButtonState.postValue(
                    CustomerCallButtonState(CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED)
                )
            }
            else -> {}
        }
    }

    // The bag post is joined first, so the final bag list reaches the server before the finish
    // request. A successful finish also clears the stored task preferences.
    fun onFinishPickingClicked(): Job = launchSilent(coroutineContext, job) {
        postPickingBagsIfChanged().join()
        val task = orderTask.value ?: return@launchSilent
        val order = currentOrder.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track(
            ANALYTIC_EVENT_PICKING_FINISH,
            task.analyticParams + order.analyticParams
        )

        when (val response = finishOrderTaskUseCaseProvider.get().execute(
            FinishHubPickingTaskUseCase.RequestValues(task.taskId, order.orderId)
        )) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                taskState.clearTaskPreferences()
            }
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // An order product already holding this mark means it has been scanned before. On the products
    // fragment that is an excess scan, and an unknown mark is queued as a marked pick. In boxing,
    // a known mark counts as a scan of its product for the oversized count.
    fun onIdentificationMarkReceived(idMark: String) {
        val orderItem = currentOrder.value?.products?.firstOrNull { it.identificationMarks.contains(idMark) }
        when (taskState.fragmentName) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                if (orderItem != null) {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS)
                } else {
                    updatePickedMarkedQueue(
                        idMark,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                if (orderItem != null) {
                    onProductBarcodeReceived(orderItem)
                } else {
                    errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN)
            }
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    // With no active order left, the finished dialog is shown. Otherwise the active order becomes
    // current, and the screen returns to the task's initial fragment.
    fun onNextActiveOrderClicked() {
        val task = orderTask.value ?: return

        when (val activeOrder = task.activeOrder) {
            null -> showPickingTaskFinishedDialog()
            else -> {
                currentOrder.value = activeOrder
                taskState.setCurrentOrder(activeOrder)
                postFragmentState(taskState.initialFragmentName)
                updateApplyButtonState()
            }
        }
    }

    // Cancellation reasons are requested before the status check, so they may be loading even when
    // the screen is not opened. The cancel screen opens only for a RUNNING task whose order is
    // IN_PROGRESS, using arguments kept in taskState.
    fun onOrderCancelClicked(orderDetails: OrderDetails) {
        requestCancellationDictionary(orderDetails.logisticalStrategy)
        when (orderTask.value?.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_CANCEL)
                )
            }
            OrderTaskStatus.RUNNING -> {
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    val arguments = taskState.getCancellationArguments(orderDetails)
                    postFragmentState(HubPickingFragmentState.FragmentName.ORDER_CANCEL, arguments, true)
                }
            }
            else -> Unit
        }
    }

    // Same gating as cancellation: PENDING shows a hint, and only a RUNNING task with an
    // IN_PROGRESS order opens the editor.
    fun onOrderEditClicked(orderDetails: OrderDetails) {
        when (orderTask.value?.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(
                    SnackbarState(event = SnackbarState.SnackbarEvent.NEED_START_PICKING_EDIT)
                )
            }
            OrderTaskStatus.RUNNING -> {
                if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                    postFragmentState(
                        HubPickingFragmentState.FragmentName.ORDER_EDITING,
                        Bundle().apply { putString("params_order_id", orderDetails.orderId) },
                        true
                    )
                }
            }
            else -> Unit
        }
    }

    fun onOrderInfoClicked(orderDetails: OrderDetails) {
        orderTask.value ?: return
        postFragmentState(
            HubPickingFragmentState.FragmentName.ORDER_INFO,
            Bundle().apply { putString("params_order_id", orderDetails.orderId) },
            true
        )
    }

    // A task with one order opens that order's info directly. With several orders, the fullscreen
    // task info lists them.
    fun onOrderTaskInfoClicked() {
        val task = orderTask.value ?: return

        analytics.track(
            ANALYTIC_HUB_PICKING_INFO_CLICKED,
            task.analyticParams
        )

        if (task.orders.size == 1) onOrderInfoClicked(task.orders.first())
        else postFragmentState(HubPickingFragmentState.FragmentName.TASK_INFO, isFullscreen = true)
    }

    fun onOversizedNoBarcodeClicked() {
        postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_OVERSIZED, isFullscreen = true)
    }

    fun onPickingBagsClicked() {
        postPickingBoxesInfo(postFragmentState = true)
    }

    fun onPickingBoxingClicked() {
        orderTask.value ?: return
        postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING)
        updateApplyButtonState()
    }

    // Each fragment has a fixed previous step. Products leads to the fullscreen TASK_FINISHED
    // state, boxing back to products, and bags back to boxing after posting the bags. A fragment
    // without a previous step throws only in debug builds. Release builds skip navigation and just
    // recompute the button.
    fun onPrevFragmentClicked() {
        orderTask.value ?: return

        val nextFragment: HubPickingFragmentState.FragmentName? = when(taskState.fragmentName) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                HubPickingFragmentState.FragmentName.TASK_FINISHED }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                analytics.track(
                    ANALYTIC_EVENT_BACK_TO_TASK, mapOf(
                        ANALYTIC_KEY_ORDER_ID to currentOrder.value?.orderId,
                        ANALYTIC_KEY_TASK_ID to taskId
                    ).analyticValues()
                )
                HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                postPickingBagsIfChanged()
                HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING
            }
            else -> null
        }
        if (nextFragment != null) {
            postFragmentState(
                nextFragment,
                isFullscreen = nextFragment == HubPickingFragmentState.FragmentName.TASK_FINISHED
            )
        } else {
            if (CommonUtils.isDebugBuildType(buildType)) {
                throw NoSuchElementException(
                    "Navigation error for current Fragment state (curState = ${taskState.fragmentName}"
                )
            }
        }

        updateApplyButtonState()
    }

    // Handles a product scan according to the fragment on screen, and the bags fragment rejects
    // it. On products, a marked item is accepted without its mark only when a skip reason is
    // stored. In boxing, the scan adds one oversized unit up to the item's picked quantity. For
    // example, with 2 in the package and quantityActual 3 it adds one. With 3 already in the
    // package, the extra-unit error names the product.
    fun onProductBarcodeReceived(product: OrderProductItem) {
        when (taskState.fragmentName) {
            HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS -> {
                if (product.product.isMarked) {
                    if (isHubPickingItemSkipMark(product)) {
                        updatePickedMarkedWithReasonSkipQueue(
                            product,
                            PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } else {
                        errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN)
                    }
                } else {
                    updatePickedProductQueue(
                        product,
                        PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                    )
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                val productExists = currentPackage.value?.oversizedProducts
                    ?.firstOrNull { it.product.productId == product.product.productId }

                if (productExists != null) {
                    if (productExists.quantityActual < product.quantityActual) {
                        updateOversizedProduct(product.product, 1)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    } else {
                        errorScanEvent(
                            SnackbarState.SnackbarEvent.BARCODE_EXTRA_UNIT,
                            productExists.product.name
                        )
                    }
                } else {
                    updateOversizedProduct(product.product, 1)
                    postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_PICKING_BAGS_UNKNOWN)
            }
            else -> errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
        }
    }

    // After a successful refusal the dialog is shown for 1200 ms. Then the task info opens if the
    // returned task still has orders, otherwise the finished screen.
    fun onRefuseOrderClicked(orderDetails: OrderDetails): Job = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent

        progressVisibility.postValue(true)
        analytics.track(
            ANALYTIC_ADMIN_TASK_SUSPEND,
            task.analyticParams
        )

        when (val response = refuseOrderUseCaseProvider.get().execute(
            PostDeliveryRefuseUseCase.RequestValues(task.type, orderDetails.orderId)
        )) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                showOrderRefusedDialog()
                delay(1200)
                if (response.data.orders.isNotEmpty()) {
                    postFragmentState(HubPickingFragmentState.FragmentName.TASK_INFO, isFullscreen = true)
                } else {
                    postFragmentState(HubPickingFragmentState.FragmentName.TASK_FINISHED, isFullscreen = true)
                }
            }
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // barcode is set when a scan started the task. It is fed back through onBarcodeReceived only
    // after the task has started, so the first scan is not lost.
    fun onStartPickingClicked(barcode: String? = null) = launchSilent(coroutineContext, job) {
        val task = orderTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        analytics.track("hv_hub_picking_start", task.analyticParams)

        when (val response = startOrderTaskUseCaseProvider.get().execute(
            StartOrderTaskUseCase.RequestValues(task.taskId, task.type)
        )) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
                barcode?.let { onBarcodeReceived(it) }
            }
            is Response.Error -> handleOrderTaskError(response.exception)
            else -> {}
        }
    }

    // The reasons dictionary is requested before any check, even when no task is loaded. The
    // reason list opens only for a RUNNING task whose order is IN_PROGRESS.
    fun openHubPickingItemSkipMarkReason(
        hubPickingItem: OrderProductItem,
        details: OrderDetails?
    ) {
        requestPickingSkipMarkReasonsDictionary()
        val task = orderTask.value ?: return
        details ?: return
        when (task.status) {
            OrderTaskStatus.PENDING -> {
                postSnackbarState(SnackbarState(
                    event = SnackbarState.SnackbarEvent.NEED_START_PICKING_SKIP_MARKING
                ))
            }
            OrderTaskStatus.RUNNING -> {
                if (details.status == OrderStatus.IN_PROGRESS) {
                    openHubPickingSkipMarkReasonList(hubPickingItem.itemId, details.orderId)
                }
            }
            else -> {}
        }
    }

    fun postException(e: Exception) {
        snackbarContent.postValue(Event(SnackbarState(
            e))
        )
    }

    fun postDialogState(state: PickingDialogState) {
        dialogState.postValue(Event(state))
    }

    // Fullscreen states go to a separate LiveData and do not touch taskState.fragmentName, so the
    // underlying fragment and its button logic stay unchanged. In-screen states are recorded in
    // taskState when it exists, and navigation and scan handling read them from there.
    fun postFragmentState(
        fragmentName: HubPickingFragmentState.FragmentName,
        fragmentArguments: Bundle? = null,
        isFullscreen: Boolean = false
    ) {
        Log.dr("$fragmentName fullscreen: $isFullscreen arguments: $fragmentArguments")
        if (isFullscreen) {
            fullscreenState.postValue(HubPickingFragmentState(
                fragment = fragmentName,
                arguments = fragmentArguments
            ))
        } else {
            if (::taskState.isInitialized) {
                taskState.fragmentName = fragmentName
            }
            fragmentState.postValue(HubPickingFragmentState(
                fragment = fragmentName,
                arguments = fragmentArguments
            ))
        }
    }

    // The arguments always carry the task id, so taskId must be set. An ApiException adds its code
    // and message. Any other exception adds only its message, which is null when e is null.
    // Network errors choose the network failure screen, and everything else the API failure
    // screen.
    fun postFailedLoadingFragment(e: Exception?) {
        val args = Bundle().apply {
            putString("params_task_id", taskId)
            when (e) {
                is ApiException -> {
                    putString("params_api_code", "${e.errorCode}")
                    putString("params_error_msg", e.errorMessage)
                }
                else -> {
                    putString("params_error_msg", e?.message)
                }
            }
        }
        val fragmentState = if (e is NetworkException) {
            NETWORK_LOADING_FAILED
        } else {
            API_LOADING_FAILED
        }
        postFragmentState(
            fragmentName = fragmentState,
            fragmentArguments = args,
            isFullscreen = true
        )
    }

    // Stores the chosen reason in taskState under the item id. A later barcode scan of that marked
    // item is then queued without its mark. Nothing is stored if the item is not in the current
    // order.
    fun postItemPickedMarkedSkipMark(reasonId: Int, itemId: String, orderId: String) {
        Log.d(
            "\nPicking marked hub " +
                "item without identification mark: \n" +
                "reasonId : $reasonId \n" +
                "itemId : $itemId \n" +
                "orderId : $orderId"
        )
        orderTask.value ?: return
        val hubItem = currentOrder.value?.products?.find { it.itemId == itemId } ?: return
        taskState.setSkipMarkPickingItemArguments(
            itemId,
            hubItem.product.name,
            reasonId
        )
        postSnackbarState(SnackbarState(
            event = MARKED_PICKING_SKIP_IDENTIFICATION,
            extra = hubItem.product.name
        ))
    }

    // Runs the package-level no-barcode pick in this view model's coroutine scope.
    fun postPickingItemPickedNoBarcode(
        productItem: OrderProductItem,
        modify: ItemQuantityModify
    ) = launchSilent(coroutineContext, job) {
        runPickingItemPickedNoBarcode(productItem, modify)
    }

    fun postPickingPromoPicked(promo: OrderPromoItem) = launchSilent(coroutineContext, job) {
        runPickingPromoPicked(promo)
    }

    // Dispatches a resolved barcode by its identification type. Every branch except a weight
    // label, and a mark that completes a pending weight, drops lastWeightingIdentifiers. Because
    // of that, a weight followed by an unrelated scan cannot later pair with a mark.
    fun postPickingTaskBarcode(taskBarcode: OrderTaskBarcode) {
        Log.dr(taskBarcode.toString())
        when (taskBarcode.identification) {
            BARCODE_IDENTIFY_PRODUCTS -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                // A barcode that is a parent barcode of any product in the order must be picked
                // through its weight label, so it is rejected. Otherwise the item ids from the
                // barcode select matching products. Several matches open a chooser with the items
                // as a parcelable list, one match is handled directly, and no match does nothing.
                currentOrder.value?.let { order ->
                    if (order.products.any { productItem ->
                        productItem.product.parentBarcodes.contains(taskBarcode.barcode)
                    }) {
                        errorScanEvent(BARCODE_PICKING_WEIGHTING_PRODUCT)
                    } else {
                        val products = order.products.filter { productItem ->
                            productItem.itemId in taskBarcode.itemIdentifiers
                        }
                        if (products.size > 1) {
                            postDialogState(
                                PickingDialogState(
                                    DIALOG_CHOOSE_PICKING_ITEM, Bundle().apply {
                                        putParcelableArrayList(
                                            "arg.ARG_ITEMS",
                                            ArrayList(products)
                                        )
                                    }
                                )
                            )
                        } else {
                            products.firstOrNull()?.let { onProductBarcodeReceived(it) }
                        }
                    }
                }
            }
            // Only the first weighting identifier set is used, and it stays pending for a possible
            // mark scan. The skip reason comes from the first product in the order that is both
            // marked and weighting, and may be null. The weight is queued at once, without a mark.
            BARCODE_WEIGHT_PRODUCTS -> {
                if (currentOrder.value?.products?.any { it.product.parentBarcodes.contains(taskBarcode.barcode) } == true) {
                    errorScanEvent(BARCODE_PICKING_WEIGHTING_PRODUCT)
                } else {
                    taskBarcode.weightingIdentifiers.firstOrNull()?.let { identifiers ->
                        lastWeightingIdentifiers = identifiers
                        val markedProductItem = currentOrder.value?.products?.find { productItem ->
                            productItem.product.isMarked && productItem.product.isWeightingProduct
                        }

                        val reasonId =
                            markedProductItem?.itemId?.let {
                                taskState.getHubPickingItemSkipMarkReasonId(it)
                            }

                        updatePickedWeightingProductQueue(
                            identifiers = identifiers,
                            identificationMark = null,
                            identificationIgnoreReason = reasonId,
                            source = PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } ?: run {
                        errorScanEvent(BARCODE_POSITION_UNKNOWN)
                    }
                }
            }
            // With a weight pending, the mark is queued again together with that weight. The skip
            // reason is looked up through the product that already holds this mark. Without a
            // pending weight, the mark is handled as a standalone identification mark.
            BARCODE_IDENTIFY_MARKED -> {
                taskBarcode.itemIdentifiers.firstOrNull()?.let { idMark ->
                    val currentItem = lastWeightingIdentifiers
                    if (currentItem != null) {
                        val productItem = currentOrder.value?.products?.firstOrNull { item ->
                            item.identificationMarks.contains(idMark)
                        }

                        val reasonId = productItem?.let {
                            taskState.getHubPickingItemSkipMarkReasonId(it.itemId)
                        }

                        updatePickedWeightingProductQueue(
                            currentItem,
                            idMark,
                            reasonId,
                            PickingProcessQueueItem.PickingQueueProcessSource.BARCODE
                        )
                    } else {
                        lastWeightingIdentifiers = null
                        wasWeightingMarkedInterrupted = true
                        onIdentificationMarkReceived(idMark)
                    }
                } ?: run {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }
            // Warehouse box barcodes are always rejected here. The message depends on the
            // in-screen fragment: position unknown on products, bags unknown on bags, boxes
            // unknown elsewhere.
            BARCODE_WAREHOUSE_BOXES -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                fragmentState.value?.let { state ->
                    val event = when (state.fragment) {
                        HUB_PICKING_PRODUCTS -> {
                            BARCODE_POSITION_UNKNOWN
                        }
                        HUB_PICKING_BAGS -> {
                            BARCODE_PICKING_BAGS_UNKNOWN
                        }
                        else -> {
                            BARCODE_BOXES_UNKNOWN
                        }
                    }
                    errorScanEvent(event)
                }
            }
            // Hub box labels and knapsack labels both go to onLabelBarcodeReceived, which checks
            // which fragment can take them.
            BARCODE_HUB_BOXES -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                taskBarcode.itemIdentifiers.firstOrNull()?.let { hubLabel ->
                    onLabelBarcodeReceived(hubLabel)
                } ?: run {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }
            BARCODE_KNAPSACK -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                taskBarcode.itemIdentifiers.firstOrNull()?.let { hubLabel ->
                    onLabelBarcodeReceived(hubLabel)
                } ?: run {
                    errorScanEvent(BARCODE_POSITION_UNKNOWN)
                }
            }
            // On the products fragment an unknown barcode reports an unknown position, and
            // anywhere else unknown boxes. Nothing is shown when no fragment state was posted yet.
            BARCODE_UNKNOWN -> {
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                fragmentState.value?.let { state ->
                    errorScanEvent(
                        when (state.fragment) {
                            HUB_PICKING_PRODUCTS -> {
                                BARCODE_POSITION_UNKNOWN
                            }
                            else -> {
                                BARCODE_BOXES_UNKNOWN
                            }
                        }
                    )
                }
            }
            else -> {
                // Any remaining identification type is only tracked as a wrong scan, with no sound
                // and no snackbar.
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                currentOrder.value?.apply {
                    analytics.track(
                        "hv_wrong_item_scanned",
                        mapOf(
                            "order_id" to orderId,
                            "task_id" to this@HubPickingViewModel.taskId,
                            "shift_warehouse_id" to userShift.get().warehouseId,
                            "profile_id" to account.profileId,
                            "barcode" to currentScannedBarcode,
                            "process_queue" to "HUB_PICKING"
                        ).analyticValues()
                    )
                }
            }
        }
    }

    /*
     * View model for hub picking: deletes, edits and resets order items and loads cancellation
     * reasons. Each use case is fetched with get() at the moment of the call.
     */
    // Объект заказа, строку которого нужно восстановить после ошибки запроса
    val isRestoreOrderLine = MutableLiveData<OrderDetails?>()

    // A successful delete refreshes everything from the returned task. The delete is skipped when
    // no task is loaded or no order was passed.
    fun postPickingTaskItemDelete(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val localOrderTask = orderTask.value ?: return@launchSilent
        val localOrder = orderDetails ?: return@launchSilent
        progressVisibility.postValue(true)

        val response = postItemDeleteUseCaseProvider.get().execute(
            PostOrderTaskItemDeleteUseCase.RequestValues(
                taskType = localOrderTask.type,
                taskId = localOrderTask.taskId,
                orderId = localOrder.orderId,
                itemId = item.itemId
            )
        )
        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                // при ошибке восстанавливаем строку заказа
                currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // The analytics event name compares the requested quantity with the expected one. For example,
    // with 2 expected, a request for 3 tracks an increase, and a request for 2 or 1 tracks a
    // reduction.
    fun postPickingTaskItemEdit(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val localOrderTask = orderTask.value ?: return@launchSilent
        val localOrder = orderDetails ?: return@launchSilent
        val params = if (modify.quantity > item.quantityExpected) {
            "hv_hub_picking_edit_increase"
        } else {
            "hv_hub_picking_edit_reduce"
        }
        analytics.track(
            name = params,
            params = localOrderTask.analyticParams +
                     localOrder.analyticParams +
                     item.analyticParams
        )
        progressVisibility.postValue(true)
        val response = postItemEditUseCaseProvider.get().execute(
            PostOrderTaskItemEditUseCase.RequestValues(
                taskType = localOrderTask.type,
                taskId = localOrderTask.taskId,
                orderId = localOrder.orderId,
                itemId = item.itemId,
                params = modify
            )
        )
        when (response) {
            is Response.Success -> {
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // A successful reset also removes the stored skip-mark reason of the item. After that, the
    // marked item needs its mark, or a new reason, again. A failed reset posts the current order
    // to isRestoreOrderLine.
    fun postPickingTaskItemReset(
        item: OrderProductItem,
        orderDetails: OrderDetails?
    ) = launchSilent(coroutineContext, job) {
        val localOrderTask = orderTask.value ?: return@launchSilent
        val localOrder = orderDetails ?: return@launchSilent
        analytics.track(
            name = "hv_hub_picking_edit_reset",
            params = localOrderTask.analyticParams +
                     localOrder.analyticParams +
                     item.analyticParams
        )
        progressVisibility.postValue(true)
        val response = postItemResetUseCaseProvider.get().execute(
            PostOrderTaskItemResetUseCase.RequestValues(
                localOrderTask.type,
                localOrder.orderId,
                item.itemId,
            )
        )
        when (response) {
            is Response.Success -> {
                taskState.removeHubPickingItemSkipMarkReasonId(localOrderTask.taskId, item.itemId)
                handleOrderTaskSuccess(response.data)
            }
            is Response.Error -> {
                currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                handleOrderTaskError(response.exception)
            }
            else -> {}
        }
    }

    // запрос не нужен, если причины отмены для стратегии уже загружены
    fun requestCancellationDictionary(
        logisticalStrategy: LogisticalStrategy,
    ) = launchSilent(coroutineContext, job) {
        // A strategy that has an entry but an empty reason list counts as not loaded, so it is
        // fetched again. A successful result is written into the same map instance and posted
        // again.
        val alreadyLoaded = cancellationDictionary.value
            ?.get(logisticalStrategy.toString())
            ?.reasons
            ?.isNotEmpty() == true
        if (alreadyLoaded) {
            return@launchSilent
        }
        val response = getCancellationDictionaryUseCaseProvider.get().execute(
            GetOrderCancellationDictionaryUseCase.RequestValues(
                OrderTaskType.HUB_PICKING,
                logisticalStrategy,
            )
        )
        if (response is Response.Success) {
            val cancellationDictionaryMap = cancellationDictionary.value ?: hashMapOf()
            cancellationDictionaryMap[logisticalStrategy.toString()] = response.data
            cancellationDictionary.postValue(cancellationDictionaryMap)
        }
    }

    // Only stores the id and optional summary and resets the temperature mode to REGULAR. Loading
    // happens in updateData, which needs taskId to be set here first.
    fun requestTask(
        taskId: String,
        compact: OrderTaskCompact? = null,
    ) {
        this.taskId = taskId
        if (compact != null) {
            compactTask.value = compact
        }
        selectedTemperatureMode.postValue(TemperatureMode.REGULAR)
    }

    fun postScannerState(state: SoundManager.SoundType) {
        scannerState.postValue(Event(state))
    }

    fun postSnackbarState(state: SnackbarState) {
        snackbarContent.postValue(Event(state))
    }

    fun showPartnerPositionsForbidden() {
        postSnackbarState(SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_PARTNER_POSITIONS_FORBIDDEN))
    }

    // The dialog helpers below post only while a task is loaded, so errors that arrive before the
    // first load show no dialog.
    fun showPickingTaskCancelledDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_PICKING_CANCELLED))
        }
    }

    fun showPickingTaskFinishedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_PICKING_FINISHED))
        }
    }

    fun showTaskAlreadyStartedDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_ALREADY_STARTED))
        }
    }

    fun showPickingTaskEditForbiddenDialog() {
        if (orderTask.value != null) {
            postDialogState(PickingDialogState(DIALOG_PICKING_EDIT_FORBIDDEN))
        }
    }

    fun showProductCISNotOwned() {
        postSnackbarState(
            SnackbarState(event = SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_OWNED)
        )
    }

    fun showPartnerPositionsNotProcessedSnackbar() {
        postSnackbarState(
            SnackbarState(event = SnackbarState.SnackbarEvent.PICKING_PARTNER_KITCHEN_POSITIONS_NOT_ALL_PROCESSED)
        )
    }

    fun showTaskSuspendedDialog() {
        orderTask.value?.let {
            postDialogState(PickingDialogState(PickingDialogState.DialogName.DIALOG_PICKING_SUSPENDED))
        }
    }

    // Chooses the apply button from the fragment and task status. A missing task or order gives
    // DONE through the elvis. For products with a RUNNING task, a completed pick enables boxing.
    // With the no-clicks setting and goBack unset, the screen advances on its own. That advance
    // reaches the boxing branch, which sets goBack, so coming back to products does not advance
    // again. Bags is enabled when the live set or the stored bags are not empty.
    fun updateApplyButtonState() {
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                when (taskState.fragmentName to task.status) {
                    HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS to OrderTaskStatus.PENDING -> {
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_START, true, false))
                    }
                    HubPickingFragmentState.FragmentName.HUB_PICKING_PRODUCTS to OrderTaskStatus.RUNNING -> {
                        val isPickingCompleted = order.isPickingCompleted()
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_BOXING, isPickingCompleted, false))
                        if (settingsContract.settings.hasNoClicksPicking() && isPickingCompleted && !taskState.goBack) {
                            onPickingBoxingClicked()
                        }
                    }
                    HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING to OrderTaskStatus.RUNNING -> {
                        val isBoxesEntered = currentPackage.value?.isPackageValid(order) ?: false
                        taskState.goBack = true
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_BAGS,
                            (isBoxesEntered && order.isOrderPickingCompleted()), true))
                    }
                    HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS to OrderTaskStatus.RUNNING -> {
                        val bags = taskState.currentOrder?.bags
                        val isActive = currentBags.value?.bags?.isNotEmpty() ?: false || bags?.isNotEmpty() ?: false
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_FINISH, isActive, true))
                    }
                    else -> {
                        buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_DONE))
                    }
                }
            }
        } ?: buttonState.postValue(HubPickingButtonState(HubPickingButtonState.HubPickingButtonType.BTN_HUB_PICKING_DONE))
    }

    // Does nothing until currentBags exists. The set is updated before the button is recomputed,
    // so the button sees the new bags.
    fun updateCurrentPackageBags(bags: List<String>, postPickingBags: Boolean) {
        currentBags.value?.let {
            it.updateBags(bags)
            updateApplyButtonState()
            if (postPickingBags) {
                postPickingBagsIfChanged()
            }
        }
    }

    // A copy of the consolidation carries the notify flag and the new box list for the HUB owner.
    // The copy becomes currentPackage before the button is recomputed and the put use case stores
    // it. postBoxesInfo also sends it to the server, and otherwise only the enter type is tracked.
    // For example, a box label scan from addCurrentPackageBoxItem tracks BARCODE.
    fun updateCurrentPackageBoxes(
        temperatureMode: TemperatureMode,
        boxes: List<String>,
        postBoxesInfo: Boolean,
        notify: Boolean,
        enterType: BoxesEnterType
    ): Job = launchSilent(coroutineContext, job) {
        currentPackage.value?.let { currentConsolidation ->
            val consolidation = currentConsolidation.copy(notify = notify)
            consolidation.setTemperatureCategoriesBoxes(OrderBoxOwner.HUB, temperatureMode, boxes)
            currentPackage.value = consolidation
            updateApplyButtonState()
            currentOrder.value?.let { order ->
                putConsolidationUseCaseProvider.get().execute(PutPickingConsolidationUseCase.RequestValues(order, consolidation))
            }
            if (postBoxesInfo) {
                postPickingBoxesInfo(false)
            } else {
                orderTask.value?.let { task ->
                    currentOrder.value?.let { order ->
                        analytics.track(
                            "hv_task_boxes_enter_type",
                            task.analyticParams +
                                    userShift.get().analyticParams +
                                    order.analyticParams +
                                    ("enter_type" to enterType.toString())
                        )
                    }
                }
            }
        }
    }

    // Needs requestTask to have set taskId. Success goes through handleOrderTaskSuccess, like
    // every other call. Errors use handleUpdateDataError, which, with no task loaded, shows a
    // fullscreen failure instead of a snackbar.
    fun updateData() = launchSilent(coroutineContext, job) {
        if (!::taskId.isInitialized) return@launchSilent
        progressVisibility.postValue(true)
        when (
            val response = getOrderTaskUseCaseProvider.get().execute(
                GetOrderTaskUseCase.RequestValues(
                    taskId,
                    OrderTaskType.HUB_PICKING
                )
            )
        ) {
            is Response.Success<*> -> handleOrderTaskSuccess(response.data as OrderTask)
            is Response.Error -> handleUpdateDataError(response.exception)
            else -> {}
        }
    }

    // The mode can be changed only after a task has loaded. The value is set synchronously, so the
    // next box label scan uses it at once.
    fun updateHubPackageSelected(temperatureMode: TemperatureMode) {
        if (orderTask.value == null) return
        selectedTemperatureMode.value = temperatureMode
    }

    // difference is the change in units for this product, and barcode scans in boxing always pass
    // 1. A failure posts the current order to isRestoreOrderLine before the error is handled.
    fun updateOversizedProduct(
        product: OrderProduct,
        difference: Int
    ): Job = launchSilent(coroutineContext, job) {
        orderTask.value?.let { task ->
            currentOrder.value?.let { order ->
                progressVisibility.postValue(true)
                when (val response = postOversizedProductUseCase.get().execute(
                    PostOversizedProductUseCase.RequestValues(
                        task.type,
                        task.taskId,
                        order.orderId,
                        product.productId,
                        difference
                    )
                )) {
                    is Response.Success<*> -> handleOrderTaskSuccess(response.data as OrderTask)
                    is Response.Error -> {
                        currentOrder.value?.let { isRestoreOrderLine.postValue(it) }
                        handleOrderTaskError(response.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    // The mark string fills both fields of the Product payload, because no item id is known before
    // the server matches the mark.
    fun updatePickedMarkedQueue(
        idMarkItem: String,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(idMarkItem, idMarkItem),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_MARKED,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
            )
        )
        startPickedQueueJob()
    }

    // The item is queued as a plain PRODUCT entry with the same payload as
    // updatePickedProductQueue. The stored skip reason is not part of the payload.
    fun updatePickedMarkedWithReasonSkipQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(
                    productItem.itemId,
                    productItem.product.name
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
            )
        )
        startPickedQueueJob()
    }

    fun updatePickedProductQueue(
        productItem: OrderProductItem,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.Product(
                    productItem.itemId,
                    productItem.product.name
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.HUB_PICKING
            )
        )
        startPickedQueueJob()
    }

    // Weighting entries carry the pending identifiers, the optional mark and the optional skip
    // reason. Their queue name is PICKING, while the other queue methods use HUB_PICKING.
    fun updatePickedWeightingProductQueue(
        identifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
        source: PickingProcessQueueItem.PickingQueueProcessSource
    ) {
        processQueueList.add(
            PickingProcessQueueItem(
                payload = PickingProcessQueueItem.PickingTypePayload.WeightingProduct(
                    identifiers,
                    identificationMark,
                    identificationIgnoreReason
                ),
                processType = PickingProcessQueueItem.PickingQueueProcessType.PRODUCT_WEIGHTING,
                processSource = source,
                processQueueName = PickingProcessQueueItem.PickingQueueProcessName.PICKING
            )
        )
        startPickedQueueJob()
    }
}
