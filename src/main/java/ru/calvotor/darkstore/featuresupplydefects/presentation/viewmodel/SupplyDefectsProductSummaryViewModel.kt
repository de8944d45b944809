/*
 * Drives the summary screen for one product of a supply-defects task. It loads the task and the
 * defect categories, merges them with the product parts from the shared data state and the
 * attachments passed in, and turns the result into an ordered list of row models. initData must be
 * called first: it fixes the product, the chosen reason and the no-defect flag, then starts both
 * loads on the IO dispatcher, which post their results back into LiveData sources. The bottom
 * button either submits the product with its parts, reason and images or shows a confirmed state,
 * and every request failure goes through one handler that turns it into a shift, loading-failure
 * or snackbar event.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combine
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.CancelProductReviewSupplyDefectUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetDefectCategoriesUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UpsertDefectiveProductWithPartUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.ATTACHMENTS
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.BUTTON
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.CATEGORY_DEFECT_ITEM
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.DEFECT_ITEM
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.DEFECT_QUANTITY
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.HEADER
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.HINT
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.PART_ITEM
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.PLANNED_QUANTITY_LABEL
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductSummaryFragmentField.ViewType.SPACING
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.ProductButtonState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectAttachmentImages
import javax.inject.Provider

internal class SupplyDefectsProductSummaryViewModel(
    private val getDefectCategoriesUseCase: Provider<GetDefectCategoriesUseCase>,
    private val upsertDefectiveProductWithPartUseCase: Provider<UpsertDefectiveProductWithPartUseCase>,
    private val getTaskUseCase: Provider<GetSupplyDefectsTaskUseCase>,
    private val cancelProductReviewSupplyDefectUseCase: Provider<CancelProductReviewSupplyDefectUseCase>,
    private val dataState: SupplyDefectsDataState
) : BaseViewModel() {

    /**
     * Set only by initData and read by the row builders and both requests, so initData must run
     * before any of them; the combine lambda reaches it only after initData has set the flag or a
     * reason.
     */
    private lateinit var productId: String
    /**
     * When true, the screen shows a zero-defect summary built from the task alone, and the parts,
     * attachments and category are ignored.
     */
    private var reviewedWithoutDefect: Boolean = false

    val progressIsVisible = MutableLiveData<Boolean>()
    val closeRootEvent = EventLiveData<Boolean>()
    val cancelProductReviewEvent = EventLiveData<Boolean>()
    val activeShiftFailedEvent = EventLiveData<Boolean>()
    /**
     * Carries the failure kind plus the task id known at that moment, which is null if the task
     * has not loaded yet.
     */
    val loadingFailedEvent = EventLiveData<Pair<LoadingFailedType,String?>>()
    /**
     * Posted only while the defect summary is being built, so the no-defect path never changes the
     * bottom button.
     */
    val buttonState = MutableLiveData<ProductButtonState>()
    internal val snackbarState: EventLiveData<SnackbarStateBundle?> = EventLiveData()
    internal val closeRootWithSnackbarEvent = EventLiveData<Boolean>()

    /**
     * Filled from the IO coroutine by postValue; the error handler and both requests read its
     * current value to get the task id and version.
     */
    private val supplyDefectsTask = MutableLiveData<SupplyDefectTask>()
    private val attachment = MutableLiveData<List<SupplyDefectAttachmentImages>>()
    /**
     * Stays null until a loaded category is found that contains the chosen reason, and the defect
     * summary stays empty until then.
     */
    private val defectCategory = MutableLiveData<DefectCategory?>()
    /**
     * A plain field rather than LiveData, so changing it alone does not rebuild the rows;
     * createFragmentFields reads it when one of the combined sources changes.
     */
    private var defectReason: DefectReason? = null

    /**
     * The lambda gets the current values of the four sources, any of which may be null; the fifth
     * argument is not used.
     */
    val fragmentFields: LiveData<List<SupplyDefectsProductSummaryFragmentField>> =
        combine(supplyDefectsTask, dataState.productParts, attachment, defectCategory) { task, parts, images, category, _ ->
            Log.dr("COMBINE in summary fragment, parts size = ${parts?.size}, reviewedWithoutDefect = $reviewedWithoutDefect")
            if (reviewedWithoutDefect) {
                createFragmentFieldsWithoutDefect(task, productId)
            } else {
                // The defect summary needs all four values, so before both loads finish this
                // branch yields an empty list.
                if (task != null && parts != null && images != null && category != null) {
                    createFragmentFields(task, parts, category, images)
                } else {
                    emptyList()
                }
            }
        }

    /**
     * A reviewed product gets a disabled button with the confirmed label and a no-op listener;
     * otherwise the button is enabled, shows the previous button and submits on click.
     */
    private fun createButtonState(
        task: SupplyDefectTask,
        productId: String
    ): ProductButtonState {
        return if (task.productIsReviewed(productId)) {
            ProductButtonState(
                nextButtonIsEnabled = false,
                nextIconIsVisible = false,
                prevButtonIsVisible = false,
                clickListener = {},
                textRes = R.string.supply_defects_product_summary_button_confirmed
            )
        } else {
            ProductButtonState(
                nextButtonIsEnabled = true,
                nextIconIsVisible = false,
                prevButtonIsVisible = true,
                clickListener = { onClickAcceptedBottomButton() },
                textRes = R.string.supply_defects_product_summary_button_confirm
            )
        }
    }

    /**
     * Builds the rows top to bottom: header, planned quantity, one row per part, the reason rows,
     * an optional attachments block, an optional cancel button and a closing spacer.
     */
    private fun createFragmentFields(
        task: SupplyDefectTask,
        parts: List<SupplyDefectProductPart>,
        defectCategory: DefectCategory,
        attachments: List<SupplyDefectAttachmentImages>,
    ): List<SupplyDefectsProductSummaryFragmentField> =
        if (defectReason == null) {
            // Without a reason there is nothing to summarise, and the button state is also left
            // unchanged.
            listOf()
        } else {
            mutableListOf<SupplyDefectsProductSummaryFragmentField>().apply {
                addAll(listOf(
                    SupplyDefectsProductSummaryFragmentField(SPACING, 32f),
                    SupplyDefectsProductSummaryFragmentField(
                        HEADER,
                        R.string.supply_defects_product_summary_header
                    )
                ))

                // Сколько единиц товара пришло
                val plannedProduct = task.plannedProducts.firstOrNull { it.productInfo.productId == productId }
                // A product missing from the planned list shows 0 instead of failing.
                val plannedQuantity = plannedProduct?.plannedQuantity ?: 0
                add(SupplyDefectsProductSummaryFragmentField(PLANNED_QUANTITY_LABEL, plannedQuantity))

                // Список разобранных партий
                parts.forEach {
                    add(SupplyDefectsProductSummaryFragmentField(PART_ITEM, it))
                }

                add(SupplyDefectsProductSummaryFragmentField(SPACING, 32f))

                // Причина бракованности
                if (defectCategory.isSingleReasonCategory) {
                    // A single-reason category shows only the reason text; otherwise the category
                    // name and the reason text take two rows.
                    add(SupplyDefectsProductSummaryFragmentField(CATEGORY_DEFECT_ITEM, defectReason!!.description))
                } else {
                    add(SupplyDefectsProductSummaryFragmentField(CATEGORY_DEFECT_ITEM, defectCategory.categoryName))
                    add(SupplyDefectsProductSummaryFragmentField(DEFECT_ITEM, defectReason!!.description))
                }

                //Вложения
                if (attachments.isNotEmpty()) {
                    // Spacing: 32 above the hint, 8 between hint and gallery, 32 after it.
                    addAll(listOf(
                        SupplyDefectsProductSummaryFragmentField(SPACING, 32f),
                        SupplyDefectsProductSummaryFragmentField(HINT, R.string.supply_defects_attachments_hint),
                        SupplyDefectsProductSummaryFragmentField(SPACING, 8f),
                        SupplyDefectsProductSummaryFragmentField(ATTACHMENTS, attachments),
                        SupplyDefectsProductSummaryFragmentField(SPACING, 32f)
                    ))
                }

                // Only an already reviewed product offers the cancel-review button; the 120 spacer
                // after it leaves room above the bottom button.
                if (task.productIsReviewed(productId)) {
                    addAll(listOf(
                        SupplyDefectsProductSummaryFragmentField(SPACING, 40f),
                        SupplyDefectsProductSummaryFragmentField(
                            BUTTON,
                            listOf(
                                HiveInteractButtonView.InteractBtn(
                                    clickListener = { onClickCancelProductReview() },
                                    textRes = R.string.supply_defects_product_summary_cancel_review
                                )
                            )
                        ),
                        SupplyDefectsProductSummaryFragmentField(SPACING, 120f)
                    ))
                }
                add(SupplyDefectsProductSummaryFragmentField(SPACING, 20f))

                // postValue is used because the combine lambda may run off the main thread, and it
                // sets the bottom button from the same task snapshot as the rows.
                buttonState.postValue(
                    createButtonState(
                        task = task,
                        productId = productId
                    )
                )
            }
        }

    /**
     * Shows the planned quantity with a defect quantity of 0 and always offers the cancel-review
     * button; no parts, reason or attachments are shown.
     */
    private fun createFragmentFieldsWithoutDefect(
        supplyDefectTask: SupplyDefectTask?,
        supplyDefectProductId: String?
    ): List<SupplyDefectsProductSummaryFragmentField> {
        Log.dr("createFragmentFieldsWithoutDefect:")
        // Both guards return an empty list until the task has loaded.
        if (supplyDefectTask == null) return listOf()
        if (supplyDefectProductId == null) return listOf()
        return mutableListOf<SupplyDefectsProductSummaryFragmentField>().apply {
            val plannedProducts = supplyDefectTask.plannedProducts
                .firstOrNull { it.productInfo.productId == supplyDefectProductId }
            val plannedQuantity = plannedProducts?.plannedQuantity ?: 0
            addAll(listOf(
                SupplyDefectsProductSummaryFragmentField(SPACING, 32f),
                SupplyDefectsProductSummaryFragmentField(HEADER, R.string.supply_defects_product_summary_header),
                SupplyDefectsProductSummaryFragmentField(
                    PLANNED_QUANTITY_LABEL,
                    plannedQuantity
                ),
                SupplyDefectsProductSummaryFragmentField(DEFECT_QUANTITY, 0),
                SupplyDefectsProductSummaryFragmentField(SPACING, 32f),
                SupplyDefectsProductSummaryFragmentField(BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = { onClickCancelProductReview() },
                            textRes = R.string.supply_defects_product_summary_cancel_review
                        )
                    )
                )
            ))
        }
    }

    /**
     * Finds the category that owns the chosen reason, for example a reason id present in the
     * second category's reason list selects that category.
     */
    private fun getDefectCategories() = viewModelScope.launch(Dispatchers.IO) {
        // With no reason there is no category to find, so the no-defect path makes no request.
        val targetReasonId = defectReason?.id ?: return@launch
        progressIsVisible.postValue(true)
        // The spinner is hidden through also before the result is handled, so it is cleared on
        // success and on error alike.
        getDefectCategoriesUseCase.get().execute(EmptyRequestValues())
            .also { progressIsVisible.postValue(false) }
            .run {
                when (this) {
                    is Response.Success -> {
                        // If no category holds the reason, nothing is posted and the defect
                        // summary stays empty.
                        data.find { category ->
                            category.defectReasons.any { reason ->  reason.id == targetReasonId }
                        }?.let { defectCategory.postValue(it) }
                    }
                    is Response.Error -> handleResponseError(exception)
                    else -> {}
                }
            }
    }

    /**
     * On success the task is posted, which feeds both the rows and the task id used in later error
     * events.
     */
    private fun getSupplyDefectsTask(taskId: String) = viewModelScope.launch(Dispatchers.IO) {
        getTaskUseCase.get().execute(GetSupplyDefectsTaskUseCase.RequestValues(taskId))
            .run {
                when (this) {
                    is Response.Success -> {
                        supplyDefectsTask.postValue(data)
                    }
                    is Response.Error -> handleResponseError(exception)
                    else -> {}
                }
            }
    }

    /**
     * Checks run in order: no active shift, then network, then other errors; a missing task turns
     * any other error into a loading failure before API codes are looked at.
     */
    private fun handleResponseError(e: Exception) {
        when (e) {
            is NoActiveShiftApiException -> {
                activeShiftFailedEvent.postValue(true)
            }
            is NetworkException -> {
                // The task id may be null here if the task request itself failed.
                loadingFailedEvent.postValue(NETWORK_LOADING_FAILED to supplyDefectsTask.value?.taskId)
            }
            else -> {
                when {
                    // With no task loaded the screen has nothing to show, so this raises a full
                    // loading failure rather than a snackbar.
                    supplyDefectsTask.value == null -> loadingFailedEvent.postValue(LOADING_FAILED to supplyDefectsTask.value?.taskId)
                    // The error code is parsed from the exception message; task-not-found or
                    // state-already-changed ends in a loading failure, shift-not-found in a shift
                    // event and a technical error in a generic snackbar.
                    e is ApiException -> when (ApiException.createApiCodeError(e.message)) {
                        ApiException.ApiCodeError.TASK_NOT_FOUND, ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED ->
                            loadingFailedEvent.postValue(LOADING_FAILED to supplyDefectsTask.value?.taskId)
                        ApiException.ApiCodeError.SHIFT_NOT_FOUND -> activeShiftFailedEvent.postValue(true)
                        ApiException.ApiCodeError.TECHNICAL_ERROR ->
                            snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
                        else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                    }
                    else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                }
            }
        }
    }

    /**
     * Does nothing if the task, parts or attachments are still missing; only the unreviewed defect
     * path sets this as the button listener.
     */
    private fun onClickAcceptedBottomButton() {
        val task = supplyDefectsTask.value ?: return
        val productId = productId
        val parts = dataState.productParts.value ?: return
        val attachments = attachment.value ?: return
        upsertDefectiveProductWithParts(
            task = task,
            productId = productId,
            defectReason = defectReason!!,
            parts = parts,
            attachments = attachments
        )
    }

    /**
     * Only raises the event; the request is sent when cancelProductReview is called.
     */
    private fun onClickCancelProductReview() {
        cancelProductReviewEvent.postValue(true)
    }

    private fun upsertDefectiveProductWithParts(
        task: SupplyDefectTask,
        productId: String,
        defectReason: DefectReason,
        parts: List<SupplyDefectProductPart>,
        attachments: List<SupplyDefectAttachmentImages>,
    ) = viewModelScope.launch(Dispatchers.IO) {
        // An empty parts list is logged and dropped before the spinner is shown, so the user sees
        // no change.
        if (parts.isEmpty()) {
            val exception = IllegalStateException("Send supply defects with empty parts")
            Log.ec(exception)
            return@launch
        }
        progressIsVisible.postValue(true)
        // Sends the task version together with the ids of the attached images so the server gets
        // the task state this screen loaded.
        upsertDefectiveProductWithPartUseCase.get()
            .execute(
                UpsertDefectiveProductWithPartUseCase.RequestValues(
                    taskId = task.taskId,
                    productId = productId,
                    taskVersion = task.version,
                    imageIds = attachments.map { it.imageId },
                    defectReasonId = defectReason.id,
                    parts = parts
                )
            )
            .run {
                // The spinner is hidden before the branch so it clears on both outcomes.
                progressIsVisible.postValue(false)
                when (this) {
                    is Response.Success -> {
                        // On success the whole flow is closed instead of refreshing the summary.
                        closeRootEvent.postValue(true)
                    }
                    is Response.Error -> handleResponseError(exception)
                    else -> {}
                }
            }
    }

    /**
     * Returns silently if the task has not loaded, because both the task id and version come from
     * it.
     */
    fun cancelProductReview() {
        viewModelScope.launch(Dispatchers.IO) {
            val taskId = supplyDefectsTask.value?.taskId ?: return@launch
            val taskVersion = supplyDefectsTask.value?.version ?: return@launch
            progressIsVisible.postValue(true)
            cancelProductReviewSupplyDefectUseCase.get().execute(
                CancelProductReviewSupplyDefectUseCase.RequestValues(
                    taskId = taskId,
                    productId = productId,
                    taskVersion = taskVersion
                )
            ).run {
                progressIsVisible.postValue(false)
                when (this) {
                    is Response.Success -> closeRootWithSnackbarEvent.postValue(true)
                    is Response.Error -> {
                        handleResponseError(exception)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Must be called on the main thread, since attachment is set through value rather than
     * postValue.
     */
    fun initData(
        currentTaskId: String,
        productId: String,
        defectReason: DefectReason?,
        attachments: List<SupplyDefectAttachmentImages>,
        reviewedWithoutDefect: Boolean
    ) {
        // The product, flag and reason are stored before attachment is set, so a rebuild triggered
        // by that assignment already sees them.
        this.productId = productId
        this.reviewedWithoutDefect = reviewedWithoutDefect
        this.defectReason = defectReason
        attachment.value = attachments
        // The two loads run in parallel and may finish in either order; the rows are only built
        // once both results are present.
        getSupplyDefectsTask(currentTaskId)
        getDefectCategories()
    }
}
