/*
 * Drives a screen where the user picks a reason for a scanned supply document and can add a
 * comment on the last reason. It observes the view model's reason list and scanned task, and
 * rebuilds the adapter items from the reasons plus the current selection and comment. On the
 * bottom button it posts the reason, closes the screen, clears the scanned task and opens the
 * matching task activity. linkView must run before observeViewModel, because the observer and the
 * item builder read the lateinit fragmentView.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskReason
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDocumentReasonFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDocumentReasonFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDocumentReasonFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyListFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel

class SupplyDocumentReasonFragmentPresenter(
    val adapter: SupplyDocumentReasonFragmentAdapter,
    val analytics: Analytics
) {
    /**
     * Latest value of the view model's scannedSupplyTask; its supply type chooses which activity
     * opens, and null opens none.
     */
    private var scannedTask: SupplyTaskCompact? = null

    /**
     * Weak, so the presenter does not keep the view alive; reading it before linkView throws.
     */
    lateinit var fragmentView: WeakReference<SupplyDocumentReasonFragmentView>
    lateinit var viewModel: SupplyListViewModel

    /**
     * Kept so the item click listeners can rebuild the whole list from the same reasons.
     */
    lateinit var documentScanReasons: List<SupplyTaskReason>

    /**
     * reasonId of the selected reason; a non-empty value enables the bottom button.
     */
    var reasonValue: String? = null
    var reasonComment: String? = null

    fun linkView(view: SupplyDocumentReasonFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun unlinkView() {
        // Later callbacks then get null from the reference and skip their view work.
        fragmentView.clear()
    }

    fun observeViewModel(supplyListViewModel: SupplyListViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = supplyListViewModel

        viewModel.documentReasons.observe(lifecycleOwner) {
            // Updates that arrive while no view is linked are dropped, so documentScanReasons is
            // also left unchanged.
            if (fragmentView.get() != null) {
                documentScanReasons = it
                adapter.replace(
                    createSupplyFragmentFields(documentScanReasons)
                )
            }
        }

        viewModel.scannedSupplyTask.observe(lifecycleOwner) {
            scannedTask = it
        }
    }

    //
    // Create Adapter Items
    //
    private fun createSupplyFragmentFields(scanReasons: List<SupplyTaskReason>): List<SupplyDocumentReasonFragmentField> {
        val supplyFragmentFields = ArrayList<SupplyDocumentReasonFragmentField>()

        // The header item always comes first, so the list has one more item than there are
        // reasons.
        supplyFragmentFields.add(
            SupplyDocumentReasonFragmentField(
                SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE,
                R.string.supply_document_reason_header
            )
        )

        // Example: reasons A, B and C with B selected give title, A, B marked selected, and C
        // flagged as last and carrying reasonComment.
        scanReasons.forEach { reason ->
            supplyFragmentFields.add(
                SupplyDocumentReasonFragmentField(
                    SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_ITEM_REASON,
                    SupplyDocumentReasonFragmentAdapter.SupplyDocumentScanReasonPayload(
                        reason.reasonId,
                        reason.reason,
                        reasonValue == reason.reasonId,
                        scanReasons.last().reasonId == reason.reasonId,
                        if (scanReasons.last().reasonId == reason.reasonId) reasonComment else null,
                    ),
                    object :
                        SupplyDocumentReasonFragmentField.SupplyDocumentReasonClickListener {
                        override fun onFieldClicked() {
                            // Storing the selection and rebuilding moves the selected mark to this
                            // reason and enables the button.
                            reasonValue = reason.reasonId
                            adapter.replace(createSupplyFragmentFields(documentScanReasons))
                        }

                        override fun onInputFieldChanged(string: String?) {
                            // The rebuild uses replaceNoNotify rather than replace, carrying the
                            // new comment into fresh items.
                            reasonComment = string
                            adapter.replaceNoNotify(createSupplyFragmentFields(documentScanReasons))
                        }
                    }
                )
            )
        }

        //Set Button Enable
        fragmentView.get()?.setBottomButtonState(!reasonValue.isNullOrEmpty())

        return supplyFragmentFields
    }

    //
    // Fragment Actions
    //
    fun onClickDocumentReasonButton() {
        // Does nothing when the view is gone or no reason has been chosen.
        fragmentView.get()?.let { view ->
            //Post reason value
            reasonValue?.let { reasonValue ->
                viewModel.postDocumentReason(
                    reasonValue,
                    reasonComment,
                )

                //Close fragment
                viewModel.postSupplyListFragmentState(SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK)

                //Go to supply task
                viewModel.clearScannedTask()

                // With no scanned task, the screen still closes but no activity is started.
                scannedTask?.let {
                    if (it.supplyType == SupplyType.PACKAGE_FROM_WAREHOUSE) {
                        view.startSupplyPackageTaskActivity(it.taskId)
                    } else {
                        view.startSupplyTaskActivity(it.taskId)
                    }
                }
            }
        }
    }
}
