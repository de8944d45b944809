/*
 * Builds the rows of a screen that lists inventory discrepancies, and handles taps on product
 * rows. On creation it combines the task stream from the shared InventoryDataState with a settings
 * flag that is read once on the IO dispatcher. It caches the latest task and posts header, section
 * title and product rows to fragmentFields. A task with no discrepancy instead switches the
 * fragment state to TASK. Tapping a product row loads that product's data through the use case,
 * toggles the progress indicator, and then either opens a product card or reports the failure
 * through the data state.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.domain.usecase.GetInventoryProductDataByProductIdUseCase
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryDiscrepancyFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryDiscrepancyFragmentField.ViewType
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class InventoryDiscrepancyViewModel(
    private val dataState: InventoryDataState,
    private val getInventoryProductDataByProductIdUseCase: Provider<GetInventoryProductDataByProductIdUseCase>,
    private val settingsContract: SettingsApiContract
): BaseViewModel() {
    /**
     * Holds the latest task seen by the combine block and stays null until the first combined
     * emission. openProductById and openProductFragment read it. handleFailureResponse uses
     * whether it is null to choose between a full loading-failure screen and an in-place message.
     */
    private var inventoryTask: InventoryTask? = null

    /**
     * Cold flow that reads the setting once per collection, on the IO dispatcher, and emits it a
     * single time. Under combine, this one value is paired with every later task emission, so a
     * change to the setting while the flow is collected is not picked up.
     */
    private val isNotForSaleLabelEnabledFlow = flow {
        val flag = withContext(Dispatchers.IO) {
            settingsContract.settings.isNotForSaleLabelEnabled
        }
        emit(flag)
    }

    /**
     * Rows for the screen's list. They are written with postValue, which is allowed from a
     * background thread.
     */
    val fragmentFields = MutableLiveData<List<InventoryDiscrepancyFragmentField>>()

    init {
        launchSilent(coroutineContext, job) {
            // combine runs its block only after both the task flow and the flag flow have emitted
            // at least once. After that it runs on every new task. The trailing collect() only
            // drives the flow; the block's result is unused.
            dataState.inventoryTask
                .combine(isNotForSaleLabelEnabledFlow) { task, isNotForSaleLabelEnabled ->
                    inventoryTask = task

                    // For example, a task with no discrepancy triggers FragmentState.TASK packed
                    // with true, and fragmentFields keeps whatever value it had before.
                    if (task.hasDiscrepancy()) {
                        fragmentFields.postValue(createFragmentFields(task, isNotForSaleLabelEnabled))
                    } else {
                        dataState.setFragmentState(FragmentState.TASK.pack(true))
                    }
                }
                .collect()
        }
    }

    /**
     * Puts the header first, then an "add" section, then a "remove" section, each made of a title
     * followed by one record row per product. A section whose list is empty is left out entirely,
     * title included. For example, 2 products to add and 0 to remove give 4 rows: header, add
     * title, two records. The flag is passed to the task, which decides which products belong in
     * each list.
     */
    private fun createFragmentFields(
        inventoryTask: InventoryTask,
        isNotForSaleLabelEnabled: Boolean,
    ): List<InventoryDiscrepancyFragmentField> {
        val discrepancyListOfProductsToAdd = inventoryTask.getDiscrepancyListOfProductsToAdd(isNotForSaleLabelEnabled)
        val discrepancyListOfProductsToRemove = inventoryTask.getDiscrepancyListOfProductsToRemove(isNotForSaleLabelEnabled)

        val fields = mutableListOf<InventoryDiscrepancyFragmentField>()

        // Заголовок
        fields.add(
            InventoryDiscrepancyFragmentField(
                viewType = ViewType.INVENTORY_DISCREPANCY_HEADER,
                value = R.string.inventory_discrepancy_header,
            )
        )

        // Товары для добавления
        if (discrepancyListOfProductsToAdd.isNotEmpty()) {
            fields.add(
                InventoryDiscrepancyFragmentField(
                    viewType = ViewType.INVENTORY_DISCREPANCY_PRODUCT_SECTION_TITLE,
                    value = R.string.inventory_discrepancy_to_add_section,
                )
            )

            // Each record's click callback captures that product's id and starts openProductById
            // with it.
            discrepancyListOfProductsToAdd.forEach { product ->
                fields.add(
                    InventoryDiscrepancyFragmentField(
                        viewType = ViewType.INVENTORY_DISCREPANCY_PRODUCT_RECORD,
                        value = product,
                        clickCallback = { openProductById(product.productInfo.productId) }
                    )
                )
            }
        }

        // Товары для удаления
        if (discrepancyListOfProductsToRemove.isNotEmpty()) {
            fields.add(
                InventoryDiscrepancyFragmentField(
                    viewType = ViewType.INVENTORY_DISCREPANCY_PRODUCT_SECTION_TITLE,
                    value = R.string.inventory_discrepancy_to_remove_section,
                )
            )

            discrepancyListOfProductsToRemove.forEach { product ->
                fields.add(
                    InventoryDiscrepancyFragmentField(
                        viewType = ViewType.INVENTORY_DISCREPANCY_PRODUCT_RECORD,
                        value = product,
                        clickCallback = { openProductById(product.productInfo.productId) }
                    )
                )
            }
        }

        return fields
    }

    /**
     * Turns a failure into a state change. NoActiveShiftApiException always leads to
     * ACTIVE_SHIFT_FAILED, whatever else holds. Without a cached task, every other failure falls
     * back to LOADING_FAILED_FRAGMENT. With a task, API errors are routed by code to a fragment,
     * snackbar or dialog state, and non-API errors become a snackbar carrying the exception.
     */
    private fun handleFailureResponse(e: Exception) {
        if (e is NoActiveShiftApiException) {
            dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
            return
        }
        if (inventoryTask == null) {
            dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
        } else {
            if (e is ApiException) {

                // The error code is derived from the exception's message text. Codes not matched
                // below fall through to the else branch, which shows the exception itself.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.SHIFT_NOT_FOUND -> dataState.setFragmentState(FragmentState.ACTIVE_SHIFT_FAILED.pack())
                    ApiException.ApiCodeError.TASK_NOT_FOUND -> dataState.setFragmentState(FragmentState.LOADING_FAILED_FRAGMENT.pack())
                    // У вас уже назначен таск
                    ApiException.ApiCodeError.USER_ALREADY_HAS_TASK -> dataState.setSnackbarState(SnackbarState.USER_ALREADY_HAS_TASK.pack())
                    // Не получилось получить ни одной позиции для инвентаризации
                    ApiException.ApiCodeError.TASK_IS_EMPTY -> dataState.setSnackbarState(SnackbarState.TASK_IS_EMPTY.pack())
                    ApiException.ApiCodeError.PRODUCT_NOT_SCANNED -> dataState.setSnackbarState(SnackbarState.PRODUCT_NOT_SCANNED_ON_STOCKS.pack())
                    // Ожидался количественный товар
                    ApiException.ApiCodeError.EXPECTED_PIECE_PRODUCT -> dataState.setDialogState(DialogState.PRODUCT_NOT_PIECE.pack())
                    ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                    // Все остальные случаи, показываем ошибку пользователю
                    else -> dataState.setSnackbarState(SnackbarStateBundle(exception = e))
                }
            } else {
                dataState.setSnackbarState(SnackbarStateBundle(exception = e))
            }
        }
    }

    /**
     * The checks run in order. With no task cached yet, a generic error snackbar is shown. With a
     * task still in CREATED status, a prompt to start the task is shown. Only otherwise is the
     * product request made.
     */
    private fun openProductById(productId: String) = launchSilent(coroutineContext, job) {
        val task = inventoryTask ?: run {
            dataState.setSnackbarState(SnackbarState.SOMETHING_WENT_WRONG.pack())
            return@launchSilent
        }

        if (task.status == InventoryTaskStatus.CREATED) {
            dataState.setSnackbarState(SnackbarState.NEED_START_TASK.pack())
            return@launchSilent
        }

        val useCaseParams = GetInventoryProductDataByProductIdUseCase.RequestValues(
            task = task,
            productId = productId
        )

        // A fresh use case instance is taken from the provider on every tap. The progress
        // indicator is turned on at Loading and turned off on both Success and Error; any other
        // response kind changes nothing.
        getInventoryProductDataByProductIdUseCase.get().execute(useCaseParams).collect { response ->
            when (response) {
                is Response.Loading -> {
                    dataState.setProgressIsVisible(true)
                }

                is Response.Success -> {
                    dataState.setProgressIsVisible(false)
                    openProductFragment(response.data)
                }

                is Response.Error -> {
                    dataState.setProgressIsVisible(false)
                    // The failed-scan sound type is passed to the scanner state before the error
                    // is mapped to a screen state.
                    dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                    handleFailureResponse(response.exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Picks the card by the data's subtype: Parts opens the parts card and Specific opens the
     * specific-product card. The out-of-stock and confirmed flags are looked up on the cached task
     * by the product's id. If no task is cached, the method returns without opening anything.
     */
    private fun openProductFragment(data: InventoryProductData) {
        val task = inventoryTask ?: return
        val productId = data.productInfo.productId

        val fragmentState = when (data) {
            is InventoryProductData.Parts -> FragmentState.PRODUCT_PARTS_CARD
            is InventoryProductData.Specific -> FragmentState.SPECIFIC_PRODUCT_CARD
        }

        dataState.setFullscreenFragmentState(fragmentState.pack(
            taskId = task.taskId,
            productData = data,
            isOutOfStock = task.productIsOutOfStock(productId),
            isConfirmed = task.productIsConfirmedOutOfStock(productId),
        ))
    }
}
