/*
 * Drives a screen that records defects for one product of a supply task, either as a piece count
 * or as a list of weights in grams. initData stores the task, product id and interaction source,
 * then resolves the product record. That record seeds the in-progress quantity or weights and the
 * list of fields the screen renders. Field callbacks and addWeight change those in-progress
 * values, re-check the task's limits and, for weights, rebuild the fields. upsertDefectProduct
 * sends the draft and removeProductDefect deletes it; on success either one emits the returned
 * task, and on failure either one emits the exception.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.DeleteSupplyProductDefectUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductDefectDraftPieceUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductDefectDraftWeightUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyProductDefectFragmentField

import javax.inject.Provider

/**
 * Each dependency is a Provider, and get() is called at the point of use, inside the method that
 * needs it.
 */
class SupplyProductDefectViewModel(
    private val postProductDefectDraftPieceUseCase: Provider<PostProductDefectDraftPieceUseCase>,
    private val postProductDefectDraftWeightUseCase: Provider<PostProductDefectDraftWeightUseCase>,
    private val deleteSupplyProductDefectUseCase: Provider<DeleteSupplyProductDefectUseCase>,
    private val getProductByIdUseCase: Provider<GetProductByIdUseCase>,
    private val analyticEventsProcessor: Provider<AnalyticEventsProcessor>,
) : BaseViewModel() {
    /**
     * Set only by initData; while it is null, every loader and field builder below returns early
     * and does nothing.
     */
    private var task: SupplyTask? = null
    private var productId: String? = null
    /**
     * Stays SCAN unless initData passes another source; it is read only when a successful submit
     * is tracked.
     */
    private var productInteractionSource: AnalyticEventsProcessor.ProductInteractionSource =
        AnalyticEventsProcessor.ProductInteractionSource.SCAN
    /**
     * Carries the task returned by the delete or upsert call, so the receiver gets the server's
     * updated copy.
     */
    val updateParentSupplyTaskAndCloseFragmentEvent = EventLiveData<SupplyTask>()
    val handleResponseFailureEvent = EventLiveData<Exception>()
    /**
     * Posted by the add-without-barcode button with the record shown at click time.
     */
    val addWeightWithoutBarcodeEvent = EventLiveData<ProductRecord>()

    val progressIsVisible = MutableLiveData<Boolean>()
    val bottomButtonIsEnabled = MutableLiveData<Boolean>()
    val productRecord = MutableLiveData<ProductRecord>()
    /**
     * Both are derived from productRecord, so they change whenever setProductRecord posts a new
     * record.
     */
    val productImageUrl = productRecord.map { it.productInfo.photo }
    val headerText = productRecord.map { it.productInfo.name }
    /**
     * Seeded from withDefectedQuantity for PIECE products and sent unchanged by
     * upsertDefectProduct.
     */
    var inProgressQuantity = 0
    /**
     * addWeight appends to this list in place, and the QUANTITY_WEIGHT field receives this same
     * list object inside its pair.
     */
    var inProgressWeightsGrams: MutableList<Int> = mutableListOf()
    val fragmentFields = MutableLiveData<List<SupplyProductDefectFragmentField>>()

    fun initData(
        supplyTask: SupplyTask,
        selectedProductId: String,
        interactionSource: AnalyticEventsProcessor.ProductInteractionSource
    ) {
        this.task = supplyTask
        this.productId = selectedProductId
        this.productInteractionSource = interactionSource
        initProduct()
    }

    /**
     * Prefers the record already in the task whose productId matches. Only when none matches does
     * it fetch the product info and build a fresh record with fromProductInfo. Response types
     * other than Success and Error are ignored.
     */
    private fun initProduct() = launchSilent(coroutineContext, job) {
        val task = task ?: return@launchSilent
        val productId = productId ?: return@launchSilent
        val productRecord = task.products.firstOrNull { it.productInfo.productId == productId }
        if (productRecord != null) {
            setProductRecord(productRecord)
        } else {
            val params = GetProductByIdUseCase.RequestValues(productId)
            when (val response = getProductByIdUseCase.get().execute(params)) {
                is Response.Success -> setProductRecord(ProductRecord.fromProductInfo(response.data))
                is Response.Error -> handleFailureResponse(response.exception)
                else -> {}
            }
        }
    }

    /**
     * Deletes by the task id and the id of the record currently shown; the progress indicator is
     * hidden before the result is dispatched.
     */
    private fun removeProductDefect() = launchSilent(coroutineContext, job) {
        val task = task ?: return@launchSilent
        val productRecord = productRecord.value ?: return@launchSilent
        progressIsVisible.postValue(true)
        val params = DeleteSupplyProductDefectUseCase.RequestValues(
            task.supplyInfo.taskId,
            productRecord.productInfo.productId
        )
        val response = deleteSupplyProductDefectUseCase.get().execute(params)
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> updateParentSupplyTaskAndCloseFragmentEvent.postValue(response.data)
            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * Posts the record first, then seeds in-progress state by unitCode. PIECE takes
     * withDefectedQuantity as an Int. Any other unit takes a mutable copy of
     * withDefectWeightsInGrams, or an empty list when that is null.
     */
    private fun setProductRecord(productRecord: ProductRecord) {
        val task = task ?: return
        this.productRecord.postValue(productRecord)
        when (productRecord.productInfo.unitCode) {
            QuantityUnit.PIECE -> setProgressQuantity(productRecord.withDefectedQuantity.toInt())
            else -> {
                val weight = productRecord.withDefectWeightsInGrams?.toMutableList() ?: mutableListOf()
                setProgressWeights(weight)
            }
        }
        // Must run after seeding, because createFragmentFields reads inProgressQuantity and
        // inProgressWeightsGrams.
        fragmentFields.postValue(createFragmentFields(task, productRecord))
    }

    /**
     * The button is enabled only for a positive count that does not exceed
     * maxAllowedPieceQuantity. When the task's features or that limit is null, there is no upper
     * bound. With a limit of 5: a value of 6 sets the flag and disables the button, 0 disables it,
     * and 3 enables it.
     */
    private fun setProgressQuantity(value: Int) {
        inProgressQuantity = value
        val maxQuantity = task?.features?.maxAllowedPieceQuantity
        val isEnabled = maxQuantity != null && value.toBigDecimal() > maxQuantity
        bottomButtonIsEnabled.postValue(value > 0 && !isEnabled)
    }

    /**
     * Sums the grams, converts the total with gramsToKilograms and compares it with
     * maxAllowedWeight; for example, [400, 700] sums to 1100 before conversion. Unlike pieces, an
     * empty list still enables the button.
     */
    private fun setProgressWeights(value: MutableList<Int>) {
        inProgressWeightsGrams = value
        val maxWeight = task?.features?.maxAllowedWeight
        val totalWeightInGrams = value.sum()
        val totalWeight = totalWeightInGrams.toBigDecimal().gramsToKilograms()
        val isEnabled = maxWeight != null && totalWeight > maxWeight
        bottomButtonIsEnabled.postValue(!isEnabled)
    }

    /**
     * The limit check runs even when task or record is missing; the fields are rebuilt only when
     * both are known.
     */
    fun addWeight(value: Int) {
        inProgressWeightsGrams.add(value)
        setProgressWeights(inProgressWeightsGrams)
        val task = task ?: return
        val productRecord = productRecord.value ?: return
        fragmentFields.postValue(createFragmentFields(task, productRecord))
    }

    /**
     * Fields come in this order: barcode, header, shortage, one quantity field chosen by isWeight,
     * an optional row of buttons, then the hint.
     */
    private fun createFragmentFields(
        task: SupplyTask,
        productRecord: ProductRecord,
    ): List<SupplyProductDefectFragmentField> {
        val product = productRecord.productInfo
        val fields = mutableListOf<SupplyProductDefectFragmentField>()
        fields.add(
            SupplyProductDefectFragmentField(
                viewType = SupplyProductDefectFragmentField.ViewType.BARCODE,
                value = product.barcodes,
            )
        )
        fields.add(
            SupplyProductDefectFragmentField(
                viewType = SupplyProductDefectFragmentField.ViewType.HEADER,
                value = product.name,
            )
        )
        fields.add(
            SupplyProductDefectFragmentField(
                viewType = SupplyProductDefectFragmentField.ViewType.SHORTAGE,
                value = productRecord,
            )
        )
        when {
            product.isWeight -> fields.add(
                SupplyProductDefectFragmentField(
                    viewType = SupplyProductDefectFragmentField.ViewType.QUANTITY_WEIGHT,
                    value = inProgressWeightsGrams to task.features?.maxAllowedWeight,
                    fieldCallback = object : SupplyProductDefectFragmentField.DefectValueCallback {
                        // In a weight field, quantity changes are ignored.
                        override fun onQuantityChanged(quantity: Int) = Unit

                        // Replaces the in-progress list with a copy of the field's list, re-checks
                        // the limit and rebuilds all fields. It uses the task and record captured
                        // when these fields were built.
                        override fun onDeleteWeightItem(newWeights: List<Int>) {
                            setProgressWeights(newWeights.toMutableList())
                            fragmentFields.postValue(createFragmentFields(task, productRecord))
                        }
                    }
                )
            )
            else -> fields.add(
                SupplyProductDefectFragmentField(
                    viewType = SupplyProductDefectFragmentField.ViewType.QUANTITY_PIECE,
                    value = inProgressQuantity to task.features?.maxAllowedPieceQuantity,
                    fieldCallback = object : SupplyProductDefectFragmentField.DefectValueCallback {
                        // Updates only the count and the button state; the fields are not rebuilt,
                        // so this field's pair keeps the count from build time.
                        override fun onQuantityChanged(quantity: Int) {
                            setProgressQuantity(quantity)
                        }

                        override fun onDeleteWeightItem(newWeights: List<Int>) = Unit
                    }
                )
            )
        }
        val buttons = createHiveInteractButtons(
            productIsReviewed = productRecord.defectsAreReviewed(),
            isWeightProduct = product.isWeight,
        )
        // The row is left out when no button applies, for example for a piece product whose
        // defects are not reviewed.
        if (buttons.isNotEmpty()) {
            fields.add(
                SupplyProductDefectFragmentField(
                    viewType = SupplyProductDefectFragmentField.ViewType.BUTTON,
                    value = buttons
                )
            )
        }
        fields.add(
            SupplyProductDefectFragmentField(
                viewType = SupplyProductDefectFragmentField.ViewType.HINT
            )
        )
        return fields
    }

    /**
     * Returns up to two buttons: remove, when the defects are reviewed, and add without barcode,
     * for weight products.
     */
    private fun createHiveInteractButtons(
        productIsReviewed: Boolean,
        isWeightProduct: Boolean,
    ): MutableList<HiveInteractButtonView.InteractBtn> {
        val buttons = mutableListOf<HiveInteractButtonView.InteractBtn>()
        if (productIsReviewed) {
            buttons.add(
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        removeProductDefect()
                    },
                    textRes = R.string.supply_button_remove_from_defects
                )
            )
        }
        if (isWeightProduct) {
            buttons.add(
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        productRecord.value?.let { addWeightWithoutBarcodeEvent.postValue(it) }
                    },
                    textRes = R.string.supply_button_goods_add_product_without_barcode
                )
            )
        }
        return buttons
    }

    fun upsertDefectProduct() = launchSilent(coroutineContext, job) {
        // Runs only when the button state is exactly true, so a state that was never posted (null)
        // blocks the submit.
        if (bottomButtonIsEnabled.value != true) return@launchSilent
        val task = task ?: return@launchSilent
        val productRecord = productRecord.value ?: return@launchSilent
        progressIsVisible.postValue(true)
        // Chooses the request by unitCode, the same test setProductRecord uses to seed state: any
        // unit other than PIECE sends the weight list.
        val response = if (productRecord.productInfo.unitCode != QuantityUnit.PIECE) {
            val params = PostProductDefectDraftWeightUseCase.RequestValues(
                taskId = task.supplyInfo.taskId,
                productId = productRecord.productInfo.productId,
                withDefectedWeightsInGrams = inProgressWeightsGrams
            )
            postProductDefectDraftWeightUseCase.get().execute(params)
        } else {
            val params = PostProductDefectDraftPieceUseCase.RequestValues(
                taskId = task.supplyInfo.taskId,
                productId = productRecord.productInfo.productId,
                withDefectedQuantity = inProgressQuantity
            )
            postProductDefectDraftPieceUseCase.get().execute(params)
        }
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> {
                // Tracked only after a successful response, and before the updated task is
                // emitted.
                analyticEventsProcessor.get().trackSubmitProductEvent(
                    source = productInteractionSource,
                    taskId = task.supplyInfo.taskId,
                    productId = productRecord.productInfo.productId,
                )
                updateParentSupplyTaskAndCloseFragmentEvent.postValue(response.data)
            }

            is Response.Error -> handleFailureResponse(response.exception)
            else -> {}
        }
    }

    /**
     * Every Error response from the use cases ends here and is handed on as a one-off event.
     */
    private fun handleFailureResponse(exception: Exception) {
        handleResponseFailureEvent.postValue(exception)
    }
}
