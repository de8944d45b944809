/*
 * Drives the screen that binds a parcel to a storage cell or removes it from one.
 * initWithTaskIdAndParcel must run first: it stores the task id and parcel, seeds the working cell
 * and defect flag from the parcel, and posts the header data and the field list. A valid scanned
 * cell goes through handleBarcode into a placement request, and doUnplaceParcel sends the removal
 * request. Both requests share one job slot, so starting one cancels any still running. A success
 * posts its message and then a close event, while an error posts a snackbar carrying the
 * exception.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager.SoundType
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.extentions.postValue
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.PlaceParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.UnplaceParcelUseCase
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementBindField
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogStateBundle
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.ParcelWizardData
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarState
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.SnackbarStateBundle

class ParcelPlacementBindViewModel(
    private val placeParcelUseCase: Provider<PlaceParcelUseCase>,
    private val unplaceParcelUseCase: Provider<UnplaceParcelUseCase>,
    val dateFormatter: Provider<SimpleDateFormat>,
) : BaseViewModel() {
    var dialogState: EventLiveData<DialogStateBundle> = EventLiveData()
    var snackbarState: EventLiveData<SnackbarStateBundle> = EventLiveData()

    /**
     * Set only by initWithTaskIdAndParcel. Reading it earlier (from either request, the back check
     * or field building) throws UninitializedPropertyAccessException.
     */
    private lateinit var parcel: Parcel
    private lateinit var taskId: String
    /**
     * Starts as the parcel's saved cell, is set by a valid scan and is cleared when placement
     * fails. While it is non-null, scans are ignored.
     */
    private var selectedCell: String? = null
    /**
     * Working copy of the defect flag, changed by the checkbox callback. Both requests send it,
     * and the back check compares it with the parcel's saved flag.
     */
    private var isMarkedDefective: Boolean = false

    /**
     * Holds the one running place or unplace request so that a newer request can cancel it.
     */
    private var parcelModificationJob: Job? = null

    val parcelWizardData = MutableLiveData<ParcelWizardData>()
    val fragmentFields = MutableLiveData<List<ParcelPlacementBindField>>()
    val progressIsVisible = MutableLiveData<Boolean>()

    val closeFragmentEvent = EventLiveData<Unit>()
    val mediaPlayerState = EventLiveData<SoundType>()
    val eventBackPressed = EventLiveData<Unit>()

    fun initWithTaskIdAndParcel(taskId: String, parcel: Parcel) {
        this.taskId = taskId

        this.parcel = parcel
        this.selectedCell = parcel.cellNumber
        this.isMarkedDefective = parcel.isDefective

        parcelWizardData.postValue(createParcelWizardData(parcel))
        fragmentFields.postValue(createFragmentFields(parcel))
    }

    /**
     * Sends the current defect flag with the removal request. On success it posts PARCEL_UNPLACED
     * first and then the close event, through handlePlaceOperationResponse.
     */
    internal fun doUnplaceParcel() {
        parcelModificationJob?.cancel()
        parcelModificationJob = launchSilent(coroutineContext, job) {
            val result = unplaceParcelUseCase.get().execute(
                UnplaceParcelUseCase.RequestValues(
                    taskId = taskId,
                    parcelId = parcel.parcelId,
                    isDefective = isMarkedDefective
                )
            )
            handlePlaceOperationResponse(result) {
                snackbarState.postValue(SnackbarState.PARCEL_UNPLACED.pack())
            }
        }
    }

    private fun handleResponseError(e: Exception) {
        snackbarState.postValue(SnackbarStateBundle(exception = e))
    }

    fun onClickBackWizard() {
        // Only the defect flag counts as an unsaved change. A cell is never pending, because a
        // valid scan places the parcel at once.
        if (getChangesWereMade())
            dialogState.postValue(DialogState.PARCEL_PLACEMENT_RESET_CHANGES.pack())
        else
            eventBackPressed.postValue()
    }

    private fun getChangesWereMade(): Boolean {
        return parcel.isDefective != isMarkedDefective
    }

    /**
     * FROZEN and COOL get their own label and icon. Any other mode gets the regular label and a
     * null icon. A null receivedAt gives null date text.
     */
    private fun createParcelWizardData(parcel: Parcel): ParcelWizardData {
        return ParcelWizardData(
            parcel.barcode,
            parcel.receivedAt?.let { dateFormatter.get().format(it) },
            when (parcel.temperatureMode) {
                ParcelTemperatureMode.FROZEN -> R.string.parcel_placement_bind_temp_frozen
                ParcelTemperatureMode.COOL -> R.string.parcel_placement_bind_temp_cooling
                else -> R.string.parcel_placement_bind_temp_regular
            },
            when (parcel.temperatureMode) {
                ParcelTemperatureMode.FROZEN -> ru.calvotor.darkstore.core_ui.R.drawable.ic_freezing
                ParcelTemperatureMode.COOL -> ru.calvotor.darkstore.core_ui.R.drawable.ic_cooling
                else -> null
            },
            parcel.packageContainerBarcode
        )
    }

    /**
     * Builds one of two layouts. With no cell it shows the placing informer, the defect checkbox,
     * a 108 spacer and the no-cell hint. With a cell it shows the edit informer, the cell label
     * and number, an optional defect notice and the unplace button. Float arguments are spacing
     * heights.
     */
    private fun createFragmentFields(parcel: Parcel): List<ParcelPlacementBindField> {
        return mutableListOf<ParcelPlacementBindField>().apply {
            add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.SPACING, 16f))

            add(
                ParcelPlacementBindField(
                    ParcelPlacementBindField.ViewType.HEADER,
                    R.string.parcel_placement_bind_header
                )
            )

            add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.SPACING, 16f))

            add(
                ParcelPlacementBindField(
                    ParcelPlacementBindField.ViewType.INFORMER,
                    if (parcel.cellNumber == null)
                        R.string.parcel_placement_bind_place_informer
                    else
                        R.string.parcel_placement_bind_edit_informer
                )
            )

            if (parcel.cellNumber != null) {
                add(
                    ParcelPlacementBindField(
                        ParcelPlacementBindField.ViewType.SPACING,
                        24f
                    )
                )
                add(
                    ParcelPlacementBindField(
                        ParcelPlacementBindField.ViewType.TEXT,
                        R.string.parcel_placement_bind_text_cell
                    )
                )
                add(
                    ParcelPlacementBindField(
                        ParcelPlacementBindField.ViewType.CELL_NUMBER,
                        parcel.cellNumber
                    )
                )
                add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.SPACING, 16f))
            }

            if (parcel.cellNumber == null) {
                add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.SPACING, 16f))
                // The checkbox starts from the working flag and writes each toggle back into it. A
                // later placement request therefore sends the user's choice.
                add(
                    ParcelPlacementBindField(
                        ParcelPlacementBindField.ViewType.CHECKBOX,
                        isMarkedDefective,
                        fieldCallback = { isMarkedDefective = it }
                    )
                )
                add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.SPACING, 108f))
                add(
                    ParcelPlacementBindField(
                        ParcelPlacementBindField.ViewType.HINT,
                        R.string.parcel_placement_bind_text_no_cell
                    )
                )
            } else {
                // Uses the saved parcel.isDefective, not the working flag, so the notice reflects
                // what is stored. A defective parcel gets the notice plus 32 of spacing, and any
                // other parcel gets 16.
                if (parcel.isDefective) {
                    add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.DEFECT_NOTICE))
                    add(
                        ParcelPlacementBindField(
                            ParcelPlacementBindField.ViewType.SPACING,
                            32f
                        )
                    )
                } else {
                    add(ParcelPlacementBindField(ParcelPlacementBindField.ViewType.SPACING, 16f))
                }
                // The button only posts the unbind warning dialog. The removal itself happens in
                // doUnplaceParcel.
                add(
                    ParcelPlacementBindField(
                        ParcelPlacementBindField.ViewType.UNPLACE_BTN,
                        clickListener = { dialogState.postValue(DialogState.PARCEL_PLACEMENT_UNBIND_WARNING.pack()) }
                    )
                )
            }
        }
    }

    private fun handlePlaceOperationResponse(
        response: Response<*>,
        doOnSuccess: () -> Unit
    ) {
        // On Success the callback runs before the close event, so its message is posted first.
        // Error posts the exception, and any other response posts nothing.
        when (response) {
            is Response.Success -> {
                doOnSuccess()
                closeFragmentEvent.postValue()
            }
            is Response.Error -> {
                handleResponseError(response.exception)
            }
            else -> Unit
        }
    }

    /**
     * Once selectedCell is non-null, every scan is ignored. This covers a parcel that already had
     * a cell at init, and every scan after a valid one. A failed placement clears selectedCell,
     * so the next scan is handled again.
     */
    fun handleBarcode(cellNumber: String) {
        if (selectedCell != null) {
            return
        }
        // An invalid code leaves selectedCell null, so the next scan is still handled.
        if (!cellNumberIsValid(cellNumber)) {
            snackbarState.postValue(SnackbarState.BARCODE_NOT_FOUND.pack())
            mediaPlayerState.postValue(SoundType.FAILED_SCAN)
            return
        }
        // Set before the request starts, so scans that arrive while it runs are dropped.
        selectedCell = cellNumber
        mediaPlayerState.postValue(SoundType.SUCCESS_SCAN)
        doPlaceParcel()
    }

    private fun doPlaceParcel() {
        // Reads the cell once into a local, so the request uses the scanned value even if
        // selectedCell is cleared later.
        val cell = selectedCell ?: return
        parcelModificationJob?.cancel()
        parcelModificationJob = launchSilent(coroutineContext, job) {
            val result = placeParcelUseCase.get().execute(
                PlaceParcelUseCase.RequestValues(
                    taskId = taskId,
                    parcelId = parcel.parcelId,
                    cellNumber = cell,
                    isDefective = isMarkedDefective
                )
            )
            // Clearing it on error reopens scanning. On success it stays set, so the dialog bundle
            // below carries the placed cell, for example "A-3-12-07".
            if (result is Response.Error) selectedCell = null
            handlePlaceOperationResponse(result) {
                dialogState.postValue(
                    DialogState.PARCEL_PLACEMENT_PARCEL_PLACED.pack(
                        bundleOf(
                            "DialogState.cellNumber" to selectedCell,
                            "DialogState.isParcelDefective" to isMarkedDefective
                        )
                    )
                )
            }
        }
    }

    // Cell barcodes end with three dash-separated groups of one or two digits
    private fun cellNumberIsValid(cellNumber: String): Boolean {
        // matches needs the whole string to fit, and the leading ".*" lets any prefix through. For
        // example, "A-3-12-07" passes, with "A-" taken by ".*" and "3-12-07" as the groups.
        // "3-123-4" fails, because no two-digit group sits right before "-4", and "1-2" fails for
        // having only two groups.
        return Regex(CELL_NUMBER_REGEX).matches(cellNumber)
    }

    companion object {
        private const val CELL_NUMBER_REGEX = ".*\\d{1,2}-\\d{1,2}-\\d{1,2}"
    }
}
