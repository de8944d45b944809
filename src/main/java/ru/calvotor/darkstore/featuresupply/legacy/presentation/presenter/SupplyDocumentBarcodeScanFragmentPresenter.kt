/*
 * Fills a barcode scan prompt with a fixed title, hint and reason button, and forwards user
 * actions to SupplyListViewModel. The rows do not depend on any data, and only the button's lambda
 * reads viewModel, at click time. observeViewModel must run before handleBarcode,
 * onClickCloseFragment or a button click, and linkView before unlinkView, because both fields are
 * lateinit and throw if read uninitialized.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDocumentReasonFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyDocumentReasonFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDocumentBarcodeScanFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel
import java.lang.ref.WeakReference

class SupplyDocumentBarcodeScanFragmentPresenter constructor(
    val adapter: SupplyDocumentReasonFragmentAdapter
) {

    /**
     * Set only by linkView, so calling unlinkView first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: WeakReference<SupplyDocumentBarcodeScanFragmentView>
    lateinit var viewModel: SupplyListViewModel

    fun linkView(view: SupplyDocumentBarcodeScanFragmentView) {
        this.fragmentView = WeakReference(view)
    }

    fun observeViewModel(supplyListViewModel: SupplyListViewModel) {
        viewModel = supplyListViewModel
        // The adapter is filled once, here, after viewModel is set, so the button lambda built
        // below can use it.
        adapter.replace(createSupplyFragmentField())
    }

    fun onClickCloseFragment() {
        viewModel.clearScannedTask()
    }

    /**
     * Rows are title, left hint, then the button row, whose value is a list holding one
     * InteractBtn.
     */
    private fun createSupplyFragmentField(): List<SupplyDocumentReasonFragmentField> {
        val viewFields: MutableList<SupplyDocumentReasonFragmentField> = mutableListOf()
        val getDocumentReasonButton: MutableList<HiveInteractButtonView.InteractBtn> =
            mutableListOf()

        getDocumentReasonButton.add(
            HiveInteractButtonView.InteractBtn(
                clickListener = { viewModel.onClickSupplyDocumentBarcodeReason() },
                textRes = R.string.supply_dialog_document_barcode_scan_btn
            )
        )
        viewFields.add(
            SupplyDocumentReasonFragmentField(
                viewType = SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_REASON_TITLE,
                value = R.string.supply_dialog_document_barcode_scan_title
            )
        )
        viewFields.add(
            SupplyDocumentReasonFragmentField(
                viewType = SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_LEFT_HINT,
                value = R.string.supply_dialog_document_barcode_scan_subheader
            )
        )
        viewFields.add(
            SupplyDocumentReasonFragmentField(
                viewType = SupplyDocumentReasonFragmentField.SupplyDocumentReasonFragmentType.VIEW_DOCUMENT_BARCODE_SCAN_REASON_BUTTON,
                value = getDocumentReasonButton
            )
        )

        return viewFields
    }

    fun unlinkView() {
        fragmentView.clear()
    }

    fun handleBarcode(barcode: String) {
        // The lookup and what happens on an unknown barcode are left entirely to the view model.
        viewModel.findTaskByBarcode(barcode)
    }
}
