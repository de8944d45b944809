/*
 * Drives the second-pass recount screen for one nightly inventory task. It fetches the task,
 * splits its products into a to-recount tab and a recounted tab, and sets a bottom button that
 * starts the task or finishes recounting. fetchTask and startRecounting replace the lateinit task,
 * and computeContent rebuilds both tabs from it each time. Scans, start and finish go through
 * launchSafeWithModalProgress, which keys each operation by an OperationToken and sends failures
 * to handleOperationError. fetchTask handles its own errors and must succeed before scans or
 * forced editor opening can use the task.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.launchSilent
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryBarcodeResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskStatus
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalculatePlannedQuantityUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalculatePreviouslyCountedQuantitiesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FetchNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FindNightInventoryProductByBarcodeUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FinishNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.StartNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductListFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.BottomActionButtonStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.LoadingFailedFragmentArguments
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.tools.InProgressListLive

import javax.inject.Provider

class NightlyInventorySecondPassTabsViewModel
    (private val fetchTaskUseCase: Provider<FetchNightlyInventoryTaskUseCase>,
     private val findProductByBarcode: Provider<FindNightInventoryProductByBarcodeUseCase>,
     private val startNightlyInventoryTask: Provider<StartNightlyInventoryTaskUseCase>,
     private val finishNightlyInventoryTask: Provider<FinishNightlyInventoryTaskUseCase>,
     private val calculatePreviouslyCountedQuantities: Provider<CalculatePreviouslyCountedQuantitiesUseCase>,
     private val calculatePlannedQuantityUseCase: Provider<CalculatePlannedQuantityUseCase>,
     userShift: IUserShift
): BaseViewModel() {
    //region Variables
    private lateinit var task: NightlyInventoryTask
    // Tracks the tokens of running modal operations and is exposed as modalLoadingProgress.
    private val modalInProgressListLive = InProgressListLive()
    private val _productsToRecountItems = MutableLiveData<List<ProductListFragmentField>>(emptyList())
    private val _productsRecountedItems = MutableLiveData<List<ProductListFragmentField>>(emptyList())
    private val _bottomActionButtonState = MutableLiveData(bottomButtonDefaultState)
    
    internal val productsToRecountItems: LiveData<List<ProductListFragmentField>> = _productsToRecountItems
    internal val productsRecountedItems: LiveData<List<ProductListFragmentField>> = _productsRecountedItems
    internal val bottomActionButtonState: LiveData<BottomActionButtonStateBundle> = _bottomActionButtonState
    internal val modalLoadingProgress: LiveData<Boolean> = modalInProgressListLive

    private val _productEditEvent = EventLiveData<EditorMode.TaskBased>()
    internal val productEditEvent: LiveData<EditorMode.TaskBased> = _productEditEvent

    private val _productNavEvent = EventLiveData<EditorMode.TaskBased>()
    internal val productNavEvent: LiveData<EditorMode.TaskBased> = _productNavEvent

    private val _scanBypassWarningEvent = EventLiveData<NightlyInventoryProduct>()
    val scanBypassWarningEvent: LiveData<NightlyInventoryProduct> = _scanBypassWarningEvent

    private val _snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val snackbarState: LiveData<SnackbarStateBundle> = _snackbarState

    private val _scannerState = EventLiveData<SoundManager.SoundType>()
    internal val scannerState: LiveData<SoundManager.SoundType> = _scannerState
    private val _taskStartedByOthersError = EventLiveData<Unit>()
    internal val taskStartedByOthersError: LiveData<Unit> = _taskStartedByOthersError

    private val _operationFailedFragmentEvent = EventLiveData<LoadingFailedFragmentArguments>()
    internal val operationFailedFragmentEvent: LiveData<LoadingFailedFragmentArguments> = _operationFailedFragmentEvent
    private val _recountingFinishedEvent = EventLiveData<Unit>()
    internal val recountingFinishedEvent: LiveData<Unit> = _recountingFinishedEvent

    private val _switchToRecountedEvent = EventLiveData<Unit>()
    internal val switchToRecountedEvent: LiveData<Unit> = _switchToRecountedEvent

    // Read once at construction. Revisors also see planned quantities and earlier iteration counts
    // on recounted rows.
    private val isRevisor = userShift.isInventoryRevisor()
    // -1 means no successful fetch yet, so the first fetch never fires switchToRecountedEvent.
    private var lastKnownRecountedQty: Int = -1

    val progressVisible = EventLiveData<Boolean>()


    // Backing lists that computeContent clears and refills. onFinishRecountingClick reads
    // toRecountFields to decide whether recounting may finish.
    private val toRecountFields = ArrayList<ProductListFragmentField>()
    private val recountedFields = ArrayList<ProductListFragmentField>()
    //endregion

    //region Functions
    private fun calculateCountedQuantity(task: NightlyInventoryTask, productId: String): Int? {
        // Uses the first counted entry with a matching id; returns null when the product has not
        // been counted.
        val countedProduct = task.countedProducts.firstOrNull { it.productId == productId }
        return countedProduct?.quantity
    }

    // Falls back to 0 when the planned quantity cannot be calculated
    private suspend fun calculatePlannedQuantity(task: NightlyInventoryTask, productId: String): Int =
        try {
            // Any exception thrown here is logged before the fallback value is returned.
            calculatePlannedQuantityUseCase.get().execute(CalculatePlannedQuantityUseCase.RequestValues(task, productId)).getOrThrow()
        } catch (ex: Exception) { Log.ec(ex); 0 }

    // CREATED shows a start button. IN_PROGRESS shows the finish button only once every planned
    // product is counted. Any other status hides the button. The click lambdas capture this task's
    // id.
    private fun computeBottomActionButtonState(
        task: NightlyInventoryTask,
        allRecounted: Boolean
    ): BottomActionButtonStateBundle = when (task.status) {
            NightlyInventoryTaskStatus.CREATED -> BottomActionButtonStateBundle(
                isVisible = true,
                textRes = R.string.nightly_inventory_task_action_button_start,
                clickListener = { startRecounting(task.taskId) }
            )
            NightlyInventoryTaskStatus.IN_PROGRESS -> BottomActionButtonStateBundle(
                isVisible = allRecounted,
                textRes = R.string.nightly_inventory_recounting_products_end_recounting_btn,
                clickListener = { onFinishRecountingClick(task.taskId) }
            )
            else -> bottomButtonDefaultState
        }

    // Returns the number of counted entries, which fetchTask compares between fetches. Example:
    // planned A, B, C with counted A, C gives allRecounted false; the to-recount tab gets a header
    // and B, and the recounted tab lists A and C. With no planned products containsAll is true, so
    // the to-recount tab stays empty.
    private suspend fun computeContent(task: NightlyInventoryTask): Int {
        val toRecountProducts = task.plannedProducts.toMutableList()
        val recountedProducts = task.countedProducts
        val plannedProductIds = toRecountProducts.mapTo( LinkedHashSet() ) { it.productId  }
        val countedProductIds = recountedProducts.mapTo( LinkedHashSet() ) { it.productId }
        val allRecounted = countedProductIds.containsAll( plannedProductIds )
        toRecountProducts.removeAll{ countedProductIds.contains(it.productId) }

        toRecountFields.clear()
        recountedFields.clear()

        // When this branch runs, at least one planned product is uncounted, so the header never
        // stands alone.
        if (!allRecounted)
        {    // Recounting fields
            toRecountFields.add( ProductListFragmentField(
                ProductListFragmentField.ViewType.HEADER,
                R.string.nightly_inventory_recounting_products_to_recount_header
            ))
            // Tapping an uncounted row raises a bypass warning with that product, but only while
            // the captured task is in progress. Otherwise it shows a snackbar.
            toRecountFields.addAll( toRecountProducts.map { product ->
                ProductListFragmentField(
                    ProductListFragmentField.ViewType.PRODUCT,
                    NightlyInventoryProductInfo(
                        productDetails = product.productDetails
                    ),
                    onItemClick = {
                        if(task.isInProgress) _scanBypassWarningEvent.postValue(product)
                        else _snackbarState.postValue( SnackbarStateBundle(SnackbarState.TASK_MUST_BE_RUNNING) )
                    }
                )
            } )
        }

        // Lists every counted entry, including any that are not in the planned list.
        if( countedProductIds.isNotEmpty() ) {
            // Recounted fields
            recountedFields.add( ProductListFragmentField(
                ProductListFragmentField.ViewType.HEADER,
                R.string.nightly_inventory_recounting_products_recounted_header
            ))
            recountedFields.addAll(recountedProducts.map { product ->
                val plannedQty = if( isRevisor )calculatePlannedQuantity(task,product.productId) else null
                val lastCounts: List<Int> = if( isRevisor ) {
                    val request = CalculatePreviouslyCountedQuantitiesUseCase.RequestValues(
                        task = task, product = product
                    )
                    calculatePreviouslyCountedQuantities.get().run(request)
                } else emptyList()
                ProductListFragmentField(
                    ProductListFragmentField.ViewType.PRODUCT,
                    NightlyInventoryProductInfo(
                        productDetails = product.productDetails,
                        countedQuantity = calculateCountedQuantity( task, product.productId ),
                        plannedQuantity = plannedQty,
                        iterationsQuantities = lastCounts,
                    ),
                    onEditClick = {
                        if( task.isInProgress ) navigateToProductEditor(product)
                        else _snackbarState.postValue( SnackbarStateBundle(SnackbarState.TASK_MUST_BE_RUNNING) )
                    }
                )
            })
        }

        // toList posts copies, because the backing lists are cleared on the next computeContent.
        _productsToRecountItems.postValue( toRecountFields.toList() )
        _productsRecountedItems.postValue( recountedFields.toList() )
        _bottomActionButtonState.postValue( computeBottomActionButtonState( task, allRecounted ) )

        return recountedProducts.size
    }

    // A network error opens the loading-failed screen. API codes lead to a loading-failed screen,
    // a started-by-others event or snackbars. ProductNotFoundException is ignored, because
    // handleBarcode has already posted its snackbar and sound before throwing it.
    private fun handleOperationError( ex: Exception ) {
       Log.ec(ex)
       when (ex) {
       is NetworkException -> {
           val args = LoadingFailedFragmentArguments(
               failedType = LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
               errorMessage = "Cannot load nightly inventory tasks list: ${ex.message}"
           )
           _operationFailedFragmentEvent.postValue(args)
       }
       is ApiException -> {
           when (ex.apiCodeError) {
           ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                // The task id appears in the message only when a task was loaded, since reading
                // the lateinit task would otherwise throw.
                val args = LoadingFailedFragmentArguments(
                    failedType = LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                    errorMessage = "Nightly inventory task ${if (::task.isInitialized) "with id '${task.taskId}' " else ""}was not found"
                )
                _operationFailedFragmentEvent.postValue(args)
            }
           ApiException.ApiCodeError.RESPONSIBLE_MISMATCH -> _taskStartedByOthersError.postValue(Unit)
           ApiException.ApiCodeError.BARCODE_NOT_FOUND -> _snackbarState.postValue( SnackbarState.BARCODE_NOT_FOUND.pack() )
           ApiException.ApiCodeError.USER_ALREADY_HAS_TASK, ApiException.ApiCodeError.ACTIVE_USER_NIGHTLY_REVISION_TASK_EXISTS -> _snackbarState.postValue( SnackbarState.USER_ALREADY_HAS_TASK.pack() )
           else -> _snackbarState.postValue( SnackbarStateBundle( exception = ex ) )
           } }
       ProductNotFoundException -> {}
       else -> _snackbarState.postValue( SnackbarStateBundle( exception = ex ) )
       }
    }

    // The block runs only when addToken reports that the token was added, and only then is the
    // token removed. A call made while the same token is still registered therefore skips its
    // block. Exceptions from the block go to handleOperationError, and the finally step removes
    // the token whether or not the block failed.
    private fun launchSafeWithModalProgress(
        operation: OperationToken,
        block: suspend () -> Unit,
    ) {
        launchSilent(
            block = {
                val wasAdded = modalInProgressListLive.addToken(operation)
                if(wasAdded) try {
                    block()
                } catch (ex: Exception) {
                    handleOperationError(ex)
                } finally {
                    modalInProgressListLive.removeToken(operation)
                }
            },
        )
    }

    private fun navigateToProductAdder( task: NightlyInventoryTask, product: INightlyInventoryProduct )
    {
        _productNavEvent.postValue(
            EditorMode.TaskBased.Add(task.isFirstIteration, task.taskId, product)
        )
    }

    private fun navigateToProductEditor( product: NightlyInventoryProduct )
    {
        _productEditEvent.postValue(
            EditorMode.TaskBased.Edit( task.isFirstIteration, task.taskId, product )
        )
    }

    // toRecountFields is non-empty exactly when some planned product is uncounted, because its
    // header is added only then. In that case a snackbar is shown instead of finishing.
    private fun onFinishRecountingClick(taskId: String) = if( toRecountFields.isNotEmpty() )
        _snackbarState.postValue( SnackbarStateBundle( event = SnackbarState.NEED_RECOUNT_ALL_PRODUCTS ) )
    else
        stopRecounting( taskId )

    private fun startRecounting( taskId: String )
    { launchSafeWithModalProgress(OperationToken.RECOUNTING_START) {
        val resp = startNightlyInventoryTask.get().execute(
            StartNightlyInventoryTaskUseCase.RequestValues(taskId)
        )
        // An error response is handled directly rather than thrown. The count that computeContent
        // returns is dropped here, so lastKnownRecountedQty changes only in fetchTask.
        when (resp) {
            is Response.Error -> handleOperationError(resp.exception)
            is Response.Success -> {
                task = resp.data
                computeContent(task)
            }
            else -> {}
        }
    } }

    private fun stopRecounting( taskId: String )
    { launchSafeWithModalProgress(OperationToken.RECOUNTING_STOP) {
        // The finished event follows this call, so it is posted only if the call returns normally.
        finishNightlyInventoryTask.get().execute(
            FinishNightlyInventoryTaskUseCase.RequestValues(taskId)
        ).getOrThrow()
        _recountingFinishedEvent.postValue(Unit)
    } }

    // Runs on Dispatchers.IO outside the modal wrapper and drives its own progress flag. It
    // handles both an error response and exceptions from computeContent.
    internal fun fetchTask( taskId: String): Job = viewModelScope.launch( Dispatchers.IO )
    {
        progressVisible.postValue(true)
        val resp = fetchTaskUseCase.get().execute(
            FetchNightlyInventoryTaskUseCase.RequestValues(taskId)
        )
        progressVisible.postValue(false)
        when (resp)
        {
            is Response.Success -> {
                task = resp.data
                try {
                    val recountedQty = computeContent(task)
                    // Example: after a fetch with 3 counted entries, a fetch with 5 fires the
                    // switch to the recounted tab. A second 5, or fewer, does not fire it, and the
                    // -1 starting value never matches.
                    if( lastKnownRecountedQty in 0..<recountedQty ) _switchToRecountedEvent.postValue(Unit)
                    lastKnownRecountedQty = recountedQty
                } catch (ex: Exception)
                { handleOperationError(ex) }
                Unit
            }
            is Response.Error -> handleOperationError(resp.exception)
            else -> {}
        }
    }

    // Reads the lateinit task without a check, so it must follow a successful fetchTask or start.
    internal fun forceOpenProductEditor(product: NightlyInventoryProduct)
    {
        _productNavEvent.postValue(
            EditorMode.TaskBased.Add(task.isFirstIteration, task.taskId, product)
        )
    }

    // Scans are ignored until a task is loaded, and they are refused with a snackbar unless the
    // task is in progress.
    internal fun handleBarcode( barcode: String) =
    launchSafeWithModalProgress(OperationToken.BARCODE_SCAN) {
        if( !::task.isInitialized ) return@launchSafeWithModalProgress
        if( ! task.isInProgress ) {
            _snackbarState.postValue(SnackbarStateBundle( event = SnackbarState.TASK_MUST_BE_RUNNING ) )
            return@launchSafeWithModalProgress
        }
        val result = findProductByBarcode.get().execute(
            FindNightInventoryProductByBarcodeUseCase.RequestValues(barcode, task)
        ).getOrThrow()
        when (result) {
            NightlyInventoryBarcodeResult.BarcodeNotFoundResult -> {
                _snackbarState.postValue( SnackbarState.BARCODE_NOT_FOUND.pack() )
                _scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                // Thrown to stop the block here; handleOperationError ignores this exception
                // because the snackbar and sound are already posted.
                throw ProductNotFoundException
            }
            is NightlyInventoryBarcodeResult.ProductResult -> {
                _scannerState.postValue( SoundManager.SoundType.SUCCESS_SCAN )
                // A found product opens the editor in Add mode.
                navigateToProductAdder(task = task, result.product)
            }
        }
    }
    //endregion

    //region Helper stuff
    private object ProductNotFoundException : Exception()

    companion object {
        /**
         * Hidden and disabled. Used before any task is loaded and for statuses other than CREATED
         * and IN_PROGRESS.
         */
        private val bottomButtonDefaultState = BottomActionButtonStateBundle(
            isVisible = false, enabled = false,
            textRes = R.string.nightly_inventory_task_action_button_start
        )
    }

    // Keys for launchSafeWithModalProgress, one per kind of modal operation.
    private enum class OperationToken { RECOUNTING_START, RECOUNTING_STOP, BARCODE_SCAN }
    //endregion

}
