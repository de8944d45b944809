/*
 * Builds the rows shown on one page of a supply-defects task screen and turns taps on product rows
 * into navigation or snackbar events. initWithTaskIdAntPageType stores the page kind, then
 * collects task updates on the IO dispatcher and posts each one into task. fragmentFields and
 * emptyListHintIsVisible are derived from task through LiveData map, so they are recomputed for
 * every new task value. Products are grouped into freezing, cooling and regular sections, and each
 * product row's click goes through openProductFragment.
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
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTaskStatus
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetTaskSupplyDefectFlowUpdatesUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsTaskPagerAdapter
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsTaskFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SupplyDefectsProductItem

import javax.inject.Provider

/**
 * The Provider means the use case is obtained only when get() is called inside the launched
 * coroutine.
 */
class SupplyDefectsTaskViewModel(
    private val getTaskFlowUseCase: Provider<GetTaskSupplyDefectFlowUpdatesUseCase>
): BaseViewModel() {

    /**
     * Read by createFragmentFields on every mapping, so a change takes effect only with the next
     * task value.
     */
    private var pageType: SupplyDefectsTaskPagerAdapter.PageType =
        SupplyDefectsTaskPagerAdapter.PageType.DEFECTIVE_PRODUCTS //Default initial
    /**
     * Filled from a background coroutine via postValue and holds no value until the first
     * emission, so fragmentFields emits nothing before then.
     */
    internal val task = MutableLiveData<SupplyDefectTask>()

    /**
     * One-shot events; openProductFragment posts NEED_START_TASK here when a product is tapped on
     * a task that has not been started.
     */
    internal val snackbarState = EventLiveData<SnackbarStateBundle>()

    val fragmentFields = task.map {
        return@map createFragmentFields(it)
    }

    /**
     * True only when the page has no product items at all, because headers and informers are added
     * only after the empty check in createFragmentFields.
     */
    val emptyListHintIsVisible = fragmentFields.map {
        return@map it.isEmpty()
    }

    private fun createFragmentFields(task: SupplyDefectTask): List<SupplyDefectsTaskFragmentField> {
        val innerContentList = when(pageType) {
            SupplyDefectsTaskPagerAdapter.PageType.DEFECTIVE_PRODUCTS ->
                SupplyDefectsProductItem.createDefectiveItemsList(task)
            SupplyDefectsTaskPagerAdapter.PageType.NON_DEFECTIVE_PRODUCTS ->
                SupplyDefectsProductItem.createNonDefectiveProductItems(task)
        }

        // Returning early skips the header and informers, so an empty page shows only the hint.
        if(innerContentList.isEmpty()) {
            return listOf()
        }

        val freezingItems = mutableListOf<SupplyDefectsProductItem>()
        val coolingItems = mutableListOf<SupplyDefectsProductItem>()
        val regularItems = mutableListOf<SupplyDefectsProductItem>()

        // Items whose temperatureMode is none of the three handled values are dropped. For
        // example, on the non-defective page, if every item has such a mode, the result holds only
        // the header, and the hint stays hidden.
        innerContentList.forEach { item ->
            when (item.productInfo.temperatureMode) {
                TemperatureMode.FREEZING -> {
                    freezingItems.add(item)
                }
                TemperatureMode.COOLING -> {
                    coolingItems.add(item)
                }
                TemperatureMode.REGULAR -> {
                    regularItems.add(item)
                }
                else -> Unit
            }
        }

        val result = mutableListOf<SupplyDefectsTaskFragmentField>()

        // Only this page gets the header, plus two informer rows while the task status is CREATED.
        if(pageType == SupplyDefectsTaskPagerAdapter.PageType.NON_DEFECTIVE_PRODUCTS){
            result.add(
                SupplyDefectsTaskFragmentField(
                    SupplyDefectsTaskFragmentField.ViewType.HEADER,
                    R.string.supply_defects_defective_products_list_header
                )
            )

            if(task.status == SupplyDefectTaskStatus.CREATED) {
                result.add(
                    SupplyDefectsTaskFragmentField(
                        SupplyDefectsTaskFragmentField.ViewType.INFORMER,
                        Pair(R.drawable.ic_list_unordered, R.string.supply_defects_informer_list_text)
                    )
                )
                result.add(
                    SupplyDefectsTaskFragmentField(
                        SupplyDefectsTaskFragmentField.ViewType.INFORMER,
                        Pair(R.drawable.ic_info_blue, R.string.supply_defects_informer_info_text)
                    )
                )
            }
        }

        // Sections always appear in the order freezing, cooling, regular, each with a title row.
        // For example, 2 cooling items and 1 regular item on the defective page give 5 rows: a
        // title, 2 items, a title and 1 item.
        if (freezingItems.isNotEmpty()) {
            result.add(
                SupplyDefectsTaskFragmentField(
                    SupplyDefectsTaskFragmentField.ViewType.TEMPERATURE_TITLE,
                    R.string.supply_goods_subheader_freezing
                )
            )

            result.addAll(
                freezingItems.map{
                    // The trailing lambda captures this item's product id for the click handler.
                    SupplyDefectsTaskFragmentField(
                        SupplyDefectsTaskFragmentField.ViewType.PRODUCT_ITEM,
                        it
                    ) {openProductFragment(it.productInfo.productId)}

                }
            )
        }

        if (coolingItems.isNotEmpty()) {
            result.add(
                SupplyDefectsTaskFragmentField(
                    SupplyDefectsTaskFragmentField.ViewType.TEMPERATURE_TITLE,
                    R.string.supply_goods_subheader_cooling
                )
            )

            result.addAll(
                coolingItems.map{
                    SupplyDefectsTaskFragmentField(
                        SupplyDefectsTaskFragmentField.ViewType.PRODUCT_ITEM,
                        it
                    ) {openProductFragment(it.productInfo.productId)}

                }
            )
        }

        if (regularItems.isNotEmpty()) {
            result.add(
                SupplyDefectsTaskFragmentField(
                    SupplyDefectsTaskFragmentField.ViewType.TEMPERATURE_TITLE,
                    R.string.supply_goods_subheader_general
                )
            )

            result.addAll(
                regularItems.map{
                    SupplyDefectsTaskFragmentField(
                        SupplyDefectsTaskFragmentField.ViewType.PRODUCT_ITEM,
                        it
                    ) {openProductFragment(it.productInfo.productId)}

                }
            )
        }

        return result

    }

    val openProductFragmentEvent = EventLiveData<String>()

    private fun openProductFragment(productId: String) {
        // A click that arrives before any task value has been received is ignored.
        val task = task.value ?: return
        // Products cannot be opened while the task is still CREATED, so the user is prompted to
        // start it instead.
        if(task.status == SupplyDefectTaskStatus.CREATED) {
            return snackbarState.postValue(SnackbarState.NEED_START_TASK.pack())
        }

        this.openProductFragmentEvent.postValue(productId)
    }

    /**
     * Collection runs until the flow completes or viewModelScope is cancelled; the returned Job is
     * not kept.
     */
    private fun startTaskFlowUpdates(taskId: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            getTaskFlowUseCase.get().execute(GetTaskSupplyDefectFlowUpdatesUseCase.RequestValues(taskId))
                .collect {
                    task.postValue(it)
                }
        }
    }

    fun initWithTaskIdAntPageType(
        taskId: String,
        type: SupplyDefectsTaskPagerAdapter.PageType
    ) {
        // pageType is set before collection starts so that the first built list already matches
        // the requested page.
        this.pageType = type
        startTaskFlowUpdates(taskId)
    }
}
