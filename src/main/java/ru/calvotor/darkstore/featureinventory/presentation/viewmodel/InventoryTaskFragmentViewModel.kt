/*
 * Drives the inventory task screen: it mirrors the task held in InventoryDataState, builds adapter
 * rows from that task and the not-for-sale label setting, and looks up products by barcode or id.
 * Every outcome goes back into dataState as a fragment, snackbar, dialog, progress or
 * scanner-sound state, never returned to the caller. initWithType must run first, because it
 * stores the tab type that picks the row builder and starts filling task. Both lookups send errors
 * through handleFailureResponse, which turns an exception into one screen reaction.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWithSafe
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductDataResponse
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskProductListItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByBarcodeUseCase
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByProductIdUseCase
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryTaskFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryTaskFragmentField.InventoryTaskViewType
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featureinventory.presentation.model.TabType

import javax.inject.Provider

/**
 * Use cases arrive as Providers and are resolved with get() inside each lookup, not at
 * construction.
 */
internal class InventoryTaskFragmentViewModel(
    private val dataState: InventoryDataState,
    private val getInventoryProductDataByBarcodeUseCase: Provider<GetInventoryProductDataByBarcodeUseCase>,
    private val getInventoryProductDataByProductIdUseCase: Provider<GetInventoryProductDataByProductIdUseCase>,
    private val settingsContract: SettingsApiContract,
) : BaseViewModel() {
    /**
     * String resource for the empty-list message of a tab. Each rebuild of adapterFields resets it
     * to null, so it stays set only while the current build finds nothing to show.
     */
    val emptyListHintRes = MutableLiveData<Int?>(null)
    /**
     * Written only by initWithType. A null value selects the combined single-screen layout. It is
     * read inside the adapterFields lambda but is not observable itself, so changing it does not
     * rebuild the rows until task or the setting emits again.
     */
    private var tabType: TabType? = null
    /**
     * Reads the setting once on the IO dispatcher after the live data gets an observer. Later
     * changes to settings are not re-emitted here.
     */
    private val isNotForSaleLabelEnabledLive = liveData<Boolean?>(Dispatchers.IO) {
        emit(settingsContract.settings.isNotForSaleLabelEnabled)
    }
    /**
     * Holds the last task collected from dataState. The search button, both lookups,
     * openProductFragment and handleFailureResponse read it at call time.
     */
    val task = MutableLiveData<InventoryTask?>()
    /**
     * Rows come from task combined with the label setting. The lambda also writes
     * emptyListHintRes.value, which LiveData only allows on the main thread.
     */
    val adapterFields = task.combineWithSafe(isNotForSaleLabelEnabledLive) { task, isNotForSaleLabelEnabled ->
        emptyListHintRes.value = null
        // Without a tab type the whole task is shown on one screen
        tabType?.let {
            // The tab type picks the builder: a waiting tab lists products still to process, and a
            // completed tab lists processed ones with a closing hint.
            when (it) {
                TabType.WAITING_PRODUCTS -> createFragmentFieldsForWaitingProductsTab(task, isNotForSaleLabelEnabled)
                TabType.COMPLETED_PRODUCTS -> createFragmentFieldsForCompletedProductsTab(task, isNotForSaleLabelEnabled)
            }
        } ?: createFragmentFields(task, isNotForSaleLabelEnabled)
    }

    /**
     * Combined layout: a header, then either a section title with product rows or a barcode hint
     * when the task has no products, and the search button last. A null task gives an empty list
     * and sets no hint.
     */
    private fun createFragmentFields(
        inventoryTask: InventoryTask?,
        isNotForSaleLabelEnabled: Boolean,
    ): List<InventoryTaskFragmentField> {
        if (inventoryTask == null) return emptyList()
        return mutableListOf<InventoryTaskFragmentField>().apply {
            add(
                InventoryTaskFragmentField(
                    InventoryTaskViewType.INVENTORY_TASK_HEADER,
                    R.string.inventory_task_waiting_products_header
                )
            )
            if (inventoryTask.products.isNotEmpty()) {
                add(
                    InventoryTaskFragmentField(
                        InventoryTaskViewType.INVENTORY_TASK_PRODUCT_SECTION_TITLE,
                        R.string.inventory_task_product_section_header
                    )
                )
                // Highest sortIndex comes first, so indices 1, 3, 2 display as 3, 2, 1. The
                // not-for-sale flag is true only when the product is not for sale and the setting
                // is on. Tapping a row runs the id lookup.
                addAll(inventoryTask.products.sortedByDescending { it.sortIndex }.map { product ->
                    InventoryTaskFragmentField(
                        InventoryTaskViewType.INVENTORY_TASK_PRODUCT_ITEM,
                        InventoryTaskProductListItem(
                            product.productInfo.productId,
                            product.productInfo.name,
                            product.productInfo.photo,
                            product.totalProductCount,
                            !product.isForSale && isNotForSaleLabelEnabled
                        )
                    ) { openProductById(product.productInfo.productId) }
                })
            } else {
                // The barcode hint row carries no data, so a bare object fills its payload.
                add(
                    InventoryTaskFragmentField(InventoryTaskViewType.INVENTORY_TASK_BARCODE_HINT, Any())
                )
            }
            add(createSearchButton())
        }
    }

    /**
     * Completed tab: a header, processed rows from getPlannedProcessedDiscrepancy, and a trailing
     * hint, with no search button.
     */
    private fun createFragmentFieldsForCompletedProductsTab(
        inventoryTask: InventoryTask?,
        isNotForSaleLabelEnabled: Boolean,
    ): List<InventoryTaskFragmentField> {
        if (inventoryTask == null) return listOf()
        val fields = mutableListOf<InventoryTaskFragmentField>()
        // Nothing processed yet: only the empty-list hint is shown
        if (inventoryTask.products.isEmpty() && inventoryTask.outOfStockProducts.none { it.isConfirmed }) {
            emptyListHintRes.value = R.string.inventory_task_completed_product_empty_list
            return listOf()
        }
        fields.add(
            InventoryTaskFragmentField(
                InventoryTaskViewType.INVENTORY_TASK_HEADER,
                R.string.inventory_task_completed_products_header
            )
        )
        fields.addAll(
            inventoryTask.getPlannedProcessedDiscrepancy(isNotForSaleLabelEnabled).map { product ->
                InventoryTaskFragmentField(
                    InventoryTaskViewType.INVENTORY_TASK_COMPLETED_PRODUCT_ITEM,
                    product
                ) { openProductById(product.productId) }
            }
        )
        fields.add(
            InventoryTaskFragmentField(
                InventoryTaskViewType.INVENTORY_TASK_HINT,
                R.string.inventory_task_completed_products_hint
            )
        )
        return fields
    }

    /**
     * Waiting tab: rows come from getPlannedWaitingDiscrepancy. An empty result shows only the
     * waiting empty-list hint; otherwise the tab shows a header, the rows and the search button.
     */
    private fun createFragmentFieldsForWaitingProductsTab(
        inventoryTask: InventoryTask?,
        isNotForSaleLabelEnabled: Boolean,
    ): List<InventoryTaskFragmentField> {
        if (inventoryTask == null) return listOf()
        val waitingProducts = inventoryTask.getPlannedWaitingDiscrepancy(isNotForSaleLabelEnabled)
        if (waitingProducts.isEmpty()) {
            emptyListHintRes.value = R.string.inventory_task_waiting_product_empty_list
            return listOf()
        }
        val fields = mutableListOf<InventoryTaskFragmentField>()
        fields.add(
            InventoryTaskFragmentField(
                InventoryTaskViewType.INVENTORY_TASK_HEADER,
                R.string.inventory_task_waiting_products_header
            )
        )
        fields.addAll(
            waitingProducts.map { product ->
                InventoryTaskFragmentField(
                    InventoryTaskViewType.INVENTORY_TASK_WAITING_PRODUCT_ITEM,
                    product
                ) { openProductById(product.productId) }
            }
        )
        fields.add(createSearchButton())
        return fields
    }

    /**
     * The click handler checks the task status when clicked, not when the row was built. A CREATED
     * task only shows the start-task snackbar. Any other status, including a null task, opens the
     * full-screen product search.
     */
    private fun createSearchButton(): InventoryTaskFragmentField {
        return InventoryTaskFragmentField(
            InventoryTaskViewType.INVENTORY_TASK_BUTTON,
            listOf(
                HiveInteractButtonView.InteractBtn(
                    {
                        if (task.value?.status == InventoryTaskStatus.CREATED)
                            dataState.setSnackbarState(SnackbarState.NEED_START_TASK.pack())
                        else
                            dataState.setFullscreenFragmentState(FragmentState.PRODUCT_SEARCH.pack())
                    },
                    R.string.product_search_button_text
                )
            )
        )
    }

    /**
     * The checks run in order, and the first match wins. A missing active shift always leads to
     * the shift-failed screen, even if no task is loaded. With no task loaded, any other error
     * shows the loading-failed screen. Only after that are API codes mapped.
     */
    private fun handleFailureResponse(e: Exception) {
        if (e is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }
        if (task.value == null) {
            dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
            return
        }
        if (e is ApiException) {
            // The error code is derived from the exception message. Codes not listed here, and
            // non-API exceptions, become a generic snackbar that carries the exception.
            when (ApiException.createApiCodeError(e.message)) {
                ApiException.ApiCodeError.SHIFT_NOT_FOUND -> dataState.setFragmentState(
                    FragmentState.ACTIVE_SHIFT_FAILED.pack()
                )
                ApiException.ApiCodeError.TASK_NOT_FOUND -> dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
                ApiException.ApiCodeError.USER_ALREADY_HAS_TASK ->
                    dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                ApiException.ApiCodeError.TASK_IS_EMPTY ->
                    dataState.setSnackbarState(SnackbarState.TASK_IS_EMPTY.pack())
                ApiException.ApiCodeError.PRODUCT_NOT_SCANNED ->
                    dataState.setSnackbarState(SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack())
                ApiException.ApiCodeError.PRODUCT_BLOCKED_MANUALLY ->
                    dataState.setSnackbarState(SnackbarState.PRODUCT_BLOCKED_MANUALLY.pack())
                // This is the only error that opens a dialog instead of a snackbar or a fragment
                // change.
                ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT ->
                    dataState.setDialogState(DialogState.PRODUCT_NOT_PIECE.pack())
                ApiException.ApiCodeError.UNSUPPORTED_PRODUCT ->
                    dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                else ->
                    dataState.setSnackbarState(
                        SnackbarStateBundle(exception = e)
                    )
            }
        } else
            dataState.setSnackbarState(
                SnackbarStateBundle(exception = e)
            )
    }

    /**
     * The card type follows the data subtype: Parts data opens the parts card and Specific data
     * opens the specific card. It packs the task id, the data, both out-of-stock flags for the
     * product and the current tab type. If no task is loaded, nothing happens.
     */
    private fun openProductFragment(data: InventoryProductData) {
        task.value?.let { task ->
            val productId = data.productInfo.productId
            val fragmentState = when (data) {
                is InventoryProductData.Parts -> FragmentState.PRODUCT_PARTS_CARD
                is InventoryProductData.Specific -> FragmentState.SPECIFIC_PRODUCT_CARD
            }
            dataState.setFullscreenFragmentState(
                fragmentState.pack(
                    task.taskId,
                    data,
                    task.productIsOutOfStock(productId),
                    task.productIsConfirmedOutOfStock(productId),
                    tabType
                )
            )
        }
    }

    /**
     * tabType is assigned before collection starts, so the first rows built from a collected task
     * already use it. The collection keeps running under job and copies every emitted task into
     * task.
     */
    internal fun initWithType(type: TabType?) {
        this.tabType = type
        launchSilent(coroutineContext, job) {
            dataState.inventoryTask.collect { data ->
                task.value = data
            }
        }
    }

    /**
     * The barcode lookup needs a loaded task. A CREATED task plays the failed-scan sound and shows
     * the start-task snackbar without calling the use case. Otherwise each streamed response
     * drives the UI: Loading shows progress, Success hides it and opens or rejects the product,
     * and Error hides it, plays the failure sound and maps the exception.
     */
    fun openProductByBarcode(barcode: String) = launchSilent(coroutineContext, job) {
        task.value?.let { task ->
            if (task.status == InventoryTaskStatus.CREATED) {
                dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                dataState.setSnackbarState(SnackbarState.NEED_START_TASK.pack())
                return@launchSilent
            }
            getInventoryProductDataByBarcodeUseCase.get().execute(
                GetInventoryProductDataByBarcodeUseCase.RequestValues(task, barcode)
            ).collect { response ->
                when (response) {
                    is Response.Success -> {
                        dataState.setProgressIsVisible(false)
                        when (val data = response.data) {
                            is InventoryProductDataResponse.Success -> {
                                // Partner products found by barcode are refused with the
                                // unsupported-product snackbar instead of opening a card.
                                if (data.data.productInfo.isPartner) {
                                    dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                                } else {
                                    openProductFragment(data.data)
                                }
                            }
                            is InventoryProductDataResponse.Empty -> {
                                // The barcode matched no product, which is handled like a failed
                                // scan with an unknown-barcode snackbar.
                                dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                                dataState.setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
                            }
                        }
                    }
                    is Response.Error -> {
                        dataState.setProgressIsVisible(false)
                        dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                        handleFailureResponse(response.exception)
                    }
                    is Response.Loading -> {
                        dataState.setProgressIsVisible(true)
                    }
                    else -> {}
                }
            }
        } ?: run {
            // With no task loaded, the scan still fails audibly and shows a generic error
            // snackbar.
            dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
        }
    }

    /**
     * Follows the same flow as the barcode lookup, with three differences. The CREATED and no-task
     * branches play no failure sound. Success data opens a card directly, with no partner check.
     * Only the Error branch plays the failed-scan sound.
     */
    fun openProductById(productId: String) = launchSilent(coroutineContext, job) {
        task.value?.let { task ->
            if (task.status == InventoryTaskStatus.CREATED) {
                dataState.setSnackbarState(SnackbarState.NEED_START_TASK.pack())
                return@launchSilent
            }
            getInventoryProductDataByProductIdUseCase.get().execute(
                GetInventoryProductDataByProductIdUseCase.RequestValues(task, productId)
            ).collect { response ->
                when (response) {
                    is Response.Success -> {
                        dataState.setProgressIsVisible(false)
                        openProductFragment(response.data)
                    }
                    is Response.Error -> {
                        dataState.setProgressIsVisible(false)
                        dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                        handleFailureResponse(response.exception)
                    }
                    is Response.Loading -> dataState.setProgressIsVisible(true)
                    else -> {}
                }
            }
        } ?: run {
            // There is no task to look the product up in, so only a generic error snackbar is
            // shown.
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
        }
    }
}
