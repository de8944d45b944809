/*
 * Builds the defect reason screen's rows from the view model's defects form: one header followed
 * by one toggle row per defect reason, in the form's order. observeTask stores the view model and
 * replaces the adapter contents on each defectsForm emission; it must run before any row is
 * clicked, since the click callback reads the lateinit viewModel.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.utils.Log
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyFragmentField
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import javax.inject.Inject

class SupplyDefectReasonFragmentPresenter @Inject constructor(
    val fragmentAdapter: SupplyTaskFragmentAdapter,
    val imageLoader: ImageLoader
    ) {

    init {
        Log.d("init presenter")
    }


    lateinit var viewModel: SupplyTaskViewModel

    private fun createSupplyFragmentFields(defectsForm: SupplyTaskDefectsForm): List<SupplyFragmentField> {
        val fields: ArrayList<SupplyFragmentField> = ArrayList()
        fields.add(
            SupplyFragmentField(
                viewType = SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_HEADER,
                R.string.supply_fragment_defect_reason_header
            )
        )
        defectsForm.defects.forEach { reason ->
            fields.add(
                SupplyFragmentField(
                    viewType = SupplyFragmentField.SupplyViewType.VIEW_SUPPLY_DEFECT_REASON,
                    reason,
                    fieldClickCallback = object : SupplyFragmentField.FieldClickCallback {
                        // Sends the inverse of the reason's current selected flag, so a reason
                        // with selected = true is asked to become false; this presenter redraws
                        // rows only when the view model emits a new form.
                        override fun onFieldClicked() {
                            viewModel.updateSupplyDefectsReason(
                                reason,
                                !reason.selected
                            )
                        }
                    }
                )
            )
        }
        return fields
    }


    fun observeTask(supplyViewModel: SupplyTaskViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = supplyViewModel
        supplyViewModel.defectsForm.observe(lifecycleOwner) { defectsForm ->
            Log.dr("SupplyTask observed")
            fragmentAdapter.replace(createSupplyFragmentFields(defectsForm))
        }
    }
}
