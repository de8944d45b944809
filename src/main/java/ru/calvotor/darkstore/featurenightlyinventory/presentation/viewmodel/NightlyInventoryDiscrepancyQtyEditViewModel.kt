/*
 * Builds and runs the screen for editing the counted quantity of one discrepancy in a nightly
 * inventory iteration. init passes the editor mode to the base class, then posts a list of field
 * descriptions built from that mode's discrepancy. The input field pushes each typed value into
 * quantityLiveData and treats the done action like the bottom button. A validated quantity is sent
 * through the edit use case in a coroutine, with the progress flag raised around the call, and the
 * screen closes on success.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.launchSilent
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.featurenightlyinventory.domain.usecase.EditNightlyInventoryProductDiscrepancyUseCase
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.model.ProductFragmentField
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.ProductEditInputFieldPayload

import javax.inject.Provider

/**
 * The use case comes through a Provider, so an instance is obtained only when a quantity is
 * submitted, via get().
 */
class NightlyInventoryDiscrepancyQtyEditViewModel(
    private val editDiscrepancy: Provider<EditNightlyInventoryProductDiscrepancyUseCase>,
    account: IAccount
) :
    NightlyInventoryQuantityEditViewModel<EditorMode.EditDiscrepancy>(account) {

    private val _fragmentFields = MutableLiveData<List<ProductFragmentField>>()
    /**
     * Exposes the same object as the private backing field, so observers receive every list posted
     * from init.
     */
    override val fragmentFields: MutableLiveData<List<ProductFragmentField>> = _fragmentFields

    /** Поля экрана редактирования количества расхождения */
    private fun createFragmentFields(): List<ProductFragmentField> =
        ArrayList<ProductFragmentField>()
            // Заголовок
            .apply {
                add(
                    ProductFragmentField(
                        viewType = ProductFragmentField.ViewType.HEADER,
                        value = R.string.nightly_inventory_input_quantity
                    )
                )
            }
            // Пустое место
            .apply { add(ProductFragmentField(viewType = ProductFragmentField.ViewType.SPACE)) }

            .apply {

                // The input starts from the quantity already counted for this discrepancy, not
                // from the planned quantity shown below it.
                val initialCountedQty =
                    editorMode!!.discrepancy
                        .run {
                            countedQty
                        }

                // isFirstIteration is fixed to false for every discrepancy edit.
                add(
                    ProductFragmentField(
                        viewType = ProductFragmentField.ViewType.INPUT_QUANTITY,
                        value = ProductEditInputFieldPayload(
                            quantity = initialCountedQty,
                            maxAllowedQty = MAX_ALLOWED_QUANTITY,
                            isFirstIteration = false,
                            onInputValueChanged = { newQty -> quantityLiveData.postValue(newQty) },
                            onInputActionDone = { onBottomButtonClicked() }
                        )
                    )
                )
            }
            // Плановое количество
            .apply {
                add(
                    ProductFragmentField(
                        viewType = ProductFragmentField.ViewType.PLANNED_QUANTITY,
                        value = editorMode!!.discrepancy.plannedQty
                    )
                )
            }
            .apply {
                // The previous-results row is added only when there is at least one earlier
                // result; with an empty list the screen ends at the planned quantity row.
                if (editorMode!!.discrepancy.prevIterationsResults.isNotEmpty()) {

                    add(
                        ProductFragmentField(
                            viewType = ProductFragmentField.ViewType.PREVIOUS_REVISIONS_RESULTS,
                            value = editorMode!!.discrepancy.prevIterationsResults
                        )
                    )
                }
            }

    override fun init(editorMode: EditorMode.EditDiscrepancy) {
        super.init(editorMode)
        // createFragmentFields dereferences editorMode with !!, so it runs after super.init and
        // throws if editorMode is still null here.
        _fragmentFields.postValue(createFragmentFields())
    }

    override fun acceptValidQuantity(productId: String, quantity: Int): Job =
        launchSilent {

            // Progress is shown before the request and hidden after it returns, whatever the
            // outcome.
            progressIsVisible.postValue(true)

            // The request's iterationId is the editor's iterationId.
            val requestValues =
                EditNightlyInventoryProductDiscrepancyUseCase
                    .RequestValues(
                        iterationId = editorMode!!.iterationId,
                        productId = productId,
                        quantity = quantity
                    )

            val responseEdit = editDiscrepancy.get().execute(requestValues)

            progressIsVisible.postValue(false)

            // Success closes the screen, an error goes to handleError with its exception, and any
            // other Response type is ignored, leaving the screen open.
            when (responseEdit) {
                is Response.Success ->
                    closeFragmentEvent.postValue(true)

                is Response.Error ->
                    handleError(responseEdit.exception)
                else -> {}
            }
        }
}
