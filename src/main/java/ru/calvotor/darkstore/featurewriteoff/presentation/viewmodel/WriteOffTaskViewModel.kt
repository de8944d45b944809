/*
 * Drives a write-off task screen: it loads one task by id, keeps it in writeOffTask, and turns
 * clicks, barcode scans and server replies into LiveData that the screen observes for navigation,
 * dialogs, snackbars, scanner sounds and progress. Each server call runs in a coroutine started by
 * launchSilent with this view model's job, takes a fresh use case from its Provider, and mostly
 * passes the Response to a success or failure handler that first hides progress. Task replies
 * replace writeOffTask and may raise a finished or canceled dialog; product replies end in the
 * product screen or a snackbar. setTask must come before requestTask, and most actions do nothing
 * until a task has loaded.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.async

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductHasTaskByBlockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductIsOutOfStockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductNotFoundException
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featurewriteoff.domain.model.SnackbarState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffButtonState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffDialogState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductData
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.FetchWriteOffTaskUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffProductDataUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCancelTaskUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskFinishUseCase
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskStartUseCase

import javax.inject.Provider

/**
 * Use cases and the settings contract come in as Providers, so each request calls get() at the
 * moment it runs rather than holding one instance.
 */
class WriteOffTaskViewModel(
    private val fetchWriteOffTaskUseCase: Provider<FetchWriteOffTaskUseCase>,
    private val getWriteOffProductDataUseCase: Provider<GetWriteOffProductDataUseCase>,
    private val postProductByBarcodeUseCase: Provider<PostProductByBarcodeUseCase>,
    private val postWriteOffTaskStartUseCase: Provider<PostWriteOffTaskStartUseCase>,
    private val postWriteOffTaskFinishUseCase: Provider<PostWriteOffTaskFinishUseCase>,
    private val postWriteOffTaskCancelUseCase: Provider<PostWriteOffCancelTaskUseCase>,
    private val settingsContract: Provider<SettingsApiContract>,
    val analytics: Analytics,
    val account: IAccount,
) : BaseViewModel() {

    /**
     * Stays false until loadTask has read the store settings, and also stays false when those
     * settings come back null.
     */
    var isNotForSaleLabelEnabled = false

    /**
     * Only set by setTask; requestTask reads it, and openProductFragment passes it into the
     * product screen's arguments.
     */
    var taskId: String? = null
    /**
     * The loaded task is the shared state for the whole class: actions read its status, type and
     * products, and most of them return early while it is null.
     */
    val writeOffTask = MutableLiveData<WriteOffTask>()
    /**
     * Posted true before each task or barcode request and false in every handler, and buttonState
     * reads it to disable the custom finish button.
     */
    val progressVisibility = EventLiveData<Boolean>()
    /**
     * Values are wrapped in Event so that each snackbar is a single notification and not a lasting
     * state.
     */
    val snackbarState = MutableLiveData<Event<SnackbarState>>()
    /**
     * Carries the sound the scanner should play, posted only on barcode and product lookups.
     */
    val scannerState = MutableLiveData<Event<SoundType>>()
    val dialogState = MutableLiveData<Event<WriteOffDialogState>>()
    /**
     * Separate from progressVisibility: only loadWriteOffProductData uses it, and it does not
     * affect buttonState.
     */
    val progressDialogVisibility = MutableLiveData<Event<Boolean>>()
    /**
     * Which screen or sub-screen to show, optionally with a Bundle of arguments; buttonState also
     * reads it to pick the expiring-products button.
     */
    val fragmentState = MutableLiveData<WriteOffTaskFragmentState>()

    /**
     * Sends the cancel request for the loaded task; a success replaces the task, so a CANCELED
     * status then raises the canceled dialog through updateFragmentState.
     */
    fun cancelWriteOffTask() = launchSilent(coroutineContext, job) {
        val writeOffTask = writeOffTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val res = postWriteOffTaskCancelUseCase.get().execute(PostWriteOffCancelTaskUseCase.RequestValues(writeOffTask.taskId))
        when (res) {
            is Response.Success -> handleTaskSuccessResponse(res.data)
            is Response.Error -> handleTaskFailureResponse(res.exception)
            else -> {}
        }
    }

    /**
     * Sends the finish request the same way cancel does; a FINISHED status in the reply raises the
     * finished dialog.
     */
    fun finishWriteOffTask() = launchSilent(coroutineContext, job) {
        val writeOffTask = writeOffTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val res = postWriteOffTaskFinishUseCase.get().execute(PostWriteOffTaskFinishUseCase.RequestValues(writeOffTask.taskId))
        when (res) {
            is Response.Success -> handleTaskSuccessResponse(res.data)
            is Response.Error -> handleTaskFailureResponse(res.exception)
            else -> {}
        }
    }

    /**
     * Recomputes the bottom button whenever the fragment state, the task or the progress flag
     * changes; the combine lambda's fourth value is ignored. The choice depends on the task's
     * status and type pair, and any pair not listed, such as PENDING with CUSTOM, gives null.
     */
    val buttonState: LiveData<WriteOffButtonState?> = combine(fragmentState, writeOffTask, progressVisibility) { state, task, isProgressVisible, _ ->
        if (task == null) {
            // With no task loaded there is no button at all.
            return@combine null
        }

        // Pairing status with type lets each when branch match one exact combination through Pair
        // equality.
        when (task.status to task.type) {
            WriteOffTaskStatus.PENDING to WriteOffTaskType.FRUITS_AND_VEGETABLES -> WriteOffButtonState(
                buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_START,
                enabled = true,
                textRes = R.string.write_off_task_frov_start_task
            )
            WriteOffTaskStatus.PENDING to WriteOffTaskType.EXPIRING_PRODUCTS -> WriteOffButtonState(
                buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_START,
                enabled = true,
                textRes = R.string.write_off_button_planing_pending
            )
            // Finishing fruit and vegetable tasks needs at least one product, but unlike custom
            // tasks it ignores the progress flag.
            WriteOffTaskStatus.RUNNING to WriteOffTaskType.FRUITS_AND_VEGETABLES -> WriteOffButtonState(
                buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_FINISH,
                enabled = task.products.isNotEmpty(),
                textRes = R.string.write_off_task_frov_finish_task
            )
            // isProgressVisible == false is also not true for null, so the button stays disabled
            // until progress has been posted at least once.
            WriteOffTaskStatus.RUNNING to WriteOffTaskType.CUSTOM -> WriteOffButtonState(
                buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_FINISH,
                // enabled only while no request is in progress
                enabled = task.products.isNotEmpty() && isProgressVisible == false,
                textRes = R.string.write_off_button_custom_task_finish
            )
            // The branches are tested in order. For example, a RUNNING expiring task on the main
            // task fragment with two products and a planning discrepancy skips the first three
            // branches and shows the discrepancy button.
            WriteOffTaskStatus.RUNNING to WriteOffTaskType.EXPIRING_PRODUCTS -> when {
                // On the discrepancy screen the finish button is shown with prevEnabled set,
                // before any product checks.
                state?.fragmentName == WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_DISCREPANCY -> WriteOffButtonState(
                    buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_FINISH,
                    enabled = true,
                    prevEnabled = true,
                    textRes = R.string.write_off_button_custom_task_finish
                )
                // Any other screen, including the case where fragmentState has no value yet, so
                // that fragmentName is null, gets an enabled finish button.
                state?.fragmentName != WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_FRAGMENT && state?.fragmentName != WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_PRODUCT_FRAGMENT -> WriteOffButtonState(
                    buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_FINISH,
                    enabled = true,
                    textRes = R.string.write_off_button_custom_task_finish
                )
                // On the task or product screen with no products, a disabled registration button
                // is shown.
                task.products.isEmpty() -> WriteOffButtonState(
                    buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_REGISTRATION,
                    enabled = false,
                    textRes = R.string.write_off_button_planing_running
                )
                // A discrepancy in the plan sends the user to the discrepancy screen first instead
                // of letting them finish.
                task.hasPlaningDiscrepancy() -> WriteOffButtonState(
                    buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_DISCREPANCY,
                    enabled = true,
                    textRes = R.string.write_off_button_planing_discrepancy
                )
                else -> WriteOffButtonState(
                    buttonName = WriteOffButtonState.WriteOffButtonName.BUTTON_TASK_FINISH,
                    enabled = true,
                    textRes = R.string.write_off_button_custom_task_finish
                )
            }
            else -> null
        }
    }

    /**
     * Handles a failed barcode lookup: a missing shift switches the screen, API errors may show a
     * mapped snackbar, and any other error shows a generic snackbar built from the exception.
     */
    private fun handleProductFailureResponse(e: Exception) {
        progressVisibility.postValue(false)
        when (e) {
            is NoActiveShiftApiException -> fragmentState.postValue(
                WriteOffTaskFragmentState(WriteOffTaskFragmentState.WriteOffTaskFragmentName.ACTIVE_SHIFT_FAILED)
            )
            is ApiException -> {
                // The API code comes from the error message text, and codes not mapped here show
                // no snackbar.
                when (ApiException.createApiCodeError(e.errorMessage)) {
                    ApiException.ApiCodeError.PRODUCT_NOT_PLANNED -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_MISSING_IN_TASK)
                    )
                    ApiException.ApiCodeError.INCORRECT_REQUEST_SEMANTICS -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_INCORRECT_COUNT)
                    )
                    else -> { /* do nothing*/ }
                }
                // The failed-scan sound plays for every ApiException, including codes that showed
                // no snackbar.
                scannerState.postValue(Event(SoundType.FAILED_SCAN))
            }
            else -> {
                postSnackbarState(SnackbarState(e))
            }
        }
    }

    /**
     * Handles a successful barcode lookup, in which only the first product in the list is used.
     */
    private fun handleProductSuccessResponse(product: List<ProductInfo>) {
        progressVisibility.postValue(false)
        // Without a loaded task the reply is dropped, although progress has already been hidden.
        val writeOffTask = writeOffTask.value ?: return
        if (product.isNotEmpty()) {
            val productInfo = product.first()
            // Partner products are refused with a snackbar, and no scanner sound plays.
            if (productInfo.isPartner) {
                snackbarState.postValue(Event(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.UNSUPPORTED_PRODUCT)))
            } else {
                // The scanner flag makes loadWriteOffProductData play the success or failure sound
                // once the product data has loaded.
                loadWriteOffProductData(product.first().productId, sourceIsBarcodeScanner = true)
            }
        } else {
            // An empty result counts as a failed scan. Expiring-product tasks report the product
            // as missing from the task, and other types report an unknown barcode.
            scannerState.postValue(Event(SoundType.FAILED_SCAN))
            val snackbarState =
                if (writeOffTask.type == WriteOffTaskType.EXPIRING_PRODUCTS) SnackbarState.SnackbarEvent.PRODUCT_MISSING_IN_TASK
                else SnackbarState.SnackbarEvent.BARCODE_UNKNOWN
            snackbarState.let {
                postSnackbarState(SnackbarState(snackbarEvent = it))
            }
        }
    }

    /**
     * Handles any failed task request: load, start, finish or cancel.
     */
    private fun handleTaskFailureResponse(e: Exception) {
        progressVisibility.postValue(false)
        when {
            // A missing shift is checked first, so it switches to the shift screen whether or not
            // a task is loaded.
            e is NoActiveShiftApiException -> fragmentState.postValue(
                WriteOffTaskFragmentState(
                    WriteOffTaskFragmentState.WriteOffTaskFragmentName.ACTIVE_SHIFT_FAILED
                )
            )
            // With no task loaded yet, the failure comes from the first load, so a full-screen
            // error replaces the snackbar.
            writeOffTask.value == null -> postFailedLoadingFragment(e)
            e is ApiException -> {
                // Unlike the product handler, this reads the code from e.message, and unmapped
                // codes fall back to a snackbar built from the exception.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.USER_ALREADY_HAS_TASK)
                    )
                    ApiException.ApiCodeError.PRODUCT_SETS_NOT_FOUND -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_SETS_NOT_FOUND)
                    )
                    ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_MORE_POSSIBLE)
                    )
                    // This is the only task error that opens a dialog instead of a snackbar.
                    ApiException.ApiCodeError.TASK_ALREADY_STARTED -> dialogState.postValue(
                        Event(WriteOffDialogState(WriteOffDialogState.DialogName.WRITE_OFF_TASK_ALREADY_STARTED))
                    )
                    ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.NEED_START_TASK)
                    )
                    else -> {
                        postSnackbarState(SnackbarState(e))
                    }
                }
            }
            else -> {
                postSnackbarState(SnackbarState(e))
            }
        }
    }

    /**
     * Shared by load, start, finish and cancel replies.
     */
    private fun handleTaskSuccessResponse(taskResponse: WriteOffTask) {
        progressVisibility.postValue(false)
        // setValue updates at once, unlike postValue, so updateFragmentState on the next line
        // reads the new status; LiveData requires this call on the main thread.
        writeOffTask.value = taskResponse
        updateFragmentState()
    }

    /**
     * Looks the barcode up within the loaded task and routes the product list to the product
     * handlers.
     */
    private fun loadProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        val writeOffTask = writeOffTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val product = postProductByBarcodeUseCase.get().execute(PostProductByBarcodeUseCase.RequestValues(barcode, writeOffTask))
        when (product) {
            is Response.Success -> handleProductSuccessResponse(product.data)
            is Response.Error -> handleProductFailureResponse(product.exception)
            else -> {}
        }
    }

    /**
     * Fetches a product's write-off data for the loaded task and opens the product screen, unless
     * the product is blocked by another task. Scanner sounds play only when sourceIsBarcodeScanner
     * is true, so list clicks stay silent.
     */
    fun loadWriteOffProductData(productId: String, sourceIsBarcodeScanner: Boolean = false) = launchSilent(coroutineContext, job) {
        val task = writeOffTask.value ?: return@launchSilent
        progressDialogVisibility.postValue(Event(true))

        val productSearchResult = getWriteOffProductDataUseCase.get().execute(
            GetWriteOffProductDataUseCase.RequestValues(productId, task)
        )

        // The progress dialog is hidden before the result is checked, so both success and error
        // close it.
        progressDialogVisibility.postValue(Event(false))

        when (productSearchResult) {
            is Response.Success -> {
                if (sourceIsBarcodeScanner) {
                    scannerState.postValue(Event(SoundType.SUCCESS_SCAN))
                }
                // hasTaskByBlock is compared with true, so a null value counts as not blocked.
                if (productSearchResult.data.productItem.hasTaskByBlock == true) {
                    postSnackbarState(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_HAS_TASK_BY_BLOCK))
                } else {
                    // The screen gets the taskId field from setTask, not the loaded task's own id.
                    openProductFragment(taskId, productSearchResult.data)
                }
            }
            is Response.Error -> {
                if (sourceIsBarcodeScanner) {
                    scannerState.postValue(Event(SoundType.FAILED_SCAN))
                }
                // The three product exceptions map to fixed snackbars, and any other error shows a
                // snackbar built from the exception.
                when (productSearchResult.exception) {
                    is ProductIsOutOfStockException -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_ID_OUT_OF_STOCK)
                    )
                    is ProductNotFoundException -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.SOMETHING_WENT_WRONG)
                    )
                    is ProductHasTaskByBlockException -> postSnackbarState(
                        SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.PRODUCT_HAS_TASK_BY_BLOCK)
                    )
                    else -> postSnackbarState(SnackbarState(productSearchResult.exception))
                }
            }
            else -> {}
        }
    }

    /**
     * Reads the store settings first, then fetches the task.
     */
    private fun loadTask(taskId: String) = launchSilent(coroutineContext, job) {
        progressVisibility.postValue(true)
        // The settings job is awaited on the next line, so the two requests run one after the
        // other, not in parallel.
        val settingUseCaseRequest = async {
            settingsContract.get().getDarkStoreSettings()
        }
        val settings = settingUseCaseRequest.await()
        isNotForSaleLabelEnabled = settings?.isNotForSaleLabelEnabled ?: false

        val res = fetchWriteOffTaskUseCase.get().execute(FetchWriteOffTaskUseCase.RequestValues(taskId))
        // Progress is hidden before the result is handled, and a Loading response turns it back
        // on.
        progressVisibility.postValue(false)
        when (res) {
            is Response.Success -> handleTaskSuccessResponse(res.data)
            is Response.Error -> handleTaskFailureResponse(res.exception)
            is Response.Loading -> progressVisibility.postValue(true)
            else -> {}
        }
    }

    /**
     * Builds the product screen's arguments under the two keys that the product screen is expected
     * to read.
     */
    private fun openProductFragment(taskId: String?, writeOffProductData: WriteOffProductData) =
        fragmentState.postValue(
            WriteOffTaskFragmentState(
                WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_PRODUCT_FRAGMENT,
                Bundle().apply {
                    putString("write_off_task_id", taskId)
                    putParcelable("write_off_product_data", writeOffProductData)
                }
            )
        )

    /**
     * Starts the loaded task; a success replaces the task, and buttonState then moves from the
     * start button to a finish or registration button.
     */
    private fun startWriteOffTask() = launchSilent(coroutineContext, job) {
        val currentTask = writeOffTask.value ?: return@launchSilent
        progressVisibility.postValue(true)
        val res = postWriteOffTaskStartUseCase.get().execute(PostWriteOffTaskStartUseCase.RequestValues(currentTask.taskId))
        when (res) {
            is Response.Success -> handleTaskSuccessResponse(res.data)
            is Response.Error -> handleTaskFailureResponse(res.exception)
            else -> {}
        }
    }

    /**
     * Turns a final status into a one-time dialog; PENDING, RUNNING and a null task raise nothing.
     */
    private fun updateFragmentState() {
        when (writeOffTask.value?.status) {
            WriteOffTaskStatus.FINISHED -> {
                dialogState.postValue(
                    Event(
                        WriteOffDialogState(
                            dialogName = WriteOffDialogState.DialogName.WRITE_OFF_TASK_FINISHED
                        )
                    )
                )
            }
            WriteOffTaskStatus.CANCELED -> {
                dialogState.postValue(
                    Event(
                        WriteOffDialogState(
                            dialogName = WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_CANCELED_TASK
                        )
                    )
                )
            }
            else -> { /* do nothing*/ }
        }
    }

    /**
     * Gives the toolbar string resource for the task type, or null when no task is loaded or the
     * type is not listed.
     */
    fun getScreenDescription(): Int? {
        return when (writeOffTask.value?.type) {
            WriteOffTaskType.FRUITS_AND_VEGETABLES -> R.string.write_off_task_list_type_frov
            WriteOffTaskType.CUSTOM -> R.string.write_off_task_custom_header_toolbar
            WriteOffTaskType.EXPIRING_PRODUCTS -> R.string.write_off_task_expiring_products_toolbar_header
            else -> null
        }
    }

    /**
     * Builds the arguments for the full-screen load error. An ApiException adds its code and
     * message, and any other exception adds only its message, which is null when e is null.
     */
    internal fun postFailedLoadingFragment(e: Exception?) {
        val bundle = Bundle()
        if (e is ApiException) {
            bundle.apply {
                putString("params_api_code", e.errorCode.toString())
                putString("params_error_msg", e.errorMessage)
            }
        } else {
            bundle.apply {
                putString("params_error_msg", e?.message)
            }
        }
        // Network failures get their own screen, and every other exception, including null, goes
        // to the API error screen.
        if (e is NetworkException) {
            fragmentState.postValue(
                WriteOffTaskFragmentState(
                    fragmentName = WriteOffTaskFragmentState.WriteOffTaskFragmentName.NETWORK_LOADING_FAILED,
                    bundle = bundle
                )
            )
        } else {
            fragmentState.postValue(
                WriteOffTaskFragmentState(
                    fragmentName = WriteOffTaskFragmentState.WriteOffTaskFragmentName.API_LOADING_FAILED,
                    bundle = bundle
                )
            )
        }
    }

    /**
     * Going back from the discrepancy screen returns to the main task fragment, which buttonState
     * then treats under its product rules again.
     */
    fun onClickBackFromDiscrepancy() {
        fragmentState.postValue(
            WriteOffTaskFragmentState(WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_FRAGMENT)
        )
    }

    /**
     * Expiring-product tasks always ask for confirmation; other types cancel at once when they
     * have no products, and ask first otherwise.
     */
    fun onClickCancelTask() {
        val writeOffTask = writeOffTask.value ?: return
        when {
            writeOffTask.type == WriteOffTaskType.EXPIRING_PRODUCTS -> dialogState.postValue(
                Event(WriteOffDialogState(dialogName = WriteOffDialogState.DialogName.WRITE_OFF_EXPIRED_TASK_CANCEL_CONFIRM))
            )
            writeOffTask.products.isEmpty() -> cancelWriteOffTask()
            else -> dialogState.postValue(
                Event(WriteOffDialogState(dialogName = WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_CANCEL_TASK_CONFIRM))
            )
        }
    }

    /**
     * Only opens a confirmation dialog and sends no request. For expiring products the dialog
     * varies with whether the plan has a discrepancy.
     */
    fun onClickFinishTask() {
        val writeOffTask = writeOffTask.value ?: return
        when (writeOffTask.type) {
            WriteOffTaskType.FRUITS_AND_VEGETABLES -> dialogState.postValue(
                Event(WriteOffDialogState(dialogName = WriteOffDialogState.DialogName.WRITE_OFF_FROV_FINISH_TASK_CONFIRM))
            )
            WriteOffTaskType.CUSTOM -> dialogState.postValue(
                Event(WriteOffDialogState(dialogName = WriteOffDialogState.DialogName.WRITE_OFF_CUSTOM_FINISH_TASK_CONFIRM))
            )
            WriteOffTaskType.EXPIRING_PRODUCTS -> dialogState.postValue(
                Event(
                    WriteOffDialogState(
                        dialogName = if (writeOffTask.hasPlaningDiscrepancy())
                            WriteOffDialogState.DialogName.WRITE_OFF_EXPIRED_WITH_DISCREPANCY_FINISH_CONFIRMATION
                        else WriteOffDialogState.DialogName.WRITE_OFF_EXPIRED_FINISH_TASK_CONFIRM
                    )
                )
            )
            else -> { /* do nothing*/ }
        }
    }

    fun onClickInformationTask() {
        fragmentState.postValue(
            WriteOffTaskFragmentState(WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_INFO_FRAGMENT)
        )
    }

    /**
     * Planned items are checked first for a pending task and then for a blocking task, before
     * their data is loaded.
     */
    fun onClickPlannedProductItem(productItem: WriteOffProductItem) {
        val writeOffTask = writeOffTask.value ?: return
        when {
            writeOffTask.status == WriteOffTaskStatus.PENDING -> postSnackbarState(
                SnackbarState(null, SnackbarState.SnackbarEvent.NEED_START_TASK)
            )
            productItem.hasTaskByBlock == true -> postSnackbarState(
                SnackbarState(null, SnackbarState.SnackbarEvent.PRODUCT_HAS_TASK_BY_BLOCK)
            )
            else -> loadWriteOffProductData(productItem.productId)
        }
    }

    /**
     * Unlike planned items, this does not check the block flag before loading, so a blocked
     * product is caught after the data has loaded.
     */
    fun onClickProductItem(productId: String) {
        val writeOffTask = writeOffTask.value ?: return
        if (writeOffTask.status == WriteOffTaskStatus.PENDING) {
            postSnackbarState(
                SnackbarState(null, SnackbarState.SnackbarEvent.NEED_START_TASK)
            )
        } else {
            loadWriteOffProductData(productId)
        }
    }

    fun onClickStartTask() {
        startWriteOffTask()
    }

    fun onClickToDiscrepancy() {
        fragmentState.postValue(
            WriteOffTaskFragmentState(WriteOffTaskFragmentState.WriteOffTaskFragmentName.WRITE_OFF_TASK_DISCREPANCY)
        )
    }

    /**
     * Scans count only while the task is RUNNING; with no task loaded the barcode is ignored.
     */
    fun onHandleBarcode(barcode: String) {
        writeOffTask.value?.let {
            if (it.status == WriteOffTaskStatus.RUNNING) {
                loadProductByBarcode(barcode)
            } else {
                snackbarState.postValue(
                    Event(SnackbarState(snackbarEvent = SnackbarState.SnackbarEvent.NEED_START_TASK_FOR_WRITE_OFF))
                )
            }
        }
    }

    /**
     * The return inside let leaves the whole function, so a task that is not running never opens
     * search.
     */
    fun openProductSearch() {
        writeOffTask.value?.let {
            if (it.status != WriteOffTaskStatus.RUNNING) {
                snackbarState.postValue(
                    Event(SnackbarState(null, SnackbarState.SnackbarEvent.NEED_START_TASK_FOR_WRITE_OFF))
                )
                return
            }
            // The whole task is passed to the search screen through bundleOf, which accepts only
            // types that a Bundle can hold.
            fragmentState.postValue(
                WriteOffTaskFragmentState(
                    WriteOffTaskFragmentState.WriteOffTaskFragmentName.PRODUCT_SEARCH_FRAGMENT,
                    bundleOf("write_off_task" to it)
                )
            )
        }
    }

    /**
     * Wraps each state in a new Event so that the same snackbar can be shown again.
     */
    fun postSnackbarState(state: SnackbarState) {
        this.snackbarState.postValue(Event(state))
    }

    /**
     * Does nothing until setTask has stored an id.
     */
    fun requestTask() {
        taskId?.let {
            loadTask(it)
        }
    }

    /**
     * Only stores the id; the task is not loaded until requestTask is called.
     */
    fun setTask(taskId: String) {
        this.taskId = taskId
    }
}
