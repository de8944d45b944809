/*
 * Builds the ordered list of rows for a supply task's info screen and keeps that screen in step
 * with a SupplyTaskViewModel. The fragment calls linkView first and then observeTask. Each
 * supplyTask emission sets the adapter's eapteka flag, rebuilds every row through
 * createSupplyFragmentFields and replaces the adapter contents, while progressVisibility switches
 * the progress indicator. The view is held only through a WeakReference, so each callback reaches
 * it with view.get() and does nothing once it is collected or cleared by unlinkView.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskStatus
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.domain.model.SupplyType
import app.obvorio.featuresupply.presentation.adapter.SupplyInfoAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COOLING
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COPY_SUPPORT
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_CREATED
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_LABEL
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_NOTICE
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_FREEZING
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_GENERAL
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_INTERACT
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_QUANTITY
import app.obvorio.featuresupply.presentation.interfaces.SupplyInfoFragmentView
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.featuresupply.presentation.model.SnackbarState.SnackbarEvent.INFO_COPIED_TO_CLIPBOARD
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import java.lang.ref.WeakReference
import java.math.BigDecimal

import javax.inject.Inject

import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

class SupplyInfoFragmentPresenter @Inject constructor(
    val analytics: Analytics,
    val fragmentAdapter: SupplyInfoAdapter,
) {

    /**
     * Assigned only in observeTask. Row click handlers read it, and those rows are built only
     * after the assignment.
     */
    lateinit var supplyViewModel: SupplyTaskViewModel
    /**
     * Assigned by linkView. observeTask and unlinkView dereference it, so calling either before
     * linkView throws UninitializedPropertyAccessException.
     */
    lateinit var view: WeakReference<SupplyInfoFragmentView>

    /**
     * Rows come out in a fixed order: the EDO label, copy-support, created, quantity, then up to
     * three temperature totals (regular, cooling, freezing) and the support button. For
     * ELECTRONIC_DOCUMENT tasks the cancel button and the EDO notice follow. A BOXES task with two
     * cooling boxes, for example, yields five rows: copy-support, created, quantity, cooling with
     * value 2, and the support button.
     */
    private fun createSupplyFragmentFields(supplyTask: SupplyTask): List<SupplyInfoFragmentField> {
        val supplyFragmentFields = mutableListOf<SupplyInfoFragmentField>()

        if (supplyTask.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            supplyFragmentFields.add(
                SupplyInfoFragmentField(
                    VIEW_INFO_SUPPLY_EDO_LABEL,
                    R.string.supply_info_edo_label,
                )
            )
        }
        supplyFragmentFields.add(
            SupplyInfoFragmentField(
                VIEW_INFO_SUPPLY_COPY_SUPPORT,
                R.string.order_info_copy_support,
                object : SupplyInfoFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        // The snackbar state is posted through the view model even when the view
                        // is already gone, and only then is the view asked to copy the text.
                        supplyViewModel.postSnackbarState(
                            SnackbarState(
                                snackbarEvent = INFO_COPIED_TO_CLIPBOARD
                            )
                        )
                        view.get()?.copyMsgSupport()
                    }
                }
            )
        )
        supplyFragmentFields.add(
            SupplyInfoFragmentField(
                VIEW_INFO_SUPPLY_CREATED,
                supplyTask.supplyInfo,
            )
        )
        supplyFragmentFields.add(
            SupplyInfoFragmentField(
                VIEW_INFO_SUPPLY_QUANTITY,
                supplyTask.supplyInfo,
            )
        )
        // A null total means the task has nothing in this mode, so the row is left out rather than
        // shown with zero.
        val supplyGeneral = getTemperatureModeItemsText(supplyTask, TemperatureMode.REGULAR)
        if (supplyGeneral != null) {
            supplyFragmentFields.add(
                SupplyInfoFragmentField(
                    VIEW_INFO_SUPPLY_GENERAL,
                    supplyGeneral,
                )
            )
        }
        val supplyCooling = getTemperatureModeItemsText(supplyTask, TemperatureMode.COOLING)
        if (supplyCooling != null) {
            supplyFragmentFields.add(
                SupplyInfoFragmentField(
                    VIEW_INFO_SUPPLY_COOLING,
                    supplyCooling,
                )
            )
        }
        val supplyFreezing = getTemperatureModeItemsText(supplyTask, TemperatureMode.FREEZING)
        if (supplyFreezing != null) {
            supplyFragmentFields.add(
                SupplyInfoFragmentField(
                    VIEW_INFO_SUPPLY_FREEZING,
                    supplyFreezing,
                )
            )
        }

        // SupplyInfo interaction, edo
        val supplyBtnHive = HiveInteractButtonView.InteractBtn(
            {
                view.get()?.sendMsgSupport()
            },
        )

        supplyFragmentFields.add(
            SupplyInfoFragmentField(
                VIEW_INFO_SUPPLY_INTERACT,
                listOf(
                    supplyBtnHive.getSupportBtn(),
                )
            )
        )

        if (supplyTask.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            // The cancel button is marked disabled unless the status is PROCESSING.
            val disabled =
                supplyTask.supplyInfo.status != SupplyTaskStatus.PROCESSING
            val cancelBtnHive = HiveInteractButtonView.InteractBtn(
                {
                    // The click handler checks the captured flag itself, so onClickCancelSupplyEdo
                    // runs only for a task that was PROCESSING when the rows were built.
                    if (!disabled) {
                        supplyViewModel.onClickCancelSupplyEdo()
                    }
                },
            )
            supplyFragmentFields.add(
                SupplyInfoFragmentField(
                    VIEW_INFO_SUPPLY_INTERACT,
                    listOf(
                        cancelBtnHive.getCancelBtn(R.string.supply_button_edo_info_cancel)
                            .getClickableDisabled(disabled),
                    )
                )
            )
            supplyFragmentFields.add(
                SupplyInfoFragmentField(
                    VIEW_INFO_SUPPLY_EDO_NOTICE,
                    R.string.supply_info_edo_notice,
                )
            )
        }

        return supplyFragmentFields
    }

    /**
     * Gives the value for one temperature row. Document-based types sum orderedQuantity over the
     * matching products, and BOXES counts the matching boxes. Eapteka tasks, other types and modes
     * with no matches return null. For example, two COOLING products ordered at 2 and 3.5 give
     * 5.5.
     */
    private fun getTemperatureModeItemsText(
        supplyTask: SupplyTask,
        temperatureMode: TemperatureMode
    ): BigDecimal? {
        // Eapteka tasks never get temperature rows, whatever their type.
        if (supplyTask.isEaptekaSupplyTask) {
            return null
        }
        return when (supplyTask.supplyInfo.type) {
            SupplyTaskType.ELECTRONIC_DOCUMENT, SupplyTaskType.DOCUMENT_1C -> {
                val products =
                    supplyTask.products.filter { it.productInfo.temperatureMode == temperatureMode }
                if (products.isNotEmpty()) {
                    var amount = BigDecimal.ZERO
                    // BigDecimal.add returns a new value rather than changing amount, hence the
                    // reassignment.
                    products.forEach { amount = amount.add(it.orderedQuantity) }
                    amount
                } else {
                    null
                }
            }

            SupplyTaskType.BOXES -> {
                val boxes =
                    supplyTask.boxesInfo.filter { it.temperatureMode == temperatureMode }
                if (boxes.isNotEmpty()) {
                    // This is the number of boxes in the mode, not a quantity of goods.
                    boxes.size.toBigDecimal()
                } else {
                    null
                }
            }

            else -> null
        }
    }

    fun linkView(fragmentView: SupplyInfoFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // The WeakReference means the presenter does not keep the fragment reachable. Callers must
        // therefore expect view.get() to return null later.
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(
        supplyTaskViewModel: SupplyTaskViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Progress is shown at once, before the first progressVisibility value arrives.
        view.get()?.showProgress()

        this.supplyViewModel = supplyTaskViewModel
        // Each emitted boolean is applied to the view only if it is still referenced.
        supplyViewModel.progressVisibility.observe(lifecycleOwner) {
            view.get()?.apply {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
        supplyViewModel.supplyTask.observe(lifecycleOwner) {
            Log.dr("SupplyTask observed")
            // The flag is set before replace so the adapter already has it when the new rows are
            // bound. It is updated even when the view is gone.
            fragmentAdapter.setEaptekaTask(it.supplyInfo.supplyType == SupplyType.EAPTEKA)
            view.get()?.apply {
                // The whole row list is rebuilt on every emission, so click handlers always
                // capture the latest task status.
                fragmentAdapter.replace(createSupplyFragmentFields(it))
                setToolbarText(it.supplyInfo.counterpartyName)
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Only the referent is cleared; the field stays initialized. Later observer and click
        // callbacks see null and skip their view calls.
        view.clear()
    }

    init {
        Log.d("init presenter")
    }
}
