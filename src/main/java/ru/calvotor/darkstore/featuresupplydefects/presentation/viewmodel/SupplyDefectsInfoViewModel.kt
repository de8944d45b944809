/*
 * Loads one supply defect task in the background and turns it into an ordered list of display
 * fields for a screen. initWithTaskId gets the task through a use case taken from the provider,
 * and on success posts it to a private LiveData. fragmentFields maps each posted task into four
 * fields. The support button in those fields posts the task id to supportEvent when it is pressed.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsInfoFragmentField

import javax.inject.Provider

class SupplyDefectsInfoViewModel(
    private val getTaskUseCase: Provider<GetSupplyDefectsTaskUseCase>
) : BaseViewModel() {

    private val supplyDefectsTask = MutableLiveData<SupplyDefectTask>()
    val fragmentFields: LiveData<List<SupplyDefectsInfoFragmentField>> =
        supplyDefectsTask.map { createFragmentFields(it) }
    val supportEvent = EventLiveData<String>()

    private fun createFragmentFields(
        task: SupplyDefectTask
    ): List<SupplyDefectsInfoFragmentField> {
        val fields = mutableListOf<SupplyDefectsInfoFragmentField>()
        // The order of the adds is the order of the rows: date row, planned count, actual count,
        // then the button. Only the date row gets a Pair of createdAt and taskNumber; the two
        // count rows get the whole task.
        fields.add(
            SupplyDefectsInfoFragmentField(
                SupplyDefectsInfoFragmentField.ViewType.DATE_TIME,
                task.createdAt to task.taskNumber
            )
        )
        fields.add(
            SupplyDefectsInfoFragmentField(
                SupplyDefectsInfoFragmentField.ViewType.PLANNED_DEFECTS_COUNT,
                task
            )
        )
        fields.add(
            SupplyDefectsInfoFragmentField(
                SupplyDefectsInfoFragmentField.ViewType.DEFECTS_COUNT,
                task
            )
        )
        fields.add(
            SupplyDefectsInfoFragmentField(
                SupplyDefectsInfoFragmentField.ViewType.BUTTON,
                listOf(
                    HiveInteractButtonView.InteractBtn({ supportEvent.postValue(task.taskId) })
                        .getSupportBtn()
                )
            )
        )
        return fields
    }

    fun initWithTaskId(taskId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val task = getTaskUseCase.get().execute(GetSupplyDefectsTaskUseCase.RequestValues(taskId))
        // Failed responses and null data are ignored, so nothing new is posted and the fields
        // already shown stay as they are. postValue is used because this runs on the IO
        // dispatcher.
        if (task is Response.Success) {
            task.data?.also { supplyDefectsTask.postValue(it) }
        }
    }
}
