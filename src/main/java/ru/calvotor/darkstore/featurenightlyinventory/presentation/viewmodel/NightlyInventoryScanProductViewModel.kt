/*
 * Drives the nightly inventory scanning screen by holding the current task in LiveData, turning it
 * into a list of screen rows, and converting scans, product lookups and clicks into navigation,
 * scanner-sound and snackbar events. The task enters through fetchTask (on refresh) or startTask;
 * both run on the IO dispatcher and post the result into currentTask, which rebuilds
 * fragmentFields. initWithTaskId must be called first, because both requests read taskId. Before
 * any edit, acceptance or search event is posted, the current task goes through checkIsTaskValid,
 * which rejects another user's task or one not in progress. Failed requests go through
 * handleResponseError, which turns them into snackbar states.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.map
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryBarcodeResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskStatus
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalculatePreviouslyCountedQuantitiesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FetchNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FindNightInventoryProductByBarcodeUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryProductByIdUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.StartNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.NightlyInventoryScanProductFragmentField.ViewType
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Each use case is wrapped in a Provider and fetched with get() at the moment it is used. The
 * account supplies the roles that decide which quantity columns are filled and the profile id used
 * for the ownership check.
 */
class NightlyInventoryScanProductViewModel(
    private val fetchTaskUseCase: Provider<FetchNightlyInventoryTaskUseCase>,
    private val startTaskUseCase: Provider<StartNightlyInventoryTaskUseCase>,
    private val findProductByBarcodeUseCase: Provider<FindNightInventoryProductByBarcodeUseCase>,
    private val getProductByIdUseCase: Provider<GetNightlyInventoryProductByIdUseCase>,
    private val calculatePreviouslyCountedQuantities: Provider<CalculatePreviouslyCountedQuantitiesUseCase>,
    private val account: IAccount,
) : BaseViewModel() {

    /**
     * Set by initWithTaskId and read by startTask and fetchTask when they build their requests.
     */
    var taskId: String? = null
    /**
     * This is the one source of task state: every posted value rebuilds fragmentFields, and every
     * user action returns early while it is still null.
     */
    val currentTask = MutableLiveData<NightlyInventoryTask>()

    val snackbarState = EventLiveData<SnackbarStateBundle>()
    val progressVisible = EventLiveData<Boolean>()
    val eventOpenSearchProductFragment = EventLiveData<Unit>()
    val eventOpenProductAcceptanceFragment = EventLiveData<EditorMode.TaskBased>()
    val eventOpenProductEditFragment = EventLiveData<EditorMode.TaskBased>()
    val scannerState = EventLiveData<SoundManager.SoundType>()

    /**
     * A null task maps to a null list, so the screen gets no rows until a task has loaded.
     */
    val fragmentFields = currentTask
        .map { task -> task?.let { createFragmentFields(it) } }

    /**
     * Only fetchTask shows and hides this indicator; startTask drives progressVisible instead, so
     * the two requests report progress to different observers.
     */
    val progressIsVisible = MutableLiveData<Boolean>()

    /**
     * Rows come in a fixed order: header, then the barcode row only if nothing is counted yet,
     * then up to 100 counted products, then the hint, then the search button.
     */
    private fun createFragmentFields(task: NightlyInventoryTask): List<NightlyInventoryScanProductFragmentField> {
        val fields = mutableListOf<NightlyInventoryScanProductFragmentField>()

        fields += NightlyInventoryScanProductFragmentField(
            ViewType.NIGHTLY_INVENTORY_HEADER,
            R.string.nightly_inventory_scan_header
        )
        // Once at least one product is counted, the barcode row is dropped and the product rows
        // take its place.
        if (task.countedProducts.isEmpty()) {
            fields += NightlyInventoryScanProductFragmentField(
                ViewType.NIGHTLY_INVENTORY_BARCODE
            )
        }

        // Only the first 100 counted products are shown
        val countedProducts = if (task.countedProducts.size >= 100) {
            // For example, with 150 counted products only indices 0 to 99 become rows; with
            // exactly 100 the subList holds the same 100 elements.
            task.countedProducts.subList(0, 100)
        } else {
            task.countedProducts
        }

        fields += countedProducts.map { countedProduct ->
            NightlyInventoryScanProductFragmentField(
                ViewType.NIGHTLY_INVENTORY_PRODUCT_ITEM,
                NightlyInventoryProductInfo(
                    productDetails = countedProduct.productDetails,
                    countedQuantity = countedProduct.quantity,
                    plannedQuantity = if (account.roles.contains(Account.ProfileRole.REVISOR_COUNTER)) {
                        // Only for the REVISOR_COUNTER role: the planned quantity comes from the
                        // first planned product with the same productId, and it is null if the
                        // product was not planned.
                        task.plannedProducts.firstOrNull {
                            it.productId == countedProduct.productId
                        }?.quantity
                    } else null,
                    iterationsQuantities = if (account.roles.contains(Account.ProfileRole.REVISOR_COUNTER)) {
                        // The previous iteration counts are computed for each counted product and
                        // only for that role; every other role gets null for both planned and
                        // iteration values.
                        calculatePreviouslyCountedQuantities.get().run(
                            CalculatePreviouslyCountedQuantitiesUseCase.RequestValues(task, countedProduct)
                        )
                    } else null
                ),
                editClickListener = { onClickEditProduct(countedProduct) }
            )
        }

        // The hint row always comes after the product rows, even when there are none.
        fields += NightlyInventoryScanProductFragmentField(
            ViewType.NIGHTLY_INVENTORY_HINT,
            R.string.nightly_inventory_scan_hint
        )

        // The button callback goes through searchProduct, so a task that fails validation shows a
        // snackbar instead of opening search.
        fields += NightlyInventoryScanProductFragmentField(
            ViewType.NIGHTLY_INVENTORY_BTN_SEARCH,
            listOf(
                HiveInteractButtonView.InteractBtn(
                    { searchProduct() },
                    R.string.nightly_inventory_scan_search
                )
            )
        )

        return fields
    }

    fun initWithTaskId(taskId: String) {
        this.taskId = taskId
    }

    fun onRefresh() {
        fetchTask()
    }

    /**
     * Runs on the IO dispatcher, so every LiveData update uses postValue. The progress indicator
     * is hidden before the result is handled, and a successful start replaces currentTask with the
     * task the server returned.
     */
    fun startTask(): Job = viewModelScope.launch(Dispatchers.IO) {
        progressVisible.postValue(true)
        val response = startTaskUseCase.get().execute(StartNightlyInventoryTaskUseCase.RequestValues(taskId ?: ""))
        progressVisible.postValue(false)
        when (response) {
            is Response.Success -> currentTask.postValue(response.data)
            is Response.Error -> handleResponseError(response.exception)
            else -> {}
        }
    }

    /**
     * Same flow as startTask but reloads the task without starting it; response types other than
     * Success and Error are ignored.
     */
    private fun fetchTask(): Job = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)
        val response = fetchTaskUseCase.get().execute(FetchNightlyInventoryTaskUseCase.RequestValues(taskId ?: ""))
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> currentTask.postValue(response.data)
            is Response.Error -> handleResponseError(response.exception)
            else -> {}
        }
    }

    /**
     * Needs a loaded task, because the lookup use case takes the whole task along with the
     * barcode.
     */
    private fun findProductByBarcode(barcode: String): Job = launchSilent(coroutineContext, job) {
        val task = currentTask.value
        if (task == null) {
            // With no task loaded the scan fails at once: the failure sound plays and no request
            // is made.
            scannerState.value = SoundManager.SoundType.FAILED_SCAN
            return@launchSilent
        }

        val response =
            findProductByBarcodeUseCase.get().execute(FindNightInventoryProductByBarcodeUseCase.RequestValues(barcode, task))
        when (response) {
            is Response.Success -> {
                // A found product plays the success sound and opens acceptance, which still runs
                // its own task validity check; an unknown barcode plays the failure sound and
                // shows a not-found snackbar.
                when (val result = response.data) {
                    is NightlyInventoryBarcodeResult.ProductResult -> {
                        scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
                        openProductAcceptanceFragment(result.product)
                    }
                    is NightlyInventoryBarcodeResult.BarcodeNotFoundResult -> {
                        scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                        snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
                    }
                }
            }
            is Response.Error -> {
                // Request errors are logged, but the user gets the same failure sound and
                // not-found snackbar as for an unknown barcode.
                Log.ec(response.exception)
                scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
            }
            else -> {}
        }
    }

    /**
     * If no task is loaded the lookup does nothing and gives no feedback; errors go to
     * handleResponseError, unlike the barcode path.
     */
    private fun findProductById(productId: String): Job = launchSilent(coroutineContext, job) {
        val task = currentTask.value ?: return@launchSilent

        when (val response = getProductByIdUseCase.get().execute(GetNightlyInventoryProductByIdUseCase.RequestValues(task, productId))) {
            is Response.Success -> openProductAcceptanceFragment(response.data)
            is Response.Error -> handleResponseError(response.exception)
            else -> {}
        }
    }

    /**
     * A scan that arrives before the task loads is ignored with no sound. An invalid task plays
     * the failure sound, and checkIsTaskValid has already posted the reason snackbar.
     */
    fun handleBarcode(barcode: String) {
        val task = currentTask.value ?: return

        if (!checkIsTaskValid(task))
            scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
        else
            findProductByBarcode(barcode)
    }

    /**
     * Task validity is not checked here; it is checked later in openProductAcceptanceFragment,
     * after the lookup succeeds.
     */
    fun handleProductId(productId: String) {
        Log.d("Product search result: $productId")
        findProductById(productId)
    }

    /**
     * The ApiException message is parsed into an error code. For example, TASK_ALREADY_STARTED
     * shows the user-mismatch snackbar, while any unrecognised code or non-API exception sends the
     * exception itself in the bundle.
     */
    private fun handleResponseError(e: Exception) {
        Log.ec(e)
        if (e is ApiException) {
            when (ApiException.createApiCodeError(e.message)) {
                // These three codes share a single user-mismatch snackbar.
                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH,
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
                ApiException.ApiCodeError.TASK_ALREADY_STARTED -> snackbarState.postValue(SnackbarState.USER_MISMATCH.pack())
                ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> snackbarState.postValue(SnackbarState.TASK_MUST_BE_RUNNING.pack())
                else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        } else {
            snackbarState.postValue(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * Opens the editor in Edit mode for a product that is already counted, carrying the iteration
     * flag and task id.
     */
    private fun onClickEditProduct(product: NightlyInventoryProduct) {
        val task = currentTask.value ?: return
        if (!checkIsTaskValid(task)) return
        eventOpenProductEditFragment.postValue(EditorMode.TaskBased.Edit(task.isFirstIteration, task.taskId,product))
    }

    /**
     * Opens the editor in Add mode for a scanned or searched product; both the barcode and
     * product-id paths end here.
     */
    private fun openProductAcceptanceFragment(product: INightlyInventoryProduct) {
        val task = currentTask.value ?: return
        if (!checkIsTaskValid(task)) return
        eventOpenProductAcceptanceFragment.postValue(EditorMode.TaskBased.Add(task.isFirstIteration, task.taskId, product))
    }

    /**
     * Opens product search only for a task that passes validation.
     */
    private fun searchProduct() {
        val task = currentTask.value ?: return
        if (!checkIsTaskValid(task))
            return
        eventOpenSearchProductFragment.postValue(Unit)
    }

    /**
     * The ownership check comes first: a task owned by another user that is also not in progress
     * reports only the user mismatch. Each failing case posts exactly one snackbar before
     * returning false.
     */
    private fun checkIsTaskValid(task: NightlyInventoryTask): Boolean {
        var isTaskValid = false
        if (task.isAnotherUserTask(account.profileId))
            snackbarState.postValue(SnackbarState.USER_MISMATCH.pack())
        else if (task.status != NightlyInventoryTaskStatus.IN_PROGRESS)
            snackbarState.postValue(SnackbarState.TASK_MUST_BE_RUNNING.pack())
        else
            isTaskValid = true
        return isTaskValid
    }
}
