/*
 * Keeps the shift setup screen's state as LiveData: the loaded warehouse list, the user's pending
 * warehouse, transport and role choices, and the confirmed current values. The update*Selected
 * methods post pending choices, and a choice becomes current only when the matching updateCurrent*
 * method copies it over. Phone setting changes are saved to account storage and then published.
 * They are reported to analytics only when the replacement flag flips. getWarehouseList loads
 * warehouses in a coroutine and drives a progress flag around the request.
 */
package app.obvorio.feature_shift.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.account.Account
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.feature_shift.domain.model.ShiftButtonState
import app.obvorio.feature_shift.domain.model.TransportState
import app.obvorio.feature_shift.domain.model.UserPhoneSettings
import app.obvorio.feature_shift.domain.model.Warehouse
import app.obvorio.feature_shift.domain.model.WarehouseList
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyRequestValues
import javax.inject.Inject
import javax.inject.Provider

open class UserShiftViewModel @Inject constructor(
    private val getWarehouseListProvider: Provider<GetWarehouseListUseCase>,
    private val phoneSettingsProvider: Provider<IUserPhoneSettings>,
    private val accountStorage: AccountStorage,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * These four hold pending choices; the current* fields below hold only values already
     * confirmed through the updateCurrent* methods.
     */
    val warehouseList = MutableLiveData<List<Warehouse>>()
    val warehouseSelected = MutableLiveData<Warehouse>()
    val transportSelected = MutableLiveData<TransportState>()
    val roleSelected = MutableLiveData<Account.ProfileRole>()

    val currentWarehouse = MutableLiveData<Warehouse>()
    val currentTransport = MutableLiveData<TransportState>()
    val currentRole = MutableLiveData<Account.ProfileRole>()

    val buttonState = MutableLiveData<Event<ShiftButtonState>>()

    val progressVisibility = MutableLiveData<Boolean>()

    val phoneSettings = MutableLiveData<IUserPhoneSettings>()

    init {
        Log.d("init $this")
    }

    private fun updateWarehouseList(list: WarehouseList) {
        warehouseList.postValue(list.warehouses)
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }

    fun updateButtonState(state: ShiftButtonState.ShiftButtonType) {
        buttonState.postValue(Event(ShiftButtonState(state)))
    }

    fun updateCurrentRole() {
        // postValue applies later on the main thread, so calling this right after
        // updateSelectedRole can still read the previous selection. A null selection leaves
        // currentRole unchanged.
        roleSelected.value?.let {
            currentRole.postValue(it)
        }
    }

    fun updateCurrentTransport() {
        transportSelected.value?.let {
            currentTransport.postValue(it)
        }
    }

    fun updateCurrentWarehouse() {
        warehouseSelected.value?.let {
            currentWarehouse.postValue(it)
        }
    }

    fun updatePhoneSettings(newPhoneSettings: UserPhoneSettings) {
        // The cast requires the provider to return a UserPhoneSettings; any other implementation
        // throws ClassCastException here.
        val currentPhoneSettings = phoneSettingsProvider.get() as UserPhoneSettings
        // Tracks only a flip of the flag; changing the number while the flag stays true sends no
        // event.
        if (currentPhoneSettings.useReplacementNumber != newPhoneSettings.useReplacementNumber) {
            val message = if (newPhoneSettings.useReplacementNumber) {
                Analytics.Companion.PhoneReplacementMessageType.CUSTOM_NUMBER.toString()
            } else {
                Analytics.Companion.PhoneReplacementMessageType.PROFILE_NUMBER.toString()
            }

            // When switching off, the profile mobile is reported instead; a null replacement
            // number is sent as an empty string.
            val phoneNumber = if (newPhoneSettings.useReplacementNumber) {
                newPhoneSettings.replacementNumber.orEmpty()
            } else {
                accountStorage.account.mobile
            }

            analytics.track(
                "hv_phone_replacement_changed",
                mapOf(
                    "message" to message,
                    "phone_number" to phoneNumber
                )
            )
        }

        // Saving and publishing happen on every call, whether or not analytics fired.
        accountStorage.updateUserPhoneSettings(newPhoneSettings)
        phoneSettings.postValue(newPhoneSettings)
    }

    fun updateReplacementNumber(phoneNumber: String?) = with(Log) {
        ir(phoneNumber)
        val currentPhoneSettings = phoneSettingsProvider.get() as UserPhoneSettings
        // Example: null or "" turns replacement off. If the stored number is empty, "555" is
        // stored with the flag set to true. Otherwise only the number changes: a stored flag of
        // false with "111" becomes false with "555".
        when {
            phoneNumber.isNullOrEmpty() -> {
                updatePhoneSettings(UserPhoneSettings(useReplacementNumber = false, replacementNumber = null))
            }

            currentPhoneSettings.replacementNumber.isNullOrEmpty() -> {
                updatePhoneSettings(
                    UserPhoneSettings(
                        useReplacementNumber = true,
                        replacementNumber = phoneNumber
                    )
                )
            }

            else                                                   -> {
                updatePhoneSettings(
                    currentPhoneSettings.copy(
                        replacementNumber = phoneNumber
                    )
                )
            }
        }
    }

    fun updateSelectedRole(role: Account.ProfileRole?) {
        // Null clears the pending role, and then updateCurrentRole does nothing.
        roleSelected.postValue(role)
    }

    fun updateSelectedTransport(transportState: TransportState?) {
        transportSelected.postValue(transportState)
    }

    fun updateSelectedWarehouse(warehouse: Warehouse) {
        warehouseSelected.postValue(warehouse)
    }

    fun getWarehouseList() = launchSilent(
        producerJob = getJob(),
    ) {
        // The spinner shows only when no list is loaded yet, so a refresh over existing data runs
        // without it.
        progressVisibility.postValue(warehouseList.value.isNullOrEmpty())
        val icuc = getWarehouseListProvider.get()
        val value = icuc.execute(EmptyRequestValues.NO_VALUES)
        when (value) {
            is Response.Error   -> Unit
            is Response.Success -> {
                progressVisibility.postValue(false)
                updateWarehouseList(value.data)
            }
        }
        // Hides the spinner on the error path; on success it is posted false a second time.
        progressVisibility.postValue(false)
    }
}
