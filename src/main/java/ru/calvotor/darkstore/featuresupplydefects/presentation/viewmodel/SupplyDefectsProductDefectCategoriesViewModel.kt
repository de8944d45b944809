/*
 * Loads the defect categories for a task off the main thread and exposes them as a two-item screen
 * list: a header, then the categories with a callback that stores the user's pick. The screen
 * calls initData, which sets taskId, shows progress, runs the use case and posts either the
 * categories or one failure signal. Posting to defectCategories recomputes fragmentFields, and the
 * list item's callback writes into selectedDefectCategory, which getSelectedCategory later reads.
 * Failures become events: a shift signal, a loading-failed event carrying taskId, or a snackbar.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.SHIFT_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_NOT_FOUND
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED
import ru.calvotor.darkstore.common.exception.ApiException.ApiCodeError.TECHNICAL_ERROR
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetDefectCategoriesUseCase
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductDefectCategoriesFragmentField
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class SupplyDefectsProductDefectCategoriesViewModel(
    private val getDefectCategoriesUseCase: Provider<GetDefectCategoriesUseCase>,
) : BaseViewModel() {
    internal lateinit var productId: String
    internal lateinit var taskId: String
    private val defectCategories = MutableLiveData<List<DefectCategory>>()
    /**
     * Rebuilt from scratch each time defectCategories gets a new list, so the header and category
     * items always reflect the latest loaded list.
     */
    val fragmentFields: LiveData<List<SupplyDefectsProductDefectCategoriesFragmentField>> =
        defectCategories.map {
            createFragmentFields(it)
        }
    val selectedDefectCategory = MutableLiveData<DefectCategory?>(null)

    internal val snackbarState = EventLiveData<SnackbarStateBundle>()
    val progressIsVisible = MutableLiveData<Boolean>()

    val activeShiftFailedEvent = EventLiveData<Boolean>()
    val loadingFailedEvent = EventLiveData<Pair<LoadingFailedFragmentView.LoadingFailedType, String>>()

    private fun createFragmentFields(
        defectCategories: List<DefectCategory>,
    ): List<SupplyDefectsProductDefectCategoriesFragmentField> = mutableListOf<SupplyDefectsProductDefectCategoriesFragmentField>()
        .apply {
            add(
                SupplyDefectsProductDefectCategoriesFragmentField(
                    SupplyDefectsProductDefectCategoriesFragmentField.ViewType.HEADER,
                    R.string.supply_defects_product_defect_categories_header,
                )
            )
            add(
                SupplyDefectsProductDefectCategoriesFragmentField(
                    SupplyDefectsProductDefectCategoriesFragmentField.ViewType.DEFECT_CATEGORIES,
                    defectCategories,
                    selectedDefectCategory::postValue
                )
            )
        }

    /**
     * Runs on Dispatchers.IO, so every LiveData update in this coroutine and in
     * handleResponseError must use postValue rather than setting value directly.
     */
    fun initData(currentTaskId: String) = viewModelScope.launch(Dispatchers.IO) {
        // Assigned before the request because handleResponseError reads the lateinit taskId, which
        // would throw if it were still unset.
        taskId = currentTaskId
        progressIsVisible.postValue(true)
        // The use case is taken from the provider at call time rather than held as a field.
        getDefectCategoriesUseCase.get().execute(EmptyRequestValues()).let {
            // Progress is hidden before the result is examined, so it is cleared on success and on
            // error alike.
            progressIsVisible.postValue(false)
            // Any Response other than Success or Error leaves the categories and all events
            // untouched.
            when (it) {
                is Response.Success -> defectCategories.postValue(it.data)
                is Response.Error -> handleResponseError(it.exception)
                else -> Unit
            }
        }
    }

    private fun handleResponseError(error: Exception) {
        // Branches are tried top to bottom, so an error matching more than one type is handled by
        // the first match; anything not listed falls through to a snackbar carrying the exception.
        when (error) {
            is NoActiveShiftApiException -> activeShiftFailedEvent.postValue(true)
            is NetworkException -> loadingFailedEvent
                .postValue(LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED to taskId)
            is ApiException -> {
                // The error's message is turned into a code by ApiException.createApiCodeError,
                // and the code picks the signal.
                when (ApiException.createApiCodeError(error.message)) {
                    TASK_STATE_ALREADY_CHANGED,
                    TASK_NOT_FOUND,
                    -> loadingFailedEvent.postValue(LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED to taskId)

                    // Handled the same way as NoActiveShiftApiException, via the shift event.
                    SHIFT_NOT_FOUND -> activeShiftFailedEvent.postValue(true)
                    TECHNICAL_ERROR -> snackbarState.postValue(SnackbarState.SOMETHING_WENT_WRONG.pack())
                    else -> snackbarState.postValue(SnackbarStateBundle(exception = error))
                }
            }
            else -> snackbarState.postValue(SnackbarStateBundle(exception = error))
        }
    }

    fun getSelectedCategory(): DefectCategory? = selectedDefectCategory.value
}
