/*
 * Runs the roll-cage placement screen, where a worker reviews the received products of a supply
 * task and opens defect editing for them. One task LiveData, filled by subscribeTask from the
 * get-task use case flow, feeds the derived streams: the products with accepted quantity, the
 * grouped adapter rows, the empty-list flag and the bottom button. Scans, row taps, start and
 * finish run use cases in coroutines bound to the base job. Scans and row taps must first pass
 * checkIsTaskValid. Outcomes reach the UI as one-shot events for snackbars, dialogs, scanner
 * sounds and navigation, and start and finish failures go through handleResponseError. taskId has
 * to be assigned before subscribeTask is called, because the task request and the finish request
 * both read it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import java.math.BigDecimal
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.RESPONSIBLE_MISMATCH
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.SHIFT_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_ALREADY_STARTED
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_MUST_BE_RUNNING
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.USER_ALREADY_HAS_TASK
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.BarcodeProductResult
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.ProductTemperatureList
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FindProductByBarcodeUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FinishRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.StartRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCagePlacementField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.BottomButtonState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Every use case arrives as a Provider, and get() is called once per operation, so each request
 * works with the instance the provider returns at that moment.
 */
internal class RollCagePlacementViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val startTaskUseCase: Provider<StartRollCageTaskUseCase>,
    private val finishTaskUseCase: Provider<FinishRollCageTaskUseCase>,
    private val rollCageState: RollCageDataState,
    private val findBarcodeUseCase: Provider<FindProductByBarcodeUseCase>,
    private val userShift: IUserShift,
    private val account: IAccount
) : BaseViewModel() {

    /**
     * Single source of truth for the screen; inside this class it is written only by the collector
     * in subscribeTask, through postValue.
     */
    private val currentTask = MutableLiveData<SupplyRollCageTask>()
    /**
     * Keeps only products whose totalAcceptedQuantity is above zero, so a product with 0 accepted
     * never becomes a row; a null task yields an empty list.
     */
    private val products = currentTask.map { task ->
        task?.products?.filter { it.totalAcceptedQuantity > BigDecimal.ZERO } ?: emptyList()
    }

    /**
     * Read once in init and then paired with every product row, so all rows built later use that
     * same value.
     */
    private var isNotForSaleLabelEnabled = false

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()
    internal val taskFinished = EventLiveData<Boolean>()
    val scannerState = EventLiveData<SoundType>()
    val progressIsVisible = MutableLiveData<Boolean>()

    /**
     * Another user's task always gives UNKNOWN, whatever its status. For the user's own task,
     * READY_FOR_ACCEPTANCE offers continue, PROCESSING offers finish, and every other status gives
     * UNKNOWN.
     */
    internal val bottomButtonState = currentTask.map { task ->
        task?.takeIf { !it.isAnotherUserTask(account.profileId) }
            ?.let { rollCageTask ->
                when (rollCageTask.supplyInfo.status) {
                    SupplyTaskStatus.READY_FOR_ACCEPTANCE -> BottomButtonState.ROLL_CAGE_CONTINUE_TASK
                    SupplyTaskStatus.PROCESSING -> BottomButtonState.ROLL_CAGE_FINISH_TASK
                    else -> BottomButtonState.UNKNOWN
                }
            } ?: BottomButtonState.UNKNOWN
    }

    /**
     * True both before any task arrives and when every product has zero accepted quantity.
     */
    val isShowEmptyListView = products.map { list -> list == null || list.isEmpty() }
    /**
     * Used by the get and finish requests and sent with loading-failure events; startTask uses the
     * task's own supplyInfo.taskId instead.
     */
    var taskId: String = ""
    /**
     * Rebuilt on each products change, so each task emission recreates all rows and their click
     * listeners.
     */
    val fragmentFields = products.map { list ->
        createFragmentFields(list)
    }
    /**
     * Carries the failure type together with the taskId, so the failure screen knows which task to
     * reload.
     */
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedType, String>>()
    val openEditDefectsFragmentEvent = EventLiveData<SupplyRollCageProduct>()

    val activeShiftFailedCommand = EventLiveData<Boolean>()

    init {
        // Forwards snackbar states shared through RollCageDataState into this screen's snackbar
        // event; the collection stays alive as long as the base job does.
        launchSilent(coroutineContext, job) {
            rollCageState.rollCageSnackbarState.collect { snackbarState.postValue(it) }
        }
        // Null settings fall back to false, which means the not-for-sale label is off.
        isNotForSaleLabelEnabled = rollCageState.settings?.isNotForSaleLabelEnabled ?: false
    }

    /**
     * Ownership is checked before status, so another user's task is reported as a user mismatch
     * even when it is not running. Returns true only for the current profile's task in PROCESSING;
     * every rejection posts its own snackbar, so callers only need to return.
     */
    private fun checkIsTaskValid(task: SupplyRollCageTask): Boolean {
        return when {
            task.isAnotherUserTask(account.profileId) -> {
                // Store admins get a different mismatch message from other workers.
                if (userShift.isStoreAdmin) {
                    snackbarState.postValue(
                        SnackbarState.STORE_ADMIN_USER_MISMATCH.pack()
                    )
                } else {
                    snackbarState.postValue(
                        SnackbarState.OTHER_USER_MISMATCH.pack()
                    )
                }
                false
            }
            // A task that is not running either still has to be started or can be continued;
            // hasAcceptedProducts picks which of these two prompts is shown.
            task.supplyInfo.status != SupplyTaskStatus.PROCESSING -> {

                when {
                    task.hasAcceptedProducts() -> {
                        snackbarState.postValue(
                            SnackbarState.NEED_START_TASK_CONTINUE.pack()
                        )
                    }
                    else -> {
                        snackbarState.postValue(
                            SnackbarState.NEED_START_TASK.pack()
                        )
                    }
                }
                false
            }
            else -> true
        }
    }

    /**
     * Row order: main header, informer, then freezing, cooling and general groups. A group's title
     * is added only when the group has products. Example: 2 freezing and 1 regular product give
     * header, informer, freezing title, 2 rows, general title and 1 row, which is 7 fields. An
     * empty or null list gives no rows, not even the header.
     */
    private fun createFragmentFields(products: List<SupplyRollCageProduct>?): List<RollCagePlacementField> {
        if (products.isNullOrEmpty()) {
            return emptyList()
        }

        val fragmentFields = mutableListOf<RollCagePlacementField>()

        fragmentFields.add(
            RollCagePlacementField(
                RollCagePlacementField.ViewType.MAIN_HEADER,
                R.string.roll_cage_placement_list_title
            )
        )

        fragmentFields.add(
            RollCagePlacementField(
                RollCagePlacementField.ViewType.INFO,
                R.string.roll_cage_commit_defects_informer)
        )

        // Only splits by temperature mode. The accepted-quantity filter was already applied in
        // products.
        val productsByTemperatureMode = filterNotDeliveredProductByTemperatureMode(products)

        if (productsByTemperatureMode.freezingProducts.isNotEmpty()) {
            fragmentFields.add(
                RollCagePlacementField(
                RollCagePlacementField.ViewType.TEMPERATURE_TITLE,
                R.string.temperature_mode_subheader_freezing
            )
            )
            // Each row holds the product paired with the label flag, and its listener captures
            // that product for editDefects.
            productsByTemperatureMode.freezingProducts.forEach { item ->
                fragmentFields.add(
                    RollCagePlacementField(
                        RollCagePlacementField.ViewType.PRODUCT,
                        item to isNotForSaleLabelEnabled, clickListener = { editDefects(item) }
                    )
                )
            }
        }
        if (productsByTemperatureMode.coolingProducts.isNotEmpty()) {
            fragmentFields.add(
                RollCagePlacementField(
                RollCagePlacementField.ViewType.TEMPERATURE_TITLE,
                R.string.temperature_mode_subheader_cooling
            )
            )
            productsByTemperatureMode.coolingProducts.forEach { item ->
                fragmentFields.add(
                    RollCagePlacementField(
                        RollCagePlacementField.ViewType.PRODUCT,
                        item to isNotForSaleLabelEnabled, clickListener = { editDefects(item) }
                    )
                )
            }
        }

        if (productsByTemperatureMode.regularProducts.isNotEmpty()) {
            fragmentFields.add(
                RollCagePlacementField(
                RollCagePlacementField.ViewType.TEMPERATURE_TITLE,
                R.string.supply_goods_subheader_general
            )
            )
            productsByTemperatureMode.regularProducts.forEach { item ->
                fragmentFields.add(
                    RollCagePlacementField(
                        RollCagePlacementField.ViewType.PRODUCT,
                        item to isNotForSaleLabelEnabled, clickListener = { editDefects(item) }
                    )
                )
            }
        }

        return fragmentFields
    }

    /**
     * Shared by row taps and successful scans. It rechecks validity against the current task, and
     * weight products are refused with a snackbar instead of opening the editor.
     */
    private fun editDefects(product: SupplyRollCageProduct) {
        // With no task loaded the tap is dropped silently.
        val currentTask = currentTask.value ?: return
        if (!checkIsTaskValid(currentTask)) return

        if (product.productInfo.isWeight) {
            snackbarState.postValue(
                SnackbarState.WEIGHT_DEFECTS_FORBIDDEN.pack()
            )
        } else {
            openEditDefectsFragmentEvent.postValue(product)
        }
    }

    /**
     * Keeps the input order inside each group. Every mode other than FREEZING and COOLING goes to
     * the regular group.
     */
    private fun filterNotDeliveredProductByTemperatureMode(
        products: List<SupplyRollCageProduct>): ProductTemperatureList {

        val freezingProducts = mutableListOf<SupplyRollCageProduct>()
        val coolingProducts = mutableListOf<SupplyRollCageProduct>()
        val regularProducts = mutableListOf<SupplyRollCageProduct>()

        products.asSequence().forEach { product ->
            when (product.productInfo.temperatureMode) {
                TemperatureMode.FREEZING -> freezingProducts.add(product)
                TemperatureMode.COOLING -> coolingProducts.add(product)
                else -> regularProducts.add(product)
            }
        }

        return ProductTemperatureList(
            freezingProducts, coolingProducts, regularProducts
        )
    }

    /**
     * The task is read again inside the coroutine; if it is missing, only the failed-scan sound is
     * played.
     */
    private fun findBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        val task = currentTask.value
        if (task == null) {
            scannerState.value = SoundType.FAILED_SCAN
            return@launchSilent
        }

        val findBarcodeUseCase = findBarcodeUseCase.get()
        val requestValues = FindProductByBarcodeUseCase.RequestValues(barcode, task)
        val result = findBarcodeUseCase.execute(requestValues)
        // Product and package hits both play the success sound and then pass through editDefects,
        // which can still refuse a weight product. A transport error is reported to the user
        // exactly like an unknown barcode.
        when (result) {
            is Response.Success -> when (val data = result.data) {
                is BarcodeProductResult.ProductResult -> {
                    scannerState.postValue(SoundType.SUCCESS_SCAN)
                    editDefects(data.product)
                }
                is BarcodeProductResult.ProductPackageResult -> {
                    scannerState.postValue(SoundType.SUCCESS_SCAN)
                    editDefects(data.product)
                }
                is BarcodeProductResult.BarcodeNotFoundResult -> {
                    scannerState.postValue(SoundType.FAILED_SCAN)
                    snackbarState.postValue(
                        SnackbarState.BARCODE_NOT_FOUND.pack()
                    )
                }
            }
            is Response.Error -> {
                scannerState.postValue(SoundType.FAILED_SCAN)
                snackbarState.postValue(
                    SnackbarState.BARCODE_NOT_FOUND.pack()
                )
            }
            else -> Unit
        }
    }

    /**
     * Finishes the task named by the taskId field, not by currentTask. The progress indicator
     * covers only the request, and success emits taskFinished so the UI can leave the screen.
     */
    private fun finishTask() = launchSilent(coroutineContext, job) {
        progressIsVisible.value = true
        val finishTaskUseCase = finishTaskUseCase.get()
        val requestValues = FinishRollCageTaskUseCase.RequestValues(taskId)
        val response = finishTaskUseCase.execute(requestValues)
        progressIsVisible.value = false

        when (response) {
            is Response.Success -> taskFinished.postValue(true)
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * Order matters. A missing shift always wins. Next, if no task has loaded yet, any error opens
     * the loading-failed screen for taskId. Only after that are API codes mapped to specific
     * reactions.
     */
    private fun handleResponseError(exception: Exception) {

        if (exception is NoActiveShiftApiException) {
            activeShiftFailedCommand.postValue(true)
            return
        }

        if (currentTask.value == null) {
            openLoadingFailedFragmentEvent.postValue(LoadingFailedType.LOADING_FAILED to taskId)
            return
        }

        if (exception is ApiException) {
            // The error code is parsed from the exception message; codes without a branch fall
            // through to a generic snackbar built from the exception.
            when (ApiException.createApiCodeError(exception.message)) {
                SHIFT_NOT_FOUND -> activeShiftFailedCommand.postValue(true)

                TASK_NOT_FOUND -> openLoadingFailedFragmentEvent.postValue(
                    LoadingFailedType.LOADING_FAILED to taskId
                )

                // These three codes all mean the task belongs to, or was taken by, someone else,
                // so they share one dialog.
                RESPONSIBLE_MISMATCH,
                USER_ALREADY_HAS_TASK,
                TASK_ALREADY_STARTED ->
                    dialogState.postValue(
                        DialogState.ROLL_CAGE_USER_MISMATCH.pack()
                    )

                TASK_MUST_BE_RUNNING ->
                    dialogState.postValue(
                        DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack()
                    )

                else -> snackbarState.postValue(
                    SnackbarStateBundle(exception = exception)
                )
            }
        } else {
            snackbarState.postValue(
                SnackbarStateBundle(exception = exception)
            )
        }
    }

    /**
     * Passes the task's wrapping-damage flag along with the start request. currentTask is not
     * changed here, so the new status can only arrive through the collection in subscribeTask.
     */
    private fun startTask(taskId: String, isWrappingDamaged: Boolean) =
        launchSilent(coroutineContext, job) {
            progressIsVisible.value = true
            val startTaskUseCase =
                startTaskUseCase.get()
            val requestValues = StartRollCageTaskUseCase.RequestValues(taskId, isWrappingDamaged)
            val response = startTaskUseCase.execute(requestValues)

            progressIsVisible.value = false

            when (response) {
                is Response.Success ->
                    snackbarState.postValue(
                        SnackbarState.TASK_STARTED.pack()
                    )
                is Response.Error -> handleResponseError(response.exception)
                else -> Unit
            }
        }

    /**
     * With no task loaded the scan is ignored and no sound plays. An invalid task plays the failed
     * sound on top of the snackbar that checkIsTaskValid has already posted.
     */
    fun handleBarcode(barcode: String) {
        val task = currentTask.value ?: return

        if (checkIsTaskValid(task)) {
            findBarcode(barcode)
        } else {
            scannerState.postValue(SoundType.FAILED_SCAN)
        }
    }

    fun onTaskFinishClicked() {
        finishTask()
    }

    /**
     * Does nothing until a task has been loaded.
     */
    fun onTaskStartClicked() {
        currentTask.value?.let { task ->
            startTask(task.supplyInfo.taskId, task.isWrappingDamaged)
        }
    }

    /**
     * Returns the collecting Job so the caller can cancel or restart the subscription. Each
     * emitted task replaces currentTask and rebuilds every derived stream.
     */
    fun subscribeTask(): Job {
        return launchSilent(coroutineContext, job) {
            val getTaskUseCase =
                getTaskUseCase.get()
            val requestValues = GetRollCageTaskUseCase.RequestValues(taskId)
            val taskFlow = getTaskUseCase.execute(requestValues)
            taskFlow.collect { task ->
                currentTask.postValue(task)
            }
        }
    }
}
