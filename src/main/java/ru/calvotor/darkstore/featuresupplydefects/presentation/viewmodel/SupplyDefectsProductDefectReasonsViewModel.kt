/*
 * Builds the reason-selection list for a single defect category that the caller passes in, with no
 * loading of its own. initData stores the taskId and sets the category, which recomputes
 * fragmentFields into a header, a label with the category name, and that category's reasons. The
 * reasons item gets a callback that posts the user's choice into selectedDefectReason, and
 * getDefectReason reads the current value of that field.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductDefectReasonsFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle

class SupplyDefectsProductDefectReasonsViewModel : BaseViewModel() {
    internal lateinit var productId: String
    internal lateinit var taskId: String
    private val defectCategory = MutableLiveData<DefectCategory>()
    val selectedDefectReason = MutableLiveData<DefectReason?>(null)
    /**
     * Recomputed whenever defectCategory changes, so each initData call replaces the whole list.
     */
    val fragmentFields: LiveData<List<SupplyDefectsProductDefectReasonsFragmentField>> =
        defectCategory.map { createFragmentFields(it) }
    val progressIsVisible = MutableLiveData<Boolean>()

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    val activeShiftFailedEvent = EventLiveData<Boolean>()
    val loadingFailedEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

    private fun createFragmentFields(
        category: DefectCategory,
    ): List<SupplyDefectsProductDefectReasonsFragmentField> {
        // The reasons come straight from the category passed in, so the list shows only that
        // category's reasons.
        val defectReasons = category.defectReasons
        return mutableListOf<SupplyDefectsProductDefectReasonsFragmentField>().apply {
            add(
                SupplyDefectsProductDefectReasonsFragmentField(
                    SupplyDefectsProductDefectReasonsFragmentField.ViewType.HEADER,
                    R.string.supply_defects_product_defect_reasons_header
                )
            )
            add(
                SupplyDefectsProductDefectReasonsFragmentField(
                    SupplyDefectsProductDefectReasonsFragmentField.ViewType.DEFECT_CATEGORY_LABEL,
                    category.categoryName
                )
            )
            add(
                SupplyDefectsProductDefectReasonsFragmentField(
                    SupplyDefectsProductDefectReasonsFragmentField.ViewType.DEFECT_REASONS,
                    defectReasons,
                    selectedDefectReason::postValue
                )
            )
        }
    }

    fun getDefectReason(): DefectReason? = selectedDefectReason.value

    fun initData(taskId: String, category: DefectCategory) {
        // The this qualifier is needed because the parameter has the same name as the property.
        this.taskId = taskId
        // Setting value directly, rather than posting it, requires the main thread, and the change
        // is applied before initData returns.
        defectCategory.value = category
    }
}
