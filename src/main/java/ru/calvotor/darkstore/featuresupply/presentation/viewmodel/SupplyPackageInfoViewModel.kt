/*
 * Drives a supply package task info screen. initWithTaskId stores the task id and collects a task
 * flow, turning loading, data and error states into LiveData posts. Each posted task feeds two
 * mapped LiveData: the row list for an adapter and the header text. The button rows built in
 * createFragmentFields carry callbacks that post events back through this view model.
 * removeUserFromTask reuses the last posted task, and both it and the flow route failures through
 * handleFailureResponse. initWithTaskId must run first, because the lateinit id is read by the
 * support button and by error handling.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ru.calvotor.darkstore.common.data.account.Account.ProfileRole.DARKSTORE_ADMIN
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.SHIFT_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_NOT_FOUND
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetSupplyTaskFlowUseCase
import ru.calvotor.darkstore.featuresupply.domain.usecase.RemoveUserFromTaskUseCase
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.InfoViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageInfoFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.model.SnackbarStateBundle

import javax.inject.Provider

/**
 * Both use cases are wrapped in Provider, and get() is called on each request instead of holding
 * one instance for the view model's lifetime.
 */
class SupplyPackageInfoViewModel(
    private val getTaskUseCase: Provider<GetSupplyTaskFlowUseCase>,
    private val removeUserFromTaskUseCase: Provider<RemoveUserFromTaskUseCase>,
    private val account: IAccount
) : BaseViewModel() {

    /**
     * Set only by initWithTaskId. Reading it earlier, for example from a support button click,
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var supplyPackageTaskId: String

    val progressIsVisible = MutableLiveData<Boolean>()
    val showRemoveFromUserConfirmationDialogEvent = EventLiveData<Boolean>()
    val showTaskRemovedFromUserDialogEvent = EventLiveData<Boolean>()
    val activeShiftFailedEvent = EventLiveData<Boolean>()
    /**
     * Pairs the failure type with the task id, so the failure screen knows which task to retry.
     */
    val openLoadingFailedFragmentEvent = EventLiveData<Pair<LoadingFailedType, String?>>()
    val writeToSupportEvent = EventLiveData<String>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    /**
     * Written only on a Success response from the task flow. removeUserFromTask reads its current
     * value.
     */
    private val supplyPackageTask = MutableLiveData<SupplyPackageTask>()

    /**
     * Rebuilt in full every time a new task is posted, so the row list always matches the latest
     * response.
     */
    val fragmentFields = supplyPackageTask.map { supplyPackageTask ->
        createFragmentFields(supplyPackageTask)
    }

    val headerText = supplyPackageTask.map { task ->
        task.fromWarehouseName
    }

    private fun createFragmentFields(
        supplyPackageTask: SupplyPackageTask
    ): List<SupplyPackageInfoFragmentField> {
        // Rows are appended in a fixed order that sets the display order: type label, optional
        // forecast informer, date and number, total, per-temperature counts, support button, then
        // an optional remove button.
        val supplyPackageInfoFragmentFields = mutableListOf<SupplyPackageInfoFragmentField>()

        supplyPackageInfoFragmentFields.add(
            SupplyPackageInfoFragmentField(
                InfoViewType.SUPPLY_TYPE_NAME,
                R.string.supply_packages_from_warehouse_label
            )
        )

        if (supplyPackageTask.isForecast) {
            supplyPackageInfoFragmentFields.add(
                SupplyPackageInfoFragmentField(
                    InfoViewType.FORECAST_INFORMER,
                    R.string.supply_task_info_is_forecast_informer
                )
            )
        }

        supplyPackageInfoFragmentFields.add(
            SupplyPackageInfoFragmentField(
                InfoViewType.DATE_AND_NUMBER,
                supplyPackageTask.expectedDeliveryAt to supplyPackageTask.taskNumber
            )
        )
        // Sums planned quantity over all products. For example, products planned at 2, 5 and 0
        // give a total row of 7.
        supplyPackageInfoFragmentFields.add(
            SupplyPackageInfoFragmentField(
                InfoViewType.PACKAGE_QUANTITY_TOTAL,
                supplyPackageTask.products.sumOf { it.plannedQuantity }
            )
        )

        // Each temperature group gets a row only when its summed planned quantity is positive. For
        // example, cooling 4, freezing 0 and regular 3 give a cooling row and a regular row, in
        // that order.
        val productsByTemperatureMode = supplyPackageTask.getProductsByTemperatureMode()

        val coolingProductCount = productsByTemperatureMode.coolingProducts.sumOf { it.plannedQuantity }
        if (coolingProductCount > 0) {
            supplyPackageInfoFragmentFields.add(
                SupplyPackageInfoFragmentField(
                    InfoViewType.PACKAGE_QUANTITY_SORTED,
                    R.string.supply_goods_subheader_cooling to coolingProductCount,
                )
            )
        }

        val freezingProductCount = productsByTemperatureMode.freezingProducts.sumOf { it.plannedQuantity }
        if (freezingProductCount > 0) {
            supplyPackageInfoFragmentFields.add(
                SupplyPackageInfoFragmentField(
                    InfoViewType.PACKAGE_QUANTITY_SORTED,
                    R.string.supply_goods_subheader_freezing to freezingProductCount,
                )
            )
        }

        val regularProductCount = productsByTemperatureMode.regularProducts.sumOf { it.plannedQuantity }
        if (regularProductCount > 0) {
            supplyPackageInfoFragmentFields.add(
                SupplyPackageInfoFragmentField(
                    InfoViewType.PACKAGE_QUANTITY_SORTED,
                    R.string.supply_goods_subheader_general to regularProductCount,
                )
            )
        }

        supplyPackageInfoFragmentFields.add(
            SupplyPackageInfoFragmentField(
                InfoViewType.BUTTON,
                listOf(HiveInteractButtonView.InteractBtn({ writeToSupportEvent.postValue(supplyPackageTaskId) }).getSupportBtn())
            )
        )

        // With no responsible user the left side is null. That would equal a null account
        // profileId, so the null check below is needed to keep the remove button off in that case.
        val isResponsibleUserLocal = supplyPackageTask.responsibleUser?.profileId == account.profileId
        if (supplyPackageTask.responsibleUser != null &&
            (isResponsibleUserLocal || account.roles.contains(DARKSTORE_ADMIN))
        ) {

            @StringRes
            val btnLabelResId =
                if (isResponsibleUserLocal) R.string.supply_button_remove_task_user
                else R.string.supply_button_remove_task_user_as_admin
            supplyPackageInfoFragmentFields.add(
                SupplyPackageInfoFragmentField(
                    InfoViewType.BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            { showRemoveFromUserConfirmationDialogEvent.postValue(isResponsibleUserLocal) },
                            btnLabelResId
                        )
                    )
                )
            )
        }

        return supplyPackageInfoFragmentFields
    }

    private fun handleFailureResponse(e: Exception) {
        // The when below still runs after this branch. This exception type therefore also produces
        // a second event, either from the ApiException branch or from the snackbar fallback.
        if (e is NoActiveShiftApiException) {
            activeShiftFailedEvent.postValue(true)
        }

        when (e) {
            is ApiException -> {
                // The error code is derived from the exception message. Any code other than these
                // two falls through to a snackbar.
                when (ApiException.createApiCodeError(e.message)) {
                    SHIFT_NOT_FOUND -> {
                        activeShiftFailedEvent.postValue(true)
                    }
                    TASK_NOT_FOUND -> {
                        // A missing task opens the failure screen instead of a snackbar, since
                        // there is nothing left to show.
                        openLoadingFailedFragmentEvent.postValue(LOADING_FAILED to supplyPackageTaskId)
                    }
                    else -> {
                        snackbarState.postValue(SnackbarStateBundle(exception = e))
                    }
                }
            }
            else -> {
                snackbarState.postValue(SnackbarStateBundle(exception = e))
            }
        }
    }

    /**
     * Progress is shown on Loading and hidden on both Success and Error. Other response variants
     * leave it unchanged. Passing skipCache as true forwards the request to bypass cached data.
     */
    fun initWithTaskId(taskId: String, skipCache: Boolean = false) = launchSilent(coroutineContext, job) {
        supplyPackageTaskId = taskId

        getTaskUseCase.get().execute(GetSupplyTaskFlowUseCase.RequestValues(taskId, skipCache))
            .collect { response ->
                when (response) {
                    is Response.Success -> {
                        val responseData = response.data
                        // postValue delivers on the main thread later, so supplyPackageTask.value
                        // may still be null for a moment after this line.
                        supplyPackageTask.postValue(responseData)
                        progressIsVisible.postValue(false)
                    }
                    is Response.Error -> {
                        handleFailureResponse(response.exception)
                        progressIsVisible.postValue(false)
                    }
                    is Response.Loading -> {
                        progressIsVisible.postValue(true)
                    }
                    else -> {}
                }
            }
    }

    fun removeUserFromTask() = launchSilent(coroutineContext, job) {
        // Returns without showing progress or sending a request if no task has been posted yet.
        val task = supplyPackageTask.value ?: return@launchSilent
        progressIsVisible.postValue(true)

        // Sends the task's version together with its id, taken from the last loaded snapshot.
        val response = removeUserFromTaskUseCase.get()
            .execute(RemoveUserFromTaskUseCase.RequestValues(task.taskId, task.version))

        // Hidden before branching, so progress disappears whatever the outcome.
        progressIsVisible.postValue(false)

        when (response) {
            is Response.Success -> {
                // Only a dialog event is posted. The task is not reloaded here, so the screen
                // keeps its old data until initWithTaskId runs again.
                showTaskRemovedFromUserDialogEvent.postValue(true)
            }
            is Response.Error -> handleFailureResponse(response.exception)
            is Response.Loading -> {
                // ignore
            }
            else -> {}
        }
    }
}
