/*
 * Turns a completed supply task, observed from a view model, into the flat row list that the
 * history adapter displays, and forwards progress-bar events to a weakly held view. setViewModel
 * stores the lateinit model and starts observing, so it must run before any rows are built; the
 * edit button later calls back into that model. Each emission rebuilds the whole list in this
 * order: electronic-document label, quantity block or document number, log records, action
 * buttons, then a section of items that depends on the task type. View callbacks do nothing once
 * the view is cleared or collected.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import android.view.View.OnClickListener

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.math.BigDecimal

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskEventType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskHistoryAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyHistoryFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyHistoryFragmentField.SupplyHistoryViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyHistoryTaskFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel

class SupplyHistoryTaskFragmentPresenter(val adapter: SupplyTaskHistoryAdapter, val analytics: Analytics) {
    /**
     * Held weakly so the presenter never keeps a destroyed fragment alive; every use goes through
     * get() and skips silently when it returns null.
     */
    private var view: WeakReference<SupplyHistoryTaskFragmentView>? = null
    /**
     * Reading this before setViewModel throws; the edit click listener reads it when the button is
     * clicked, not when the row is built.
     */
    private lateinit var viewModel: SupplyHistoryViewModel

    fun linkView(view: SupplyHistoryTaskFragmentView) {
        this.view = WeakReference(view)
    }

    /**
     * Each call registers a new pair of observers on the given model, tied to the given lifecycle
     * owner.
     */
    fun setViewModel(value: SupplyHistoryViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = value
        observeViewModel(lifecycleOwner = lifecycleOwner)
    }

    /**
     * Clears the referent but keeps the wrapper, so later observer callbacks and clicks find get()
     * == null and do nothing.
     */
    fun unlinkView() {
        view?.clear()
    }

    /**
     * The adapter shows rows in list order, so the order of the add calls here is the on-screen
     * order.
     */
    private fun createFragmentFields(completed: SupplyTaskCompleted, isFromRollCage: Boolean): List<SupplyHistoryFragmentField> {
        val fields = ArrayList<SupplyHistoryFragmentField>()
        // Computed once because it decides both which info block is shown and whether the edit
        // button row is added.
        val isConsolidated = isConsolidated(completed, isFromRollCage)

        if (completed.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            fields.add(
                SupplyHistoryFragmentField(
                    SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_EDO_LABEL,
                    value = R.string.supply_history_edo_label
                )
            )
        }

        // Consolidated tasks get a quantity summary in place of the plain document-number row; a
        // missing container count is shown as 0, and containers are hidden for
        // CONTAINER_GOODS_ACCEPTANCE.
        if (isConsolidated) {
            fields.run {
                add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_INFO_QUANTITY,
                        value = SupplyTaskHistoryAdapter.SupplyInfoQuantityViewHolder.InfoQuantityPayload(
                            deliveryDate = completed.supplyInfo.deliveryDate,
                            documentNumber = completed.supplyInfo.documentNumber,
                            orderedLines = completed.supplyInfo.orderedLines,
                            orderedQuantity = completed.supplyInfo.orderedQuantity,
                            orderedWeight = completed.supplyInfo.orderedWeight,
                            orderedRollCageNumber = completed.supplyInfo.packageContainerCount ?: 0,
                            isShowContainers = completed.supplyInfo.supplyType != SupplyType.CONTAINER_GOODS_ACCEPTANCE
                        )
                    )
                )
            }
        } else {
            // Non-consolidated tasks get a document-number row only when the number is present.
            if (completed.supplyInfo.documentNumber != null) fields.add(
                SupplyHistoryFragmentField(
                    SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER,
                    completed.supplyInfo.documentNumber
                )
            )
        }

        // Adds one row per log record, in log order.
        completed.historyLog.forEach { record ->
            fields.add(
                SupplyHistoryFragmentField(
                    SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_LOG,
                    record
                )
            )
        }

        // The button is editable when the flag is true or when either features or the flag is
        // null; only an explicit false leaves the listener null. For example, features == null
        // gives null, which is in the list, so a listener is created.
        val onEditClickBtn = if (completed.features?.editableAfterCompletion in listOf(true, null)) {
            OnClickListener { viewModel.reopenTask(completed.supplyInfo.taskId) }
        } else {
            null
        }

        // The edit button row appears only for non-consolidated tasks; with a null listener it is
        // still shown, but disabled through getClickableDisabled(true).
        if (!isConsolidated) fields.add(
            SupplyHistoryFragmentField(SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_INTERACT_BUTTON,
                value = arrayListOf(
                    InteractBtn(onEditClickBtn, R.string.supply_button_history_edit_task, R.drawable.ic_edit)
                        .getClickableDisabled(onEditClickBtn == null)
                ),
                topDimension = R.dimen.picking_interact_padding_top
            )
        )


        // The support button is added for every task; it resolves the view only when clicked.
        val onSendMsgClick = OnClickListener {
            view?.get()?.sendMsgSupport(completed.supplyInfo.taskId)
        }

        fields.add(
            SupplyHistoryFragmentField(
                SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_INTERACT_BUTTON,
                arrayListOf(InteractBtn(onSendMsgClick, R.string.supply_button_history_call_support, R.drawable.ic_message_24dp))
            )
        )

        // Item sections always come after the buttons.
        fields.addAll(createSupplyHistoryItems(completed))
        return fields
    }

    private fun createSupplyHistoryItems(completed: SupplyTaskCompleted): List<SupplyHistoryFragmentField> {
        val fields = ArrayList<SupplyHistoryFragmentField>()

        // An electronic-document task whose last log record is CANCELED gets no item sections. An
        // empty log gives lastOrNull() == null, so the code falls through to the when.
        if (completed.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            completed.historyLog.lastOrNull()?.run {
                if (eventType == SupplyTaskEventType.CANCELED) {
                    return fields
                }
            }
        }

        // Package types list packages, BOXES lists boxes then oversize items, and every other type
        // lists products, each under a shared header row.
        when (completed.supplyInfo.type) {
            SupplyTaskType.PACKAGES,
            SupplyTaskType.PACKAGES_REFUND -> {
                fields.add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER, value = completed
                    )
                )
                completed.packages.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PACKAGE_ITEM,
                            value = it
                        )
                    )
                }
            }
            // Box rows come first, then oversize rows, under the same header.
            SupplyTaskType.BOXES -> {
                fields.add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER, value = completed
                    )
                )
                completed.boxes.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM,
                            value = it
                        )
                    )
                }
                completed.oversize.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM,
                            value = it
                        )
                    )
                }
            }
            else -> {
                //Определяем товары с участием в истории
                val acceptedProducts = completed.products.filter { it.history != null && it.history!!.acceptedQuantity > BigDecimal.ZERO }

                //Формируем секцию Товары с учетом принятых товаров
                fields.add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER, value = completed
                    )
                )
                // Only products with a history whose acceptedQuantity is above zero are listed. A
                // product with acceptedQuantity 0 or no history is left out, yet the header is
                // added even when none remain.
                acceptedProducts.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM,
                            value = it
                        )
                    )
                }

                //Формируем секцию Товары из брака
                val defectProducts = completed.products.filter { it.withDefectedQuantity > BigDecimal.ZERO }

                // Unlike the accepted section, the defect header is added only when at least one
                // product has withDefectedQuantity > 0. A product can appear in both sections.
                if (defectProducts.isNotEmpty()) {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT,
                            value = completed
                        )
                    )
                    defectProducts.forEach {
                        fields.add(
                            SupplyHistoryFragmentField(
                                SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT,
                                value = it
                            )
                        )
                    }
                }
            }
        }

        return fields
    }

    /**
     * The roll-cage flag selects which supply type counts as consolidated: from a roll cage only
     * CONTAINER_GOODS_ACCEPTANCE does, otherwise only CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE does.
     * For example, CONTAINER_GOODS_ACCEPTANCE outside a roll cage gives false.
     */
    private fun isConsolidated(completed: SupplyTaskCompleted, isFromRollCage: Boolean): Boolean {
        return if (isFromRollCage) {
            completed.supplyInfo.supplyType == SupplyType.CONTAINER_GOODS_ACCEPTANCE
        } else {
            completed.supplyInfo.supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE
        }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // Destructures the emitted value into the task and the roll-cage flag; nothing is done
        // when the view is gone.
        viewModel.supplyTaskCompleted.observe(lifecycleOwner) { (completed, isFromRollCage) ->
            view?.get()?.let { v ->
                if (isFromRollCage) {
                    // Roll-cage screens title with the document number, using an empty string when
                    // it is null; other screens use the counterparty name.
                    v.setHeaderText(completed.supplyInfo.documentNumber ?: "")
                } else {
                    v.setHeaderText(completed.supplyInfo.counterpartyName)
                }
                // Replaces the adapter contents wholesale on every emission rather than patching
                // individual rows.
                adapter.replace(createFragmentFields(completed, isFromRollCage))
            }
        }

        // A null from getContentIfNotHandled leaves the progress bar untouched; a non-null flag
        // shows or hides it.
        viewModel.visibilityProgressBar.observe(lifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { show ->
                view?.get()?.run {
                    // The two branches cover both Boolean values, so one of them always runs.
                    when {
                        show -> showProgress()
                        !show -> hideProgress()
                    }
                }
            }
        }
    }
}
