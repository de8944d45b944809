/*
 * Drives a screen that splits a roll-cage product's accepted quantity into defective and
 * non-defective units, then saves that split. initWithTaskAndProduct must run first: it starts
 * loading the task, sets the quantities and builds three screen fields whose callbacks update
 * defectsPair as the user types. On commit, editProduct spreads the defective count across the
 * copied product parts and sends them with the task and product ids. It then either closes the
 * screen or passes the error to handleResponseError, which turns it into a dialog, snackbar or
 * failure event. All outputs reach the view through LiveData and one-shot event streams.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartPiece
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditRollCageProductUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditDefectsField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Both use cases come through Provider, so an instance is only obtained when get is called at the
 * moment of loading or saving.
 */
internal class RollCageDefectsEditViewModel constructor(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val editProductUseCase: Provider<EditRollCageProductUseCase>
) : BaseViewModel() {
    /**
     * Holds the latest task emitted by subscribeTask and stays null until the first emission
     * arrives. Its supplyInfo.taskId is needed for the save request and for the failure events.
     */
    private val rollCageTask = MutableLiveData<SupplyRollCageTask>()

    val progressVisible = EventLiveData<Boolean>()
    val closeFragmentEvent = EventLiveData<Boolean>()
    val activeShiftFailedEvent = EventLiveData<Boolean>()
    val loadingFailedEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String?>>()
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    internal val dialogState = EventLiveData<DialogStateBundle>()

    val bottomButtonIsEnabled = MutableLiveData<Boolean>()

    val productInfo = MutableLiveData<ProductInfo>()
    val fragmentFields = MutableLiveData<List<RollCageEditDefectsField>>()
    /**
     * Current split as (non-defective, defective). It is lateinit, so calling the back or commit
     * handlers before initWithTaskAndProduct throws.
     */
    private lateinit var defectsPair: Pair<BigDecimal, BigDecimal>
    /**
     * Split at the moment the screen opened. It is kept to detect unsaved edits and to decide
     * whether the commit button is enabled.
     */
    private lateinit var sourceDefectsPair: Pair<BigDecimal, BigDecimal>
    private var acceptedQuantity: BigDecimal = BigDecimal.ZERO
    private var orderedQuantity: BigDecimal = BigDecimal.ZERO

    private val productParts = MutableLiveData<List<SupplyRollCageProductPartPiece>>()

    fun initWithTaskAndProduct(
        taskId: String,
        product: SupplyRollCageProduct
    ) {
        subscribeTask(taskId)
        productInfo.postValue(product.productInfo)
        acceptedQuantity = product.totalAcceptedQuantity
        orderedQuantity = product.orderedQuantity
        defectsPair = Pair(product.totalNonDefectiveQuantity, product.totalDefectiveQuantity)
        sourceDefectsPair = Pair(product.totalNonDefectiveQuantity, product.totalDefectiveQuantity)

        // Only SupplyRollCageProductPartPiece parts are kept. Each is copied because
        // distributeParties later overwrites their defective and nonDefective values before they
        // are sent.
        val allParts = product.parts.filterIsInstance<SupplyRollCageProductPartPiece>()
        productParts.postValue(allParts.map { it.copy() })

        fragmentFields.postValue(createFragmentFields())
    }

    /**
     * Leaves straight away when the split is unchanged; otherwise asks the view to confirm
     * dropping the edits.
     */
    fun onBackButtonClicked() {
        if (sourceDefectsPair == defectsPair) {
            closeFragmentEvent.postValue(true)
        } else {
            dialogState.postValue(DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES.pack())
        }
    }

    /**
     * Blocks the save with a snackbar when more defective units are entered than were accepted,
     * for example 12 defective against 10 accepted.
     */
    fun onCommitDefectsBtnClicked() {
        if (defectsPair.second > acceptedQuantity) {
            snackbarState.postValue(SnackbarState.FIX_ERRORS_TO_COMMIT_DEFECTS.pack())
        } else {
            editProduct()
        }
    }

    /**
     * Builds three fields in a fixed order: the accepted-versus-ordered counter, then the
     * non-defective input, then the defective input. Each input callback also writes the typed
     * number back into its own payload object.
     */
    private fun createFragmentFields(): ArrayList<RollCageEditDefectsField> {
        val fragmentFields = ArrayList<RollCageEditDefectsField>()

        fragmentFields.add(
            RollCageEditDefectsField(
                RollCageEditDefectsField.ViewType.ACCEPT_COUNT,
                Pair(acceptedQuantity, orderedQuantity)
            )
        )

        val partNonDefectivePayload = PartQuantityViewHolder.ProductQuantityPayload(
            inputQuantity = defectsPair.first.toInt(),
            acceptedQuantity = acceptedQuantity.toInt()
        )
        // Typing a non-defective count only replaces the first half of defectsPair. The defective
        // count, the other field and the button state stay as they were.
        fragmentFields.add(
            RollCageEditDefectsField(
                RollCageEditDefectsField.ViewType.PART_QUANTITY_NON_DEFECTIVE,
                partNonDefectivePayload,
                fieldCallback = { quantity ->
                    val nonDefectiveQuantity = BigDecimal(quantity)
                    defectsPair = Pair(nonDefectiveQuantity, defectsPair.second)
                    partNonDefectivePayload.inputQuantity = quantity
                }
            )
        )

        val partDefectivePayload = PartQuantityViewHolder.ProductQuantityPayload(
            inputQuantity = defectsPair.second.toInt(),
            acceptedQuantity = acceptedQuantity.toInt()
        )
        // The pair is recalculated before mapFragmentFields runs, so the rebuilt fields show the
        // new split and the non-defective field is refilled from it.
        fragmentFields.add(
            RollCageEditDefectsField(
                RollCageEditDefectsField.ViewType.PART_QUANTITY_DEFECTIVE,
                partDefectivePayload,
                fieldCallback = { quantity ->
                    val defectiveQuantity = BigDecimal(quantity)
                    calculateDefectivePair(defectiveQuantity)
                    mapFragmentFields()
                    partDefectivePayload.inputQuantity = quantity
                }
            )
        )
        return fragmentFields
    }

    /**
     * With 10 accepted, entering 3 gives (7, 3), and the button is enabled only if that differs
     * from the opening split. Entering 12 gives (0, 12) and disables the button.
     */
    private fun calculateDefectivePair(newDefectiveQuantity: BigDecimal) {
        if (newDefectiveQuantity > acceptedQuantity) {
            // если ввели в defective число бóльшее чем все принято
            // то меняем только defective
            defectsPair = Pair(BigDecimal.ZERO, newDefectiveQuantity)

            // кнопку Commit Defects блокируем
            bottomButtonIsEnabled.postValue(false)
        } else {
            val nonDefectiveQuantity = acceptedQuantity.minus(newDefectiveQuantity)
            defectsPair = Pair(nonDefectiveQuantity, newDefectiveQuantity)
            bottomButtonIsEnabled.postValue(defectsPair != sourceDefectsPair)
        }
    }

    /**
     * Spreads the defective count over the parts in list order, filling each part up to its own
     * accepted quantity before moving to the next. For example, parts accepting 4 and 6 with 5
     * defective become 4 defective/0 non-defective and 1 defective/5 non-defective. Nothing
     * happens if the parts have not been posted yet.
     */
    private fun distributeParties() {
        var quantity = defectsPair.second
        productParts.value?.forEach {
            val totalAcceptedQuantity = it.totalAcceptedQuantity
            it.defective = if (quantity > totalAcceptedQuantity) {
                it.totalAcceptedQuantity
            } else {
                quantity
            }
            // Whatever part of a piece is not defective counts as non-defective, so each part's
            // two counts add up to its accepted quantity.
            it.nonDefective = totalAcceptedQuantity - it.defective
            quantity -= it.defective
        }
    }

    /**
     * Replaces the payloads of both quantity fields with fresh ones taken from defectsPair, then
     * posts the new list so the view redraws them. The accept-count field passes through
     * untouched, and an empty list is posted if no fields were set yet.
     */
    private fun mapFragmentFields() {
        val newFields = fragmentFields.value?.map {
            when (it.viewType) {
                RollCageEditDefectsField.ViewType.PART_QUANTITY_DEFECTIVE -> {
                    it.copy(
                        value = PartQuantityViewHolder.ProductQuantityPayload(
                            inputQuantity = defectsPair.second.toInt(),
                            acceptedQuantity = acceptedQuantity.toInt()
                        )
                    )
                }

                RollCageEditDefectsField.ViewType.PART_QUANTITY_NON_DEFECTIVE -> {
                    it.copy(
                        value = PartQuantityViewHolder.ProductQuantityPayload(
                            inputQuantity = defectsPair.first.toInt()
                        )
                    )
                }

                else -> it
            }
        } ?: ArrayList()

        fragmentFields.postValue(newFields)
    }

    /**
     * Launched with the view model's coroutineContext and job; onCommitDefectsBtnClicked ignores
     * the returned Job.
     */
    private fun editProduct(): Job {
        return launchSilent(coroutineContext, job = job) {
            // The save is silently dropped while the task, the parts or the product info is still
            // missing, for example when commit is pressed before the task has loaded.
            val rollCage = rollCageTask.value ?: return@launchSilent
            val parties = productParts.value ?: return@launchSilent
            val product = productInfo.value ?: return@launchSilent

            // Must run before the request so that the parts sent carry the current split.
            distributeParties()

            progressVisible.postValue(true)

            val response = editProductUseCase.get().execute(
                EditRollCageProductUseCase.RequestValues(
                    taskId = rollCage.supplyInfo.taskId,
                    productId = product.productId,
                    parts = parties
                )
            )
            progressVisible.postValue(false)
            // Success closes the screen, an error is turned into user feedback, and any other
            // response type is ignored. The progress indicator has already been hidden in every
            // case.
            when (response) {
                is Response.Success -> {
                    closeFragmentEvent.postValue(true)
                }

                is Response.Error -> {
                    handleResponseError(response.exception)
                }
                else -> Unit
            }
        }
    }

    /**
     * Turns a failed save into one view event. Shift and network failures are checked first. Other
     * errors become a generic loading failure while no task is loaded; otherwise API errors are
     * matched by the code read from the exception message.
     */
    private fun handleResponseError(e: Exception) {
        when (e) {
            is NoActiveShiftApiException -> {
                activeShiftFailedEvent.postValue(true)
            }

            is NetworkException -> {
                loadingFailedEvent.postValue(
                    Pair(
                        LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                        rollCageTask.value?.supplyInfo?.taskId
                    )
                )
            }

            else -> {
                // The task is null here, so the task id sent with the failure is null as well.
                if (rollCageTask.value == null) {
                    loadingFailedEvent.postValue(
                        Pair(
                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                            rollCageTask.value?.supplyInfo?.taskId
                        )
                    )
                } else {
                    when (e) {
                        is ApiException -> when (ApiException.createApiCodeError(e.message)) {
                            ApiException.ApiCodeError.SHIFT_NOT_FOUND -> {
                                activeShiftFailedEvent.postValue(true)
                            }

                            ApiException.ApiCodeError.TASK_NOT_FOUND -> {
                                loadingFailedEvent.postValue(
                                    Pair(
                                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                                        rollCageTask.value?.supplyInfo?.taskId
                                    )
                                )
                            }

                            ApiException.ApiCodeError.TASK_MUST_BE_RUNNING -> {
                                dialogState.postValue(DialogState.ROLL_CAGE_MUST_BE_RUNNING.pack())
                            }

                            // Both codes, like RESPONSIBLE_MISMATCH below, lead to the same
                            // user-mismatch dialog.
                            ApiException.ApiCodeError.USER_ALREADY_HAS_TASK,
                            ApiException.ApiCodeError.TASK_ALREADY_STARTED -> {
                                dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                            }

                            ApiException.ApiCodeError.RESPONSIBLE_MISMATCH -> {
                                dialogState.postValue(DialogState.ROLL_CAGE_USER_MISMATCH.pack())
                            }

                            ApiException.ApiCodeError.UNSUPPORTED_PRODUCT -> {
                                snackbarState.postValue(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                            }

                            ApiException.ApiCodeError.TECHNICAL_ERROR -> {
                                snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
                            }

                            else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                        }

                        else -> snackbarState.postValue(SnackbarStateBundle(exception = e))
                    }
                }
            }
        }
    }

    /**
     * Keeps collecting the task stream for as long as the job lives, so every new emission
     * replaces rollCageTask.
     */
    private fun subscribeTask(taskId: String): Job =
        launchSilent(coroutineContext, job = job) {
            getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId))
                .collect {
                    rollCageTask.postValue(it)
                }
        }
}
