/*
 * Backs the nightly inventory discrepancies screen: it loads an iteration's discrepancies into
 * list rows, resolves scanned barcodes to a discrepancy to edit, and finishes the iteration after
 * the user confirms. init must run first, because every server call reads iterationId. A content
 * load also sets discrepancies and isFirstIteration, which barcode handling and the editor
 * navigation read later. Results reach the UI only through the LiveData and EventLiveData fields.
 * Failures are turned into snackbar or failure-screen events, and scan outcomes also post a
 * success or failure sound.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.getFormattedBarcode
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryBarcodeResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductInfo
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDiscrepancy
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FinishNightlyInventoryIterationUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.FindNightInventoryProductByBarcodeUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryDiscrepanciesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.GetNightlyInventoryIterationProductDiscrepancyUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.DiscrepanciesProductListFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.FinalizationConfirmationInfo
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.LoadingFailedFragmentArguments
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle

import javax.inject.Provider

class NightlyInventoryDiscrepanciesViewModel(
    private val getDiscrepancies: Provider<GetNightlyInventoryDiscrepanciesUseCase>,
    private val finishIteration: Provider<FinishNightlyInventoryIterationUseCase>,
    private val findProductByBarcode: Provider<FindNightInventoryProductByBarcodeUseCase>,
    private val getIterationProductDiscrepancy: Provider<GetNightlyInventoryIterationProductDiscrepancyUseCase>,
) : NightlyInventoryViewModel() {

    /**
     * Passed to launchSafeWithModalProgress to tag which kind of work each launched block is,
     * whether loading the list, finishing the iteration or handling a scan.
     */
    private enum class OperationToken { CONTENT_LOAD, ITERATION_FINALIZING, BARCODE_SCAN }

    /**
     * lateinit, so reading it before init has set it throws UninitializedPropertyAccessException;
     * this covers loading, scanning, finalizing and opening the editor.
     */
    private lateinit var iterationId: String
    private var skusNotCounted: Int = 0

    /**
     * Cache from the most recent content load. It is empty until the first load completes, so a
     * scan before then always goes to the server lookup.
     */
    private var discrepancies: List<NightlyInventoryProductDiscrepancy> = emptyList()
    /**
     * Defaults to true until a load reports the real value, and is forwarded to every
     * EditDiscrepancy navigation event.
     */
    private var isFirstIteration: Boolean = true

    private val _fragmentFields = MutableLiveData<List<DiscrepanciesProductListFragmentField>>()
    val fragmentFields: LiveData<List<DiscrepanciesProductListFragmentField>> = _fragmentFields

    private val _contentIsEmpty = MutableLiveData<Boolean>()
    val contentIsEmpty: LiveData<Boolean> = _contentIsEmpty

    private val _finalizationConfirmationEvent = EventLiveData<FinalizationConfirmationInfo>()
    val finalizationConfirmationEvent: EventLiveData<FinalizationConfirmationInfo> =
        _finalizationConfirmationEvent

    private val _finalizationDoneEvent = EventLiveData<Unit>()
    val finalizationDoneEvent: LiveData<Unit> = _finalizationDoneEvent

    private val _productEditNavEvent = EventLiveData<EditorMode>()
    val productEditNavEvent: LiveData<EditorMode> = _productEditNavEvent

    private val _scanBypassWarningEvent = EventLiveData<NightlyInventoryProductDiscrepancy>()
    val scanBypassWarningEvent: LiveData<NightlyInventoryProductDiscrepancy> = _scanBypassWarningEvent

    private val _snackbarState = EventLiveData<SnackbarStateBundle>()
    val snackbarState: LiveData<SnackbarStateBundle> = _snackbarState

    private val _scannerState = EventLiveData<SoundManager.SoundType>()
    val scannerState: LiveData<SoundManager.SoundType> = _scannerState

    private val _operationFailedFragmentEvent = EventLiveData<LoadingFailedFragmentArguments>()
    val operationFailedFragmentEvent: LiveData<LoadingFailedFragmentArguments>
            = _operationFailedFragmentEvent

    /**
     * Must be called before reloadContent, handleBarcode or any finalization, since those read the
     * values stored here.
     */
    fun init(iterationId: String, skusNotCounted: Int) {
        this.iterationId = iterationId
        this.skusNotCounted = skusNotCounted
    }

    fun reloadContent() = loadAndComputeContent()

    /**
     * Only asks for confirmation. The iteration is finished solely when the UI invokes the
     * callback bundled with the count of uncounted SKUs.
     */
    fun requestIterationFinalization() {
        _finalizationConfirmationEvent.postValue(
            FinalizationConfirmationInfo(
                skusNotCounted,
                { finishIteration() }
            )
        )
    }

    /**
     * getOrThrow throws on a failed result, so the done event is posted only after the server
     * confirms the finish.
     */
    private fun finishIteration() {
        launchSafeWithModalProgress(OperationToken.ITERATION_FINALIZING) {
            finishIteration.get().execute(
                FinishNightlyInventoryIterationUseCase.RequestValues(iterationId)
            ).getOrThrow()

            _finalizationDoneEvent.postValue(Unit)
        }
    }

    /**
     * The barcode is matched locally first to avoid a network round trip. Only when there is no
     * local match does the product lookup run, and it receives the raw barcode rather than the
     * formatted one.
     */
    fun handleBarcode(barcode: String) {
        launchSafeWithModalProgress(OperationToken.BARCODE_SCAN) {
            // try to find among the loaded discrepancies
            val barcodeFormatted = barcode.getFormattedBarcode()

            // The match is an exact membership test of the formatted barcode in each product's
            // barcode list; the first discrepancy in load order wins.
            val loadedDiscrepancy = discrepancies.firstOrNull { barcodeFormatted in it.productDetails.barcodes }

            if (loadedDiscrepancy != null)
                return@launchSafeWithModalProgress onDiscrepancyFound(loadedDiscrepancy)

            // find product and then request its discrepancy from server
            findProductByBarcode.get().execute(
                FindNightInventoryProductByBarcodeUseCase.RequestValues(barcode)
            ).getOrThrow().let {
                 // A found product still needs its discrepancy fetched from the server, because it
                 // is not among the loaded rows.
                 when (it) {
                     is NightlyInventoryBarcodeResult.ProductResult ->
                         findOutOfTop100ProductDiscrepancy(it.product.productId)

                     is NightlyInventoryBarcodeResult.BarcodeNotFoundResult -> {
                         _scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                         _snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
                     }
                 }
            }
        }
    }

    /**
     * Runs as its own launch with the BARCODE_SCAN token even when started from inside
     * handleBarcode. Unlike the other calls, it inspects the Response directly instead of using
     * getOrThrow, so API errors get scan-specific snackbars. Response states other than Success
     * and Error are ignored.
     */
    internal fun findOutOfTop100ProductDiscrepancy(productId: String) =
        launchSafeWithModalProgress(OperationToken.BARCODE_SCAN) {
            val response = getIterationProductDiscrepancy.get().execute(
                GetNightlyInventoryIterationProductDiscrepancyUseCase.RequestValues(iterationId, productId)
            )
            when (response) {
                is Response.Success -> onDiscrepancyFound(response.data)
                is Response.Error -> handleResponseError(response.exception)
                else -> {}
            }
        }

    /**
     * Shared by the local-match and server-lookup paths; both play the success sound and then open
     * the editor.
     */
    internal fun onDiscrepancyFound(discrepancy: NightlyInventoryProductDiscrepancy) {
        _scannerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
        _productEditNavEvent.postValue(EditorMode.EditDiscrepancy(isFirstIteration, iterationId, discrepancy))
    }

    /**
     * Same navigation as onDiscrepancyFound but without the scan sound, for opening the editor
     * without a matching scan.
     */
    fun forceOpenDiscrepancyEditor(discrepancy: NightlyInventoryProductDiscrepancy) =
        _productEditNavEvent.postValue(EditorMode.EditDiscrepancy(isFirstIteration, iterationId, discrepancy))



    /**
     * The cache and isFirstIteration are replaced before the rows are built, so later scans match
     * against this exact list.
     */
    private fun loadAndComputeContent() = launchSafeWithModalProgress(OperationToken.CONTENT_LOAD) {
        getDiscrepancies.get().execute(
            GetNightlyInventoryDiscrepanciesUseCase.RequestValues(iterationId)
        ).getOrThrow().let { discrepanciesBundle ->
            isFirstIteration = discrepanciesBundle.isFirstIteration
            discrepancies = discrepanciesBundle.discrepancies

            // Row order is a header, then one product row per discrepancy in server order, then an
            // optional limit notice.
            val fields = mutableListOf<DiscrepanciesProductListFragmentField>().apply {
                add(DiscrepanciesProductListFragmentField(
                    DiscrepanciesProductListFragmentField.ViewType.HEADER,
                    R.string.nightly_inventory_discrepancies_title
                ))

                // Each row's callback posts that row's own discrepancy as a scan-bypass warning,
                // rather than opening the editor directly.
                discrepancies.forEach { discrepancy ->
                    val fieldData = NightlyInventoryProductInfo(
                        discrepancy.productDetails,
                        discrepancy.discrepancyQty,
                        discrepancy.plannedQty,
                        discrepancy.prevIterationsResults + discrepancy.countedQty
                    )

                    add(DiscrepanciesProductListFragmentField(
                        DiscrepanciesProductListFragmentField.ViewType.PRODUCT,
                        fieldData,
                        { _scanBypassWarningEvent.postValue(discrepancy) })
                    )
                }

                // Uses >=, so exactly 100 discrepancies shows the notice while 99 does not; the
                // notice signals that the server list may be truncated.
                if (discrepancies.size >= PRODUCTS_LIST_ITEMS_LIMIT)
                    add(DiscrepanciesProductListFragmentField(
                        DiscrepanciesProductListFragmentField.ViewType.LIMIT_NOTICE
                    ))
            }

            // The header is always present, so an empty result still yields one row;
            // contentIsEmpty is what tells the UI there are no discrepancies.
            _fragmentFields.postValue(fields)
            _contentIsEmpty.postValue(discrepancies.isEmpty())
        }
    }

    /**
     * Every error is logged. Network failures become arguments for the loading-failed screen, and
     * all other exceptions are wrapped in a snackbar bundle that carries the exception itself.
     */
    override fun handleOperationError(e: Exception) {
        Log.ec(e)

        if (e is NetworkException) {
            _operationFailedFragmentEvent.postValue(LoadingFailedFragmentArguments(
                LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                "Cannot load nightly inventory discrepancies list: ${e.message}"
            ))
        }
        else
            _snackbarState.postValue(SnackbarStateBundle(exception = e))
    }

    /**
     * The failure sound plays for every error. The ApiException message is mapped to a known code,
     * and any code without its own snackbar falls back to BARCODE_NOT_FOUND, as do errors that are
     * not ApiException.
     */
    private fun handleResponseError(e: Exception) {
        _scannerState.postValue(SoundManager.SoundType.FAILED_SCAN)

        if (e is ApiException) {
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.PRODUCT_NOT_FOUND_IN_ITERATION ->
                    _snackbarState.postValue(SnackbarStateBundle(SnackbarState.PRODUCT_NOT_FOUND_IN_ITERATION))

                ApiException.ApiCodeError.PRODUCT_CATEGORY_IS_ABSENT ->
                    _snackbarState.postValue(SnackbarStateBundle(SnackbarState.PRODUCT_CATEGORY_IS_ABSENT_REVIZOR))

                ApiException.ApiCodeError.NO_DISCREPANCY_FOUND ->
                    _snackbarState.postValue(SnackbarStateBundle(SnackbarState.NO_DISCREPANCY_FOUND))

                ApiException.ApiCodeError.CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION ->
                    _snackbarState.postValue(SnackbarStateBundle(SnackbarState.DISCREPANCY_CATEGORY_FORBIDDEN_FOR_NIGHTLY_REVISION))

                else -> _snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
            }
        }
        else _snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
    }

    companion object {
        /**
         * Row count at or above which the list shows the limit notice.
         */
        const val PRODUCTS_LIST_ITEMS_LIMIT = 100
    }
}
