package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartUpdateQuantityUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import javax.inject.Provider

class SupplyTaskViewModel(
    private val postProductRecordPartUpdateQuantityUseCase: Provider<PostProductRecordPartUpdateQuantityUseCase>,
    val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
    private val account: IAccount
) : BaseViewModel() {

	private var taskId: String? = null
    val supplyTask = MutableLiveData<SupplyTask>()
    val defectsForm = MutableLiveData<SupplyTaskDefectsForm>()

    fun updateGoodsPartQuantity(
        productRecord: ProductRecord,
        handleProgressQuantity: HashMap<Int, BigDecimal>? = null,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>? = null
    ) = launchSilent(coroutineContext, job) {
        val task = supplyTask.value ?: return@launchSilent
        val requestValues = if (productRecord.productInfo.unitCode != QuantityUnit.KILOGRAM) {
            // Non-kilogram units send counted quantities; without them the coroutine ends silently
            // and no request is sent.
            PostProductRecordPartUpdateQuantityUseCase.RequestValues(task, productRecord, handleProgressQuantity ?: return@launchSilent)
        } else {
            // Kilogram products send per-part weight lists instead of quantities.
            PostProductRecordPartUpdateQuantityUseCase.RequestValues(
                supplyTask = task,
                productRecord = productRecord,
                handleProgressWeight = handleProgressWeight ?: return@launchSilent
            )
        }

        when (val result = postProductRecordPartUpdateQuantityUseCase.get().execute(requestValues)) {
            is Response.Success -> {
                progressVisibility.postValue(false)
                // Rebuild the defects form from the server result before updateSupplyTask, which
                // only creates one when none exists, so each successful post starts a fresh form.
                createSupplyDefectsForm(result.data)
                updateSupplyTask(result.data)
            }
            is Response.Error -> handleSupplyTaskError(result.exception)
        }
    }

    fun updateSupplyDefectsQuantity(productRecord: ProductRecord, defectQuantity: BigDecimal) = launchSilent(coroutineContext, job) {
        // The form is edited in place and the same instance is posted again to notify observers.
        val form = defectsForm.value ?: return@launchSilent
        val existing = form.products.firstOrNull { it.productInfo.productId == productRecord.productInfo.productId }
        if (existing != null) {
            form.changed = true
            existing.withDefectedQuantity = defectQuantity
        } else {
            form.changed = true
            form.products.add(productRecord.copy(withDefectedQuantity = defectQuantity))
        }
        // no product has defects left: clear the selected defect reasons
        if (form.products.firstOrNull { it.withDefectedQuantity > BigDecimal.ZERO } == null) {
            // The form is marked changed only when at least one reason was actually deselected.
            form.defects.filter { it.selected }.forEach {
                it.selected = false
                form.changed = true
            }
        }
        defectsForm.postValue(form)
        updateButtonState()
    }

    fun updateSupplyDefectsReason(defectReason: AvailableDefectReason, selected: Boolean) {
        val form = defectsForm.value ?: return
        // Only reasons already listed in the form can be toggled; unknown ones are ignored, but
        // the form is still re-posted.
        val alreadySelectedReason = form.defects.firstOrNull { it.defectReason == defectReason.defectReason }
        if (alreadySelectedReason != null) {
            form.changed = true
            alreadySelectedReason.selected = selected
        }
        defectsForm.postValue(form)
        updateButtonState()
    }

    fun updateSupplyTask(result: SupplyTask) {
        // LiveData.setValue must run on the main thread, unlike the postValue calls elsewhere.
        supplyTask.value = result
        // The form is created once, so later task updates keep the defect quantities and reasons
        // already entered.
        if (defectsForm.value == null) {
            createSupplyDefectsForm(result)
        }
        updateSelectedPartForWeightProduct()
        updateFragmentState()
        updateButtonState()
    }

    fun updateWeightProductRecord(productRecord: ProductRecord, productPart: ProductRecordPart, items: List<BigDecimal>) {
        val task = supplyTask.value ?: return
        task.products
            .firstOrNull { it.productInfo.productId == productRecord.productInfo.productId }
            ?.apply {
                parts.firstOrNull { it.partIndex == productPart.partIndex }?.let { part ->
                    part.inProgressWeights = items
                    // Only weighed products turn their weight list into the in-progress quantity.
                    if (productInfo.unitCode == QuantityUnit.KILOGRAM) {
                        part.sumWeightsToInProgressQuantity()
                    }
                }
            }
        // The task was changed in place; re-publishing it refreshes the part selection, fragment
        // state and button state.
        updateSupplyTask(task)
    }

    fun postRecordFragmentState(
        productId: String,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        productInfo: ProductInfo? = null
    ){
        val task = supplyTask.value ?: return
        // Only the task's own user may open a product record; others get no navigation and no
        // analytics event.
        if (!task.isCurrentUserTask(account)) {
            return
        }
		taskId?.let {
			analyticEventsProcessor.get().trackAddProductEvent(productInteractionSource, it, productId)
		}
        val params = Bundle().apply {
            putSerializable(PARAM_PRODUCT_INTERACTION_SOURCE, productInteractionSource)
            putString(PARAM_PRODUCT_ID, productId)
            // The record info is optional; without it the key is left out of the bundle.
            if (productInfo != null) {
                putParcelable(PARAM_PRODUCT_RECORD_INFO, productInfo)
            }
        }
        postFragmentState(SupplyFragmentState.FragmentName.PRODUCT_RECORD, params, true)
    }

    companion object {

        private const val PARAM_PRODUCT_INTERACTION_SOURCE = "param_product_interaction_source"
        private const val PARAM_PRODUCT_ID = "param_product_id"
        private const val PARAM_PRODUCT_RECORD_INFO = "param_product_record_info"
    }
}
