/*
 * Backs a screen that binds a parcel to a storage cell during unpacking, moves it to another cell
 * or unbinds it. init stores a fixed initial parcel and a mutable LiveData copy of it.
 * handleBarcode and removeCell change only the copy, and three mapped LiveData build the wizard
 * header, the bottom button state and the screen field list from it. onBottomButtonClicked
 * compares the copy with the initial parcel and then returns the new cell locally, calls the
 * change or reset use case, or reports a missing scan. Results, snackbars, sounds, dialogs and
 * navigation leave through LiveData and EventLiveData fields.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_HAS_TO_BE_SCANNED
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_NOT_FOUND
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.NEED_SCAN_CELL
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent.NEED_UNBIND_FOR_BIND
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackParcel
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageChangeCellNumberUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageResetUseCase
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackageUnpackCellBindField
import ru.calvotor.darkstore.featureorder.presentation.model.unpack.UnpackDialogState
import ru.calvotor.darkstore.featureorder.presentation.model.unpack.UnpackDialogStateBundle
import ru.calvotor.darkstore.featureorder.presentation.model.unpack.UnpackParcelWizardData
import javax.inject.Provider

/**
 * Both use cases arrive as Provider, and get() is called only in onBottomButtonClicked, so an
 * instance is made only when a request is actually sent.
 */
