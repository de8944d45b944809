package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingBags
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.HubPickingFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostHubPickingBagsUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostPickingConsolidationUseCase

/**
 * Use cases are obtained through providers, so get() is called on each request rather than once at
 * construction.
 */
class HubPickingViewModel(
    private val postHubPickingBagsUseCase: Provider<PostHubPickingBagsUseCase>,
    private val postConsolidationUseCaseProvider: Provider<PostPickingConsolidationUseCase>
) : BaseViewModel() {

    val currentOrder = MutableLiveData<OrderDetails?>()
    val currentPackage = MutableLiveData<PickingConsolidation?>()

    val currentBags = MutableLiveData<HubPickingBags>()

    val progressVisibility = MutableLiveData<Boolean>()

    var lastInputLabel: String? = null
        private set

    private var lastWeightingIdentifiers: OrderTaskWeightingIdentifiers? = null

    /**
     * Set to true on every weighting failure that also clears lastWeightingIdentifiers.
     */
    private var wasWeightingMarkedInterrupted: Boolean = false

    internal fun handleWeightingPickedError(exception: Exception) {
        progressVisibility.postValue(false)
        when {
            // The first matching code wins, so each code is tested in this order and later
            // branches never see an exception that matched an earlier one.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_REQUIRES_IDENTIFICATION) -> {
                // This code keeps the weighting identifiers and the interrupted flag as they are,
                // so the stored weight can be shown in the snackbar and reused on the next
                // attempt.
                showWeightingItemSnackbar(
                    SnackbarState.SnackbarEvent.BARCODE_PICKING_CORRECT_CALIBER,
                    lastWeightingIdentifiers?.weight.toString()
                )
            }
            // Of the error branches, only an incorrect caliber reloads the data through
            // updateData().
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.INCORRECT_CALIBER) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_INCORRECT_CALIBER)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                updateData()
            }
            // Each rejected-code branch below plays the failed-scan sound, clears the stored
            // identifiers and marks the weighting as interrupted, so the next scan starts a fresh
            // weighting.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.IDENTIFICATION_MARK_PLU_MISMATCH) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_EXPIRATION_DATE_PASSED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_EXPIRATION_DATE_PASSED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            // This code, like the two "another order" codes below, leaves the stored identifiers
            // and the interrupted flag untouched and plays no sound here.
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_OWNED) -> {
                showProductCISNotOwned()
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_INVALID) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_INVALID)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_FOUND) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_FOUND)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.CODE_IN_ANOTHER_STORE) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.CODE_IN_ANOTHER_STORE)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_REALIZABLE) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_REALIZABLE)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_IS_SOLD) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_SOLD)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_UTILISED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_UTILISED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_NOT_VERIFIED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_NOT_VERIFIED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.PRODUCT_CIS_IS_BLOCKED) -> {
                postScannerState(SoundManager.SoundType.FAILED_SCAN)
                showWeightingItemSnackbar(SnackbarState.SnackbarEvent.PRODUCT_CIS_IS_BLOCKED)
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.CODE_LOCKED_BY_ANOTHER_ORDER) -> {
                showCodeLockedByAnotherOrder()
            }
            ApiException.isValidCode(exception.message, ApiException.ApiCodeError.CODE_USED_BY_ANOTHER_ORDER) -> {
                showCodeUsedByAnotherOrder()
            }
            else -> {
                // Any unrecognised error also drops the identifiers and marks the weighting
                // interrupted before the generic item error handling runs.
                lastWeightingIdentifiers = null
                wasWeightingMarkedInterrupted = true
                handleItemPickedError(exception, "")
            }
        }
    }

    /**
     * How a scanned label is handled depends on the screen in taskState; other screens report an
     * unknown barcode position.
     */
    private fun onLabelBarcodeReceived(label: String) {
        val fragmentName = taskState.fragmentName

        when (fragmentName) {

            HubPickingFragmentState.FragmentName.HUB_PICKING_BOXING -> {
                Log.d("Adding new Label from barcode: $label")
                val consolidation = currentPackage.value
                // With no consolidation loaded, the scan is dropped with no sound and no snackbar.
                if (consolidation != null) {
                    if (consolidation.containLabel(label)) {
                        errorScanEvent(SnackbarState.SnackbarEvent.PICKING_BOXING_DOUBLE)
                    } else {
                        addCurrentPackageBoxItem(label)
                        postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                    }
                }
            }
            HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS -> {
                // Existing bags come from the task state's order, not from currentBags; a missing
                // order or bag list counts as no bags.
                val bags = taskState.currentOrder?.bags?.map { it.number } ?: emptyList()

                if (bags.contains(label)) {
                    errorScanEvent(SnackbarState.SnackbarEvent.PICKING_KNAPSACKING_DOUBLE)
                } else {
                    // A label already present is rejected above, so converting to a set loses
                    // nothing here. For example, bags [A, B] plus scan C gives {A, B, C}.
                    currentBags.postValue(HubPickingBags((bags + listOf(label)).toMutableSet()))
                    updateCurrentPackageBags(bags + listOf(label), true)
                    postScannerState(SoundManager.SoundType.SUCCESS_SCAN)
                }
            }
            else -> {
                errorScanEvent(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN)
            }
        }
    }

    private fun openHubPickingSkipMarkReasonList(itemId: String, orderId: String) {
        val bundle = Bundle()
        // These bundle keys must match the ones the skip-reasons screen reads.
        bundle.putString("extras_order_id", orderId)
        bundle.putString("extras_item_id", itemId)
        postFragmentState(
            HubPickingFragmentState.FragmentName.HUB_PICKING_SKIP_MARKING_REASONS,
            bundle,
            true
        )
    }

    private fun postPickingBagsIfChanged() = launchSilent(coroutineContext, job) {
        // Without a task, an order or a bag set, nothing is sent and the progress indicator is
        // never shown.
        val task = orderTask.value ?: return@launchSilent

        val hubPickingOrder = currentOrder.value ?: return@launchSilent

        val hubPickingBags = currentBags.value ?: return@launchSilent

        // The last scanned label may not be in the bag set yet
        lastInputLabel?.let {
            // This adds to the same HubPickingBags object held by currentBags, so the request
            // includes the label.
            hubPickingBags.addIfNotFind(it)
        }

        progressVisibility.postValue(true)
        val result = postHubPickingBagsUseCase.get().execute(
            PostHubPickingBagsUseCase.RequestValues(task.type, hubPickingOrder, hubPickingBags.bags.toList())
        )
        if (result is Response.Success) {
            handleOrderTaskSuccess(result.data)
        } else if (result is Response.Error) {
            handleOrderTaskError(result.exception)
        }
    }

    /**
     * When postFragmentState is true, navigation to the bags screen happens only after a
     * successful response; on error the user stays on the boxing screen.
     */
    private fun postPickingBoxesInfo(postFragmentState: Boolean) = launchSilent(coroutineContext, job) {

        val task = orderTask.value ?: return@launchSilent

        val hubPickingOrder = currentOrder.value ?: return@launchSilent

        val consolidation = currentPackage.value ?: return@launchSilent

        progressVisibility.postValue(true)
        val result = postConsolidationUseCaseProvider.get().execute(
            PostPickingConsolidationUseCase.RequestValues(task.type, task.taskId, hubPickingOrder.orderId, hubPickingOrder, consolidation)
        )
        if (result is Response.Success) {
            handleOrderTaskSuccess(result.data)

            if (postFragmentState) {
                // The Boolean parameter cannot be invoked, so this call resolves to the member
                // function of the same name.
                postFragmentState(HubPickingFragmentState.FragmentName.HUB_PICKING_BAGS)
                updateApplyButtonState()
            }
        } else if (result is Response.Error) {
            handleOrderTaskError(result.exception)
        }
    }
}
