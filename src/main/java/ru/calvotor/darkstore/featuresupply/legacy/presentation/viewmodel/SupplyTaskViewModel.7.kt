package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetActiveTasksParcelPlacementUseCase
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordDefect
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostBoxInfoAcceptedUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordAcceptUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import java.math.BigDecimal

class SupplyTaskViewModel(
    private val postProductRecordAcceptUseCase: Provider<PostProductRecordAcceptUseCase>,
    private val postBoxInfoAcceptedUseCase: Provider<PostBoxInfoAcceptedUseCase>,
    private val getParcelPlacementTasksUseCase: Provider<GetActiveTasksParcelPlacementUseCase>,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>
) : BaseViewModel() {

    var taskId: String ?= null
    private val defectFormInProgress = MutableLiveData<SupplyTaskDefectsForm>()
    val openParcelPlacementTaskEvent = EventLiveData<String>()

    fun loadAndOpenFreeParcelPlacementTask() = launchSilent(coroutineContext, job) {

        progressVisibility.postValue(true)

        val data = getParcelPlacementTasksUseCase.get().execute(EmptyRequestValues())

        progressVisibility.postValue(false)

        if(data is Response.Success) {
            // Takes the first task with no responsible and status NEW; if none matches, an empty
            // id is posted, so observers always get an event.
            openParcelPlacementTaskEvent.postValue(data.data.firstOrNull {
                it.responsible == null && it.status == ParcelPlacementTaskStatus.NEW
            }?.taskId ?: "")
        } else {
            // A failed lookup also posts an empty id, the same as finding no free task.
            openParcelPlacementTaskEvent.postValue("")
        }
    }

    fun onAcceptBoxInfoClicked(boxInfo: SupplyBoxInfo) = launchSilent(coroutineContext, job) {

        // With no task loaded nothing is sent and the progress indicator is never shown.
        val task = supplyTask.value ?: return@launchSilent

        progressVisibility.postValue(true)

        val response = postBoxInfoAcceptedUseCase.get().execute(
            PostBoxInfoAcceptedUseCase
                .RequestValues(task.supplyInfo.taskId, boxInfo.number)
        )

        // Progress is hidden here only on success; the error branch hands over to
        // handleSupplyTaskError, and any other response type does nothing.
        if (response is Response.Success) {
            progressVisibility.postValue(false)
            updateSupplyTask(response.data)
        } else if (response is Response.Error) {
            handleSupplyTaskError(response.exception)
        }
    }

    fun onAcceptGoodsRecordClicked(
        productRecord: ProductRecord,
        productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource,
        handleProgressQuantity: HashMap<Int, BigDecimal>,
        handleProgressWeight: HashMap<Int, List<BigDecimal>>
    ) = launchSilent(coroutineContext, job) {

        // Waits for updateGoodsPartQuantity to finish before reading supplyTask, so the accept
        // request is built from the task as it stands after that update.
        updateGoodsPartQuantity(
            productRecord,
            handleProgressQuantity,
            handleProgressWeight
        ).join()

        val task = supplyTask.value ?: return@launchSilent

        progressVisibility.postValue(true)

        val response = postProductRecordAcceptUseCase.get().execute(
            PostProductRecordAcceptUseCase
                .RequestValues(task.supplyInfo.taskId, productRecord.productInfo.productId)
        )

        if (response is Response.Success) {
            analyticEventsProcessor.get()
                .trackSubmitProductEvent(
                    productInteractionSource,
                    task.supplyInfo.taskId,
                    productRecord.productInfo.productId
                )
            // Analytics and the accepted state are posted before the defect form and the task are
            // refreshed from the same response data.
            postFragmentState(SupplyFragmentState.FragmentName.PRODUCT_RECORD_ACCEPTED, accept = true)
            progressVisibility.postValue(false)
            createSupplyDefectsForm(response.data)
            updateSupplyTask(response.data)
        } else if (response is Response.Error) {
            handleSupplyTaskError(response.exception)
        }
    }

    fun onAcceptOversizeRecordClicked(oversize: SupplyOversize) = launchSilent(coroutineContext, job) {

        val task = supplyTask.value ?: return@launchSilent

        progressVisibility.postValue(true)

        val response = postProductRecordAcceptUseCase.get().execute(
            PostProductRecordAcceptUseCase
                .RequestValues(task.supplyInfo.taskId, oversize.productId.toString())
        )

        if (response is Response.Success) {
            postFragmentState(SupplyFragmentState.FragmentName.PRODUCT_RECORD_ACCEPTED, accept = true)
            progressVisibility.postValue(false)
            createSupplyDefectsForm(response.data)
            updateSupplyTask(response.data)
        } else if (response is Response.Error) {
            handleSupplyTaskError(response.exception)
        }
    }

    fun onBarcodeReceived(barcode: String) = launchSilent(coroutineContext, job) {
    }

    /**
     * Does nothing while no defect form is in progress. The form keeps at most one entry per
     * productId: a new product adds the passed record itself, mutated, while a known one only
     * updates the stored entry and leaves the passed record unchanged.
     */
    fun onChangeDefectQuantity(quantity: BigDecimal, productRecord: ProductRecord) {
            val defectForm = defectFormInProgress.value ?: return
        if (defectForm.products.none {
                it.productInfo.productId == productRecord.productInfo.productId
            }) {
            productRecord.withDefectedQuantity = quantity
            defectForm.products.add(productRecord)
        } else {
            defectForm.products.first {
                it.productInfo.productId == productRecord.productInfo.productId
            }.withDefectedQuantity = quantity
        }
    }

    /**
     * Same rules as onChangeDefectQuantity: ignored without a form, one entry per productId, and
     * the stored entry wins once the product is present.
     */
    fun onChangeDefectReason(reason: AvailableDefectReason, productRecord: ProductRecord) {

        val defectForm = defectFormInProgress.value ?: return

        if (defectForm.products.none {
                it.productInfo.productId == productRecord.productInfo.productId
            }) {
            productRecord.defect = ProductRecordDefect(reason.defectReason.description,
                reason.defectReason.id)
            defectForm.products.add(productRecord)
        } else {
            defectForm.products.first {
                it.productInfo.productId == productRecord.productInfo.productId
            }.apply {
                defect = ProductRecordDefect(reason.defectReason.description,
                    reason.defectReason.id)
            }
        }
    }
}
