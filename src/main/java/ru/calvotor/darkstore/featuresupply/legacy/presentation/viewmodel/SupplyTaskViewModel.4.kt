package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskState
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskStartUseCase
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyButtonState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyButtonState.SupplyButtonType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import javax.inject.Provider

/**
 * ViewModel, содержащая логику фрагмента поставки
 */
@Suppress("TooManyFunctions")
class SupplyTaskViewModel(
    private val postSupplyTaskStartUseCase: Provider<PostSupplyTaskStartUseCase>,
    private val account: IAccount,
) : BaseViewModel() {
    /**
     * Holds the current fragment. The PROCESSING branches read only its fragmentName, and null
     * means no button update.
     */
    private var taskState: SupplyTaskState? = null

    private val supplyTask = MutableLiveData<SupplyTask>()
    /**
     * Read only through value in the DEFECTS and DEFECTS_LIST rules. A null value counts as no
     * selected defects and no defect products.
     */
    private val defectsForm = MutableLiveData<SupplyTaskDefectsForm>()
    private val buttonState = MutableLiveData<SupplyButtonState>()

    /**
     * Returns without posting anything while no task is loaded. postValue delivers on the main
     * thread later, so if several states are posted before dispatch, observers see only the last
     * one.
     */
    private fun updateButtonState(): Unit =
        with(supplyTask.value as SupplyTask? ?: return) {
            when {
                // A task owned by another user hides the button for every type and status. This
                // check runs before the type dispatch and must stay first.
                hasResponsible() && !isCurrentUserTask(account) -> {
                    buttonState.postValue(
                        SupplyButtonState(
                            SupplyButtonType.SUPPLY_HIDDEN,
                            enabled = false,
                            isAdditionalStep = false,
                        ),
                    )
                }

                // Only PACKAGES, PACKAGES_REFUND and BOXES have their own rules. Every other type,
                // including any type added later, falls through to the products rules.
                supplyInfo.type == SupplyTaskType.PACKAGES -> updateButtonStateForPackagesSupply()
                supplyInfo.type == SupplyTaskType.PACKAGES_REFUND -> updateButtonStateForPackageRefundSupply()
                supplyInfo.type == SupplyTaskType.BOXES -> updateButtonStateForCrossDockingSupply()
                else -> updateButtonStateForProductsSupply()
            }
        }

    private fun updateButtonStateForCrossDockingSupply(): Unit =
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                // These three statuses show start. PROCESSING depends on the current fragment, and
                // every other status shows done.
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START, isAdditionalStep = false),
                    )

                SupplyTaskStatus.PROCESSING -> {
                    // A null taskState gives a null fragmentName and lands in else -> Unit, so
                    // during PROCESSING the button is not updated until a fragment state is set.
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY -> {
                            when {
                                // For boxes a null features object does not count as partial
                                // acceptance, unlike the package branches. Only an explicit
                                // partialAcceptance flag enables finish regardless of waiting
                                // boxes and oversize items.
                                features != null && features.partialAcceptance ->
                                    buttonState.postValue(
                                        SupplyButtonState(
                                            SupplyButtonType.SUPPLY_FINISH,
                                            enabled = true,
                                            isAdditionalStep = false,
                                        ),
                                    )

                                // Nothing is waiting. Finish is enabled only if at least one box
                                // or oversize item was accepted. When all four lists are empty it
                                // stays disabled without a snackbar.
                                waitingBoxes.isEmpty() && waitingOversize.isEmpty() ->
                                    when {
                                        waitingBoxes.isEmpty() && waitingOversize.isEmpty() &&
                                            acceptedBoxes.isEmpty() && acceptedOversize.isEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = false,
                                                    isAdditionalStep = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = true,
                                                    isAdditionalStep = false,
                                                ),
                                            )
                                    }

                                else -> buttonState.postValue(
                                    SupplyButtonState(
                                        SupplyButtonType.SUPPLY_FINISH,
                                        enabled = false,
                                        snackbarText = R.string.supply_snackbar_accept_required_items,
                                        isAdditionalStep = false,
                                    ),
                                )
                            }
                        }

                        SupplyFragmentState.FragmentName.EDO_CONFIRMATION ->
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                            )

                        else -> Unit
                    }
                }

                else ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                    )
            }
        }

    private fun updateButtonStateForPackageRefundSupply(): Unit =
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                // Same status split as for packages, but with the refund variants of the start and
                // finish buttons.
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START_REFUND, isAdditionalStep = false),
                    )

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY -> {
                            when {
                                // For refunds a missing features object counts as partial
                                // acceptance. Finish is then enabled only once at least one
                                // package is accepted. Otherwise it is enabled only when no
                                // package is still waiting, which also enables it when both lists
                                // are empty.
                                features == null || features.partialAcceptance ->
                                    when {
                                        acceptedPackages.isEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = false,
                                                    snackbarText = R.string.supply_dialog_item_barcode_refund_title,
                                                    isAdditionalStep = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = true,
                                                    isAdditionalStep = false,
                                                ),
                                            )
                                    }

                                else ->
                                    when {
                                        waitingPackages.isNotEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = false,
                                                    snackbarText = R.string.supply_dialog_item_barcode_refund_title,
                                                    isAdditionalStep = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH_REFUND,
                                                    enabled = true,
                                                    isAdditionalStep = false,
                                                ),
                                            )
                                    }
                            }
                        }

                        SupplyFragmentState.FragmentName.EDO_CONFIRMATION ->
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                            )

                        else -> Unit
                    }
                }

                else ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                    )
            }
        }

    private fun updateButtonStateForPackagesSupply(): Unit =
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.READY_FOR_ACCEPTANCE ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START, isAdditionalStep = false),
                    )

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY -> {
                            when {
                                // Same rule as for refunds: null features counts as partial
                                // acceptance. Finish needs one accepted package in that mode, or
                                // no waiting packages in strict mode. The snackbar text is the
                                // non-refund barcode string.
                                features == null || features.partialAcceptance ->
                                    when {
                                        acceptedPackages.isEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = false,
                                                    snackbarText = R.string.supply_dialog_item_barcode_title,
                                                    isAdditionalStep = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = true,
                                                    isAdditionalStep = false,
                                                ),
                                            )
                                    }

                                else ->
                                    when {
                                        waitingPackages.isNotEmpty() ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = false,
                                                    snackbarText = R.string.supply_dialog_item_barcode_title,
                                                    isAdditionalStep = false,
                                                ),
                                            )

                                        else ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_FINISH,
                                                    enabled = true,
                                                    isAdditionalStep = false,
                                                ),
                                            )
                                    }
                            }
                        }

                        SupplyFragmentState.FragmentName.EDO_CONFIRMATION ->
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                            )

                        else -> Unit
                    }
                }

                else ->
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                    )
            }
        }

    /**
     * Выставление состояния кнопки для поставки товаров в зависимости от статуса [поставки][SupplyTask]
     * и текущего фрагмента
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun updateButtonStateForProductsSupply(): Unit =
        with(supplyTask.value ?: return) {
            when (supplyInfo.status) {
                // Unlike the other types, products also show the start button while
                // PENDING_FOR_INVOICE.
                SupplyTaskStatus.CREATED, SupplyTaskStatus.SUSPENDED, SupplyTaskStatus.PENDING_FOR_INVOICE,
                SupplyTaskStatus.READY_FOR_ACCEPTANCE,
                -> {
                    buttonState.postValue(
                        SupplyButtonState(SupplyButtonType.SUPPLY_START, isAdditionalStep = false),
                    )
                }

                SupplyTaskStatus.PROCESSING -> {
                    when (taskState?.fragmentName) {
                        SupplyFragmentState.FragmentName.SUPPLY -> {
                            when {
                                // An electronic-document supply always gets the EDO finish button,
                                // before any acceptance or defect check is made.
                                isElectronicDocumentSupply() -> buttonState.postValue(
                                    SupplyButtonState(SupplyButtonType.SUPPLY_EDO_FINISH, isAdditionalStep = false),
                                )

                                // Завершение возможно, если принят хотя бы один товар
                                acceptedProducts.isEmpty() -> {
                                    buttonState.postValue(
                                        SupplyButtonState(
                                            SupplyButtonType.SUPPLY_FINISH,
                                            enabled = false,
                                            snackbarText = R.string.supply_snackbar_accept_required,
                                            isAdditionalStep = false,
                                        ),
                                    )
                                }

                                // Нет брака, можно сразу завершить
                                !fromDistributionCenter && defectsProducts.isEmpty() -> {
                                    // This when has no else branch, so with no waiting products
                                    // and documents.useEDI false, nothing is posted and the button
                                    // keeps whatever state it had before.
                                    when {
                                        // Непринятое возможно
                                        waitingProducts.isNotEmpty() -> {
                                            when {
                                                // Waiting products block finishing only when
                                                // features is present and forbids partial
                                                // acceptance. A null features object allows
                                                // finishing with items still waiting.
                                                features != null && !features.partialAcceptance -> {
                                                    buttonState.postValue(
                                                        SupplyButtonState(
                                                            SupplyButtonType.SUPPLY_FINISH,
                                                            enabled = false,
                                                            snackbarText = R.string.supply_snackbar_accept_required_items,
                                                            isAdditionalStep = false,
                                                        ),
                                                    )
                                                }

                                                else -> buttonState.postValue(
                                                    SupplyButtonState(
                                                        SupplyButtonType.SUPPLY_FINISH,
                                                        isAdditionalStep = false,
                                                    ),
                                                )
                                            }
                                        }

                                        documents.useEDI -> buttonState.postValue(
                                            SupplyButtonState(SupplyButtonType.SUPPLY_FINISH, isAdditionalStep = false),
                                        )
                                    }
                                }

                                // Reached when defects exist or the supply comes from a
                                // distribution center. If the defect step is switched off, the
                                // supply finishes directly and skips the defects screen.
                                features != null && !features.defect -> buttonState.postValue(
                                    SupplyButtonState(SupplyButtonType.SUPPLY_FINISH, isAdditionalStep = false),
                                )

                                // Выбрали брак, можно перейти на дефекты
                                else -> buttonState.postValue(
                                    SupplyButtonState(SupplyButtonType.SUPPLY_DEFECTS, isAdditionalStep = false),
                                )
                            }
                        }

                        SupplyFragmentState.FragmentName.DEFECTS -> {
                            when {
                                // Finish is enabled only when at least one defect in the form is
                                // selected. A null form or an empty defect list leaves it
                                // disabled. Without useEDI nothing is posted here.
                                documents.useEDI -> {
                                    buttonState.postValue(
                                        SupplyButtonState(
                                            type = SupplyButtonType.SUPPLY_FINISH,
                                            enabled = defectsForm.value?.defects?.firstOrNull { item -> item.selected } != null,
                                            snackbarText = R.string.supply_snackbar_defects_required,
                                            isAdditionalStep = true,
                                        ),
                                    )
                                }
                            }
                        }

                        SupplyFragmentState.FragmentName.DEFECTS_LIST -> {
                            // Defects count as present if the form has defect products or any
                            // product already has reviewed defects. This lets the list finish
                            // after the form is cleared.
                            val defectsExist =
                                defectsForm.value?.hasDefectProducts() == true ||
                                    products.any { product -> product.defectsAreReviewed() }
                            when {
                                defectsExist -> {
                                    buttonState.postValue(
                                        SupplyButtonState(SupplyButtonType.SUPPLY_FINISH, isAdditionalStep = true),
                                    )
                                }

                                else -> {
                                    when {
                                        // The skip button is offered only with useEDI. Otherwise
                                        // nothing is posted and the previous state stays.
                                        documents.useEDI ->
                                            buttonState.postValue(
                                                SupplyButtonState(
                                                    SupplyButtonType.SUPPLY_DEFECTS_SKIP,
                                                    isAdditionalStep = true,
                                                ),
                                            )
                                    }
                                }
                            }
                        }

                        // The products branch marks EDO confirmation and discrepancy as additional
                        // steps, while the other types post confirmation with isAdditionalStep
                        // false.
                        SupplyFragmentState.FragmentName.EDO_CONFIRMATION -> {
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = true),
                            )
                        }

                        SupplyFragmentState.FragmentName.EDO_DISCREPANCY -> {
                            buttonState.postValue(
                                SupplyButtonState(SupplyButtonType.SUPPLY_EDO_DISCREPANCY, isAdditionalStep = true),
                            )
                        }

                        else -> Unit
                    }
                }

                else -> buttonState.postValue(
                    SupplyButtonState(SupplyButtonType.SUPPLY_DONE, isAdditionalStep = false),
                )
            }
        }

    /**
     * On DOCUMENT_NOT_READY this waits 10 s (10 000 ms) and calls itself again. There is no
     * attempt limit: retries go on until a success or a different error. delay is cancellable, so
     * cancelling the calling coroutine stops the loop.
     */
    private suspend fun restartSupplyTaskTimer(task: SupplyTask) {
        val response =
            postSupplyTaskStartUseCase.get().execute(
                PostSupplyTaskStartUseCase.RequestValues(
                    task.supplyInfo.taskId,
                ),
            )
        when (response) {
            is Response.Success -> {
                // The returned task is applied before the fragment state switches to
                // LOADING_READY, and replace = true swaps out the current fragment state instead
                // of adding one.
                updateSupplyTask(response.data)
                postFragmentState(SupplyFragmentState.FragmentName.LOADING_READY, replace = true)
            }

            is Response.Error -> {
                // Документ ещё не готов: повторяем запрос через 10 секунд
                if (ApiException.isValidCode(
                        response.exception.message,
                        ApiException.ApiCodeError.DOCUMENT_NOT_READY,
                    )
                ) {
                    delay(TimeUnit.SECONDS.toMillis(10))
                    restartSupplyTaskTimer(task)
                } else {
                    // Any error other than DOCUMENT_NOT_READY ends the retries and goes to the
                    // shared error handler.
                    handleSupplyTaskError(response.exception)
                }
            }
        }
    }

    companion object
}
