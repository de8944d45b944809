/*
 * Lets a user enter the counted quantity of one product inside a nightly inventory task, and
 * builds the screen rows for it. init stores the task id and starts fetchTask, which posts the
 * task and, for revisor-counter accounts, a planned quantity. fragmentFields recombines product,
 * task, typed quantity and planned quantity into rows whenever any of them changes.
 * acceptValidQuantity saves the value through the add or edit use case, depending on editor mode,
 * then closes the screen or routes the error. init must run before acceptValidQuantity, because
 * taskId stays null until then.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.launchSilent
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.AddNightlyInventoryProductUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.CalculatePlannedQuantityUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.EditNightlyInventoryProductUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FetchNightlyInventoryTaskUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.INightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.ProductEditInputFieldPayload
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import javax.inject.Provider
import kotlin.math.abs

/**
 * Each use case is taken from its Provider with get() at the moment it is called, not held as an
 * instance; progress, snackbar, close and failure events are fields of the base class that this
 * class posts to.
 */
internal class NightlyInventoryProductQtyEditViewModel(
    private val fetchTaskUseCase: Provider<FetchNightlyInventoryTaskUseCase>,
    private val addProductUseCase: Provider<AddNightlyInventoryProductUseCase>,
    private val editProductUseCase: Provider<EditNightlyInventoryProductUseCase>,
    private val calculatePlannedQuantityUseCase: Provider<CalculatePlannedQuantityUseCase>,
    account: IAccount
) : NightlyInventoryQuantityEditViewModel<EditorMode.TaskBased>(account) {

    /**
     * Stays null until init; acceptValidQuantity does nothing while it is null, and every
     * failure-screen event carries it as the second value of the pair.
     */
    private var taskId: String? = null

    private val currentTask = MutableLiveData<NightlyInventoryTask>()
    /**
     * Posted only for accounts with the REVISOR_COUNTER role, so for other accounts it never gets
     * a value.
     */
    private val plannedQuantity = MutableLiveData<Int>()

    // The last lambda argument is the previously combined value, which is not needed here
    override val fragmentFields: LiveData<List<ProductFragmentField>> = combine(product, currentTask, quantityLiveData, plannedQuantity) { product, task, inputQuantity, plannedQuantity, _ ->

        val isShowInformer =
            (task != null && !task.isFirstIteration) &&
            account.roles.contains(Account.ProfileRole.COUNTER) &&
            isDeltaIncreased(inputQuantity, product, task)

        // The informer needs three things at once: the task is past its first iteration, the
        // account has the COUNTER role, and the typed value moved further from the plan than the
        // last revision did.
        createFragmentFields(
            inputQuantity, product, task, isShowInformer, plannedQuantity
        )
    }

    /**
     * Any failure is logged and turned into 0, so a bad calculation shows a planned quantity of 0
     * rather than an error screen.
     */
    private suspend fun calculatePlannedQuantity(task: NightlyInventoryTask, productId: String): Int =
        try {
            calculatePlannedQuantityUseCase.get().execute(
                CalculatePlannedQuantityUseCase.RequestValues(task, productId)
            ).getOrThrow()
        } catch (e: Exception) {
            Log.ec(e)
            0
        }

    /**
     * Row order is header, then already-counted plus spacer (Add mode on a first iteration only),
     * input, planned quantity (revisor), previous results (revisor), and informer last; an empty
     * list comes back while either the product or the task is still null.
     */
    internal fun createFragmentFields(
        inputQuantity: Int?,
        product: INightlyInventoryProduct?,
        task: NightlyInventoryTask?,
        isShowInformer: Boolean,
        plannedQuantity: Int?,
    ): List<ProductFragmentField> {
        val isRevisor = account.roles.contains(Account.ProfileRole.REVISOR_COUNTER)

        val productFragmentFields = mutableListOf<ProductFragmentField>()

        if (product != null && task != null) {
            productFragmentFields.add(
                ProductFragmentField(
                    viewType = ProductFragmentField.ViewType.HEADER,
                    value = R.string.nightly_inventory_input_quantity
                )
            )

            if (editorMode is EditorMode.TaskBased.Add && task.isFirstIteration) {
                productFragmentFields.add(
                    ProductFragmentField(
                        viewType = ProductFragmentField.ViewType.ALREADY_COUNTED_QUANTITY,
                        value = product.quantity
                    )
                )

                productFragmentFields.add(
                    ProductFragmentField(
                        viewType = ProductFragmentField.ViewType.SPACE
                    )
                )
            }

            productFragmentFields.add(
                ProductFragmentField(
                    viewType = ProductFragmentField.ViewType.INPUT_QUANTITY,
                    value = ProductEditInputFieldPayload(
                        quantity = inputQuantity,
                        maxAllowedQty = MAX_ALLOWED_QUANTITY,
                        isFirstIteration = task.isFirstIteration,
                        onInputValueChanged = { quantityLiveData.postValue(it) },
                        onInputActionDone = { onBottomButtonClicked() },
                    )
                )
            )

            if (isRevisor) {
                productFragmentFields.add(
                    ProductFragmentField(
                        viewType = ProductFragmentField.ViewType.PLANNED_QUANTITY,
                        value = plannedQuantity ?: 0
                    )

                )
            }

            val results = task.previousIterationsResults

            if (isRevisor && !results.isNullOrEmpty()) {
                val selectedProductId = product.productId

                // For iterations whose product list lacks this product nothing is added; e.g. with
                // three iterations that hold the product in the first and third only, two
                // quantities are shown, in the order of the results list.
                val previousResults = results.mapNotNull {
                    it.products.find { it.productId == selectedProductId }?.quantity
                }

                if (previousResults.isNotEmpty()) {
                    productFragmentFields.add(
                        ProductFragmentField(
                            viewType = ProductFragmentField.ViewType.PREVIOUS_REVISIONS_RESULTS,
                            value = previousResults
                        )
                    )
                }
            }

            // Always added; whether it is visible travels as the Boolean half of the pair, so the
            // row count does not change when the informer toggles.
            productFragmentFields.add(
                ProductFragmentField(
                    viewType = ProductFragmentField.ViewType.INFORMER,
                    value = isShowInformer to R.string.nightly_inventory_quantity_mismatch_increased_informer
                )
            )
        }
        return productFragmentFields
    }

    /**
     * The progress flag is cleared whatever the response is. The task is posted before the planned
     * quantity is calculated, so the two values arrive one after the other.
     */
    private fun fetchTask(taskId: String, productId: String) = viewModelScope.launch(Dispatchers.IO) {
        progressIsVisible.postValue(true)
        val response = fetchTaskUseCase.get().execute(FetchNightlyInventoryTaskUseCase.RequestValues(taskId))

        progressIsVisible.postValue(false)
        if (response is Response.Success) {
            response.data.apply {
                currentTask.postValue(this)

                if (account.roles.contains(Account.ProfileRole.REVISOR_COUNTER)) {
                    plannedQuantity.postValue(calculatePlannedQuantity(this, productId))
                }
            }
        } else if (response is Response.Error) {
            handleResponseError(response.exception)
        }
    }

    /**
     * ApiException produces a screen or snackbar; any other error opens a loading failure screen.
     */
    private fun handleResponseError(e: Exception) {
        Log.ec(e)
        if (e is ApiException) {
            // The error code is parsed from the exception message; only TASK_NOT_FOUND and
            // RESPONSIBLE_MISMATCH open a screen, and other API codes only show a snackbar.
            val errorCode = ApiException.createApiCodeError(e.message)
            when (errorCode) {
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
                }

                ApiException.ApiCodeError.RESPONSIBLE_MISMATCH -> {
                    openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.RESPONSIBLE_MISMATCH to taskId)
                }

                else -> {
                    snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
        } else if (e is NetworkException) {
            openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED to taskId)
        } else {
            openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
        }
    }

    /**
     * The target is the planned quantity, or 0 when the product is not planned. Example: plan 10,
     * last revision 8, input 5 gives |10−5|=5 > |10−8|=2, which is true; input 9 gives 1 > 2,
     * which is false.
     */
    internal fun isDeltaIncreased(quantity: Int?, product: INightlyInventoryProduct?, task: NightlyInventoryTask?): Boolean {
        val previousIterationsResults = task?.previousIterationsResults
        // The last revision is the result with the highest iterationNum, not the last one in the
        // list.
        val lastRevisionQuantity = previousIterationsResults?.maxByOrNull { it.iterationNum }
                                    ?.products
                                    ?.find { it.productId == product?.productId }
                                    ?.quantity
        // Returns false when there is no input yet, or no earlier revision holds this product, so
        // first iterations never report an increase.
        if (quantity == null || product == null || task == null || lastRevisionQuantity == null) return false
        val resultProduct = task.plannedProducts.find { it.productId == product.productId }
        val resultQuantity = resultProduct?.quantity ?: 0
        return  abs(resultQuantity - quantity) > abs(resultQuantity - lastRevisionQuantity)
    }

    /**
     * Handles save failures. A network error always opens the network failure screen. If the task
     * never loaded, any other error opens the loading-failed screen. After the task has loaded,
     * only TASK_NOT_FOUND opens that screen, and everything else goes to the base handler.
     */
    override fun handleError(exception: Exception) {
        Log.ec(exception)
        if (exception is NetworkException) {
            openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED to taskId)
        } else {
            if (currentTask.value == null) {
                openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
            } else {
                // Read from the exception's apiCodeError field; an error that is not an
                // ApiException yields null here and so reaches super.handleError.
                val errorCode = (exception as? ApiException)?.apiCodeError

                if (errorCode == ApiException.ApiCodeError.TASK_NOT_FOUND) {
                    openLoadingFailedFragmentEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)
                } else {
                    super.handleError(exception)
                }
            }
        }
    }

    /**
     * The editor mode picks add or edit; both take the same task id, product and quantity. Only a
     * success closes the screen.
     */
    override fun acceptValidQuantity(productId: String, quantity: Int) = launchSilent {
        val id = taskId ?: return@launchSilent
        progressIsVisible.postValue(true)

        val response = when (editorMode) {
            is EditorMode.TaskBased.Add -> {
                addProductUseCase.get().execute(
                    AddNightlyInventoryProductUseCase.RequestValues(
                        taskId = id,
                        productId = productId,
                        quantity = quantity
                    )
                )
            }

            is EditorMode.TaskBased.Edit -> {
                editProductUseCase.get().execute(
                    EditNightlyInventoryProductUseCase.RequestValues(
                        taskId = id,
                        productId = productId,
                        quantity = quantity
                    )
                )
            }
        }
        progressIsVisible.postValue(false)

        if (response is Response.Success) {
            closeFragmentEvent.postValue(true)
        } else if (response is Response.Error) {
            handleError(response.exception)
        }
    }

    /**
     * The base init runs first; the task id is stored before fetchTask starts, so any failure
     * event raised by the fetch already carries it.
     */
    override fun init(editorMode: EditorMode.TaskBased) {
        super.init(editorMode)

        taskId = editorMode.taskId
        fetchTask(editorMode.taskId, editorMode.product.productId)
    }
}
