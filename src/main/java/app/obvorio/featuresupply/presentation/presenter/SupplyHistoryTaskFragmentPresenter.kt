/*
 * Shows one completed supply task in detail: when SupplyHistoryViewModel emits the task, the view
 * header is set to the counterparty name and the adapter contents are replaced with rows built
 * from the task. The rows run from an electronic-document label, the document number and the
 * history log entries, through an edit button that reopens the task and a support button, to a
 * section of boxes, packages or products chosen by task type. The view is held weakly via
 * linkView. setViewModel assigns the lateinit view model and starts observation.
 */
package app.obvorio.featuresupply.presentation.presenter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskEventType
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskHistoryAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyHistoryFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyHistoryTaskFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel
import java.lang.ref.WeakReference
import java.math.BigDecimal
import javax.inject.Inject

class SupplyHistoryTaskFragmentPresenter @Inject constructor(
    val adapter: SupplyTaskHistoryAdapter,
    val analytics: Analytics,
) {

    private var view: WeakReference<SupplyHistoryTaskFragmentView>? = null

    private lateinit var viewModel: SupplyHistoryViewModel

    /**
     * Each emission rebuilds the whole row list rather than updating individual rows.
     */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.supplyTaskCompleted.observe(lifecycleOwner) { supplyTaskCompleted ->
            view?.get()?.apply {
                setHeaderText(supplyTaskCompleted.supplyInfo.counterpartyName)
                adapter.replace(createFragmentFields(supplyTaskCompleted))
            }
        }

        // The progress indicator is shown or hidden only for a state not yet handled, and only
        // while a view is linked.
        viewModel.visibilityProgressBar.observe(lifecycleOwner) { visibilityProgressBar ->
            visibilityProgressBar.getContentIfNotHandled()?.let { isVisible ->
                view?.get()?.let { currentView ->
                    when (isVisible) {
                        true -> currentView.showProgress()
                        false -> currentView.hideProgress()
                    }

                }
            }
        }
    }

    /**
     * Row order is fixed: label, document number, log rows, edit button, support button, then the
     * item rows from createSupplyHistoryItems.
     */
    private fun createFragmentFields(task: SupplyTaskCompleted): List<SupplyHistoryFragmentField> {
        val items = mutableListOf<SupplyHistoryFragmentField>()
        // The label row is added only for ELECTRONIC_DOCUMENT tasks; other types start with the
        // document number, if there is one.
        if (task.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            items.add(
                SupplyHistoryFragmentField(
                    SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_EDO_LABEL,
                    (R.string.supply_history_edo_label)
                )
            )
        }
        task.supplyInfo.documentNumber?.let {
            items.add(
                SupplyHistoryFragmentField(
                    SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER,
                    it
                )
            )
        }
        // One log row per history entry, in the list's own order.
        task.historyLog.forEach {
            items.add(
                SupplyHistoryFragmentField(
                    SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_LOG,
                    it
                )
            )
        }

        // A missing features object and a null flag both count as editable, so the edit button is
        // active unless the task sets editableAfterCompletion to false.
        val isBtnActive = task.features?.editableAfterCompletion ?: true
        // When editing is not allowed, the button gets no listener and is also marked disabled
        // below, so a tap cannot reopen the task.
        val callback = if (isBtnActive) View.OnClickListener {
            viewModel.reopenTask(task.supplyInfo.taskId)
        } else {
            null
        }
        // Only this button gets the extra top padding.
        items.add(
            SupplyHistoryFragmentField(
                SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_INTERACT_BUTTON,
                data = arrayListOf(
                    HiveInteractButtonView.InteractBtn(
                        callback,
                        R.string.supply_button_history_edit_task,
                        R.drawable.ic_edit
                    )
                        .getClickableDisabled(
                            isBtnActive.not()
                        )
                ),
                paddingTop = R.dimen.picking_interact_padding_top
            )
        )
        items.add(
            SupplyHistoryFragmentField(
                SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_INTERACT_BUTTON,
                data = arrayListOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            // The view is looked up at click time, so a tap after unlinkView does
                            // nothing.
                            view?.get()?.apply {
                                sendMsgSupport(task.supplyInfo.taskId)
                            }
                        },
                        R.string.supply_button_history_call_support,
                        R.drawable.ic_message_24dp,
                    )
                )
            )
        )
        items.addAll(createSupplyHistoryItems(task = task))

        return items
    }

    /**
     * Returns the item section for the task's type; an empty list means no items header and no
     * item rows at all.
     */
    private fun createSupplyHistoryItems(task: SupplyTaskCompleted): List<SupplyHistoryFragmentField> {
        val fields = mutableListOf<SupplyHistoryFragmentField>()

        // Canceled electronic document tasks show no items
        if (task.supplyInfo.type == SupplyTaskType.ELECTRONIC_DOCUMENT) {
            // Only the last log entry decides: if the log ends with a CANCELED event the section
            // is empty, but if another entry follows a cancel, the items are shown.
            val lastHistoryLog = task.historyLog.lastOrNull()
            if (lastHistoryLog != null && lastHistoryLog.eventType == SupplyTaskEventType.CANCELED) {
                return fields
            }
        }

        // ELECTRONIC_DOCUMENT tasks that were not canceled, and any type not listed, fall into the
        // product branch.
        when (task.supplyInfo.type) {
            SupplyTaskType.BOXES -> {
                fields.add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER,
                        task
                    )
                )
                // Boxes are listed first, then oversize items, both under one header.
                task.boxes.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM,
                            it
                        )
                    )
                }
                task.oversize.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM,
                            it
                        )
                    )
                }
            }

            // Both package types produce the same rows.
            SupplyTaskType.PACKAGES,
            SupplyTaskType.PACKAGES_REFUND,
                -> {
                fields.add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER,
                        task
                    )
                )
                task.packages.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PACKAGE_ITEM,
                            it
                        )
                    )
                }

            }

            else -> {
                fields.add(
                    SupplyHistoryFragmentField(
                        SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER,
                        task
                    )
                )
                // Products with no history, a null accepted quantity, or an accepted quantity of
                // zero or less are left out of this section.
                val acceptedProducts =
                    task.products.filter { it.history?.acceptedQuantity != null
                            && it.history.acceptedQuantity > BigDecimal.ZERO }
                acceptedProducts.forEach {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM,
                            it
                        )
                    )
                }

                // A product can appear in both sections: with 3 accepted and 1 defected it gets a
                // regular row and a defect row.
                val defectProducts =
                    task.products.filter { it.withDefectedQuantity > BigDecimal.ZERO }
                // The defect header is added only when at least one product has a defect, so a
                // task without defects shows no empty defect section.
                if (defectProducts.isNotEmpty()) {
                    fields.add(
                        SupplyHistoryFragmentField(
                            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT,
                            task
                        )
                    )
                    defectProducts.forEach {
                        fields.add(
                            SupplyHistoryFragmentField(
                                SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT,
                                it
                            )
                        )
                    }
                }
            }
        }

        return fields
    }

    fun linkView(view: SupplyHistoryTaskFragmentView) {
        this.view = WeakReference(view)
    }

    /**
     * The view model is assigned before observation starts because the observers and the edit
     * button callback both read the lateinit field.
     */
    fun setViewModel(value: SupplyHistoryViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = value
        observeViewModel(lifecycleOwner)
    }

    /**
     * Later view?.get() calls return null, so observer updates and support clicks are skipped.
     */
    fun unlinkView() {
        view?.clear()
    }

}
