/*
 * Drives the screen that adds a new parcel to a placement task. It loads the task, accepts a
 * scanned barcode, lets the user pick a temperature mode and then submits the parcel. Barcode and
 * mode are combined into the list of fields the adapter shows, which switches from a scan prompt
 * to a mode picker once a barcode is accepted. initWithTaskId must be called first; until its task
 * load delivers, handleBarcode and onBottomButtonClicked return without doing anything. Outcomes
 * leave as one-shot events: sounds, dialogs, snackbars and the request to open the bind screen.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.combineWith
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.CreateParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementEditField
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle
import javax.inject.Provider

class ParcelPlacementCreateViewModel(
    private val getTaskUseCase: Provider<GetTaskParcelPlacementUseCase>,
    private val createParcelUseCase: Provider<CreateParcelUseCase>
) : BaseViewModel() {

    /**
     * Assigned only in initWithTaskId; parcel creation takes the id from the loaded task instead
     * of this field.
     */
    private lateinit var taskId: String

    /**
     * Null until getTask's flow first emits; each later emission replaces it, so duplicate checks
     * use the latest parcel list.
     */
    private val parcelTask = MutableLiveData<ParcelPlacementTask>()

    private val parcelBarcode = MutableLiveData<String?>()
    private val temperatureMode = MutableLiveData<ParcelTemperatureMode>()
    /**
     * The lambda chooses the layout from both values: a null or empty barcode, or a null mode,
     * gives the scan prompt. For example, right after init (null, REGULAR) shows the prompt, and
     * after scanning "A1" it shows the picker with "A1" and REGULAR checked.
     */
    val fragmentFields =
        parcelBarcode.combineWith(temperatureMode) { barcode, mode ->
            if (barcode.isNullOrEmpty() || mode == null) {
                createReadBarcodeFragmentFields()
            } else {
                createTemperatureModeFragmentFields(barcode, mode)
            }
        }
    internal var snackbarState = EventLiveData<SnackbarStateBundle>()
    internal var dialogState = EventLiveData<DialogStateBundle>()
    val mediaPLayerState = EventLiveData<SoundManager.SoundType>()

    /**
     * False after initWithTaskId resets the barcode to null, and true once a non-duplicate barcode
     * has been accepted.
     */
    val bottomButtonIsEnabled: LiveData<Boolean> = parcelBarcode.map { !it.isNullOrEmpty() }

    val progressIsVisible = MutableLiveData<Boolean>()

    val eventOpenParcelBindFragment = EventLiveData<Pair<String, Parcel>>()

    fun initWithTaskId(placementTaskId: String) {
        taskId = placementTaskId
        // Resetting both values before loading means a second init returns the screen to the scan
        // prompt with REGULAR preselected.
        parcelBarcode.value = null
        temperatureMode.value = ParcelTemperatureMode.REGULAR
        getTask(taskId)
    }

    /**
     * Rejects a barcode already present among the task's parcels, leaving any previously accepted
     * barcode unchanged. A new barcode replaces the earlier one rather than adding to it.
     * postValue applies the change asynchronously, so fragmentFields and the button update
     * afterwards.
     */
    fun handleBarcode(barcode: String) {
        val task = parcelTask.value ?: return
        val parcelExist = task.parcels.firstOrNull { it.barcode == barcode } != null

        if (parcelExist) {
            mediaPLayerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            dialogState.postValue(DialogState.PARCEL_PLACEMENT_PARCEL_ALREADY_EXIST.pack())
        } else {
            mediaPLayerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
            parcelBarcode.postValue(barcode)
        }
    }

    fun onBottomButtonClicked() {
        // Task, barcode and mode must all be present; if any is missing, the click does nothing.
        val task = parcelTask.value ?: return
        val barcode = parcelBarcode.value ?: return
        val mode = temperatureMode.value ?: return

        postCreateParcel(task.taskId, barcode, mode)
    }

    /**
     * Builds the scan-prompt layout: spacing, title, barcode instruction, a larger spacing and a
     * closing hint.
     */
    private fun createReadBarcodeFragmentFields(): List<ParcelPlacementEditField> {
        val fields = mutableListOf<ParcelPlacementEditField>()

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.HEADER,
                R.string.parcel_placement_read_barcode_title
            )
        )

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.BARCODE_HINT,
                R.string.parcel_placement_read_barcode_text
            )
        )

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 80f))

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.HINT,
                R.string.parcel_placement_read_barcode_hint
            )
        )

        return fields
    }

    /**
     * The three radio rows mark themselves checked by comparing against the mode passed in. Each
     * click posts its mode, which rebuilds fragmentFields so that only the clicked row is checked.
     */
    private fun createTemperatureModeFragmentFields(
        barcode: String,
        temperatureMode: ParcelTemperatureMode
    ): List<ParcelPlacementEditField> {
        val fields = mutableListOf<ParcelPlacementEditField>()

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.HEADER,
                R.string.parcel_placement_creation_title
            )
        )

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.BARCODE_TEXT, barcode))

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 16f))

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.RADIO_EDIT,
                ParcelPlacementEditAdapter.ParcelPlacementRadioEditPayload(
                    R.string.parcel_placement_bind_temp_regular,
                    temperatureMode == ParcelTemperatureMode.REGULAR
                )
            ) {
                // this. is required because the parameter temperatureMode shadows the LiveData
                // field of the same name.
                this.temperatureMode.postValue(ParcelTemperatureMode.REGULAR)
            }
        )

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.RADIO_EDIT,
                ParcelPlacementEditAdapter.ParcelPlacementRadioEditPayload(
                    R.string.parcel_placement_bind_temp_cooling,
                    temperatureMode == ParcelTemperatureMode.COOL
                )
            ) {
                this.temperatureMode.postValue(ParcelTemperatureMode.COOL)
            }
        )

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.RADIO_EDIT,
                ParcelPlacementEditAdapter.ParcelPlacementRadioEditPayload(
                    R.string.parcel_placement_bind_temp_frozen,
                    temperatureMode == ParcelTemperatureMode.FROZEN
                )
            ) {
                this.temperatureMode.postValue(ParcelTemperatureMode.FROZEN)
            }
        )

        fields.add(ParcelPlacementEditField(ParcelPlacementEditField.ViewType.SPACING, 93f))

        fields.add(
            ParcelPlacementEditField(
                ParcelPlacementEditField.ViewType.HINT,
                R.string.parcel_placement_creation_hint
            )
        )

        return fields
    }

    /**
     * Keeps collecting, so each emitted task replaces parcelTask; the value is assigned directly
     * rather than posted.
     */
    private fun getTask(taskId: String): Job = launchSilent(coroutineContext, job) {
        getTaskUseCase.get()
            .execute(GetTaskParcelPlacementUseCase.RequestValues(taskId))
            .collect { task -> parcelTask.value = task }
    }

    /**
     * Hands the exception to the fragment as a one-shot snackbar event.
     */
    private fun handleResponseError(error: Exception) {
        snackbarState.postValue(SnackbarStateBundle(exception = error))
    }

    private fun postCreateParcel(
        taskId: String,
        barcode: String,
        temperatureMode: ParcelTemperatureMode
    ): Job = launchSilent(coroutineContext, job) {
        // The progress indicator is hidden before the response is examined, so both the success
        // and error branches end with it hidden.
        progressIsVisible.postValue(true)
        val response = createParcelUseCase.get()
            .execute(CreateParcelUseCase.RequestValues(taskId, barcode, temperatureMode))
        progressIsVisible.postValue(false)
        when (response) {
            is Response.Success -> {
                // The created parcel is found in the returned data by the scanned barcode; if none
                // matches, no navigation event is sent.
                val parcel =
                    response.data.findParcelByBarcode(barcode)
                parcel?.let { eventOpenParcelBindFragment.postValue(taskId to it) }
            }
            is Response.Error -> handleResponseError(response.exception)
            else -> Unit
        }
    }
}
