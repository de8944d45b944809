/*
 * Gives a screen a fixed list of three fields: a header, an informer text and a button row holding
 * one support button. The list is built once when the view model is created. Pressing the button
 * posts the current task id through writeToSupportEvent. initData only stores that id, so it may
 * run after construction, and a press before it posts an empty string.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.PackageAmountViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageAmountFragmentField

class SupplyPackageProductNotAvailableViewModel : BaseViewModel() {

    /**
     * Set once at construction and never replaced here, so observers always receive the same three
     * fields.
     */
    val fragmentFields: MutableLiveData<List<SupplyPackageAmountFragmentField>> =
        MutableLiveData(createFragmentFields())

    val writeToSupportEvent = EventLiveData<String>()

    private var taskId: String? = null

    private fun createFragmentFields(): List<SupplyPackageAmountFragmentField> {
        return arrayListOf<SupplyPackageAmountFragmentField>() + listOf(
            SupplyPackageAmountFragmentField(
                PackageAmountViewType.PACKAGE_AMOUNT_HEADER,
                R.string.supply_package_amount_error_title
            ),
            SupplyPackageAmountFragmentField(
                PackageAmountViewType.PACKAGE_AMOUNT_INFORMER,
                R.string.supply_package_amount_error_text
            ),
            SupplyPackageAmountFragmentField(
                PackageAmountViewType.PACKAGE_AMOUNT_BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { writeToSupportEvent.postValue(taskId.orEmpty()) }
                    ).getSupportBtn()
                )
            ),
        )
    }

    fun initData(taskId: String) {
        this.taskId = taskId
    }
}
