/*
 * Mirrors the shipment task from a shared data state into LiveData and rebuilds a list of screen
 * fields from it: a header, then either product rows or a barcode hint, then a product search
 * button. Product lookups by barcode or by id each get a fresh use case from its Provider and
 * collect its response flow. They report progress through the data state and, on success, open a
 * product card for the current task. Every failure goes through handleFailureResponse, which maps
 * the exception to a fragment state, a fullscreen state or a snackbar. Both lookups need task to
 * hold a value; until the init collector delivers one, they only show an error snackbar.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState
import ru.calvotor.darkstore.featureshipment.domain.exception.ShipmentProductOutOfStockException
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentProductByBarcodeUseCase
import ru.calvotor.darkstore.featureshipment.domain.usecase.GetShipmentProductByIdUseCase
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentTaskFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Sends all progress, navigation and snackbar output through dataState setters rather than its own
 * LiveData; task and adapterFields are the only observable values it exposes.
 */
internal class ShipmentTaskViewModel(
    private val dataState: ShipmentDataState,
    private val getShipmentProductByIdUseCase: Provider<GetShipmentProductByIdUseCase>,
    private val getShipmentProductByBarcodeUseCase: Provider<GetShipmentProductByBarcodeUseCase>
) : BaseViewModel() {

    /**
     * Null until the first emission from dataState.shipmentTask; both lookup methods check this
     * before doing any work.
     */
    val task = MutableLiveData<ShipmentTask>()
    /**
     * Rebuilt only when task changes, so changing isNotForSaleLabelEnabled does not update rows
     * until the next task emission.
     */
    val adapterFields = task.map { createFragmentFields(it) }
    /**
     * Read when rows are built and again when a product card is opened, so those two can disagree
     * if the flag changes in between.
     */
    internal var isNotForSaleLabelEnabled = false

    init {
        // Runs for the lifetime of job; each emission replaces task, which in turn rebuilds
        // adapterFields.
        launchSilent(coroutineContext, job) { dataState.shipmentTask.collect { task.value = it } }
    }

    private fun createFragmentFields(task: ShipmentTask): List<ShipmentTaskFragmentField> {
        val fields = mutableListOf<ShipmentTaskFragmentField>()

        fields.add(
            ShipmentTaskFragmentField(
                ShipmentTaskFragmentField.ShipmentTaskViewType.SHIPMENT_TASK_HEADER,
                R.string.shipment_task_header
            )
        )

        // Highest sortIndex first: products with indexes 1, 3 and 2 appear as 3, 2, 1. An empty
        // product list shows the barcode hint instead of any rows.
        if (task.products.isNotEmpty())
            fields.addAll(
                task.products.sortedByDescending { it.sortIndex }
                    .map { productData ->
                        ShipmentTaskFragmentField(
                            ShipmentTaskFragmentField.ShipmentTaskViewType.SHIPMENT_TASK_PRODUCT_ITEM,
                            // product paired with whether its not-for-sale label is shown
                            productData to (isNotForSaleLabelEnabled
                                    && productData.isForSale == false)
                        ) { openProductById(productData.productInfo.productId) }
                    }
            )
        else fields.add(
            ShipmentTaskFragmentField(
                ShipmentTaskFragmentField.ShipmentTaskViewType.SHIPMENT_TASK_BARCODE_HINT,
                Any()
            )
        )

        // Always the last field; its click sets the product search fullscreen state directly,
        // without a request.
        fields.add(
            ShipmentTaskFragmentField(
                ShipmentTaskFragmentField.ShipmentTaskViewType.SHIPMENT_TASK_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { dataState.setFullscreenFragmentState(FragmentState.PRODUCT_SEARCH.pack()) },
                        R.string.product_search_button_text
                    )
                )
            )
        )

        return fields
    }


    /**
     * Checks run top to bottom, so the first matching case wins.
     */
    private fun handleFailureResponse(e: Exception) {
        // Returns here, so the when below does not also set a fullscreen state or a snackbar
        // for the same exception.
        if (e is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }

        if (e is IllegalArgumentException) {
            dataState.setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
            return
        }

        when {
            // A missing task turns every remaining exception, ApiException included, into the
            // fullscreen loading failure, since there is nothing to fall back to on screen.
            task.value == null ->
                dataState.setFullscreenFragmentState(FragmentState.NETWORK_LOADING_FAILED.pack())

            // The error code is derived from the exception message; codes not listed here fall to
            // the generic snackbar carrying the exception.
            e is ApiException -> when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                    dataState.setFullscreenFragmentState(FragmentState.NETWORK_LOADING_FAILED.pack())
                }
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                    dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
                }
                ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> {
                    dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                }
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> {
                    dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                }
                ApiException.ApiCodeError.TECHNICAL_ERROR -> {
                    dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
                }
                else -> dataState.setSnackbarState(SnackbarStateBundle(exception = e))
            }

            // Reached only when a task is loaded and the exception is not an ApiException.
            e is ShipmentProductOutOfStockException -> {
                dataState.setSnackbarState(SnackbarState.PRODUCT_OUT_OF_STOCKS.pack())
            }

            else -> dataState.setSnackbarState(SnackbarStateBundle(exception = e))
        }
    }

    /**
     * Does nothing when either task or its taskId is null, so a successful lookup then shows no
     * card and no error.
     */
    private fun openProductFragment(data: ShipmentProductData) {
        task.value?.taskId?.let { taskId ->
            dataState.setFullscreenFragmentState(FragmentState.PRODUCT_CARD.pack(
                Bundle().apply {
                    putString("shipment_task_id", taskId)
                    putParcelable("shipment_product_data", data)
                    putBoolean(
                        "shipment_is_for_sale_enabled",
                        isNotForSaleLabelEnabled
                    )
                }
            ))
        }
    }


    /**
     * Loading shows progress. Success and Error both hide it before acting, so the indicator does
     * not stay on after the flow answers. Other response types are ignored.
     */
    fun openProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        task.value?.let { task ->
            getShipmentProductByBarcodeUseCase.get()
                .execute(GetShipmentProductByBarcodeUseCase.RequestValues(task, barcode))
                .collect { response ->
                    when (response) {
                        is Response.Loading -> {
                            dataState.setProgressState(true)
                        }
                        is Response.Success -> {
                            dataState.setProgressState(false)
                            // Partner products are found but not handled here, so they get a
                            // snackbar instead of a card.
                            if (response.data.productInfo.isPartner)
                                dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                            else openProductFragment(response.data)
                        }
                        is Response.Error -> {
                            dataState.setProgressState(false)
                            // The failed-scan sound is set before the error is mapped, so it plays
                            // for every barcode error, including an unknown barcode.
                            dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                            handleFailureResponse(response.exception)
                        }
                        else -> Unit
                    }
                }
        } ?: run {
            // Reached only when task is null, because collect returns Unit and the let block
            // therefore never yields null.
            dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            return@launchSilent
        }
    }

    /**
     * Unlike the barcode path, this path has no partner check and sets no failed-scan sound on
     * errors.
     */
    fun openProductById(productId: String) = launchSilent(coroutineContext, job) {
        task.value?.let { task ->
            getShipmentProductByIdUseCase.get().execute(
                GetShipmentProductByIdUseCase.RequestValues(task, productId)
            ).collect { response ->
                when (response) {
                    is Response.Loading -> {
                        dataState.setProgressState(true)
                    }
                    is Response.Success -> {
                        dataState.setProgressState(false)
                        openProductFragment(response.data)
                    }
                    is Response.Error -> {
                        dataState.setProgressState(false)
                        handleFailureResponse(response.exception)
                    }
                    else -> Unit
                }
            }
        } ?: run {
            // Only a snackbar here, with no scanner sound, since this path is not started by a
            // scan.
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            return@launchSilent
        }
    }
}
