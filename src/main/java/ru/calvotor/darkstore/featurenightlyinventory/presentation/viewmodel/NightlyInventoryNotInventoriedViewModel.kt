/*
 * Loads the products of one inventory iteration that are still uncounted and turns them into list
 * rows: a header, one row per product and, for large totals, a limit notice. init only stores the
 * iteration id. reloadContent must come after it, because both the load and the bottom-button
 * handler read that lateinit id. Results and errors reach the UI only through posted LiveData
 * values and one-shot events. An invalid-iteration-status error switches the screen to an empty
 * error state. It also sets a flag that makes the bottom button show a snackbar instead of
 * navigating.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryNonInventoriedProducts
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.DiscrepanciesProductListFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.DiscrepanciesProductListFragmentField.ViewType
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.DiscrepanciesFragmentParams
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.LoadingFailedFragmentArguments
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.NotInventoriedEmptyContentType
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle

import javax.inject.Provider

class NightlyInventoryNotInventoriedViewModel(
    private val getNotInventoriedProducts: Provider<GetNightlyInventoryNonInventoriedProducts>
) : NightlyInventoryViewModel() {

    /**
     * Set only by the invalid-iteration-status branch of handleOperationError; nothing in this
     * class clears it.
     */
    private var isWrongIteration = false

    /**
     * Uncounted SKU total passed on to the discrepancies screen. It is taken from the server total
     * rather than from the number of rows, and the error state resets it to 0.
     */
    private var skusNotCounted: Int = 0

    /**
     * init must set this before reloadContent or onBottomButtonClick run; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var iterationId: String

    private val _fragmentFields: MutableLiveData<Collection<DiscrepanciesProductListFragmentField>> = MutableLiveData()
    val fragmentFields: LiveData<Collection<DiscrepanciesProductListFragmentField>> = _fragmentFields

    private val _contentIsEmpty = MutableLiveData<Boolean>()
    val contentIsEmpty: LiveData<Boolean> = _contentIsEmpty

    private val _emptyContentType = MutableLiveData<NotInventoriedEmptyContentType>()
    val emptyContentType: LiveData<NotInventoriedEmptyContentType> = _emptyContentType

    /**
     * Starts enabled; only the invalid-iteration-status error disables it.
     */
    private val _bottomButtonEnabled = MutableLiveData<Boolean>(true)
    val bottomButtonEnabled: LiveData<Boolean> = _bottomButtonEnabled

    private val _discrepanciesNavEvent = EventLiveData<DiscrepanciesFragmentParams>()
    val discrepanciesNavEvent: LiveData<DiscrepanciesFragmentParams> = _discrepanciesNavEvent

    private val _snackbarState = EventLiveData<SnackbarStateBundle>()
    val snackbarState: LiveData<SnackbarStateBundle> = _snackbarState

    private val _operationFailedFragmentEvent = EventLiveData<LoadingFailedFragmentArguments>()
    val operationFailedFragmentEvent: LiveData<LoadingFailedFragmentArguments> =
        _operationFailedFragmentEvent

    /**
     * Shows just the header with the YET_TO_BE_COUNTED empty state, so the screen reads as not yet
     * counted rather than as fully counted.
     */
    private fun computeContentAsErrorEmpty() {
        val fields = mutableListOf(
            DiscrepanciesProductListFragmentField(
                ViewType.HEADER, R.string.nightly_inventory_not_inventoried_title
            )
        )
        skusNotCounted = 0
        _fragmentFields.postValue(fields)
        _emptyContentType.postValue(NotInventoriedEmptyContentType.YET_TO_BE_COUNTED)
        _contentIsEmpty.postValue(true)
    }

    /**
     * A network failure opens the loading-failed screen. An ApiException with
     * INVALID_ITERATION_STATUS switches to the error-empty state and disables the button. Any
     * other exception becomes a snackbar that carries the exception.
     */
    override fun handleOperationError(e: Exception) {
        Log.ec(e)
        if (e is NetworkException) {
            _operationFailedFragmentEvent.postValue(
                LoadingFailedFragmentArguments(
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                    "Cannot load nightly inventory not inventoried products list: ${e.message}"
                )
            )
        } else if ((e as? ApiException)?.apiCodeError ==
            ApiException.ApiCodeError.INVALID_ITERATION_STATUS
        ) {
            isWrongIteration = true
            computeContentAsErrorEmpty()
            _bottomButtonEnabled.postValue(false)
            _snackbarState.postValue(SnackbarState.INVALID_ITERATION_STATUS.pack())
        } else {
            _snackbarState.postValue(SnackbarStateBundle(exception = e))
        }

    }

    private fun loadAndComputeContent() {
        launchSafeWithModalProgress(OperationToken.CONTENT_LOAD) {
            val values = GetNightlyInventoryNonInventoriedProducts.RequestValues(
                iterationId
            )
            val resp = getNotInventoriedProducts.get().execute(values)
            val notInventoriedProducts = resp.getOrThrow()
            val fields = mutableListOf(
                DiscrepanciesProductListFragmentField(
                    ViewType.HEADER, R.string.nightly_inventory_not_inventoried_title
                )
            )
            notInventoriedProducts.products.forEach {
                fields.add(
                    DiscrepanciesProductListFragmentField(
                        ViewType.PRODUCT,
                        NightlyInventoryProductInfo(
                            productDetails = it.productDetails,
                            plannedQuantity = it.plannedQuantity
                        )
                    )
                )
            }
            // The check uses the server total, not the number of rows received. Example:
            // totalItems 100 or 250 appends the notice after the product rows, while totalItems 99
            // does not.
            if (notInventoriedProducts.totalItems >= PRODUCTS_LIST_ITEMS_LIMIT) {
                fields.add(
                    DiscrepanciesProductListFragmentField(
                        ViewType.LIMIT_NOTICE
                    )
                )
            }
            skusNotCounted = notInventoriedProducts.totalItems
            _fragmentFields.postValue(fields)
            // Posted on every successful load. It only matters when contentIsEmpty turns true,
            // which happens when the product list came back empty.
            _emptyContentType.postValue(
                NotInventoriedEmptyContentType.EVERYTHING_IS_COUNTED
            )
            _contentIsEmpty.postValue(notInventoriedProducts.products.isEmpty())
        }
    }

    /**
     * Stores the id without loading anything, so the caller must also call reloadContent.
     */
    fun init(iterationId: String) {
        this.iterationId = iterationId
    }

    fun onBottomButtonClick() {
        // After an invalid-iteration-status error, navigation stays blocked and the same snackbar
        // is shown again.
        if (isWrongIteration) {
            _snackbarState.postValue(SnackbarState.INVALID_ITERATION_STATUS.pack())
            return
        }
        _discrepanciesNavEvent.postValue(
            DiscrepanciesFragmentParams(
                iterationId = iterationId, skusNotCounted = skusNotCounted
            )
        )
    }

    fun reloadContent() = loadAndComputeContent()

    companion object {
        // Total from which the limit notice row is appended.
        private const val PRODUCTS_LIST_ITEMS_LIMIT = 100
    }

    private enum class OperationToken {
        CONTENT_LOAD
    }
}
