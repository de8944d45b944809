package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyWeightSelectedPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageCancelUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageContainersCancelUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import javax.inject.Provider

class SupplyTaskViewModel : BaseViewModel() {

    // state variables
    val supplyTask = MutableLiveData<SupplyTask>()
    private lateinit var defectFormInProgress: MutableLiveData<SupplyTaskDefectsForm>
    private lateinit var quantityDefectProduct: MutableLiveData<LinkedHashMap<ProductRecord, BigDecimal>>
    private lateinit var selectedWeightPart: SupplyWeightSelectedPart

    private var taskState: SupplyTaskState? = null
    private var newDefectDraftFlowFeatureFlagIsEnabled:Boolean = false
    private var isTTNPhotoFeatureFlagIsEnabled:Boolean = false
    lateinit var taskId: String
        private set

    // use cases

    private lateinit var postSupplyPackageCancelUseCase: Provider<PostSupplyPackageCancelUseCase>
    private lateinit var postSupplyContainerCancelUseCase: Provider<PostSupplyPackageContainersCancelUseCase>

    private fun updateFragmentState() {
        supplyTask.value?.let { data ->
            when (data.supplyInfo.status) {
                SupplyTaskStatus.ACCEPTED,
                SupplyTaskStatus.COMPLETED,
                SupplyTaskStatus.EXPORTING -> {
                    // When the attachments dialog is needed, no finished dialog is posted at all
                    // for these statuses.
                    if(!checkIsNeedToShowAttachmentsDialog()) {
                        var dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED
                        if (data.hasDefectProductInTask()
                            && newDefectDraftFlowFeatureFlagIsEnabled)
                            // The defects variant needs both a defect product in the task and the
                            // draft-flow flag; otherwise the plain finished dialog is shown.
                            dialogName =SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED_WITH_DEFECTS

                        val args = Bundle().apply {
                            putBoolean("arg.ARG_SUPPLY_FROM_DC_FLAG", data.fromDistributionCenter)
                            putBoolean("arg.ARG_SUPPLY_TTN_PHOTO_ENABLED_FLAG",isTTNPhotoFeatureFlagIsEnabled )
                            // The receiver gets the enum ordinal, not the name, so reordering
                            // SupplyTaskType constants silently changes what this value means.
                            putInt("arg.ARG_SUPPLY_TYPE_FLAG", data.supplyInfo.type.ordinal)
                        }
                        postDialogState(
                                SupplyDialogState(
                                        dialogName = dialogName,
                                        args = args
                                )
                        )
                    }
                }
                SupplyTaskStatus.CREATED,
                SupplyTaskStatus.SUSPENDED,
                SupplyTaskStatus.PENDING_FOR_INVOICE,
                SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                    // The supply fragment is posted before the EDO notification dialog.
                    postFragmentState(SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT)
                    // if ED supply
                    if (data.isElectronicDocumentSupply()) {
                        postDialogState(
                            SupplyDialogState(
                                dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_NOTIFICATION
                            )
                        )
                    }
                }
                SupplyTaskStatus.PROCESSING -> {
                    // there is taskState reference to concrete fragment
                    taskState?.let {
                        postFragmentState(it.fragmentName)
                    }
                }
                SupplyTaskStatus.NEEDS_INVESTIGATION -> {
                    val args = Bundle().apply {
                        putString(
                            "params_supply_task_id",
                            taskId
                        )
                        putString(
                            "params_supply_error_msg",
                            data.supplyInfo.status.name
                        )
                    }
                    postFragmentState(
                        SupplyFragmentState.FragmentName.LOADING_FAILED,
                        args,
                        true
                    )
                }
                SupplyTaskStatus.CANCELED -> {
                    val isElectronicDocumentSupply =
                        data.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT
                    postDialogState(
                        SupplyDialogState(
                            dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_CANCELED,
                            args = bundleOf(Pair("param_supply_search_source", isElectronicDocumentSupply))
                        )
                    )
                }
                else -> {
                    // no state
                }
            }
        }
    }

    private fun updateNotAcceptedSupplyDefectsQuantity(){
        quantityDefectProduct.value?.let {defectProductsMap ->
            defectProductsMap.forEach {
                // Entries are replayed in the map's insertion order.
                updateSupplyDefectsQuantity(it.key, it.value)
            }
        }
    }

    private fun updateSelectedPartForWeightProduct(){
        supplyTask.value?.products?.forEach { productRecord ->
            if (!selectedWeightPart.hasSelectedPartInProduct(productRecord)){
                // Products without a selection default to their first part's index, or 0 when the
                // product has no parts.
                selectedWeightPart.addSelectedPart(productRecord.productInfo.productId, productRecord.parts.firstOrNull()?.partIndex ?: 0)
            }
        }
    }

    fun addWeightInDefectForm(productId: String, value: BigDecimal) {
        // Invalid weights are ignored without feedback.
        if (!isValidWeightItemQuantity(value)) return
        supplyTask.value?.let { supply ->
            defectFormInProgress.value?.let { form ->
                form.addWeightDefect(productId, value)
                supply.products.find { it.productInfo.productId == productId }?.let {
                    onChangeDefectQuantity(form.getDefectQuantity(productId), it)
                }
                // The form is mutated in place, so posting it again is what notifies observers.
                defectFormInProgress.postValue(form)
            }
        }
    }

    fun addWeightInProductRecord(productId: String, value: BigDecimal) {
        if (!isValidWeightItemQuantity(value)) return
        supplyTask.value?.let { task ->
            val product = task.products.find { it.productInfo.productId == productId }
            product?.let { record ->
                if (selectedWeightPart.getItem(record.productInfo.productId) == null){
                    selectedWeightPart.addSelectedPart(productId)
                }
                // If no part matches the selected index, the weight is dropped and the task is not
                // updated.
                record.parts
                    .find { it.partIndex == selectedWeightPart.getItem(productId) }
                    ?.let { productPart ->
                        productPart.inProgressWeights = productPart.inProgressWeights.toMutableList().apply {
                            add(value)
                        }.toList()
                        productPart.sumWeightsToInProgressQuantity()
                        updateSupplyTask(task)
                    }
            }
        }
    }

    fun cancelPackageAccepting(supplyPackage: SupplyPackage) = launchSilent(coroutineContext, job) {
        // When no task is loaded, the cancel request is never sent. A successful response replaces
        // the task with the server's copy.
        supplyTask.value?.let { task ->
                when (val result = postSupplyPackageCancelUseCase.get().execute(PostSupplyPackageCancelUseCase.RequestValues(task.supplyInfo.taskId, supplyPackage))) {
                    is Response.Success -> {
                        updateSupplyTask(result.data)
                    }
                    is Response.Error -> {
                        handleSupplyTaskError(result.exception)
                    }
                }
        }
    }

    fun cancelPackageContainerAccepting(packageContainer: SupplyPackageContainer) = launchSilent(coroutineContext, job) {
        supplyTask.value?.let { task ->
            when (val result = postSupplyContainerCancelUseCase.get().execute(PostSupplyPackageContainersCancelUseCase.RequestValues(task.supplyInfo.taskId, packageContainer.packageContainerId))) {
                is Response.Success -> {
                    updateSupplyTask(result.data)
                }
                is Response.Error -> {
                    handleSupplyTaskError(result.exception)
                }
            }
        }
    }

    fun completeEdoSupply() {
        // A null task or null attachments counts as empty, so with the TTN photo flag on the
        // add-docs dialog is shown.
        if (isTTNPhotoFeatureFlagIsEnabled && supplyTask.value?.attachments.isNullOrEmpty()) {
            postDialogState(
                state = SupplyDialogState(
                    dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ADD_DOCS
                )
            )
        } else {
            postDialogState(
                state = SupplyDialogState(
                    dialogName = SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ACCEPT_AND_SIGN
                )
            )
        }
    }

    fun createSupplyDefectWeightItems(defectProducts: List<ProductRecord>): HashMap<String, ArrayList<BigDecimal>> =
        hashMapOf<String, ArrayList<BigDecimal>>().apply {
            defectProducts.forEach {
                // Only kilogram products with a positive defect quantity are included, each as a
                // one-element list. For example, a product with 1.5 kg defected maps to [1.5]. If
                // a product id repeats, the later record overwrites the earlier one.
                if (it.productInfo.unitCode == QuantityUnit.KILOGRAM &&
                    it.withDefectedQuantity > BigDecimal.ZERO) {
                  put(it.productInfo.productId, arrayListOf(it.withDefectedQuantity))
                }
            }
        }
}
