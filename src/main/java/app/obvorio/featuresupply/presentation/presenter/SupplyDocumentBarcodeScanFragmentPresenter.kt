/*
 * Presenter for the document-barcode scan screen: it fills the adapter with fixed rows and passes
 * scans, the reason button and closing on to a SupplyListViewModel. observeViewModel must run
 * before handleBarcode, onClickCloseFragment or a button tap, and linkView before unlinkView,
 * because those properties are lateinit.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.presentation.adapter.SupplyDocumentReasonFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyDocumentReasonFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyDocumentBarcodeScanFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class SupplyDocumentBarcodeScanFragmentPresenter @Inject constructor(
    val adapter: SupplyDocumentReasonFragmentAdapter
) {

    /**
     * Set only in observeViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SupplyListViewModel
    /**
     * Unlike the discrepancy presenter this is lateinit, not nullable, so unlinkView without a
     * prior linkView throws.
     */
    lateinit var fragmentView : WeakReference<SupplyDocumentBarcodeScanFragmentView>

    fun linkView(view: SupplyDocumentBarcodeScanFragmentView){
        this.fragmentView = WeakReference(view)
    }

    fun unlinkView(){
        this.fragmentView.clear()
    }

    fun handleBarcode(barcode: String) {
        this.viewModel.findTaskByBarcode(barcode)
    }

    fun observeViewModel(
        supplyListViewModel: SupplyListViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModel = supplyListViewModel

        // Every call rebuilds the same three rows and replaces whatever the adapter held.
        this.adapter.replace(this.createSupplyFragmentField())
    }

    private fun createSupplyFragmentField(): List<SupplyDocumentReasonFragmentField> {
        val items = arrayListOf<SupplyDocumentReasonFragmentField>()

        val confirmButtons = arrayListOf(
            HiveInteractButtonView.InteractBtn(
                {
                    // Reads viewModel when tapped, so it uses the view model set by the latest
                    // observeViewModel call.
                    this.viewModel.onClickSupplyDocumentBarcodeReason()
                },
                R.string.supply_dialog_document_barcode_scan_btn
            )
        )

        // Title, left hint and the button row, in that display order; the button row carries the
        // single-element confirmButtons list.
        items.addAll(
            listOf(
                SupplyDocumentReasonFragmentField(
                    SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE,
                    R.string.supply_dialog_document_barcode_scan_title,
                ),
                SupplyDocumentReasonFragmentField(
                    SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT,
                    R.string.supply_dialog_document_barcode_scan_subheader
                ),
                SupplyDocumentReasonFragmentField(
                    SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON,
                    confirmButtons
                ),
            )
        )

        return items
    }

    fun onClickCloseFragment(){
        this.viewModel.clearScannedTask()
    }
}