class UnpackingCellBindViewModel(
    private val packageUnpickingChangeCellNumberUseCase: Provider<PostOrderUnpickingPackageChangeCellNumberUseCase>,
    private val packageUnpickingResetUseCase: Provider<PostOrderUnpickingPackageResetUseCase>,
) : BaseViewModel() {

    //region init
    private lateinit var initialUnpackParcel: UnpackParcel
    private var isBarcodeScanSkipped: Boolean = false
    /**
     * Sent as the first value of both the change and the reset request; lateinit, so init must run
     * before onBottomButtonClicked.
     */
    private lateinit var orderId: String
    //endregion

    //region publics
    internal var dialogState = EventLiveData<UnpackDialogStateBundle>()
    /**
     * Receives either a ready exception or a fixed SnackbarEvent with a null first argument,
     * depending on which check failed.
     */
    internal var snackbarState = EventLiveData<SnackbarState>()

    /** This is the mutable state of the unpackParcel. */
    private val unpackParcel = MutableLiveData<UnpackParcel>()

    /**
     * Posted with the scanned cell when a parcel that had no cell gets one, and with null after
     * the server confirms a change or reset.
     */
    val resultCellNumber = MutableLiveData<String?>()

    /** This is the not mutable state of the wizard: parcel data and top DrawResource. */
    val parcelWizardData = unpackParcel.map(::createParcelWizardData)

    /** This is the not mutable state of the bottom button: is its button enabled. */
    val bottomButtonIsEnabled = unpackParcel.map(::checkIfBottomButtonIsEnabled)

    /**
     * Rebuilt on every change of unpackParcel, so removing or scanning a cell swaps the lower part
     * of the list at once.
     */
    val fragmentFields = unpackParcel.map(::createFragmentFields)

    /**
     * Set to true just before the use case runs and back to false right after it returns, whatever
     * the response.
     */
    val progressIsVisible = MutableLiveData<Boolean>()
    val closeFragmentEvent = EventLiveData<Boolean>()
    val mediaPLayerState = EventLiveData<SoundManager.SoundType>()
    /**
     * Fires only when the back press leaves no unsaved cell change; otherwise a reset-changes
     * dialog is shown instead.
     */
    val eventBackPressed = EventLiveData<Boolean>()
    //endregion

    //region creating
    private fun checkIfBottomButtonIsEnabled(currentUnpackParcelState: UnpackParcel): Boolean {
        // The button is enabled only while the scanned cell differs from the one the parcel
        // arrived with. For example, an initial "OH-1-2-3" with a current null gives true, and
        // equal values give false.
        return initialUnpackParcel.cellNumber != currentUnpackParcelState.cellNumber
    }

    private fun createFragmentFields(unpackParcel: UnpackParcel): List<PackageUnpackCellBindField> {
        val list = mutableListOf<PackageUnpackCellBindField>()

        // Each lambda builds a new field on every invoke, so the two spacing entries below are
        // separate instances.
        val spacingField = {
            PackageUnpackCellBindField(PackageUnpackCellBindField.ViewType.SPACING, 16f)
        }
        val headerField = {
            PackageUnpackCellBindField(
                PackageUnpackCellBindField.ViewType.HEADER,
                R.string.unpack_cell_bind_header)
        }
        val informerField = {
            PackageUnpackCellBindField(
                PackageUnpackCellBindField.ViewType.INFORMER,
                R.string.unpack_cell_bind_informer)
        }

        list.add(spacingField.invoke())
        list.add(headerField.invoke())
        list.add(spacingField.invoke())
        list.add(informerField.invoke())

        // With no cell, a 108 spacing and a hint follow the informer. With a cell, a 24 spacing, a
        // text and a clickable chip follow it instead, giving six fields in either case.
        if (unpackParcel.cellNumber == null) {
            val spacingUnitedField =
                { PackageUnpackCellBindField(PackageUnpackCellBindField.ViewType.SPACING, 108f) }
            val hintField = {
                PackageUnpackCellBindField(
                    PackageUnpackCellBindField.ViewType.HINT,
                    R.string.unpack_cell_bind_text_no_cell)
            }

            list.add(spacingUnitedField.invoke())
            list.add(hintField.invoke())
        } else {
            val spacingUnitedField =
                { PackageUnpackCellBindField(PackageUnpackCellBindField.ViewType.SPACING, 24f) }
            val textField = {
                PackageUnpackCellBindField(PackageUnpackCellBindField.ViewType.TEXT,
                    R.string.unpack_cell_bind_text_cell)
            }
            val cellChip = {
                PackageUnpackCellBindField(
                    PackageUnpackCellBindField.ViewType.CELL_CHIP,
                    unpackParcel.cellNumber,
                    {
                        // Tapping the chip asks the user to confirm unbinding; the actual removal
                        // happens later through removeCell.
                        dialogState.postValue(UnpackDialogState.PARCEL_PLACEMENT_UNBIND_WARNING.pack())
                    })
            }

            list.add(spacingUnitedField.invoke())
            list.add(textField.invoke())
            list.add(cellChip.invoke())
        }

        return list
    }

    private fun createParcelWizardData(unpackParcel: UnpackParcel): UnpackParcelWizardData {
        val barcode = unpackParcel.barcode
        // FREEZING and COOLING get their own label and icon; every other mode, including null,
        // falls back to the regular label with no icon.
        val temperatureName = when (unpackParcel.temperatureMode) {
            TemperatureMode.FREEZING -> R.string.unpack_cell_bind_temp_frozen
            TemperatureMode.COOLING -> R.string.unpack_cell_bind_temp_cooling
            else -> R.string.unpack_cell_bind_temp_regular
        }
        val temperatureImage = when (unpackParcel.temperatureMode) {
            TemperatureMode.FREEZING -> R.drawable.ic_freezing
            TemperatureMode.COOLING -> R.drawable.ic_cooling
            else -> null
        }

        return UnpackParcelWizardData(
            barcode,
            temperatureName,
            temperatureImage,
        )
    }
    //endregion

    //region errors
    private fun handleResponseError(e: Exception) {
        when (e) {
            is ApiException -> {
                // The API error code is taken from the exception message. An address mismatch is
                // shown as "barcode not found" with the failure sound, while any other code or
                // exception shows the exception itself.
                when (ApiException.createApiCodeError(e.message)) {
                    ApiException.ApiCodeError.PARCEL_ADDRESS_MISMATCH -> {
                        snackbarState.postValue(
                            SnackbarState(
                                null,
                                SnackbarState.SnackbarEvent.BARCODE_NOT_FOUND))
                        mediaPLayerState.postValue(SoundManager.SoundType.FAILED_SCAN)
                    }
                    else -> snackbarState.postValue(SnackbarState(e))
                }
            }
            else -> snackbarState.postValue(SnackbarState(e))
        }
    }
    //endregion

    //region cell number validation
    /** Validate cell number structure.
     *
     *  There are two possible formats of cell number: with text prefix or without.
     *
     *  Examples of valid cell numbers:
     *  - OH-01-02-03 (all 4)
     *  - ZAM-12-01-7 (all 4)
     *  - 71-1-2 (all 3)
     */
    fun cellNumberIsValid(cellNumber: String): Boolean {

        // check structure
        val regex = Regex(""".*\d{1,2}-\d{1,2}-\d{1,2}""")
        // The whole string must end in three 1–2 digit groups joined by dashes; anything may come
        // before them, so the prefix is checked after splitting.
        if (!regex.matches(cellNumber)) return false

        // check range of values
        return try {
            val cellNumberWithPrefix: String
            val firstDigit: Int
            val secondDigit: Int
            val thirdDigit: Int

            // Example: "ZAM-12-01-7" splits into ["ZAM","12","01","7"], giving 4 chunks with first
            // 12, second 1 and third 7, so it passes. "71-1-2" gives 3 chunks with first 71.
            val chunks = cellNumber.split("-")
            cellNumberWithPrefix = chunks[0]
            // The last two chunks are always the final digit groups that the regex matched, so
            // these conversions cannot fail.
            secondDigit = chunks[chunks.lastIndex - 1].toInt()
            thirdDigit = chunks[chunks.lastIndex].toInt()

            // Only 3 or 4 chunks are accepted, so "A-B-1-2-3" (5 chunks) returns false here.
            val cellNumberHasPrefix: Boolean = when (chunks.size) {
                CELL_NUMBER_SYMBOLS_SIZE_WITHOUT_PREFIX -> {
                    // For 3 chunks the first chunk must be a plain number; "X12-1-2" passes the
                    // regex but throws here and ends in the catch branch with false.
                    firstDigit = chunks[0].toInt()
                    false
                }
                CELL_NUMBER_SYMBOLS_SIZE_WITH_PREFIX -> {
                    firstDigit = chunks[1].toInt()
                    true
                }
                else -> return false
            }

            // prefix valid values are OH or ZAM
            if (cellNumberHasPrefix && cellNumberWithPrefix != "ZAM" && cellNumberWithPrefix != "OH") {
                Log.e("Cell prefix is invalid. Should be ZAM or OH")
                return false
            }

            // Zero is rejected by every range; "0-1-1" fails here, and "71-10-2" fails the second
            // check because its upper bound is 9.
            if (firstDigit !in DIGIT_MIN_VALUE..DIGIT_FIRST_MAX_VALUE) {
                Log.e("Cell number is invalid. First digit [$firstDigit] must be in range [1, 99]")
                return false
            }

            if (secondDigit !in DIGIT_MIN_VALUE..DIGIT_SECOND_MAX_VALUE) {
                Log.e("Cell number is invalid. Second digit [$secondDigit] must be in range [1, 9]")
                return false
            }

            if (thirdDigit !in DIGIT_MIN_VALUE..DIGIT_THIRD_MAX_VALUE) {
                Log.e("Cell number is invalid. Second digit [$thirdDigit] must be in range [1, 9]")
                return false
            }
            return true
        } catch (e: Exception) {
            // Any parse exception is logged and turned into false, so callers only ever get a
            // Boolean.
            Log.e("Unable to parce cell number [$cellNumber]. Reason: ${e.message}")
            false
        }
    }
    //endregion

    //region public functions

    fun handleBarcode(cellNumber: String) {
        val currentUnpackParcelState = unpackParcel.value ?: return

        // Checks run in this order: the parcel's own barcode, then the cell format, then whether a
        // different cell was already scanned. Only a scan that passes all three updates the
        // parcel.
        when {
            initialUnpackParcel.barcode == cellNumber -> {
                snackbarState.postValue(SnackbarState(null, NEED_SCAN_CELL))
                mediaPLayerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            }
            !cellNumberIsValid(cellNumber) -> {
                snackbarState.postValue(SnackbarState(null, BARCODE_NOT_FOUND))
                mediaPLayerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            }
            // A new cell already chosen must be removed with removeCell before another can be
            // scanned. While the current cell still equals the initial one, a valid scan replaces
            // it directly.
            currentUnpackParcelState.cellNumber != null &&
                    currentUnpackParcelState.cellNumber != initialUnpackParcel.cellNumber -> {
                snackbarState.postValue(SnackbarState(null, NEED_UNBIND_FOR_BIND))
                mediaPLayerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            }
            else -> {
                // postValue is asynchronous, so the mapped fields and the button state update on
                // the main thread afterwards.
                unpackParcel.postValue(currentUnpackParcelState.copy(cellNumber = cellNumber))
                mediaPLayerState.postValue(SoundManager.SoundType.SUCCESS_SCAN)
            }
        }
    }

    fun init(placementOrderId: String, isBarcodeScanSkipped: Boolean, selectedUnpackParcel: UnpackParcel) {
        orderId = placementOrderId
        this.isBarcodeScanSkipped = isBarcodeScanSkipped

        // initialUnpackParcel is set before unpackParcel, because setting the value can run the
        // mappers at once, and the button mapper reads initialUnpackParcel.
        initialUnpackParcel = selectedUnpackParcel
        unpackParcel.value = selectedUnpackParcel
    }

    fun onBottomButtonClicked(): Job = launchSilent(coroutineContext, job) {
        val state = unpackParcel.value ?: return@launchSilent

        val unpackParcelCellId = initialUnpackParcel.cellNumber
        val cellNumberStateBb = state.cellNumber

        // The check depends on the mapped button LiveData holding a value, which it does once it
        // is observed. With no cell chosen and the button disabled, the user is asked to scan.
        if (bottomButtonIsEnabled.value == false && cellNumberStateBb == null) {
            snackbarState.postValue(SnackbarState(null, BARCODE_HAS_TO_BE_SCANNED))
            mediaPLayerState.postValue(SoundManager.SoundType.FAILED_SCAN)
            return@launchSilent
        }

        // Nothing changed, so there is nothing to send or return.
        if (unpackParcelCellId == cellNumberStateBb)
            return@launchSilent

        // A parcel without a prior cell is not sent to the server here; the chosen cell goes back
        // through resultCellNumber and the screen closes.
        if (unpackParcelCellId == null) {
            if (cellNumberStateBb != null)
                resultCellNumber.postValue(cellNumberStateBb)
            closeFragmentEvent.postValue(true)
            return@launchSilent
        }

        progressIsVisible.postValue(true)

        // A new cell is sent as a change request; a removed cell (null) is sent as a reset of the
        // parcel.
        val response =
            if (cellNumberStateBb != null) {
                packageUnpickingChangeCellNumberUseCase.get().execute(
                    PostOrderUnpickingPackageChangeCellNumberUseCase.RequestValues(
                        orderId,
                        state.parcelId,
                        state.barcode,
                        state.cellNumber))
            } else {
                packageUnpickingResetUseCase.get().execute(
                    PostOrderUnpickingPackageResetUseCase.RequestValues(
                        orderId,
                        state.parcelId,
                        state.barcode))
            }
        progressIsVisible.postValue(false)

        when (response) {
            is Response.Success -> {
                // After a successful server change or reset, null is returned, unlike the local
                // path, which returns the cell.
                resultCellNumber.postValue(null)
                closeFragmentEvent.postValue(true)
            }
            is Response.Error -> handleResponseError(response.exception)
            else -> {}
        }
    }

    fun onClickBackWizard() {
        val state = unpackParcel.value ?: return

        // Unsaved differences from the initial cell require confirmation before leaving.
        if (initialUnpackParcel.cellNumber != state.cellNumber) {
            dialogState.postValue(UnpackDialogState.PARCEL_PLACEMENT_RESET_CHANGES.pack())
        } else {
            eventBackPressed.postValue(true)
        }
    }

    fun removeCell() {
        val state = unpackParcel.value ?: return
        // Clearing the cell unblocks handleBarcode, which otherwise rejects a scan while another
        // new cell is held.
        unpackParcel.postValue(state.copy(cellNumber = null))
    }
    //endregion

    companion object {
        private const val CELL_NUMBER_REGEX = ".*\\d{1,2}-\\d{1,2}-\\d{1,2}"
        /**
         * Chunk counts after splitting on "-": three groups of digits alone, or a prefix plus
         * three groups.
         */
        private const val CELL_NUMBER_SYMBOLS_SIZE_WITHOUT_PREFIX = 3
        private const val CELL_NUMBER_SYMBOLS_SIZE_WITH_PREFIX = 4
        private const val CELL_PREFIX_COOLING = "OH"
        private const val CELL_PREFIX_FREEZE = "ZAM"
        /**
         * Upper bounds for the three digit groups; DIGIT_MIN_VALUE is the shared lower bound of 1.
         */
        private const val DIGIT_FIRST_MAX_VALUE = 99
        private const val DIGIT_MIN_VALUE = 1
        private const val DIGIT_SECOND_MAX_VALUE = 9
        private const val DIGIT_THIRD_MAX_VALUE = 9
    }
}
