/*
 * Backs a screen that lists the products of a roll cage task whose discrepancy is not zero, lets
 * the user open a product for editing by tapping it or scanning its barcode, and commits the
 * discrepancies. subscribeTask streams the task into currentTask, and from there the filtered
 * products, the empty-list flag and the adapter rows are derived in turn. Scanning, editing and
 * committing all read currentTask, so each does nothing useful until a task has arrived. Commit
 * and lookup results come back as one-shot events, while failures go through one error router. The
 * shared RollCageDataState supplies dialog events and receives snackbar states.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.BarcodeProductResult
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CommitDiscrepancyUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FindProductByBarcodeUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageDiscrepancyField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider
import java.math.BigDecimal

class RollCageDiscrepancyViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val rollCageState: RollCageDataState,
    private val commitDiscrepancyUseCase: Provider<CommitDiscrepancyUseCase>,
    private val findBarcodeUseCase: Provider<FindProductByBarcodeUseCase>,
    private val dataState: RollCageDataState,
) : BaseViewModel() {

    private val currentTask = MutableLiveData<SupplyRollCageTask?>()
    /**
     * Uses compareTo instead of equals so that the scale of the BigDecimal is ignored: a
     * discrepancy of 0.00 counts as zero and is hidden, while equals would keep it. A null task
     * gives an empty list.
     */
    private val products: LiveData<List<SupplyRollCageProduct>> =
        currentTask.map { task ->
            task?.products?.filterNot { it.discrepancy.compareTo(BigDecimal.ZERO) == 0 } ?: emptyList()
        }

    internal val dialogState = EventLiveData<DialogStateBundle>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val openPlacementFragmentEvent = EventLiveData<Boolean>()

    val scannerState = EventLiveData<SoundManager.SoundType>()
    val activeShiftFailedCommand = EventLiveData<Boolean>()
    val finishFlow = EventLiveData<Boolean>()
    val progressIsVisible = MutableLiveData<Boolean>()

    /**
     * True whenever no product has a non-zero discrepancy, including before any task has arrived.
     */
    val isShowEmptyListView = products.map { it == null || it.isEmpty() }
    /**
     * Rebuilt on every products change, so the rows always match the latest task snapshot.
     */
    val fragmentFields: LiveData<ArrayList<RollCageDiscrepancyField>> = products.map(::createFragmentFields)

    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()
    val openEditProductFragmentEvent = EventLiveData<Pair<String, SupplyRollCageProduct>>()

    /**
     * Must be set before subscribeTask is called, because it is the id that is requested. It is
     * also the id sent with loading-failed events.
     */
    var taskId: String = ""
    /**
     * Filled from the dialog arguments in init. After a successful commit, it decides between
     * finishing the flow and opening placement.
     */
    var isExitAfterSaving: Boolean = false

    /**
     * Read once in init and passed into every product row as the second half of its pair.
     */
    private var isNotForSaleLabelEnabled: Boolean = false

    init {
        launchSilent(coroutineContext, job) {
            // Runs for the lifetime of job. getContentIfNotHandled hands each event out only once,
            // so an event that is emitted again does not reopen the dialog.
            rollCageState.rollCageDialogState.collect { event ->
                event?.getContentIfNotHandled()?.let { data ->
                    dialogState.postValue(data)
                    // If the arguments or the extra are missing, this falls back to false, which
                    // means the flow continues to placement instead of finishing.
                    isExitAfterSaving = data.arguments?.getBoolean("extra_is_exit_after_saving") ?: false
                }
            }
        }
        isNotForSaleLabelEnabled = dataState.settings?.isNotForSaleLabelEnabled ?: false
    }

    private fun commitDiscrepancy(taskId: String) = launchSilent(coroutineContext, job) {
        progressIsVisible.value = true

        val result = commitDiscrepancyUseCase.get().execute(CommitDiscrepancyUseCase.RequestValues(taskId))

        // Hidden before branching, so the spinner goes away on success, error and any other
        // response alike.
        progressIsVisible.value = false
        when (result) {
            is Response.Success -> {
                if (isExitAfterSaving) {
                    finishFlow.postValue(true)
                } else {
                    // The success snackbar goes through the shared rollCageState, not the local
                    // snackbarState, together with the navigation to placement.
                    openPlacementFragmentEvent.postValue(true)
                    rollCageState.setSnackbarState(SnackbarState.DISCREPANCY_COMMITTED.pack())
                }
            }
            is Response.Error -> handleResponseError(result.exception)
            else -> Unit
        }
    }

    /**
     * Rows always start with a header and an info row, then one clickable row per product in list
     * order. An empty or null list therefore still yields two rows.
     */
    private fun createFragmentFields(products: List<SupplyRollCageProduct>?): ArrayList<RollCageDiscrepancyField> {
        return arrayListOf<RollCageDiscrepancyField>().also { fields ->
            fields.add(RollCageDiscrepancyField(RollCageDiscrepancyField.ViewType.HEADER, R.string.roll_cage_discrepancy_title))
            fields.add(RollCageDiscrepancyField(RollCageDiscrepancyField.ViewType.INFO, R.string.roll_cage_discrepancy_info))
            products?.forEach { product ->
                fields.add(
                    RollCageDiscrepancyField(
                        RollCageDiscrepancyField.ViewType.PRODUCT_ITEM,
                        product to isNotForSaleLabelEnabled,
                    ) {
                        // Tapping a row and scanning that product's barcode lead to the same edit
                        // event.
                        openEditProductFragment(product)
                    },
                )
            }
        }
    }

    private fun handleResponseError(t: Exception) {
        // Order matters. A missing active shift wins first. Then, if no task has loaded yet, any
        // other error shows the loading-failed screen before API codes are looked at. For example,
        // TASK_MUST_BE_RUNNING with currentTask null opens loading-failed, not the dialog.
        when {
            t is NoActiveShiftApiException -> activeShiftFailedCommand.postValue(true)
            currentTask.value == null -> openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
            t is ApiException -> {
                // The API error code is derived from the exception message, so the mapping below
                // depends on that text.
                val errorCode = ApiException.createApiCodeError(t.message)
                when (errorCode) {
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)
                    ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                    ApiException.ApiCodeError.TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
                    // These three codes all lead to the same user-mismatch dialog.
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK, ApiException.ApiCodeError.TASK_ALREADY_STARTED, ApiException.ApiCodeError.RESPONSIBLE_MISMATCH -> dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                    else -> rollCageState.setSnackbarState(SnackbarStateBundle(exception = t))
                }
            }
            else -> rollCageState.setSnackbarState(SnackbarStateBundle(exception = t))
        }
    }

    private fun openEditProductFragment(product: SupplyRollCageProduct) {
        // Does nothing if no task is loaded. The id sent is the loaded task's supplyInfo.taskId,
        // not the taskId property.
        val task = currentTask.value ?: return
        openEditProductFragmentEvent.postValue(task.supplyInfo.taskId to product)
    }

    /* Просто скан, и сразу выбор товара */
    fun findBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        // A scan that arrives before the task has loaded plays the failure sound and sends no
        // request.
        val task = currentTask.value
        if (task == null) {
            scannerState.value = SoundManager.SoundType.FAILED_SCAN
            return@launchSilent
        }

        // The whole current task goes to the lookup, so the search runs against that task's data.
        val findBarcodeResult = findBarcodeUseCase.get().execute(
            FindProductByBarcodeUseCase.RequestValues(barcode, task),
        )

        when (findBarcodeResult) {
            is Response.Success -> {
                when (val data = findBarcodeResult.data) {
                    is BarcodeProductResult.ProductResult -> {
                        val product = data.product
                        // Partner products are refused with a snackbar, and no success sound is
                        // played.
                        if (product.productInfo.isPartner) {
                            snackbarState.postValue(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                        } else {
                            scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                            openEditProductFragment(product)
                        }
                    }
                    is BarcodeProductResult.ProductPackageResult -> {
                        val product = data.product
                        // Same partner rule as for a single product: a package barcode resolves to
                        // its product, which is then checked the same way.
                        if (product.productInfo.isPartner) {
                            snackbarState.postValue(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                        } else {
                            scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                            openEditProductFragment(product)
                        }
                    }
                    is BarcodeProductResult.BarcodeNotFoundResult -> {
                        scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                        snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
                    }
                }
            }
            is Response.Error -> {
                // A request error is shown to the user exactly like an unknown barcode.
                scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
            }
            else -> Unit
        }
    }

    fun subscribeTask() = launchSilent(coroutineContext, job) {
        // Each emission replaces currentTask, which re-derives the products, the empty flag and
        // the rows. postValue is used because collection may run off the main thread.
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect {
            currentTask.postValue(it)
        }
    }

    fun onBottomButtonClick() {
        // Only asks for confirmation. The commit itself starts when onClickCommitDiscrepancies is
        // called.
        dialogState.postValue(DialogState.ROLL_CAGE_COMMIT_DISCREPANCIES.pack())
    }

    fun onClickCommitDiscrepancies() {
        // Commits with the loaded task's own id and does nothing if no task has arrived yet.
        currentTask.value?.let {
            commitDiscrepancy(it.supplyInfo.taskId)
        }
    }
}
