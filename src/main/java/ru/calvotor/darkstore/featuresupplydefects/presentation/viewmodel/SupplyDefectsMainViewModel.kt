/*
 * Holds the task id given to initData and sends it out as one-shot navigation events, either alone
 * for the info screen or paired with a product id for the product screen. initData must be called
 * before either open call, or reading the lateinit id throws.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel

class SupplyDefectsMainViewModel : BaseViewModel() {

    private lateinit var supplyDefectTaskId: String
    val openInfoFragmentEvent = EventLiveData<String>()
    val openProductFragmentEvent = EventLiveData<Pair<String, String>>()

    fun initData(taskId: String) {
        supplyDefectTaskId = taskId
    }

    fun openInfoFragment() {
        openInfoFragmentEvent.postValue(supplyDefectTaskId)
    }

    fun startProductFragment(productId: String) {
        openProductFragmentEvent.postValue(supplyDefectTaskId to productId)
    }
}
