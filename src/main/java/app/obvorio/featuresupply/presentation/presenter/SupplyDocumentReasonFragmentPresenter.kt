/*
 * Drives a screen where the user picks a reason for a document scan, can type a comment on the
 * last reason, and then confirms. Reasons come from the shared view model's LiveData and are
 * rebuilt into adapter fields: a title row, then one row per reason. Each selection or comment
 * change is stored in presenter fields and triggers a new rebuild, so checked state and input text
 * carry over. linkView must run before observeViewModel, because the observer reads the lateinit
 * fragmentView. On confirm, the reason is posted, the screen is popped and the scanned task's
 * activity is started.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.domain.model.SupplyTaskReason
import app.obvorio.featuresupply.presentation.adapter.SupplyDocumentReasonFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDocumentReasonFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyDocumentReasonFragmentView
import app.obvorio.featuresupply.presentation.model.SupplyListFragmentState
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class SupplyDocumentReasonFragmentPresenter @Inject constructor(
    val adapter: SupplyDocumentReasonFragmentAdapter,
    val analytics: Analytics,
) {

    /**
     * The weak reference keeps the presenter from holding the view. Its get() returns null after
     * unlinkView, and callers then skip their work.
     */
    lateinit var fragmentView: WeakReference<SupplyDocumentReasonFragmentView>
    lateinit var viewModel: SupplyListViewModel

    /**
     * Click listeners rebuild from this field, so every rebuild uses the most recently observed
     * list.
     */
    lateinit var documentScanReasons: List<SupplyTaskReason>
    var reasonValue: String? = null
    var reasonComment: String? = null
    private var scannedTask: SupplyTaskCompact? = null

    fun linkView(view: SupplyDocumentReasonFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun observeViewModel(supplyListViewModel: SupplyListViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = supplyListViewModel

        viewModel.documentReasons.observe(lifecycleOwner) { reasons ->
            fragmentView.get()?.let {
                documentScanReasons = reasons
                adapter.replace(createSupplyFragmentFields(reasons))
            }
        }

        // The latest scanned task is cached here so that a later confirm click can open it.
        viewModel.scannedSupplyTask.observe(lifecycleOwner) { scannedTask = it }
    }

    fun onClickDocumentReasonButton() {
        val view = fragmentView.get() ?: return
        // Confirming does nothing until a reason has been selected.
        val reasonValue = reasonValue ?: return

        viewModel.postDocumentReason(reasonValue, reasonComment)

        viewModel.postSupplyListFragmentState(SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK)

        viewModel.clearScannedTask()

        // The analytics event and the task screen happen only when a scanned task has been
        // observed.
        scannedTask?.let { taskCompact ->
            taskCompact.analyticParams?.let {
                analytics.track("hv_supply_list_document_scan_reason_click", it)
            }

            view.startSupplyTaskActivity(taskCompact.taskId)
        }
    }

    fun unlinkView() {
        fragmentView.clear()
    }

    private fun createSupplyFragmentFields(documentScanReasons: List<SupplyTaskReason>): MutableList<SupplyDocumentReasonFragmentField> {
        val fields = mutableListOf<SupplyDocumentReasonFragmentField>()
        fields.add(
            SupplyDocumentReasonFragmentField(
                type = SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE,
                payload = R.string.supply_document_reason_header
            )
        )

        // A row is checked when its id equals reasonValue. For example, if reasonValue is "2",
        // only the reason with id "2" is checked.
        documentScanReasons.forEach { documentScanReason ->
            val isReasonChecked = reasonValue == documentScanReason.reasonId

            fields.add(
                SupplyDocumentReasonFragmentField(
                    type = SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_ITEM_REASON,
                    // Only the last reason carries a free-text comment input
                    payload = SupplyDocumentReasonFragmentAdapter.SupplyDocumentScanReasonPayload(
                        id = documentScanReason.reasonId,
                        reason = documentScanReason.reason,
                        isChecked = isReasonChecked,
                        showInput = documentScanReasons.last().reasonId == documentScanReason.reasonId,
                        inputValue = if (documentScanReasons.last().reasonId == documentScanReason.reasonId) reasonComment else null
                    ),
                    onFieldClickListener = object : SupplyDocumentReasonFragmentField.SupplyDocumentReasonClickListener {
                        override fun onFieldClicked() {
                            reasonValue = documentScanReason.reasonId

                            // Selecting a reason rebuilds every row, so only the new choice stays
                            // checked.
                            adapter.replace(createSupplyFragmentFields(this@SupplyDocumentReasonFragmentPresenter.documentScanReasons))
                        }

                        override fun onInputFieldChanged(fieldValue: String?) {
                            reasonComment = fieldValue

                            // The rebuild stores the typed comment in the payloads, using the
                            // no-notify replace instead of the one used for clicks.
                            adapter.replaceNoNotify(createSupplyFragmentFields(this@SupplyDocumentReasonFragmentPresenter.documentScanReasons))
                        }
                    }
                )
            )
        }

        // This runs on every rebuild. It enables the bottom button only when reasonValue is
        // neither null nor empty.
        fragmentView.get()?.setBottomButtonState(reasonValue.isNullOrEmpty().not())

        return fields
    }
}
