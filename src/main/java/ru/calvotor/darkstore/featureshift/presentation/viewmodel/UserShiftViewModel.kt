/*
 * Drives the shift screen: it keeps one UserShiftState in a StateFlow and sends one-off
 * navigation, snackbar and error events through a SharedFlow. Opening a shift, closing it and
 * logging out each run a use case inside launchSilent with isLoading set first. On the result the
 * code either refreshes the shift flags or clears loading and emits an error. updateShiftFields
 * rebuilds the screen rows from the shift status, account, preferences and phone settings, and
 * every row carries a click or link callback that leads back into this class. Warehouse, transport
 * and role move from a *Selected LiveData into a current* LiveData, and only the observers set up
 * by observeTask turn those changes into a state refresh.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.Analytics.Companion.PhoneReplacementMessageType
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.formatMobile
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.compose.component.DSDialogType
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics
import ru.calvotor.darkstore.featureshift.domain.model.ShiftButtonState
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.darkstore.featureshift.domain.model.UserPhoneSettings
import ru.calvotor.darkstore.featureshift.domain.usecase.CloseShiftUseCase
import ru.calvotor.darkstore.featureshift.domain.usecase.GetActiveShiftUseCase
import ru.calvotor.darkstore.featureshift.domain.usecase.LogoutUseCase
import ru.calvotor.darkstore.featureshift.domain.usecase.OpenShiftUseCase
import ru.calvotor.darkstore.featureshift.domain.usecase.PickerMotivationUseCase
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField
import ru.calvotor.darkstore.featureshift.presentation.util.getRoleRes
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import ru.calvotor.darkstore.featurewarehouses.domain.usecase.GetWarehouseListUseCase

open class UserShiftViewModel(
    private val getWarehouseListProvider: Provider<GetWarehouseListUseCase>,
    private val phoneSettingsProvider: Provider<IUserPhoneSettings>,
    private val accountStorage: AccountStorage,
    private val analytics: Analytics,
    private val logoutUseCaseProvider: Provider<LogoutUseCase>,
    private val openShiftUseCaseProvider: Provider<OpenShiftUseCase>,
    internal val closeShiftUseCaseProvider: Provider<CloseShiftUseCase>,
    internal val pickerMotivationUseCase: PickerMotivationUseCase,
    private val getActiveShiftUseCaseProvider: Provider<GetActiveShiftUseCase>,
    private val shiftStatus: Provider<IUserShift>,
    private val userPhoneSettings: Provider<IUserPhoneSettings>,
    private val account: IAccount,
    private val settingsDataSource: SettingsDataSource,
    private val preference: PreferencesStorage,
    private val formatter: Provider<SimpleDateFormat>,
    private val settingsApiContract: SettingsApiContract
) : BaseViewModel() {
    /** Инициализация полей */
    val warehouseList = MutableLiveData<List<Warehouse>>()
    /**
     * Holds the pick from the warehouse list; it reaches currentWarehouse only when
     * updateCurrentWarehouse copies it over.
     */
    val warehouseSelected = MutableLiveData<Warehouse>()
    val transportSelected = MutableLiveData<TransportState>()
    val roleSelected = MutableLiveData<Account.ProfileRole>()

    /**
     * The current* values are what observeTask watches; each new value refreshes the shift flags
     * and rebuilds the rows.
     */
    val currentWarehouse = MutableLiveData<Warehouse>()
    val currentTransport = MutableLiveData<TransportState>()
    val currentRole = MutableLiveData<Account.ProfileRole>()
    /**
     * Written only by updateButtonState; nothing in this class reads it back.
     */
    val buttonState = MutableLiveData<Event<ShiftButtonState>>()
    /**
     * Set by loadWarehouseList: true while loading only when no list has been loaded yet, and
     * false once the request finishes.
     */
    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Posted by updatePhoneSettings; its observer in observeTask rebuilds the rows so the phone
     * row shows the new number.
     */
    val phoneSettings = MutableLiveData<IUserPhoneSettings>()

    /**
     * tryEmit never suspends on this flow. With replay 0, events emitted while no one collects are
     * lost. A newer event displaces an older one that a collector has not yet taken from the
     * single buffer slot.
     */
    private val outputState = MutableSharedFlow<UserShiftScreenEvents>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Runs once, when stateRef is created. items starts empty and stays empty until
     * updateShiftFields is called; the name and mobile are read from the account only here.
     */
    private fun initState(): UserShiftState = UserShiftState(
        isLoading = false,
        isShiftClosed = isShiftClosed(),
        items = mutableListOf(),
        userFullName = account.name,
        userMobile = account.mobile.formatMobile(),
        closeShiftClickState = UserShiftState.CloseShiftClickState.Default,
        logoutDialogState = UserShiftState.LogoutDialogState.Default,
        motivationState = UserShiftState.MotivationDialogState.Default,
        shiftChangedDate = getShiftChangedDate()
    )

    /**
     * получение форматированной даты начала смены
     */
    private fun getShiftChangedDate(): String? {
        // Returns null when the shift has no local start time; the formatter is taken from its
        // provider on each call.
        return shiftStatus.get().getLocalStartedAt()?.let { formatter.get().format(it) }
    }

    /**
     * StateFlow drops a value that equals the current one. A copy with unchanged fields therefore
     * emits nothing, while a copy holding a new callback lambda always counts as a change.
     */
    private val stateRef = MutableStateFlow(initState())

    /**
     * Exposes the one-off events read-only; collectors must be active to receive them.
     */
    fun observeOutputState(): SharedFlow<UserShiftScreenEvents> = outputState.asSharedFlow()

    /** Нажатие */
    fun onCloseShiftClick() {
        // Nothing is closed here: the close logic is stored as a callback in the state and runs
        // only when something invokes it. closeShiftDismissed drops it. Roles are read when the
        // callback runs, not when the click happens.
        stateRef.update {
            it.copy(
                closeShiftClickState = UserShiftState.CloseShiftClickState.CloseShiftClick(
                    callback = {
                        val roles = accountStorage.account.roles
                        val shouldUsePickerMotivation = roles.any { role ->
                            role == Account.ProfileRole.GOODS_MANAGER
                                || role == Account.ProfileRole.DARKSTORE_ADMIN
                                || role == Account.ProfileRole.PICKER
                        }
                        val hasPickerMotivation = settingsApiContract.settings.hasPickerMotivation()
                        if (shouldUsePickerMotivation && hasPickerMotivation) {
                            // Taken only when the account holds at least one of the three roles
                            // and the settings enable picker motivation. For example, a PICKER
                            // with the setting off goes to the plain closeShift.
                            closeShiftWithMotivationCalculation()
                        } else {
                            // Taken for accounts without those roles, or when motivation is turned
                            // off in settings.
                            closeShift()
                        }
                    }
                )
            )
        }
    }

    /**
     * Replaces the pending close callback with Default, so a later invocation of the old state is
     * not possible through the state.
     */
    fun closeShiftDismissed() {
        stateRef.update { it.copy(closeShiftClickState = UserShiftState.CloseShiftClickState.Default) }
    }

    /**
     * Registers four LiveData observers; a LiveData that already has a value delivers it right
     * away, so the rows are rebuilt on registration. Phone settings only rebuild the rows, because
     * they do not touch the shift flags.
     */
    fun observeTask(lifecycleOwner: LifecycleOwner) {
        currentWarehouse.observe(lifecycleOwner) {
            Log.dr("Current warehouse: observed")
            update()
            updateShiftFields()
        }
        currentTransport.observe(lifecycleOwner) {
            Log.dr("Current transport: observed")
            update()
            updateShiftFields()
        }
        currentRole.observe(lifecycleOwner) {
            Log.dr("Current role: observed")
            update()
            updateShiftFields()
        }
        phoneSettings.observe(lifecycleOwner) {
            Log.dr("Phone settings: observed")
            updateShiftFields()
        }
    }

    /**
     * Turns a typed number into new phone settings. Null or empty turns the replacement off and
     * clears it. With no previous number it turns the replacement on with the new one. Otherwise
     * it keeps the previous flag and swaps only the number, so previous (false, "1") with new "2"
     * gives (false, "2").
     */
    fun updateReplacementNumber(newNumber: String?) {
        Log.ir(newNumber)
        // The cast requires the provider to return a UserPhoneSettings; any other
        // IUserPhoneSettings implementation throws ClassCastException.
        val prevSettings = phoneSettingsProvider.get() as UserPhoneSettings
        when {
            newNumber.isNullOrEmpty() -> updatePhoneSettings(
                UserPhoneSettings(
                    useReplacementNumber = false,
                    replacementNumber = null
                )
            )

            prevSettings.replacementNumber.isNullOrEmpty() -> updatePhoneSettings(
                UserPhoneSettings(
                    useReplacementNumber = true,
                    replacementNumber = newNumber
                )
            )

            else -> updatePhoneSettings(
                prevSettings.copy(replacementNumber = newNumber)
            )
        }
    }

    /**
     * Tracks analytics only when the replacement flag flips, then saves and posts the settings.
     * The order matters: the analytics compare against the stored value before it is overwritten.
     */
    fun updatePhoneSettings(newPhoneSettings: UserPhoneSettings) {
        val oldPhoneSettings = phoneSettingsProvider.get() as UserPhoneSettings

        if (oldPhoneSettings.useReplacementNumber != newPhoneSettings.useReplacementNumber) {
            // Resolves to CUSTOM_NUMBER when the replacement is on and to PROFILE_NUMBER
            // otherwise; the null branch always falls through to the elvis default.
            val phoneSettingsMessageType = if (newPhoneSettings.useReplacementNumber) {
                PhoneReplacementMessageType.CUSTOM_NUMBER
            } else {
                null
            } ?: PhoneReplacementMessageType.PROFILE_NUMBER

            // The tracked phone matches the new mode: the replacement number, or an empty string
            // if it is null, when switching on; the account mobile when switching off.
            val phone = if (newPhoneSettings.useReplacementNumber) {
                newPhoneSettings.replacementNumber.orEmpty()
            } else {
                accountStorage.account.mobile
            }

            analytics.track(
                "hv_phone_replacement_changed",
                mapOf(
                    "message" to phoneSettingsMessageType.toString(),
                    "phone_number" to phone
                )
            )
        }
        // Saved before posting, so the observer that rebuilds the rows runs after storage holds
        // the new settings.
        accountStorage.updateUserPhoneSettings(newPhoneSettings)
        phoneSettings.postValue(newPhoneSettings)
    }

    private fun updateWarehouseList(list: List<Warehouse>) {
        warehouseList.postValue(list)
    }

    /**
     * Read-only view of the screen state; all changes go through stateRef.update.
     */
    fun observeUIState(): StateFlow<UserShiftState> {
        return stateRef.asStateFlow()
    }

    /**
     * Re-reads the closed flag and start date from the shift status; called after successful
     * requests, on errors and on every current-value change.
     */
    fun update() {
        stateRef.update {
            it.copy(
                isShiftClosed = isShiftClosed(),
                shiftChangedDate = getShiftChangedDate()
            )
        }
    }

    /**
     * Clears only the loading flag; the shift flags are left as they are.
     */
    fun onRequestCompleted() {
        stateRef.update {
            it.copy(isLoading = false)
        }
    }

    /**
     * Both flags are checked so that both snackbars can be shown in one click. For example,
     * needSelectRole = true with needSelectTransport = true emits two snackbars and opens nothing.
     */
    fun openShiftClicked(
        needSelectRole: Boolean,
        needSelectTransport: Boolean
    ) {
        // The role requirement is applied here and the transport requirement below; the shift
        // opens only when neither is needed.
        var isAllChecked = !needSelectRole
        if (needSelectRole) {
            outputState.tryEmit(UserShiftScreenEvents.ShowSnackBar(R.string.snackbar_event_shift_open_need_select_role))
        }
        if (needSelectTransport) {
            outputState.tryEmit(UserShiftScreenEvents.ShowSnackBar(R.string.snackbar_event_shift_open_need_select_transport))
            isAllChecked = false
        }
        if (isAllChecked) {
            // Loading is switched on inside the coroutine, just before the request, and is cleared
            // by the success or error handlers.
            launchSilent(job = job) {
                stateRef.update { it.copy(isLoading = true) }
                val openShiftResponse = openShiftUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)

                // Response kinds other than Success and Error leave isLoading set to true.
                when (openShiftResponse) {
                    is Response.Success -> handleShiftOpenSuccess()
                    is Response.Error -> handleOpenShiftError(openShiftResponse.exception)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Returns the launched job. The spinner shows only on the first load, when the list is null or
     * empty; a reload over an existing list runs without it.
     */
    fun loadWarehouseList() = launchSilent(job = job) {
        progressVisibility.postValue(warehouseList.value.isNullOrEmpty())
        val response = getWarehouseListProvider.get()
            .execute(GetWarehouseListUseCase.RequestValues(false))

        // A failed response posts nothing to the list and keeps the previous one.
        if (response is Response.Success) {
            progressVisibility.postValue(false)
            updateWarehouseList(response.data)
        }
        // Runs after either branch, so the spinner is hidden even when loading fails.
        progressVisibility.postValue(false)
    }

    /**
     * Emits LogoutSuccess before loading is cleared, and closes the confirmation dialog whatever
     * the response was.
     */
    private fun logout() {
        launchSilent(job = job) {
            stateRef.update { it.copy(isLoading = true) }
            val logoutResponse = logoutUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
            if (logoutResponse is Response.Success) {
                outputState.tryEmit(UserShiftScreenEvents.LogoutSuccess)
            }

            // Non-error responses, including kinds other than Success, just clear loading.
            if (logoutResponse is Response.Error) {
                onRequestError(logoutResponse.exception)
            } else {
                onRequestCompleted()
            }
            cancelLogoutDialog()
        }
    }

    /**
     * The shift flag is re-read from the shift status rather than set to false. The ShiftOpen
     * event, however, always carries false.
     */
    private fun handleShiftOpenSuccess() {
        stateRef.update {
            it.copy(isShiftClosed = isShiftClosed())
        }
        onRequestCompleted()
        outputState.tryEmit(UserShiftScreenEvents.ShiftOpen(isShiftClosed = false))
    }

    /**
     * Loading is set and the close callback cleared synchronously, before the request starts, so
     * the same callback cannot be taken from the state again while the close is running.
     */
    private fun closeShift() {
        stateRef.update {
            it.copy(
                isLoading = true,
                closeShiftClickState = UserShiftState.CloseShiftClickState.Default
            )
        }
        launchSilent(job = job) {
            val closeShiftResponse = closeShiftUseCaseProvider.get().execute(EmptyRequestValues())

            // On an error the shift flags are refreshed through onRequestError; other response
            // kinds leave loading set.
            when (closeShiftResponse) {
                is Response.Success -> handleShiftCloseSuccess()
                is Response.Error -> onRequestError(closeShiftResponse.exception)
                else -> Unit
            }
        }
    }

    /**
     * Each async is awaited at once, so the two requests run one after the other. A failed
     * motivation request still lets the shift close, only without a dialog, and a failed close
     * discards the motivation result.
     */
    private fun closeShiftWithMotivationCalculation() {
        stateRef.update {
            it.copy(
                isLoading = true,
                closeShiftClickState = UserShiftState.CloseShiftClickState.Default
            )
        }

        launchSilent(job = job) {
            // The motivation request completes before the shift is closed
            val motivationResponse = async {
                pickerMotivationUseCase.execute(EmptyRequestValues.NO_VALUES)
            }.await()
            val closeShiftResponse = async {
                closeShiftUseCaseProvider.get().execute(EmptyRequestValues())
            }.await()

            if (closeShiftResponse is Response.Success) {
                // The motivation state is set before handleShiftCloseSuccess, so the dialog state
                // is already present when CloseShiftSuccess is emitted.
                if (motivationResponse is Response.Success) {
                    val statistics = motivationResponse.data
                    showMotivationWindow(statistics)
                }
                handleShiftCloseSuccess()
            } else if (closeShiftResponse is Response.Error) {
                onRequestError(closeShiftResponse.exception)
            }
        }
    }

    /**
     * Shows no dialog when the rating is null. Below 60 it also needs a goal. Otherwise the rating
     * band from getDialogType picks the dialog.
     */
    private fun showMotivationWindow(statistics: PickingStatistics) {
        val rating = statistics.rating ?: return

        // Same rule as the first branch of getDialogType, checked early: a rating of 55 with no
        // goal shows nothing.
        if (rating < SIXTY_PERCENT_RATING && statistics.goal == null) return

        // A null result, for ratings that fall in no band, also means no dialog.
        val dialogType = getDialogType(statistics) ?: return

        stateRef.update {
            it.copy(motivationState = UserShiftState.MotivationDialogState.ShowMotivation(dialogType))
        }
    }

    /**
     * Resets the motivation state so the dialog is not shown again.
     */
    fun onDismissMotivation() {
        stateRef.update {
            it.copy(motivationState = UserShiftState.MotivationDialogState.Default)
        }
    }

    /**
     * Called when opening returns an ApiException with code 409. On success it clears loading and
     * refreshes the shift flags; on error it reports through onRequestError.
     */
    private fun getActiveShift(): Job? = launchSilent(job = job) {
        val response = getActiveShiftUseCaseProvider.get()
            .execute(EmptyRequestValues.NO_VALUES)
        when (response) {
            is Response.Success -> {
                onRequestCompleted()
                update()
            }

            is Response.Error -> onRequestError(response.exception)
            else -> Unit
        }
    }

    /**
     * pickingSpeed must not be null here: requireNotNull throws IllegalArgumentException
     * otherwise. The rating is already checked by showMotivationWindow.
     */
    private fun getDialogType(statistics: PickingStatistics): DSDialogType? {
        val rating = requireNotNull(statistics.rating)
        val pickingSpeed = requireNotNull(statistics.pickingSpeed)
        // The bands are checked in order. For example, 55 with goal 3 gives WorseResult, 65 gives
        // Storm, 75 gives Star, 85 or exactly 89 gives Rocket, and 89.5 gives Fastest.
        return when {
            // The inner return null exits getDialogType itself when no goal is set.
            rating < SIXTY_PERCENT_RATING ->
                DSDialogType.WorseResultDialog(pickingSpeed, statistics.goal ?: return null)
            rating < 70F -> DSDialogType.StormResultDialog(pickingSpeed)
            rating < 80F -> DSDialogType.StarResultDialog(pickingSpeed)
            // The range is inclusive at both ends; values just above 89 fail it and fall to the
            // next branch.
            rating in 80.0..89.0 -> DSDialogType.RocketResultDialog(pickingSpeed)
            rating > 89F -> DSDialogType.FastestResultDialog(pickingSpeed)
            else -> null
        }
    }

    /**
     * Clears the two stored flags so that the next shift starts with them false. The event always
     * reports a closed shift, even though the state re-reads the flag from the shift status.
     */
    private fun handleShiftCloseSuccess() {
        stateRef.update {
            it.copy(isShiftClosed = isShiftClosed())
        }

        onRequestCompleted()
        preference.putBoolean("RN_INFO_SHOWN", false)
        preference.putBoolean("SHIFT_WAS_OPENED", false)
        val isShiftClosed = true
        outputState.tryEmit(UserShiftScreenEvents.CloseShiftSuccess(isShiftClosed))
    }

    /**
     * Clears loading and re-reads the shift flags before any error event, so the screen reflects
     * the real shift status after a failure.
     */
    private fun onRequestError(exception: Exception, showError: Boolean = true) {
        onRequestCompleted()
        update()
        if (showError) {
            outputState.tryEmit(UserShiftScreenEvents.ShowError(exception))
        }
    }


    private fun handleOpenShiftError(exception: Exception) {
        // The safe cast yields null for any other exception type, which then takes the error
        // branch.
        if ((exception as? ApiException)?.errorCode == 409) {
            getActiveShift()
        } else {
            onRequestError(exception)
        }
    }

    /**
     * Rebuilds every row from scratch and replaces items in the state. The click callbacks capture
     * the role and transport flags from this build, but they query isShiftClosed again on each
     * click.
     */
    fun updateShiftFields() {
        val items = mutableListOf<ShiftFragmentField>()

        val openState = shiftStatus.get()
        val role = openState.role ?: Account.ProfileRole.UNKNOWN
        // needSelectRole also counts an account with no roles, while needSelectRoleValue needs
        // more than one role. With zero roles and UNKNOWN, the open button is grey, yet opening is
        // not blocked by the role check.
        val needSelectRole = (role == Account.ProfileRole.UNKNOWN && account.roles.size != 1)
        val needSelectRoleValue =
            (role == Account.ProfileRole.UNKNOWN && account.roles.size > 1)
        // Computed once here; it greys out the open button and is captured by the open callback.
        val needSelectTransport = isNeedSelectTransport(role)

        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SHIFT,
                value = UserShiftState.ShiftFieldValue(
                    textRes = if (isShiftClosed()) {
                        R.string.shift_btn_open
                    } else {
                        R.string.shift_btn_close
                    },
                    colorAttrRes = if (isShiftClosed() && !needSelectRole) {
                        R.color.primary
                    } else {
                        R.color.text_2
                    },
                    isDisable = isShiftClosed() && needSelectTransport
                ),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    // Chooses open or close from the shift status at the moment of the click, not
                    // from when the row was built.
                    override fun onFieldClicked() {
                        if (isShiftClosed()) {
                            openShiftClicked(
                                needSelectRole = needSelectRoleValue,
                                needSelectTransport = needSelectTransport
                            )
                        } else {
                            onCloseShiftClick()
                        }
                    }
                }
            )
        )

        // Falls back from the shift address to the account address, then to the stored shift. If
        // all are null the row shows an empty string.
        var addressString = shiftStatus.get().address
        if (addressString == null) {
            addressString = account.address
            if (addressString == null) {
                addressString = accountStorage.userShift.address
            }
        }

        // The row is drawn as disabled when warehouse choice is off in settings, but its click
        // still opens the warehouse list whenever the shift is closed.
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_LOCATION,
                value = UserShiftState.LocationFieldValue(
                    address = addressString ?: "",
                    isActionVisible = isShiftClosed() && addressString.isNullOrEmpty(),
                    isDisable = !isWarehouseSelectEnabled()
                ),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        if (isShiftClosed()) {
                            outputState.tryEmit(UserShiftScreenEvents.OpenWarehouseListScreen)
                        }
                    }
                }
            )
        )

        // Не отображаем поле выбора роли, если роль на аккаунте одна
        if (account.roles.size > 1) {
            // Changing the role is only allowed with a closed shift; with an open shift a click
            // explains why with a snackbar.
            items.add(
                ShiftFragmentField(
                    type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_ROLE,
                    value = UserShiftState.RoleFieldValue(
                        role = role.getRoleRes(),
                        isActionVisible = isShiftClosed() && role == Account.ProfileRole.UNKNOWN,
                        isDisable = !isShiftClosed()
                    ),
                    callback = object : ShiftFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            if (isShiftClosed()) {
                                outputState.tryEmit(UserShiftScreenEvents.OpenRoleListScreen)
                            } else {
                                outputState.tryEmit(
                                    UserShiftScreenEvents.ShowSnackBar(
                                        R.string.snackbar_event_shift_close_for_change_role
                                    )
                                )
                            }
                        }
                    }
                )
            )
        }

        // Read from preferences on every rebuild; a null state, or any state not listed below,
        // gives an empty label.
        val transportState = TransportState.createTransportState(preference)
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_TRANSPORT,
                value = when (transportState) {
                    TransportState.BY_BIKE -> R.string.shift_transport_bike
                    TransportState.ON_FOOT -> R.string.shift_transport_foot
                    TransportState.BY_ELECTRIC_BICYCLE -> R.string.shift_transport_electric_bike
                    TransportState.BY_MOTORCYCLE -> R.string.shift_transport_motorcycle
                    TransportState.BY_CAR -> R.string.shift_transport_car
                    else -> R.string.empty_string
                },
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        outputState.tryEmit(UserShiftScreenEvents.OpenTransportListScreen)
                    }
                }
            )
        )
        // This is a second provider of the same type as phoneSettingsProvider, read anew on each
        // rebuild.
        val userPhoneSettings = userPhoneSettings.get()

        // When the replacement flag is on but no number is stored, the row shows a formatted empty
        // string.
        val phone = if (userPhoneSettings.useReplacementNumber) {
            userPhoneSettings.replacementNumber ?: ""
        } else {
            account.mobile
        }
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_PHONE_NUMBER,
                value = UserShiftState.PhoneNumberFieldValue(
                    phoneNumber = phone.formatMobile(),
                    isReplacement = userPhoneSettings.useReplacementNumber,
                    isDisable = false
                ),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        outputState.tryEmit(UserShiftScreenEvents.OpenPhoneSettingsScreen)
                    }
                }
            )
        )
        // Both flags default to false when missing.
        val isNotificationTurnedOn = preference.getBoolean(
            "pref_notification_settings",
            false
        )
        val isBackgroundActivityTurnedOn = preference.getBoolean(
            "pref_background_settings",
            false
        )
        // true means at least one of the two settings is off. For example, notifications on with
        // background activity off gives true.
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SETTINGS,
                value = !(isNotificationTurnedOn && isBackgroundActivityTurnedOn),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        outputState.tryEmit(UserShiftScreenEvents.OpenSettingsScreen)
                    }
                }
            )
        )
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SUPPORT_CHAT,
                value = R.string.shift_btn_support_chat,
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        outputState.tryEmit(UserShiftScreenEvents.OpenSupportChatScreen)
                    }
                }
            )
        )
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_LOGOUT,
                value = R.string.shift_btn_logout,
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        logoutBtnClicked()
                    }
                }
            )
        )
        // This row uses the link callback instead of a click callback and forwards the tapped link
        // as an OpenLink event.
        items.add(
            ShiftFragmentField(
                type = ShiftFragmentField.ShiftViewType.VIEW_SHIFT_CONDITIONS,
                value = Any(),
                linkClickCallback = object : ShiftFragmentField.FieldLinkClickCallback {
                    override fun onFieldClicked(link: String) {
                        outputState.tryEmit(UserShiftScreenEvents.OpenLink(link))
                    }
                }
            )
        )

        // Each rebuild stores a new list, so the state never shares a list with an earlier build.
        stateRef.update {
            it.copy(items = items)
        }
    }

    /**
     * Copies the selection only if one has been delivered. postValue delivers later on the main
     * thread, so a value posted just before this call may not be visible yet.
     */
    fun updateCurrentWarehouse() {
        warehouseSelected.value?.let {
            currentWarehouse.postValue(it)
        }
    }

    /**
     * Same rule as updateCurrentWarehouse; when no transport has been selected, the current
     * transport is left as it is.
     */
    fun updateCurrentTransport() {
        transportSelected.value?.let {
            currentTransport.postValue(it)
        }
    }

    /**
     * Same rule as updateCurrentWarehouse; when no role has been selected, the current role is
     * left as it is.
     */
    fun updateCurrentRole() {
        roleSelected.value?.let {
            currentRole.postValue(it)
        }
    }

    /**
     * Only stages the choice; updateCurrentWarehouse must follow for the screen to react.
     */
    fun updateSelectedWarehouse(warehouse: Warehouse) {
        warehouseSelected.postValue(warehouse)
    }

    /**
     * A null state is ignored, so the previous selection stays.
     */
    fun updateSelectedTransport(state: TransportState?) {
        if (state != null) {
            transportSelected.postValue(state)
        }
    }

    /**
     * A null role is ignored, so the previous selection stays.
     */
    fun updateSelectedRole(role: Account.ProfileRole?) {
        if (role != null) {
            roleSelected.postValue(role)
        }
    }

    /**
     * Transport is required for a DELIVERYMAN shift role, or for an account whose single role is a
     * delivery role, but only while no transport is saved in preferences.
     */
    private fun isNeedSelectTransport(role: Account.ProfileRole): Boolean {
        val transportState = TransportState.createTransportState(preference)
        return (role == Account.ProfileRole.DELIVERYMAN || (account.roles.size == 1 && account.hasDeliveryRole())) &&
            transportState == null
    }

    /**
     * Read from the shift status on each call; nothing is cached here.
     */
    private fun isShiftClosed(): Boolean {
        return shiftStatus.get().isClosed
    }

    /**
     * Requires both a closed shift and the settings flag.
     */
    private fun isWarehouseSelectEnabled(): Boolean {
        return isShiftClosed() && settingsDataSource.isWarehouseSelectEnabled
    }

    /**
     * Also called at the end of logout, whatever the response.
     */
    fun cancelLogoutDialog() {
        stateRef.update { it.copy(logoutDialogState = UserShiftState.LogoutDialogState.Default) }
    }

    /**
     * The dialog text is chosen when the button is clicked. Logging out runs only when the stored
     * callback is invoked.
     */
    fun logoutBtnClicked() {
        stateRef.update {
            it.copy(
                logoutDialogState = UserShiftState.LogoutDialogState.ShowLogout(
                    text = if (isShiftClosed()) {
                        R.string.shift_logout_description_closed
                    } else {
                        R.string.shift_logout_description_opened
                    },
                    callback = {
                        logout()
                    }
                )
            )
        }
    }

    /**
     * Wraps the button type in a new Event on every call.
     */
    fun updateButtonState(state: ShiftButtonState.ShiftButtonType) {
        buttonState.postValue(Event(ShiftButtonState(state)))
    }

    /**
     * Threshold below which a motivation dialog needs a goal; it is compared against the
     * statistics rating.
     */
    private companion object {
        const val SIXTY_PERCENT_RATING = 60
    }

    /**
     * Whole screen state. Because the click states hold lambdas, equality between copies depends
     * on keeping the same callback instance.
     */
    data class UserShiftState(
        val isLoading: Boolean,
        val isShiftClosed: Boolean,
        val items: MutableList<ShiftFragmentField>,
        val userFullName: String,
        val userMobile: String,
        val closeShiftClickState: CloseShiftClickState,
        val logoutDialogState: LogoutDialogState,
        val motivationState: MotivationDialogState,
        val shiftChangedDate: String?
    ) {
        /**
         * Default hides the dialog; ShowMotivation carries the dialog chosen by getDialogType.
         */
        sealed interface MotivationDialogState {
            object Default : MotivationDialogState
            data class ShowMotivation(val type: DSDialogType) : MotivationDialogState
        }

        /**
         * CloseShiftClick holds the deferred close logic from onCloseShiftClick until it is
         * invoked or dismissed.
         */
        sealed interface CloseShiftClickState {
            object Default : CloseShiftClickState

            data class CloseShiftClick(val callback: () -> Unit) : CloseShiftClickState
        }

        /**
         * ShowLogout holds the description string resource and the callback that starts logout.
         */
        sealed interface LogoutDialogState {
            object Default : LogoutDialogState

            data class ShowLogout(
                val text: Int,
                val callback: () -> Unit
            ) : LogoutDialogState
        }

        /**
         * Value of the open/close row; textRes and colorAttrRes are resource ids.
         */
        data class ShiftFieldValue(
            val textRes: Int,
            val colorAttrRes: Int,
            val isDisable: Boolean
        )

        data class LocationFieldValue(
            val address: String,
            val isActionVisible: Boolean,
            val isDisable: Boolean
        )

        data class PhoneNumberFieldValue(
            val phoneNumber: String,
            val isReplacement: Boolean,
            val isDisable: Boolean
        )

        /**
         * role is a nullable resource id from getRoleRes.
         */
        data class RoleFieldValue(
            val role: Int?,
            val isActionVisible: Boolean,
            val isDisable: Boolean
        )
    }

    /**
     * One-off events sent through outputState; they are not kept in the state, so a collector that
     * is not active misses them.
     */
    sealed interface UserShiftScreenEvents {
        data class CloseShiftSuccess(val isShiftClosed: Boolean) : UserShiftScreenEvents
        object LogoutSuccess : UserShiftScreenEvents
        data class ShiftOpen(val isShiftClosed: Boolean) : UserShiftScreenEvents
        object OpenPhoneSettingsScreen : UserShiftScreenEvents
        object OpenSettingsScreen : UserShiftScreenEvents
        object OpenSupportChatScreen : UserShiftScreenEvents
        object OpenRoleListScreen : UserShiftScreenEvents
        object OpenTransportListScreen : UserShiftScreenEvents
        data class OpenLink(val link: String) : UserShiftScreenEvents
        object OpenWarehouseListScreen : UserShiftScreenEvents
        data class ShowError(val exception: Exception) : UserShiftScreenEvents
        data class ShowSnackBar(val stringRes: Int) : UserShiftScreenEvents
    }
}
