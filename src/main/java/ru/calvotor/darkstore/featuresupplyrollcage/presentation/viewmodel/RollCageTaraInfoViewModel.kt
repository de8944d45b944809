/*
 * Builds the info list for a roll-cage task's container screen and handles dismissing the task.
 * subscribeTask, which needs taskId, collects the task stream and chooses a list for each non-null
 * task by its supply type. Logistics-container acceptance tasks get a short list whose quantity
 * comes from CalculateAcceptedAndReturnedUseCase. All other tasks get the full list and set
 * toolbarTitle. The full list's buttons depend on status, on ownership checked against
 * account.profileId, and on the store-admin flag from userShift. They only post events: the
 * support chat with taskId, or suspend and dismiss confirmation dialogs. onDismissTaskClicked
 * sends the dismiss request with progress shown around it.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import javax.inject.Provider
import kotlinx.coroutines.CancellationException

import java.math.BigDecimal

import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.toPieceProductInt
import ru.calvotor.darkstore.coreui.utils.extentions.toWeight
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CalculateAcceptedAndReturnedUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.DismissRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.TemperatureCategoryQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaraInfoField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaraInfoField.ViewType
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogStateBundle

internal const val FIXED_POSITIONS_COUNT: Int = 1

internal class RollCageTaraInfoViewModel(
    private val getTaskUseCase: Provider<GetRollCageTaskUseCase>,
    private val dismissTaskUseCase: Provider<DismissRollCageTaskUseCase>,
    private val calculateAcceptedAndReturned: Provider<CalculateAcceptedAndReturnedUseCase>,
    private val userShift: IUserShift,
    private val account: IAccount,
) : BaseViewModel() {

    internal val dialogState: EventLiveData<DialogStateBundle> = EventLiveData()
    internal val progressIsVisible = MutableLiveData<Boolean>()
    /**
     * Stays null for logistics-container tasks, because only the other branch of subscribeTask
     * posts a title.
     */
    internal val toolbarTitle = MutableLiveData<Int?>(null)
    /**
     * Null until the first task arrives. It is set to null again when a logistics-container task
     * has no consolidatedContainersInfo.
     */
    val fragmentFields = MutableLiveData<List<RollCageTaraInfoField>?>()
    val openSupportChatEvent = EventLiveData<String>()

    var taskId: String = ""

    /**
     * Rows appear in order: header (whole supplyInfo), delivery date, document number (empty when
     * null), quantity (whole supplyInfo), temperature rows, support button, then at most one extra
     * button.
     */
    private fun createFragmentFields(task: SupplyRollCageTask): List<RollCageTaraInfoField> =
        mutableListOf<RollCageTaraInfoField>().apply {
        add(RollCageTaraInfoField(RollCageTaraInfoField.ViewType.INFO_HEADER, task.supplyInfo))
        add(RollCageTaraInfoField(RollCageTaraInfoField.ViewType.INFO_DATE, task.supplyInfo.deliveryDate))
        add(
            RollCageTaraInfoField(
                RollCageTaraInfoField.ViewType.INFO_TARA,
                task.supplyInfo.documentNumber.orEmpty(),
            ),
        )
        add(RollCageTaraInfoField(RollCageTaraInfoField.ViewType.INFO_QUANTITY, task.supplyInfo))
        // Temperature rows follow a fixed REGULAR, COOLING, FREEZING order, and a category with no
        // products adds no row. With the five fixed rows and the optional extra button, the list
        // therefore holds between 5 and 9 items.
        getTemperatureModeItemsText(
            taskProducts = task.products,
            category = TemperatureMode.REGULAR,
        )?.let { add(RollCageTaraInfoField(RollCageTaraInfoField.ViewType.INFO_PRODUCT_CATEGORY, it)) }
        getTemperatureModeItemsText(
            taskProducts = task.products,
            category = TemperatureMode.COOLING,
        )?.let { add(RollCageTaraInfoField(RollCageTaraInfoField.ViewType.INFO_PRODUCT_CATEGORY, it)) }
        getTemperatureModeItemsText(
            taskProducts = task.products,
            category = TemperatureMode.FREEZING,
        )?.let { add(RollCageTaraInfoField(RollCageTaraInfoField.ViewType.INFO_PRODUCT_CATEGORY, it)) }
        add(
            RollCageTaraInfoField(
                RollCageTaraInfoField.ViewType.INFO_INTERACT_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            openSupportChatEvent.postValue(taskId)
                        },
                    ).getSupportBtn(),
                ),
            ),
        )
        // An extra button is added only while the task is PROCESSING. For another user's task, a
        // suspend button is shown only to store admins. For the user's own task, a dismiss button
        // is shown. Each tap only posts a confirmation dialog event.
        if (task.supplyInfo.status == SupplyTaskStatus.PROCESSING) {
            if (task.isAnotherUserTask(account.profileId)) {
                if (userShift.isStoreAdmin) {
                    add(
                        RollCageTaraInfoField(
                            RollCageTaraInfoField.ViewType.INFO_INTERACT_BUTTON,
                            listOf(
                                HiveInteractButtonView.InteractBtn(
                                    textRes = R.string.roll_cage_task_info_suspend_button,
                                    clickListener = {
                                        dialogState.postValue(DialogState.ROLL_CAGE_CHECK_SUSPEND.pack())
                                    },
                                ),
                            ),
                        ),
                    )
                }
            } else {
                add(
                    RollCageTaraInfoField(
                        RollCageTaraInfoField.ViewType.INFO_INTERACT_BUTTON,
                        listOf(
                            HiveInteractButtonView.InteractBtn(
                                textRes = R.string.roll_cage_task_info_dismiss_button,
                                clickListener = {
                                    dialogState.postValue(DialogState.ROLL_CAGE_CHECK_DISMISS.pack())
                                },
                            ),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * quantity arrives from subscribeTask as accepted plus returned and is paired with the
     * constant 1 for the container-quantity row. This list shows the task status as its own row
     * and never adds suspend or dismiss buttons.
     */
    private fun createFragmentFieldsForConsolidatedContainer(
        task: SupplyRollCageTask,
        quantity: Int,
    ): List<RollCageTaraInfoField> =
        mutableListOf<RollCageTaraInfoField>().apply {
            add(RollCageTaraInfoField(ViewType.INFO_HEADER, task.supplyInfo))
            add(RollCageTaraInfoField(ViewType.INFO_DATE, task.supplyInfo.deliveryDate))
            add(
                RollCageTaraInfoField(
                    ViewType.INFO_CONTAINER_QUANTITY,
                    Pair(1, quantity),
                ),
            )
            add(RollCageTaraInfoField(ViewType.INFO_TASK_STATUS, task.supplyInfo.status))
            add(
                RollCageTaraInfoField(
                    ViewType.INFO_INTERACT_BUTTON,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            clickListener = {
                                openSupportChatEvent.postValue(taskId)
                            },
                        ).getSupportBtn(),
                    ),
                ),
            )
        }

    /**
     * Returns null when no product has the given category. The return inside ifEmpty leaves the
     * whole function, not just the lambda.
     */
    private fun getTemperatureModeItemsText(
        taskProducts: List<SupplyRollCageProduct>,
        category: TemperatureMode,
    ): TemperatureCategoryQuantityViewHolder.TemperatureCategoryPayload? {
        // Example: piece products ordered 3 and 1 plus a weight product ordered 0.5 give a piece
        // total of 4 through toPieceProductInt and a weight total of 0.5 through toWeight. Both
        // sums start from BigDecimal.ZERO, so a weight-only category yields a zero piece total.
        val products = taskProducts.filter { p -> p.productInfo.temperatureMode == category }.ifEmpty { return null }
        // Piece goods are counted in units, weighted goods are summed as weight
        return TemperatureCategoryQuantityViewHolder.TemperatureCategoryPayload(
            category,
            products.filter { !it.productInfo.isWeight }
                .fold(BigDecimal.ZERO) { sum, product -> sum.add(product.orderedQuantity) }
                .toPieceProductInt(),
            products.filter { it.productInfo.isWeight }
                .fold(BigDecimal.ZERO) { sum, product -> sum.add(product.orderedQuantity) }
                .toWeight(),
        )
    }

    /**
     * ROLL_CAGE_TASK_SUSPENDED is posted only on success, and progress is cleared before the
     * response is checked. The request uses the taskId property, not the loaded task's own id.
     */
    fun onDismissTaskClicked() = launchSilent(coroutineContext, job) {
        progressIsVisible.postValue(true)
        val response = dismissTaskUseCase.get().execute(DismissRollCageTaskUseCase.RequestValues(taskId))
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> dialogState.postValue(DialogState.ROLL_CAGE_TASK_SUSPENDED.pack())
            is Response.Error -> {
            }
            else -> Unit
        }
    }

    /**
     * The list is rebuilt from scratch on every non-null emission, so button callbacks always
     * belong to the latest list.
     */
    fun subscribeTask() = launchSilent(coroutineContext, job) {
        getTaskUseCase.get().execute(GetRollCageTaskUseCase.RequestValues(taskId)).collect { task ->
            if (task != null) {
                fragmentFields.postValue(
                    when (task.supplyInfo.supplyType) {
                        SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE -> {
                            // If consolidatedContainersInfo is null, this branch yields null and
                            // null is posted to fragmentFields. A failed calculation is turned
                            // into a cancellation, which ends this collection.
                            task.supplyInfo.consolidatedContainersInfo?.let {
                                // Any exception from the use case or from getOrThrow is rethrown
                                // as a CancellationException carrying only the message, so the
                                // original exception is not attached as its cause.
                                val calculationResult = try {
                                    calculateAcceptedAndReturned.get().execute(
                                        CalculateAcceptedAndReturnedUseCase.RequestValues(it),
                                    ).getOrThrow()
                                } catch (e: Exception) {
                                    throw CancellationException(e.message)
                                }
                                // Example: a calculation result of (5, 2) gives a container
                                // quantity of 7, shown as the pair (1, 7).
                                createFragmentFieldsForConsolidatedContainer(
                                    task,
                                    calculationResult.first + calculationResult.second,
                                )
                            }
                        }
                        else -> {
                            // Posted on every emission of a non-container task. With postValue,
                            // only the latest pending value reaches observers.
                            toolbarTitle.postValue(R.string.roll_cage_task_info_title)
                            createFragmentFields(task)
                        }
                    },
                )
            }
        }
    }
}
