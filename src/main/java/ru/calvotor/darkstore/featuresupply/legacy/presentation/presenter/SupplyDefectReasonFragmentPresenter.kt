/*
 * Builds the defect reason screen as a header followed by one row per reason in the defects form.
 * The list is rebuilt and passed to the adapter on every form emission. observeTask must run
 * before any row is tapped, because it sets the lateinit viewModel that the click callbacks use.
 * Rows are built only from the form, so a tap changes the screen only through a later defectsForm
 * emission.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDefectsForm
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel

class SupplyDefectReasonFragmentPresenter(
    val fragmentAdapter: SupplyTaskFragmentAdapter,
    val imageLoader: ImageLoader
) {
    lateinit var viewModel: SupplyTaskViewModel

    init {
        Log.d("init presenter")
    }

    fun observeTask(supplyViewModel: SupplyTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = supplyViewModel
        supplyViewModel.defectsForm.observe(lifecycleOwner) { defectForm ->
            Log.dr("SupplyTask observed")
            fragmentAdapter.replace(createSupplyFragmentFields(defectForm))
        }
    }

    private fun createSupplyFragmentFields(defectsForm: SupplyTaskDefectsForm): List<SupplyFragmentField> {
        val supplyTaskFragmentWrapper = mutableListOf<SupplyFragmentField>()
        supplyTaskFragmentWrapper.add(
            SupplyFragmentField(
                SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                R.string.supply_fragment_defect_reason_header
            )
        )
        // Reasons keep the form's order. An empty defects list yields only the header.
        for (defectReason in defectsForm.defects) {
            supplyTaskFragmentWrapper.add(
                SupplyFragmentField(
                    SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_REASON,
                    defectReason,
                    object : SupplyFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // defectReason is the instance from the form that built this row. The
                            // row therefore sends the inverse of the selected value it was built
                            // with, not a freshly read one.
                            viewModel.updateSupplyDefectsReason(defectReason, !defectReason.selected)
                        }
                    }
                )
            )
        }
        return supplyTaskFragmentWrapper
    }
}
