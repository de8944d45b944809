/*
 * Drives a screen where a parcel that could not be scanned is marked either as having an
 * unreadable barcode or as absent. initWithTaskIdAndParcel must run first: it stores the task id
 * and parcel that the row builder and the request read, and it sets the choice to null, which
 * makes both mapped LiveData emit. Radio taps post a new choice, which rebuilds the rows. The
 * bottom button sends the choice through EditParcelUseCase and turns the response into a
 * bind-screen event, a dialog or a snackbar.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.EditParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementEditField
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.ParcelEditState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle
import javax.inject.Provider

/**
 * Посылка без сканирования: штрихкод не читается (дальше - привязка к ячейке) или посылка отсутствует.
 */
class ParcelPlacementEditViewModel(
    private val editParcelUseCase: Provider<EditParcelUseCase>
) : BaseViewModel() {

    /**
     * Both are lateinit and set only by initWithTaskIdAndParcel, so building the rows or sending
     * the request before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var taskId: String
    private lateinit var parcel: Parcel

    private val editState = MutableLiveData<ParcelEditState?>()

    val fragmentFields: LiveData<List<ParcelPlacementEditField>> = editState.map { createFragmentFields(it) }
    internal var snackbarState = EventLiveData<SnackbarStateBundle>()
    internal var dialogState = EventLiveData<DialogStateBundle>()

    /**
     * Enabled as soon as any option is chosen; only a new initWithTaskIdAndParcel call sets the
     * choice back to null.
     */
    val bottomButtonIsEnabled: LiveData<Boolean> = editState.map { it != null }

    val progressIsVisible = MutableLiveData<Boolean>()

    val eventOpenParcelBindFragment = EventLiveData<Pair<String, Parcel>>()

    fun initWithTaskIdAndParcel(taskId: String, parcel: Parcel) {
        this.taskId = taskId
        this.parcel = parcel
        // Setting the value, even to null, is what makes the mapped LiveData emit for the first
        // time, and it clears a choice left from an earlier parcel; setValue must run on the main
        // thread.
        editState.value = null
    }

    fun onBottomButtonClicked() {
        // With no option picked the click does nothing, matching the disabled button.
        val state = editState.value ?: return
        postEditParcel(state)
    }

    /**
     * Builds seven rows in a fixed order: spacing, header, spacing, barcode text, spacing and the
     * two radio rows. A radio row is checked only when state equals its option, so null leaves
     * both unchecked. Tapping a row posts its option, and the map runs this builder again.
     */
    private fun createFragmentFields(state: ParcelEditState?): List<ParcelPlacementEditField> {
        val fields = mutableListOf<ParcelPlacementEditField>()

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))
        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.HEADER, R.string.parcel_placement_edit_title))
        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))
        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.BARCODE_TEXT, parcel.barcode))
        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.RADIO_EDIT,
                ParcelPlacementEditAdapter.ParcelPlacementRadioEditPayload(
                    R.string.parcel_placement_edit_barcode_unread,
                    state == ParcelEditState.BARCODE_UNREAD
                )
            ) { editState.postValue(ParcelEditState.BARCODE_UNREAD) }
        )

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.RADIO_EDIT,
                ParcelPlacementEditAdapter.ParcelPlacementRadioEditPayload(
                    R.string.parcel_placement_edit_is_absent,
                    state == ParcelEditState.IS_ABSENT
                )
            ) { editState.postValue(ParcelEditState.IS_ABSENT) }
        )

        return fields
    }

    /**
     * Progress is shown before the call and hidden after it, whatever the outcome. Only the chosen
     * option's flag is sent as true, the other stays null and isDefective is always null; for
     * IS_ABSENT the request carries barcodeIsUnreadable = null, isAbsent = true.
     */
    private fun postEditParcel(state: ParcelEditState): Job = launchSilent(coroutineContext, job) {
        progressIsVisible.postValue(true)
        val response = editParcelUseCase.get().execute(
            EditParcelUseCase.RequestValues(
                parcelId = parcel.parcelId,
                barcodeIsUnreadable = if (state == ParcelEditState.BARCODE_UNREAD) true else null,
                isAbsent = if (state == ParcelEditState.IS_ABSENT) true else null,
                isDefective = null
            )
        )
        progressIsVisible.postValue(false)
        // For BARCODE_UNREAD the parcel is looked up again by id in the returned data, so the bind
        // screen gets the copy from the response; if no parcel with that id comes back, no event
        // is sent. Any response other than Success or Error only hides progress.
        when (response) {
            is Response.Success -> when (state) {
                // Штрихкод не читается: посылку привязываем к ячейке без сканирования
                ParcelEditState.BARCODE_UNREAD ->
                    response.data.parcels.find { it.parcelId == parcel.parcelId }
                        ?.let { eventOpenParcelBindFragment.postValue(taskId to it) }
                // An absent parcel ends with a dialog instead of moving to another screen.
                ParcelEditState.IS_ABSENT ->
                    dialogState.postValue(DialogState.PARCEL_PLACEMENT_PARCEL_IS_ABSENT.pack())
            }
            is Response.Error -> snackbarState.postValue(SnackbarStateBundle(exception = response.exception))
            else -> Unit
        }
    }
}
